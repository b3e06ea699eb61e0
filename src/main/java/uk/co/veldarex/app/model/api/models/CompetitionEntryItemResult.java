/*
 * Describes one option inside a competition: an id, a title, and thumbnail and image URLs read
 * from the JSON keys thumb and image. It is listed under CompetitionOptionsResult and has getters
 * only, with equals, hashCode and toString over all four fields.
 */
package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import uk.co.veldarex.app.commons.utils.StringUtils;

public class CompetitionEntryItemResult {

    @SerializedName("id")
    private long id;

    @SerializedName("title")
    private String title;

    @SerializedName("thumb")
    private String thumbnailUrl;

    @SerializedName("image")
    private String imageUrl;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CompetitionEntryItemResult model = (CompetitionEntryItemResult) o;
        // A JSON entry without an id leaves the primitive long at 0, so any such entries compare
        // equal on id.
        return Objects.equals(this.id, model.id) &&
                Objects.equals(this.title, model.title) &&
                Objects.equals(this.thumbnailUrl, model.thumbnailUrl) &&
                Objects.equals(this.imageUrl, model.imageUrl);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so entries used in sets or as map keys stay
        // consistent.
        return Objects.hash(id, title, thumbnailUrl, imageUrl);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ").append(getClass().getSimpleName()).append(" {\n");

        sb.append("    id: ").append(StringUtils.toIndentedString(id)).append("\n");
        sb.append("    title: ").append(StringUtils.toIndentedString(title)).append("\n");
        sb.append("    thumbnailUrl: ").append(StringUtils.toIndentedString(thumbnailUrl)).append("\n");
        sb.append("    imageUrl: ").append(StringUtils.toIndentedString(imageUrl)).append("\n");
        sb.append("}");
        return sb.toString();
    }
}
