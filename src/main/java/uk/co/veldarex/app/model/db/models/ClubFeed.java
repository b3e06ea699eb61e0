/*
 * Keeps a paged club feed as a single Realm object. The constructor fixes the id to PK, starts an
 * empty item list, and fills that list from a ClubFeedResult by turning each item result into a
 * ClubFeedItem. It then copies the pagination counts from the result's meta. Because the id is
 * always PK, every ClubFeed built here has the same primary key. Reads, equality, hashing and
 * toString go through the realmGet$ accessors, which a RealmObjectProxy subclass can override.
 */
package uk.co.veldarex.app.model.db.models;

import io.realm.ClubFeedRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.List;
import java.util.Objects;

import uk.co.veldarex.app.commons.utils.StringUtils;
import uk.co.veldarex.app.model.api.models.ClubFeedItemResult;
import uk.co.veldarex.app.model.api.models.ClubFeedResult;
import uk.co.veldarex.app.model.api.models.MetaResult;
import uk.co.veldarex.app.model.api.models.PaginationResult;

public class ClubFeed extends RealmObject implements ClubFeedRealmProxyInterface {

    /** Primary key is always 0 */
    public static final String PK = "0";

    @PrimaryKey
    public String id;
    /**
     * Holds the feed's ClubFeedItem objects in the order the API result listed them.
     */
    private RealmList<ClubFeedItem> items;
    /**
     * These pagination values come from the result's meta. They stay null when meta or its
     * pagination is missing, and nothing checks count or currentPage against total or totalPages.
     */
    private Long total;
    private Long count;
    private Long perPage;
    private Long currentPage;
    private Long totalPages;

    /** @ignore */
    public ClubFeed() {
        // Realm
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Construct initial feed items
     *
     * @param result {@link ClubFeedResult}
     */
    public ClubFeed(ClubFeedResult result) {
        // Order matters here: the list is created before update runs, because addItems appends to
        // realmGet$items() and would throw NullPointerException on a null list.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(PK);
        realmSet$items(new RealmList<>());
        update(result);
    }

    /**
     * Copies the items first, then the pagination. Only the constructor calls this method, so the
     * list is always empty on entry. Example: a result with 3 items and pagination total 40,
     * perPage 10, currentPage 1 and totalPages 4 yields a feed holding 3 items and those five
     * counts.
     */
    private void update(ClubFeedResult result) {
        addItems(result);
        MetaResult meta = result.getMeta();
        if (meta != null) {
            PaginationResult pagination = meta.getPagination();
            if (pagination != null) {
                realmSet$total(pagination.getTotal());
                realmSet$count(pagination.getCount());
                realmSet$perPage(pagination.getPerPage());
                realmSet$currentPage(pagination.getCurrentPage());
                realmSet$totalPages(pagination.getTotalPages());
            }
        }
    }

    /**
     * Appends one new ClubFeedItem per item result, keeping their order. A null result, a null
     * item list or an empty list adds nothing. Item results that share an id are each appended, so
     * the list can hold two entries with the same id.
     */
    private void addItems(ClubFeedResult result) {
        if (result != null) {
            List<ClubFeedItemResult> resultItems = result.getItems();
            if (resultItems != null && !resultItems.isEmpty()) {
                for (ClubFeedItemResult resultItem : resultItems) {
                    ClubFeedItem item = new ClubFeedItem(resultItem);
                    realmGet$items().add(item);
                }
            }
        }
    }

    public String getId() {
        return realmGet$id();
    }

    public Long getTotal() {
        return realmGet$total();
    }

    public Long getCount() {
        return realmGet$count();
    }

    public Long getPerPage() {
        return realmGet$perPage();
    }

    public Long getCurrentPage() {
        return realmGet$currentPage();
    }

    public Long getTotalPages() {
        return realmGet$totalPages();
    }

    /**
     * Equality covers the id, all five counts and the item list. Since the id is always PK, two
     * feeds built here differ only by counts or items. The getClass() test keeps a proxy instance
     * from equalling a plain ClubFeed.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ClubFeed model = (ClubFeed) o;
        return Objects.equals(realmGet$id(), model.realmGet$id()) &&
                Objects.equals(realmGet$total(), model.realmGet$total()) &&
                Objects.equals(realmGet$count(), model.realmGet$count()) &&
                Objects.equals(realmGet$perPage(), model.realmGet$perPage()) &&
                Objects.equals(realmGet$currentPage(), model.realmGet$currentPage()) &&
                Objects.equals(realmGet$totalPages(), model.realmGet$totalPages()) &&
                Objects.equals(realmGet$items(), model.realmGet$items());
    }

    /**
     * Hashes the same seven values that equals compares, including the whole item list, so equal
     * feeds hash alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(realmGet$id(), realmGet$total(), realmGet$count(), realmGet$perPage(), realmGet$currentPage(), realmGet$totalPages(), realmGet$items());
    }

    /**
     * Prints the id, then the five counts, then the item list, one field per line.
     */
    @Override
    public String toString() {
        return "class " + getClass().getSimpleName() + " {\n" +
                "    id: " + StringUtils.toIndentedString(realmGet$id()) + '\n' +
                "    total: " + StringUtils.toIndentedString(realmGet$total()) + '\n' +
                "    count: " + StringUtils.toIndentedString(realmGet$count()) + '\n' +
                "    perPage: " + StringUtils.toIndentedString(realmGet$perPage()) + '\n' +
                "    currentPage: " + StringUtils.toIndentedString(realmGet$currentPage()) + '\n' +
                "    totalPages: " + StringUtils.toIndentedString(realmGet$totalPages()) + '\n' +
                "    items: " + StringUtils.toIndentedString(realmGet$items()) + '\n' +
                '}';
    }

    @Override
    public Long realmGet$count() {
        return count;
    }

    @Override
    public Long realmGet$currentPage() {
        return currentPage;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    /**
     * Returns a raw RealmList, so callers get no element type and must treat the elements as
     * ClubFeedItem themselves.
     */
    @Override
    public RealmList realmGet$items() {
        return items;
    }

    @Override
    public Long realmGet$perPage() {
        return perPage;
    }

    @Override
    public Long realmGet$total() {
        return total;
    }

    @Override
    public Long realmGet$totalPages() {
        return totalPages;
    }

    @Override
    public void realmSet$count(Long count) {
        this.count = count;
    }

    @Override
    public void realmSet$currentPage(Long currentPage) {
        this.currentPage = currentPage;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    /**
     * Replaces the whole list. The constructor uses it to install an empty list before any items
     * are added.
     */
    @Override
    public void realmSet$items(RealmList items) {
        this.items = items;
    }

    @Override
    public void realmSet$perPage(Long perPage) {
        this.perPage = perPage;
    }

    @Override
    public void realmSet$total(Long total) {
        this.total = total;
    }

    @Override
    public void realmSet$totalPages(Long totalPages) {
        this.totalPages = totalPages;
    }

}
