/*
 * Keeps the news list and its pagination state as a single Realm record. The constructor fixes the
 * primary key to PK, creates an empty item list, and hands the response to update. Update converts
 * each API item to a NewsFeedItem, appends it, and copies the pagination numbers. Later pages are
 * loaded by calling update again on the same object, so the list grows page by page.
 */
package uk.co.veldarex.app.model.db.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;
import java.util.Objects;

import uk.co.veldarex.app.commons.utils.StringUtils;
import uk.co.veldarex.app.model.api.models.MetaResult;
import uk.co.veldarex.app.model.api.models.NewsItemResult;
import uk.co.veldarex.app.model.api.models.NewsResult;
import uk.co.veldarex.app.model.api.models.PaginationResult;

public class NewsFeed extends RealmObject {

    /**
     * Every NewsFeed built from a NewsResult carries this same primary key value.
     */
    public static final String PK = "0";

    @PrimaryKey
    public String id;
    private RealmList<NewsFeedItem> items;
    private Long total;
    private Long count;
    private Long perPage;
    private Long currentPage;
    private Long totalPages;

    public NewsFeed() {
    }

    public NewsFeed(NewsResult result) {
        this.id = PK;
        this.items = new RealmList<>();

        update(result);
    }

    /**
     * Items are appended, never replaced. For example, starting from 20 items, an update with a
     * 20-item page whose pagination reports currentPage 2 leaves 40 items and currentPage 2. The
     * pagination fields are overwritten only when both meta and its pagination are present;
     * otherwise the previous values stay.
     */
    public void update(NewsResult result) {
        addItems(result);

        MetaResult meta = result.getMeta();
        if(meta != null) {
            PaginationResult paginationResult = meta.getPagination();
            if(paginationResult != null) {
                this.total = paginationResult.getTotal();
                this.count = paginationResult.getCount();
                this.perPage = paginationResult.getPerPage();
                this.currentPage = paginationResult.getCurrentPage();
                this.totalPages = paginationResult.getTotalPages();
            }
        }
    }

    /**
     * A null result, a null item list or an empty list adds nothing. There is no check against ids
     * already in the list, so an item returned on two pages is appended twice.
     */
    private void addItems(NewsResult result) {
        if(result != null) {
            List<NewsItemResult> resultItems = result.getItems();
            if ((resultItems != null) && (!resultItems.isEmpty())) {
                for (NewsItemResult resultItem : resultItems) {
                    items.add(new NewsFeedItem(resultItem));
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
     * Compares the key, all five pagination numbers and the item list, so two feeds with equal
     * counts but different items are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if ((o == null) || (getClass() != o.getClass())) return false;

        NewsFeed model = (NewsFeed) o;
        return Objects.equals(id, model.id) && Objects.equals(total, model.total) && Objects.equals(count, model.count) &&
                Objects.equals(perPage, model.perPage) && Objects.equals(currentPage, model.currentPage) &&
                Objects.equals(totalPages, model.totalPages) && Objects.equals(items, model.items);
    }

    /**
     * Hashes the same seven fields that equals compares, which keeps the two methods consistent.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, total, count, perPage, currentPage, totalPages, items);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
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
