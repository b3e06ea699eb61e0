/*
 * Stores one club feed post as a Realm object keyed by its API id. It holds a caption, a user
 * name, image, video and thumbnail URLs, and two dates. The constructor copies a
 * ClubFeedItemResult through the realmSet$ accessors and converts the uploaded and approved values
 * to java.util.Date. ClubFeed builds one of these per item result when it fills its list. Getters,
 * equals, hashCode and toString all read through realmGet$, so a RealmObjectProxy subclass
 * overriding those accessors sees every read.
 */
package uk.co.veldarex.app.model.db.models;

import io.realm.ClubFeedItemRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.Objects;

import uk.co.veldarex.app.commons.utils.StringUtils;
import uk.co.veldarex.app.model.api.models.ClubFeedItemResult;

public class ClubFeedItem extends RealmObject implements ClubFeedItemRealmProxyInterface {

    /**
     * These constants equal the names of the approved and uploaded Date fields, so they can be
     * used as field names in Realm queries or sorts. Each must change along with its field.
     */
    public static final String FIELD_APPROVED = "approved";
    public static final String FIELD_UPLOADED = "uploaded";

    /**
     * Primary key, so it must be unique among stored ClubFeedItem objects.
     */
    @PrimaryKey
    private long id;
    private String caption;
    private String user;
    private String imageUrl;
    /**
     * imageUrl, videoUrl and thumbnailUrl are copied as given, and any of them may be null.
     */
    private String videoUrl;
    private String thumbnailUrl;
    /**
     * Both dates are null when the result carries no value for them.
     */
    private Date approved;
    private Date uploaded;

    /** @ignore */
    public ClubFeedItem() {
        // Realm
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Construct the feed item from API result
     *
     * @param result {@link ClubFeedItemResult}
     */
    public ClubFeedItem(ClubFeedItemResult result) {
        // Context injection comes before the setters so that on a proxy instance they act on the
        // prepared object. result must not be null.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(result.getId());
        realmSet$caption(result.getCaption());
        realmSet$user(result.getUser());
        realmSet$thumbnailUrl(result.getThumbnailUrl());
        realmSet$imageUrl(result.getImageUrl());
        realmSet$videoUrl(result.getVideoUrl());
        // getUploaded and getApproved are each called twice: once to test for null and once to
        // convert with toDate(). This lets a missing date stay null instead of throwing. Example:
        // a present uploaded value and a missing approved value give a Date for uploaded and null
        // for approved.
        realmSet$uploaded(result.getUploaded() != null ? result.getUploaded().toDate() : null);
        realmSet$approved(result.getApproved() != null ? result.getApproved().toDate() : null);
    }

    /**
     * @return feed item id
     */
    public long getId() {
        return realmGet$id();
    }

    /**
     * @return - item caption
     */
    public String getCaption() {
        return realmGet$caption();
    }

    /**
     * @return - full image url or null if no image
     */
    public String getImageUrl() {
        return realmGet$imageUrl();
    }

    /**
     * @return - full thumbnail url or null if no thumb
     */
    public String getThumbnailUrl() {
        return realmGet$thumbnailUrl();
    }

    /**
     * @return - user name
     */
    public String getUser() {
        return realmGet$user();
    }

    /**
     * @return - full video url or null if no video
     */
    public String getVideoUrl() {
        return realmGet$videoUrl();
    }

    /**
     * @return - approved date
     */
    public Date getApproved() {
        return realmGet$approved();
    }

    /**
     * @return - uploaded date
     */
    public Date getUploaded() {
        return realmGet$uploaded();
    }

    /**
     * Two items are equal only when the id, user, caption, the three URLs and both dates all
     * match, with null matching null. Date equality compares the millisecond instant. The
     * getClass() test keeps a proxy instance from equalling a plain ClubFeedItem.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ClubFeedItem model = (ClubFeedItem) o;
        return Objects.equals(realmGet$id(), model.realmGet$id()) &&
                Objects.equals(realmGet$user(), model.realmGet$user()) &&
                Objects.equals(realmGet$caption(), model.realmGet$caption()) &&
                Objects.equals(realmGet$thumbnailUrl(), model.realmGet$thumbnailUrl()) &&
                Objects.equals(realmGet$imageUrl(), model.realmGet$imageUrl()) &&
                Objects.equals(realmGet$videoUrl(), model.realmGet$videoUrl()) &&
                Objects.equals(realmGet$uploaded(), model.realmGet$uploaded()) &&
                Objects.equals(realmGet$approved(), model.realmGet$approved());
    }

    /**
     * Hashes the same eight fields as equals, so equal items still hash alike even though the
     * field order differs.
     */
    @Override
    public int hashCode() {
        return Objects.hash(realmGet$id(), realmGet$user(), realmGet$caption(), realmGet$imageUrl(), realmGet$videoUrl(), realmGet$thumbnailUrl(), realmGet$uploaded(), realmGet$approved());
    }

    /**
     * Prints one line per field, with both dates formatted through StringUtils.toIndentedString
     * like the strings.
     */
    @Override
    public String toString() {
        return "class " + getClass().getSimpleName() + " {\n" +
                "    id: " + StringUtils.toIndentedString(realmGet$id()) + '\n' +
                "    user: " + StringUtils.toIndentedString(realmGet$user()) + '\n' +
                "    caption: " + StringUtils.toIndentedString(realmGet$caption()) + '\n' +
                "    imageUrl: " + StringUtils.toIndentedString(realmGet$imageUrl()) + '\n' +
                "    thumbnailUrl: " + StringUtils.toIndentedString(realmGet$thumbnailUrl()) + '\n' +
                "    videoUrl: " + StringUtils.toIndentedString(realmGet$videoUrl()) + '\n' +
                "    uploaded: " + StringUtils.toIndentedString(realmGet$uploaded()) + '\n' +
                "    approved: " + StringUtils.toIndentedString(realmGet$approved()) + '\n' +
                '}';
    }

    /**
     * These accessors back ClubFeedItemRealmProxyInterface and read or write the fields directly.
     * realmGet$approved and realmGet$uploaded return the stored Date object itself, so changing
     * that Date in place changes this item.
     */
    @Override
    public Date realmGet$approved() {
        return approved;
    }

    @Override
    public String realmGet$caption() {
        return caption;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$imageUrl() {
        return imageUrl;
    }

    @Override
    public String realmGet$thumbnailUrl() {
        return thumbnailUrl;
    }

    @Override
    public Date realmGet$uploaded() {
        return uploaded;
    }

    @Override
    public String realmGet$user() {
        return user;
    }

    @Override
    public String realmGet$videoUrl() {
        return videoUrl;
    }

    @Override
    public void realmSet$approved(Date approved) {
        this.approved = approved;
    }

    @Override
    public void realmSet$caption(String caption) {
        this.caption = caption;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$imageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public void realmSet$thumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    @Override
    public void realmSet$uploaded(Date uploaded) {
        this.uploaded = uploaded;
    }

    @Override
    public void realmSet$user(String user) {
        this.user = user;
    }

    @Override
    public void realmSet$videoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

}
