/*
 * Caches a paged list of offers from the API as a Realm object. The OfferResult constructor fixes
 * the id to the shared key PK and creates an empty item list. Then update copies each
 * OfferItemResult into a new OfferItem and overwrites the pagination counters from the result's
 * meta. Later calls to update append more items to the same list, so one stored Offer can gather
 * several pages while keeping the counters of the latest page that carried pagination.
 */
package uk.co.veldarex.app.model.db.models;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;
import java.util.Objects;

import uk.co.veldarex.app.commons.utils.StringUtils;
import uk.co.veldarex.app.model.api.models.MetaResult;
import uk.co.veldarex.app.model.api.models.OfferItemResult;
import uk.co.veldarex.app.model.api.models.OfferResult;
import uk.co.veldarex.app.model.api.models.PaginationResult;

public class Offer extends RealmObject {

    @PrimaryKey
    @NonNull
    public String id;

    private Long total;
    private Long count;
    private Long perPage;
    private Long currentPage;
    private Long totalPages;

    private RealmList<OfferItem> items;

    /**
     * Every Offer built from a result takes this key, and Realm keeps primary keys unique, so the
     * store holds at most one Offer row under it.
     */
    public static final String PK = "0";

    /**
     * Realm needs a public no-argument constructor; it leaves id, items and all counters unset.
     */
    public Offer() {
    }

    public Offer(@NonNull OfferResult result) {
        id = PK;
        // The list must exist before update runs, because addItems adds to it directly.
        items = new RealmList<>();
        update(result);
    }

    /**
     * Items are added first, and the counters change only when both meta and its pagination are
     * present; otherwise the earlier values stay. Example: two calls with pages of 10 and 5 items
     * leave 15 items and the counters from the second call.
     */
    public void update(@NonNull OfferResult result) {
        addItems(result);

        final MetaResult meta = result.getMeta();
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
     * Appends without removing anything or checking for duplicates; a null or empty item list adds
     * nothing.
     */
    private void addItems(@NonNull OfferResult result) {
        if (result != null) {
            final List<OfferItemResult> items = result.getItems();
            if (items != null && !items.isEmpty()) {
                for (OfferItemResult item : items) {
                    this.items.add(new OfferItem(item));
                }
            }
        }
    }

    @Nullable
    public String getId() {
        return id;
    }

    @Nullable
    public Long getTotal() {
        return total;
    }

    @Nullable
    public Long getCount() {
        return count;
    }

    @Nullable
    public Long getPerPage() {
        return perPage;
    }

    @Nullable
    public Long getCurrentPage() {
        return currentPage;
    }

    @Nullable
    public Long getTotalPages() {
        return totalPages;
    }

    public RealmList<OfferItem> getItems() {
        return items;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Offer offer = (Offer) o;
        return Objects.equals(id, offer.id) &&
                Objects.equals(total, offer.total) &&
                Objects.equals(count, offer.count) &&
                Objects.equals(perPage, offer.perPage) &&
                Objects.equals(currentPage, offer.currentPage) &&
                Objects.equals(totalPages, offer.totalPages) &&
                Objects.equals(items, offer.items);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, total, count, perPage, currentPage, totalPages, items);
    }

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
