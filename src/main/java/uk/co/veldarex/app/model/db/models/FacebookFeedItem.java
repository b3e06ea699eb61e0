/*
 * Stores one Facebook feed post as a Realm object built from an API FacebookFeedItemResult. The
 * constructor copies the text and URL fields, turns the created and updated timestamps into Dates,
 * and attaches a FacebookFeedFrom author only when that author has an id. getTypeEnum turns the
 * stored type string into an EntryType, falling back to status. FIELD_UPDATED holds the updated
 * field's name for code that refers to it as a string.
 */
package uk.co.veldarex.app.model.db.models;

import android.text.TextUtils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.Objects;

import uk.co.veldarex.app.commons.utils.StringUtils;
import uk.co.veldarex.app.model.api.models.FacebookFeedFromResult;
import uk.co.veldarex.app.model.api.models.FacebookFeedItemResult;

public class FacebookFeedItem extends RealmObject {

    /**
     * Realm keys rows by this id, so a post with an id already stored maps to the same row.
     */
    @PrimaryKey
    public String id;
    private String type;
    private String message;
    private String story;
    private Date created;
    private FacebookFeedFrom from;
    private String link;
    private String name;
    private String thumbnailUrl;
    private String imageUrl;
    private Date updated;

    // Required by Realm
    public FacebookFeedItem() {
    }

    public FacebookFeedItem(FacebookFeedItemResult source) {
        id = source.getId();
        type = source.getType();
        message = source.getMessage();
        story = source.getStory();
        // Missing timestamps stay null instead of having toDate called on null; the same guard
        // applies to updated on the next line.
        created = source.getCreated() != null ? source.getCreated().toDate() : null;
        updated = source.getUpdated() != null ? source.getUpdated().toDate() : null;
        link = source.getLink();
        name = source.getName();
        thumbnailUrl = source.getThumbnailUrl();
        imageUrl = source.getImageUrl();
        FacebookFeedFromResult sourceFrom = source.getFrom();
        // An author with a null or empty id is dropped and from stays null, because
        // FacebookFeedFrom uses that id as its primary key.
        if (sourceFrom != null && !TextUtils.isEmpty(sourceFrom.getId()))
            from = new FacebookFeedFrom(source.getFrom());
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
     * Get type
     *
     * @return type
     **/
    public String getType() {
        return type;
    }

    /**
     * The match is exact and case-sensitive against the constant names: "photo" gives photo, while
     * "Photo", an unknown string or a null type all give status.
     */
    public EntryType getTypeEnum() {
        for (EntryType type : EntryType.values()) {
            if (type.name().equals(this.type)) {
                return type;
            }
        }
        return EntryType.status;
    }

    /**
     * Get message
     *
     * @return message
     **/
    public String getMessage() {
        return message;
    }

    /**
     * Get story
     *
     * @return story
     **/
    public String getStory() {
        return story;
    }

    /**
     * Get created
     *
     * @return created
     **/
    public Date getCreated() {
        return created;
    }

    public Date getUpdated() {
        return updated;
    }

    /**
     * Get link
     *
     * @return link
     **/
    public String getLink() {
        return link;
    }

    /**
     * Get name
     *
     * @return name
     **/
    public String getName() {
        return name;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public FacebookFeedFrom getFrom() {
        return from;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FacebookFeedItem model = (FacebookFeedItem) o;
        // The from author is not part of equality or the hash, although toString prints it, so two
        // items that differ only in author compare equal.
        return Objects.equals(this.id, model.id) &&
                Objects.equals(this.type, model.type) &&
                Objects.equals(this.message, model.message) &&
                Objects.equals(this.story, model.story) &&
                Objects.equals(this.created, model.created) &&
                Objects.equals(this.link, model.link) &&
                Objects.equals(this.name, model.name) &&
                Objects.equals(this.thumbnailUrl, model.thumbnailUrl) &&
                Objects.equals(this.imageUrl, model.imageUrl) &&
                Objects.equals(this.updated, model.updated);
    }

    @Override
    public int hashCode() {
        // The hash uses the same ten fields as equals, so equal items always hash alike.
        return Objects.hash(id, type, message, story, created, link, name, thumbnailUrl, imageUrl, updated);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ").append(getClass().getSimpleName()).append(" {\n");

        sb.append("    id: ").append(StringUtils.toIndentedString(id)).append("\n");
        sb.append("    type: ").append(StringUtils.toIndentedString(type)).append("\n");
        sb.append("    message: ").append(StringUtils.toIndentedString(message)).append("\n");
        sb.append("    story: ").append(StringUtils.toIndentedString(story)).append("\n");
        sb.append("    created: ").append(StringUtils.toIndentedString(created)).append("\n");
        // The author is printed through its own toString, or as null when none was attached.
        sb.append("    from: ").append(StringUtils.toIndentedString(from)).append("\n");
        sb.append("    link: ").append(StringUtils.toIndentedString(link)).append("\n");
        sb.append("    name: ").append(StringUtils.toIndentedString(name)).append("\n");
        sb.append("    thumbnailUrl: ").append(StringUtils.toIndentedString(thumbnailUrl)).append("\n");
        sb.append("    imageUrl: ").append(StringUtils.toIndentedString(imageUrl)).append("\n");
        sb.append("    updated: ").append(StringUtils.toIndentedString(updated)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Constant names must spell the stored type strings exactly, since getTypeEnum compares name()
     * against them.
     */
    public enum EntryType {
        link,
        status,
        photo,
        video,
        offer,
        event,
        notRecognised,
    }

    /**
     * This string must match the updated field's name; renaming the field without changing it
     * breaks any lookup by this name.
     */
    public static final String FIELD_UPDATED = "updated";
}
