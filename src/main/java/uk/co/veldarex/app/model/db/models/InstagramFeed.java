/*
 * Stores a page of the Instagram feed as a Realm object. The constructor fixes the id to PK, so
 * every feed built from a result shares one key, then creates the items list and fills it. Each
 * InstagramFeedItemResult becomes an InstagramFeedItem appended to the list, and moreAvailable and
 * status are copied from the result.
 */
package uk.co.veldarex.app.model.db.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;
import java.util.Objects;

import uk.co.veldarex.app.commons.utils.StringUtils;
import uk.co.veldarex.app.model.api.models.InstagramFeedItemResult;
import uk.co.veldarex.app.model.api.models.InstagramFeedResult;

public class InstagramFeed extends RealmObject {
    @PrimaryKey
    public String id;
    private boolean moreAvailable;
    private String status;
    private RealmList<InstagramFeedItem> items;
    /**
     * A constant key gives every feed built from a result the same id, "0".
     */
    public static final String PK = "0";

    // Required by Realm
    public InstagramFeed() {
    }

    public InstagramFeed(InstagramFeedResult source) {
        id = PK;
        // The list must exist before update runs, because addItems appends to it.
        items = new RealmList<>();
        update(source);
    }

    /**
     * Items are added first; the null check in addItems does not cover the next two lines, so a
     * null result throws NullPointerException here.
     */
    private void update(InstagramFeedResult result) {
        addItems(result);
        moreAvailable = result.isMoreAvailable();
        status = result.getStatus();
    }

    /**
     * Items are appended, never cleared, so a result with 3 entries adds 3 InstagramFeedItems. A
     * null result or a null or empty list leaves the list unchanged.
     */
    private void addItems(InstagramFeedResult result) {
        if (result == null)
            return;
        // This local list shadows the field, which is why the loop writes through this.items.
        List<InstagramFeedItemResult> items = result.getItems();
        if (items == null || items.isEmpty())
            return;
        for (InstagramFeedItemResult item : items) {
            this.items.add(new InstagramFeedItem(item));
        }
    }

    /**
     * Get id
     *
     * @return id
     **/
    public String getId() {
        return id;
    }

    /**
     * Get items
     *
     * @return items
     **/
    public RealmList<InstagramFeedItem> getItems() {
        return items;
    }

    public boolean isMoreAvailable() {
        return moreAvailable;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        InstagramFeed model = (InstagramFeed) o;
        // The whole item list takes part in equality and in the hash below, so two feeds with the
        // same id but different items are unequal.
        return Objects.equals(this.id, model.id) &&
                Objects.equals(this.moreAvailable, model.moreAvailable) &&
                Objects.equals(this.status, model.status) &&
                Objects.equals(this.items, model.items);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, moreAvailable, status, items);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ").append(getClass().getSimpleName()).append(" {\n");

        sb.append("    id: ").append(StringUtils.toIndentedString(id)).append("\n");
        sb.append("    moreAvailable: ").append(StringUtils.toIndentedString(moreAvailable)).append("\n");
        sb.append("    status: ").append(StringUtils.toIndentedString(status)).append("\n");
        sb.append("    items: ").append(StringUtils.toIndentedString(items)).append("\n");
        sb.append("}");
        return sb.toString();
    }
}
