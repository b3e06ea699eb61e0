/*
 * Caches one page of competition listings from the API as a Realm object. The converting
 * constructor stamps the fixed key PK, creates an empty item list, and then calls update. update
 * turns every API item into a CompetitionItem and copies the pagination counters out of the
 * result's meta block. Equality, hashing and toString cover the same seven fields, items included.
 */
package uk.co.veldarex.app.model.db.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;
import java.util.Objects;

import uk.co.veldarex.app.commons.utils.StringUtils;
import uk.co.veldarex.app.model.api.models.CompetitionItemDataResult;
import uk.co.veldarex.app.model.api.models.CompetitionsResult;
import uk.co.veldarex.app.model.api.models.MetaResult;
import uk.co.veldarex.app.model.api.models.PaginationResult;

public class Competition extends RealmObject {

    /**
     * Every instance built from an API result gets this key, and a Realm primary key is unique, so
     * all such snapshots share one stored row.
     */
    public static final String PK = "0";

    @PrimaryKey
    public String id;
    /**
     * Filled only by addItems, with one CompetitionItem per API item, kept in the order the API
     * returned them.
     */
    private RealmList<CompetitionItem> items;
    /**
     * These five paging counters are copied unchanged from meta.pagination and stay null when the
     * result has no meta or no pagination block.
     */
    private Long total;
    private Long count;
    private Long perPage;
    private Long currentPage;
    private Long totalPages;

    public Competition() {
    }

    /**
     * The list must exist before update runs, because addItems appends to it directly.
     */
    public Competition(CompetitionsResult competition) {
        this.id = PK;
        this.items = new RealmList<>();
        update(competition);
    }

    /**
     * Items are added before pagination is read. For example, three API items with total 45,
     * perPage 20 and currentPage 1 give three items and exactly those counters; nothing is
     * derived.
     */
    private void update(CompetitionsResult competition) {
        this.addItems(competition);
        MetaResult meta = competition.getMeta();
        if (meta != null) {
            PaginationResult pagination = meta.getPagination();
            if (pagination != null) {
                this.total = pagination.getTotal();
                this.count = pagination.getCount();
                this.perPage = pagination.getPerPage();
                this.currentPage = pagination.getCurrentPage();
                this.totalPages = pagination.getTotalPages();
            }
        }
    }

    /**
     * A null result, a null item list and an empty item list all add nothing; otherwise items are
     * appended, not replaced.
     */
    private void addItems(CompetitionsResult competition) {
        if (competition != null) {
            List<CompetitionItemDataResult> competitionItemDataResults = competition.getItems();
            if (competitionItemDataResults != null && !competitionItemDataResults.isEmpty()) {
                for (CompetitionItemDataResult item : competitionItemDataResults) {
                    this.items.add(new CompetitionItem(item));
                }
            }
        }
    }

    public String getId() {
        return id;
    }

    public Long getTotal() {
        return total;
    }

    public Long getCount() {
        return count;
    }

    public Long getPerPage() {
        return perPage;
    }

    public Long getCurrentPage() {
        return currentPage;
    }

    public Long getTotalPages() {
        return totalPages;
    }

    /**
     * Two snapshots match only when the key, all five counters and the item list are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Competition Competition = (Competition) o;
        return Objects.equals(this.id, Competition.id) &&
                Objects.equals(this.total, Competition.total) &&
                Objects.equals(this.count, Competition.count) &&
                Objects.equals(this.perPage, Competition.perPage) &&
                Objects.equals(this.currentPage, Competition.currentPage) &&
                Objects.equals(this.totalPages, Competition.totalPages) &&
                Objects.equals(this.items, Competition.items);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, which keeps the two consistent.
        return Objects.hash(id, total, count, perPage, currentPage, totalPages, items);
    }

    @Override
    public String toString() {
        // Prints one line per field, with items last, each value passed through
        // StringUtils.toIndentedString.
        StringBuilder sb = new StringBuilder();
        sb.append("class ").append(getClass().getSimpleName()).append(" {\n");

        sb.append("    id: ").append(StringUtils.toIndentedString(id)).append("\n");
        sb.append("    total: ").append(StringUtils.toIndentedString(total)).append("\n");
        sb.append("    count: ").append(StringUtils.toIndentedString(count)).append("\n");
        sb.append("    perPage: ").append(StringUtils.toIndentedString(perPage)).append("\n");
        sb.append("    currentPage: ").append(StringUtils.toIndentedString(currentPage)).append("\n");
        sb.append("    totalPages: ").append(StringUtils.toIndentedString(totalPages)).append("\n");
        sb.append("    items: ").append(StringUtils.toIndentedString(items)).append("\n");
        sb.append("}");
        return sb.toString();
    }

}
