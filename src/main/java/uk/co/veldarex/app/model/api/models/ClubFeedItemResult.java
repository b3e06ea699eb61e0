/*
 * Represents one club feed post read from JSON: an id, a caption, a user, three media URLs stored
 * under shorter JSON keys, and upload and approval times as Joda DateTime values. Fields are
 * private and filled through the SerializedName keys, with getters for reading. equals, hashCode
 * and toString all cover the same eight fields.
 */
package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.joda.time.DateTime;

import uk.co.veldarex.app.commons.utils.StringUtils;

public class ClubFeedItemResult {

    @SerializedName("id")
    private long id;

    @SerializedName("caption")
    private String caption;

    @SerializedName("user")
    private String user;

    /**
     * The JSON key thumb maps to thumbnailUrl, and image and video below follow the same renaming,
     * so the JSON name and the Java name differ.
     */
    @SerializedName("thumb")
    private String thumbnailUrl;

    @SerializedName("image")
    private String imageUrl;

    @SerializedName("video")
    private String videoUrl;

    /**
     * The JSON key is uploadedAt while the field is uploaded; approvedAt below maps to approved in
     * the same way.
     */
    @SerializedName("uploadedAt")
    private DateTime uploaded;

    @SerializedName("approvedAt")
    private DateTime approved;

    public long getId() {
        return id;
    }

    public String getCaption() {
        return caption;
    }

    public String getUser() {
        return user;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public DateTime getUploaded() {
        return uploaded;
    }

    public DateTime getApproved() {
        return approved;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ClubFeedItemResult model = (ClubFeedItemResult) o;
        // Joda's DateTime equality also compares chronology and time zone, so two posts uploaded
        // at the same instant but parsed into different zones are not equal here.
        return Objects.equals(this.id, model.id) &&
                Objects.equals(this.caption, model.caption) &&
                Objects.equals(this.user, model.user) &&
                Objects.equals(this.thumbnailUrl, model.thumbnailUrl) &&
                Objects.equals(this.imageUrl, model.imageUrl) &&
                Objects.equals(this.videoUrl, model.videoUrl) &&
                Objects.equals(this.uploaded, model.uploaded) &&
                Objects.equals(this.approved, model.approved);
    }

    @Override
    public int hashCode() {
        // Uses the same eight fields as equals, which keeps equal posts hashing equally; a field
        // added to one must also be added to the other.
        return Objects.hash(id, caption, user, thumbnailUrl, imageUrl, videoUrl, uploaded, approved);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ").append(getClass().getSimpleName()).append(" {\n");

        sb.append("    id: ").append(StringUtils.toIndentedString(id)).append("\n");
        sb.append("    caption: ").append(StringUtils.toIndentedString(caption)).append("\n");
        sb.append("    user: ").append(StringUtils.toIndentedString(user)).append("\n");
        sb.append("    thumbnailUrl: ").append(StringUtils.toIndentedString(thumbnailUrl)).append("\n");
        sb.append("    imageUrl: ").append(StringUtils.toIndentedString(imageUrl)).append("\n");
        sb.append("    videoUrl: ").append(StringUtils.toIndentedString(videoUrl)).append("\n");
        sb.append("    uploaded: ").append(StringUtils.toIndentedString(uploaded)).append("\n");
        sb.append("    approved: ").append(StringUtils.toIndentedString(approved)).append("\n");
        sb.append("}");
        return sb.toString();
    }
}
