/*
 * Keeps one page of a Facebook feed response in Realm under the fixed key PK. The converting
 * constructor creates an empty item list and then calls update. update wraps each API item in a
 * FacebookFeedItem and copies the paging link and the before and after cursors. Equality, hashing
 * and toString cover the key, the three paging strings and the items.
 */
package uk.co.veldarex.app.model.db.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;
import java.util.Objects;

import uk.co.veldarex.app.commons.utils.StringUtils;
import uk.co.veldarex.app.model.api.models.FacebookFeedItemResult;
import uk.co.veldarex.app.model.api.models.FacebookFeedPagingCursorResult;
import uk.co.veldarex.app.model.api.models.FacebookFeedPagingResult;
import uk.co.veldarex.app.model.api.models.FacebookFeedResult;

public class FacebookFeed extends RealmObject {

    /**
     * Every instance built from a result gets this key, so a Realm table holds at most one such
     * feed under it.
     */
    public static final String PK = "0";

    @PrimaryKey
    public String id;
    private RealmList<FacebookFeedItem> items;
    /**
     * Paging values from the response: next is the paging link, and before and after are the
     * cursors; any of them may be null.
     */
    private String next;
    private String before;
    private String after;

    public FacebookFeed() {
    }

    /**
     * The list must exist before update runs, since addItems appends to it.
     */
    public FacebookFeed(FacebookFeedResult result) {
        this.id = PK;
        this.items = new RealmList<>();
        update(result);
    }

    private void update(FacebookFeedResult result) {
        this.addItems(result);
        // Cleared first so that any value the response lacks ends up null. For example, paging
        // with next set but no cursors gives next set and before and after null.
        this.before = null;
        this.after = null;
        this.next = null;
        FacebookFeedPagingResult paging = result.getPaging();
        if (paging != null) {
            this.next = paging.getNext();
            FacebookFeedPagingCursorResult cursors = paging.getCursors();
            if (cursors != null) {
                this.before = cursors.getBefore();
                this.after = cursors.getAfter();
            }
        }
    }

    /**
     * A null result, or a null or empty item list, adds nothing; otherwise items are appended in
     * response order.
     */
    private void addItems(FacebookFeedResult result) {
        if (result != null) {
            List<FacebookFeedItemResult> itemsResult = result.getItems();
            if (itemsResult != null && !itemsResult.isEmpty()) {
                for (FacebookFeedItemResult itemResult : itemsResult) {
                    this.items.add(new FacebookFeedItem(itemResult));
                }
            }
        }
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the list field itself, not a copy.
     */
    public RealmList<FacebookFeedItem> getItems() {
        return items;
    }

    public String getNext() {
        return next;
    }

    public String getBefore() {
        return before;
    }

    public String getAfter() {
        return after;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Feeds match only when the key, next, both cursors and the item list are all equal.
        FacebookFeed originalFeedResult = (FacebookFeed) o;
        return Objects.equals(this.id, originalFeedResult.id) &&
                Objects.equals(this.next, originalFeedResult.next) &&
                Objects.equals(this.before, originalFeedResult.before) &&
                Objects.equals(this.after, originalFeedResult.after) &&
                Objects.equals(this.items, originalFeedResult.items);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares.
        return Objects.hash(id, next, before, after, items);
    }


    @Override
    public String toString() {
        // Prints one line per field, with items last, each value passed through
        // StringUtils.toIndentedString.
        StringBuilder sb = new StringBuilder();
        sb.append("class ").append(getClass().getSimpleName()).append(" {\n");
        sb.append("    id: ").append(StringUtils.toIndentedString(id)).append("\n");
        sb.append("    next: ").append(StringUtils.toIndentedString(next)).append("\n");
        sb.append("    before: ").append(StringUtils.toIndentedString(before)).append("\n");
        sb.append("    after: ").append(StringUtils.toIndentedString(after)).append("\n");
        sb.append("    items: ").append(StringUtils.toIndentedString(items)).append("\n");
        sb.append("}");
        return sb.toString();
    }


}
