/*
 * Gson target for one Instagram post in the items list of InstagramFeedResult. It holds the post's
 * identifiers, a creation time, like and comment counts, the media type, a link, the image
 * variants and the posting user. The nested objects are separate classes with their own equals and
 * hashCode, so equality here passes down into likes, comments, images and user. No field has a
 * setter, so nothing changes after parsing.
 */
package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import uk.co.veldarex.app.commons.utils.StringUtils;

public class InstagramFeedItemResult {
    @SerializedName("id")
    private String id;

    @SerializedName("code")
    private String code;

    /**
     * This is the raw number from created_time and is not converted to a date, so any formatting
     * happens in callers.
     */
    @SerializedName("created_time")
    private Long createdTimestamp;

    /**
     * likes and comments share the type InstagramFeedItemCountResult. Reaching a number takes two
     * steps and two null checks, for example getLikes().getCount().
     */
    @SerializedName("likes")
    private InstagramFeedItemCountResult likes;

    @SerializedName("comments")
    private InstagramFeedItemCountResult comments;

    @SerializedName("type")
    private String type;

    @SerializedName("link")
    private String link;

    @SerializedName("images")
    private InstagramFeedItemImagesResult images;

    @SerializedName("user")
    private InstagramFeedItemUserResult user;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public Long getCreatedTimestamp() {
        return createdTimestamp;
    }

    public InstagramFeedItemCountResult getLikes() {
        return likes;
    }

    public InstagramFeedItemCountResult getComments() {
        return comments;
    }

    public String getType() {
        return type;
    }

    public String getLink() {
        return link;
    }

    public InstagramFeedItemImagesResult getImages() {
        return images;
    }

    public InstagramFeedItemUserResult getUser() {
        return user;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        InstagramFeedItemResult model = (InstagramFeedItemResult) o;
        // Nine fields take part. createdTimestamp is a boxed Long compared by value through
        // Objects.equals, so two posts parsed separately with the same timestamp still match.
        return Objects.equals(this.id, model.id) && Objects.equals(this.code, model.code) && Objects.equals(this.createdTimestamp, model.createdTimestamp) && Objects.equals(this.likes, model.likes) && Objects.equals(this.comments, model.comments) && Objects.equals(this.type, model.type) && Objects.equals(this.link, model.link) && Objects.equals(this.images, model.images) && Objects.equals(this.user, model.user);
    }

    @Override
    public int hashCode() {
        // Takes the same nine fields as equals, which keeps hashCode consistent with it.
        return Objects.hash(id, code, createdTimestamp, likes, comments, type, link, images, user);
    }

    @Override
    public String toString() {
        return "class " + getClass().getSimpleName() + " {\n" +
                "    id: " + StringUtils.toIndentedString(id) + "\n" +
                "    code: " + StringUtils.toIndentedString(code) + "\n" +
                "    createdTimestamp: " + StringUtils.toIndentedString(createdTimestamp) + "\n" +
                "    likes: " + StringUtils.toIndentedString(likes) + "\n" +
                "    comments: " + StringUtils.toIndentedString(comments) + "\n" +
                "    type: " + StringUtils.toIndentedString(type) + "\n" +
                "    link: " + StringUtils.toIndentedString(link) + "\n" +
                "    images: " + StringUtils.toIndentedString(images) + "\n" +
                "    user: " + StringUtils.toIndentedString(user) + "\n" +
                "}";
    }
}
