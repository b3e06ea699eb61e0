/*
 * Gson target for one item of a Facebook feed page, held in the data list of FacebookFeedResult.
 * Gson fills every field from the key in its annotation, and getters read them. Only the id has a
 * setter, so it is the one field that can change after parsing. equals, hashCode and toString all
 * cover the same eleven fields.
 */
package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.joda.time.DateTime;

import uk.co.veldarex.app.commons.utils.StringUtils;

public class FacebookFeedItemResult {
    @SerializedName("id")
    private String id;

    @SerializedName("type")
    private String type;

    @SerializedName("message")
    private String message;

    @SerializedName("story")
    private String story;

    /**
     * Gson reads this value straight into a Joda DateTime, so the Gson instance that parses it
     * must be able to build that type from the JSON value.
     */
    @SerializedName("created_time")
    private DateTime created;

    @SerializedName("from")
    private FacebookFeedFromResult from;

    @SerializedName("link")
    private String link;

    @SerializedName("name")
    private String name;

    /**
     * The key picture fills thumbnailUrl and full_picture fills imageUrl. The annotation value
     * decides which key is read, so renaming these fields keeps the mapping, but changing the
     * annotation does not.
     */
    @SerializedName("picture")
    private String thumbnailUrl;

    @SerializedName("full_picture")
    private String imageUrl;

    @SerializedName("updated_time")
    private DateTime updated;

    public String getId() {
        return id;
    }

    /**
     * The id takes part in equals and hashCode. Changing it while the item is in a HashSet or is a
     * HashMap key leaves the item in the wrong bucket.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public String getStory() {
        return story;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public DateTime getCreated() {
        return created;
    }

    public FacebookFeedFromResult getFrom() {
        return from;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public DateTime getUpdated() {
        return updated;
    }

    /**
     * Comparing with getClass rather than instanceof means an instance of a subclass never equals
     * a plain instance. DateTime equality compares both the instant and the chronology, so the
     * same moment held in two time zones makes two items unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FacebookFeedItemResult model = (FacebookFeedItemResult) o;
        return Objects.equals(this.id, model.id) && Objects.equals(this.type, model.type) && Objects.equals(this.message, model.message) && Objects.equals(this.story, model.story) && Objects.equals(this.created, model.created) && Objects.equals(this.from, model.from) && Objects.equals(this.link, model.link) && Objects.equals(this.name, model.name) && Objects.equals(this.thumbnailUrl, model.thumbnailUrl) && Objects.equals(this.imageUrl, model.imageUrl) && Objects.equals(this.updated, model.updated);
    }

    /**
     * Objects.hash takes the same fields as equals, in the same order, so equal items always share
     * a hash; a null field adds 0.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, type, message, story, created, from, link, name, thumbnailUrl, imageUrl, updated);
    }

    @Override
    public String toString() {
        return "class " + getClass().getSimpleName() + " {\n" +
                "    id: " + StringUtils.toIndentedString(id) + "\n" +
                "    type: " + StringUtils.toIndentedString(type) + "\n" +
                "    message: " + StringUtils.toIndentedString(message) + "\n" +
                "    story: " + StringUtils.toIndentedString(story) + "\n" +
                "    created: " + StringUtils.toIndentedString(created) + "\n" +
                "    from: " + StringUtils.toIndentedString(from) + "\n" +
                "    link: " + StringUtils.toIndentedString(link) + "\n" +
                "    name: " + StringUtils.toIndentedString(name) + "\n" +
                "    thumbnailUrl: " + StringUtils.toIndentedString(thumbnailUrl) + "\n" +
                "    imageUrl: " + StringUtils.toIndentedString(imageUrl) + "\n" +
                "    updated: " + StringUtils.toIndentedString(updated) + "\n" +
                "}";
    }
}
