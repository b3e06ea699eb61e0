/*
 * Stores one page-aware snapshot of media contest choices in Realm under a fixed key. The
 * constructor creates the item list and then calls update. Each update appends the new result's
 * items and overwrites the pagination counters whenever the result carries them. Repeated updates
 * therefore build up the items of several pages in one record, while the counters describe only
 * the latest page. equals and hashCode compare every field, including the item list.
 */
package uk.co.veldarex.app.model.db.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;
import java.util.Objects;

import uk.co.veldarex.app.commons.utils.StringUtils;
import uk.co.veldarex.app.model.api.models.MediaContestChoiceItemResult;
import uk.co.veldarex.app.model.api.models.MediaContestChoiceResult;
import uk.co.veldarex.app.model.api.models.MetaResult;
import uk.co.veldarex.app.model.api.models.PaginationResult;

public class MediaContestChoice extends RealmObject {

    /**
     * Fixed key, so only one record of this type is kept and each save replaces the same row.
     */
    public static final String PK = "0";

    @PrimaryKey
    public String id;
    private Long total;
    private Long count;
    private Long perPage;
    private Long currentPage;
    private Long totalPages;
    private RealmList<MediaContestChoiceItem> items;

    public MediaContestChoice() {
    }

    /**
     * The item list must be created before update runs, because addItems appends through getItems.
     */
    public MediaContestChoice(MediaContestChoiceResult mediaContestChoiceResult) {

        // Set the primary key
        id = "0";

        items = new RealmList<MediaContestChoiceItem>();
        update(mediaContestChoiceResult);
    }

    /**
     * Items are appended, never cleared, so earlier pages stay in the list. The pagination fields
     * keep their old values when the result has no meta or pagination block.
     */
    public void update(MediaContestChoiceResult mediaContestChoiceResult) {

        addItems(mediaContestChoiceResult);

        MetaResult meta = mediaContestChoiceResult.getMeta();
        if (meta != null) {

            PaginationResult pagination = meta.getPagination();

            if (pagination != null) {

                total = pagination.getTotal();
                count = pagination.getCount();
                perPage = pagination.getPerPage();
                currentPage = pagination.getCurrentPage();
                totalPages = pagination.getTotalPages();
            }
        }
    }

    /**
     * A null result or an empty item list leaves the stored items unchanged.
     */
    private void addItems(MediaContestChoiceResult new_mediaContestChoiceResult) {

        if (new_mediaContestChoiceResult == null) {
            return;
        }

        List<MediaContestChoiceItemResult> results = new_mediaContestChoiceResult.getItems();

        if (results == null || results.isEmpty()) {
            return;
        }

        // Each API item becomes one stored MediaContestChoiceItem, in the order the result lists
        // them.
        for (MediaContestChoiceItemResult itemResult : results) {
            getItems().add(new MediaContestChoiceItem(itemResult));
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

    public RealmList<MediaContestChoiceItem> getItems() {
        return items;
    }

    /**
     * Two records are equal only when their class, id, every pagination counter and the item lists
     * all match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MediaContestChoice model = (MediaContestChoice) o;
        return Objects.equals(this.id, model.id) &&
                Objects.equals(this.total, model.total) &&
                Objects.equals(this.count, model.count) &&
                Objects.equals(this.perPage, model.perPage) &&
                Objects.equals(this.currentPage, model.currentPage) &&
                Objects.equals(this.totalPages, model.totalPages) &&
                Objects.equals(this.items, model.items);
    }

    /**
     * Uses the same fields as equals, so equal records hash alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, total, count, perPage, currentPage, totalPages, items);
    }


    /**
     * Prints each field on its own line, with values formatted by StringUtils.toIndentedString.
     */
    @Override
    public String toString() {
        return "class " + getClass().getSimpleName() + " {\n" +
                "    id: " + StringUtils.toIndentedString(id) + "\n" +
                "    total: " + StringUtils.toIndentedString(total) + "\n" +
                "    count: " + StringUtils.toIndentedString(count) + "\n" +
                "    perPage: " + StringUtils.toIndentedString(perPage) + "\n" +
                "    currentPage: " + StringUtils.toIndentedString(currentPage) + "\n" +
                "    totalPages: " + StringUtils.toIndentedString(totalPages) + "\n" +
                "    items: " + StringUtils.toIndentedString(items) + "\n" +
                "}";
    }
}
