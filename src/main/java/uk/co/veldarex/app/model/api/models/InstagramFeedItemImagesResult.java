/*
 * Groups three image variants of an Instagram item, which Gson reads from the thumbnail,
 * low_resolution and standard_resolution keys, each as an InstagramFeedItemImageResult. Any
 * variant missing from the JSON stays null. equals and hashCode pass all three slots through
 * Objects.equals and Objects.hash. Two groups are equal when each slot matches by the equals of
 * that slot's type, or when both slots are null.
 */
package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import uk.co.veldarex.app.commons.utils.StringUtils;

public class InstagramFeedItemImagesResult {
    @SerializedName("thumbnail")
    private InstagramFeedItemImageResult thumbnail;

    @SerializedName("low_resolution")
    private InstagramFeedItemImageResult lowResolution;

    @SerializedName("standard_resolution")
    private InstagramFeedItemImageResult standardResolution;

    public InstagramFeedItemImageResult getThumbnail() {
        return thumbnail;
    }

    public InstagramFeedItemImageResult getLowResolution() {
        return lowResolution;
    }

    public InstagramFeedItemImageResult getStandardResolution() {
        return standardResolution;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        InstagramFeedItemImagesResult model = (InstagramFeedItemImagesResult) o;
        return Objects.equals(this.thumbnail, model.thumbnail) && Objects.equals(this.lowResolution, model.lowResolution) && Objects.equals(this.standardResolution, model.standardResolution);
    }

    @Override
    public int hashCode() {
        return Objects.hash(thumbnail, lowResolution, standardResolution);
    }

    /**
     * Lists the three slots in the order they are declared, one per line, each passed through
     * StringUtils.toIndentedString.
     */
    @Override
    public String toString() {
        return "class " + getClass().getSimpleName() + " {\n" +
                "    thumbnail: " + StringUtils.toIndentedString(thumbnail) + "\n" +
                "    lowResolution: " + StringUtils.toIndentedString(lowResolution) + "\n" +
                "    standardResolution: " + StringUtils.toIndentedString(standardResolution) + "\n" +
                "}";
    }
}
