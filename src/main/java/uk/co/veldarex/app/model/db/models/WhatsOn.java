/*
 * Realm record of a paged What's On listing, stored under the fixed key PK. It keeps every item
 * received so far as WhatsOnItem entries, together with the pagination counts from the latest
 * response that carried them. The WhatsOnResult constructor sets the key, creates the empty list
 * and then runs update. Each later call to update appends a further page.
 */
package uk.co.veldarex.app.model.db.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;
import java.util.Objects;

import uk.co.veldarex.app.commons.utils.StringUtils;
import uk.co.veldarex.app.model.api.models.MetaResult;
import uk.co.veldarex.app.model.api.models.PaginationResult;
import uk.co.veldarex.app.model.api.models.WhatsOnItemResult;
import uk.co.veldarex.app.model.api.models.WhatsOnResult;

public class WhatsOn extends RealmObject {

    /**
     * Every instance built from a result takes this same key, so they all share one primary-key
     * value.
     */
    public static final String PK = "0";

    @PrimaryKey
    public String id;
    private Long total;
    private Long count;
    private Long perPage;
    private Long currentPage;
    private Long totalPages;
    /**
     * Items stay in arrival order across successive update calls.
     */
    private RealmList<WhatsOnItem> items;

    public WhatsOn() {
    }

    public WhatsOn(WhatsOnResult whatsOnResult) {
        id = PK;
        items = new RealmList<>();
        update(whatsOnResult);
    }

    /**
     * Items are appended, never replaced. The counts are overwritten only when the result has both
     * meta and pagination; otherwise the old counts stay. Example: a first result with 10 items on
     * page 1, then an update with 10 more items and pagination reporting page 2, leaves 20 items
     * and currentPage 2. A null result changes nothing.
     */
    public void update(WhatsOnResult whatsOnResult) {
        addItems(whatsOnResult);

        MetaResult metaResult = whatsOnResult != null ? whatsOnResult.getMeta() : null;
        if (metaResult != null) {
            PaginationResult paginationResult = metaResult.getPagination();
            if (null != paginationResult) {
                total = paginationResult.getTotal();
                count = paginationResult.getCount();
                perPage = paginationResult.getPerPage();
                currentPage = paginationResult.getCurrentPage();
                totalPages = paginationResult.getTotalPages();
            }
        }
    }

    /**
     * Needs items to exist already, which the WhatsOnResult constructor ensures. A null or empty
     * item list adds nothing.
     */
    private void addItems(WhatsOnResult whatsOnResult) {
        if (whatsOnResult == null) {
            return;
        }
        List<WhatsOnItemResult> resultItems = whatsOnResult.getItems();
        if (resultItems != null && !resultItems.isEmpty()) {
            for (WhatsOnItemResult item : resultItems) {
                items.add(new WhatsOnItem(item));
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
     * Two listings are equal only when the key, all five counts and the item lists all match;
     * hashCode covers the same seven values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        WhatsOn model = (WhatsOn) o;
        return Objects.equals(getId(), model.getId()) &&
                Objects.equals(getTotal(), model.getTotal()) &&
                Objects.equals(getCount(), model.getCount()) &&
                Objects.equals(getPerPage(), model.getPerPage()) &&
                Objects.equals(getCurrentPage(), model.getCurrentPage()) &&
                Objects.equals(getTotalPages(), model.getTotalPages()) &&
                Objects.equals(items, model.items);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getId(), getTotal(), getCount(), getPerPage(), getCurrentPage(), getTotalPages(), items);
    }

    @Override
    public String toString() {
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
