/*
 * Carries a media string and a caption. It is either built in code through the two-argument
 * constructor or left empty by the no-arg one, which Gson can use when reading JSON. There are no
 * setters, so the values are fixed once built.
 */
package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import uk.co.veldarex.app.commons.utils.StringUtils;

public class ClubFeedModel {

    @SerializedName("media")
    private String media;

    @SerializedName("caption")
    private String caption;

    /**
     * Leaves both fields null. equals and hashCode accept that, since Objects.equals and
     * Objects.hash both handle null.
     */
    public ClubFeedModel() {
    }

    public ClubFeedModel(String media, String caption) {
        this.media = media;
        this.caption = caption;
    }

    public String getMedia() {
        return media;
    }

    public String getCaption() {
        return caption;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ClubFeedModel model = (ClubFeedModel) o;
        return Objects.equals(this.media, model.media) &&
                Objects.equals(this.caption, model.caption);
    }

    @Override
    public int hashCode() {
        return Objects.hash(media, caption);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ").append(getClass().getSimpleName()).append(" {\n");

        sb.append("    media: ").append(StringUtils.toIndentedString(media)).append("\n");
        sb.append("    caption: ").append(StringUtils.toIndentedString(caption)).append("\n");
        sb.append("}");
        return sb.toString();
    }
}
