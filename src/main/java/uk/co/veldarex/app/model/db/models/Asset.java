/*
 * Realm object caching a paged asset listing built from an AssetsResult. The AssetsResult
 * constructor fixes the id to PK, so every instance built that way shares one primary key. update
 * appends the result's items, converted to AssetItem, and overwrites the pagination counters from
 * its meta. Feeding successive pages through update therefore accumulates items, while the
 * counters describe the last page seen.
 */
package uk.co.veldarex.app.model.db.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;
import java.util.Objects;

import uk.co.veldarex.app.commons.utils.StringUtils;
import uk.co.veldarex.app.model.api.models.AssetsItemResult;
import uk.co.veldarex.app.model.api.models.AssetsResult;
import uk.co.veldarex.app.model.api.models.MetaResult;
import uk.co.veldarex.app.model.api.models.PaginationResult;

public class Asset extends RealmObject {
    /**
     * Primary key value shared by every Asset built from an AssetsResult.
     */
    public static final String PK = "0";

    @PrimaryKey
    public String id;
    private Long total;
    private Long count;
    private Long perPage;
    private Long currentPage;
    private Long totalPages;
    private RealmList<AssetItem> items;

    /**
     * Needed by Realm; items is left unset here, since only the other constructor creates the list
     * that addItems appends to.
     */
    public Asset() {
    }

    public Asset(AssetsResult result) {
        this.id = PK;
        this.items = new RealmList<>();
        update(result);
    }

    /**
     * result must be non-null: addItems tolerates null but result.getMeta() below does not.
     * Example: two pages of 10 items each, whose pagination reports pages 1 and 2, leave 20 items
     * and currentPage 2.
     */
    public void update(AssetsResult result) {
        addItems(result);

        MetaResult meta = result.getMeta();

        // When meta or pagination is missing, the counters keep their previous values.
        if (meta != null) {
            final PaginationResult pagination = meta.getPagination();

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
     * Appends without checking for duplicates, so passing the same page twice stores its items
     * twice.
     */
    private void addItems(AssetsResult result) {
        if (result != null) {
            final List<AssetsItemResult> resultItems = result.getItems();

            if (resultItems != null && !resultItems.isEmpty()) {
                for (AssetsItemResult resultItem : resultItems) {
                    this.items.add(new AssetItem(resultItem));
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

    public RealmList<AssetItem> getItems() {
        return items;
    }

    /**
     * equals and hashCode both use all seven fields, so they stay consistent with each other.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Asset model = (Asset) o;

        return Objects.equals(id, model.id) &&
                Objects.equals(total, model.total) &&
                Objects.equals(count, model.count) &&
                Objects.equals(perPage, model.perPage) &&
                Objects.equals(currentPage, model.currentPage) &&
                Objects.equals(totalPages, model.totalPages) &&
                Objects.equals(items, model.items);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, total, count, perPage, currentPage, totalPages, items);
    }

    @Override
    public String toString() {
        // Prints one line per field inside a block headed by the class's simple name.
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
