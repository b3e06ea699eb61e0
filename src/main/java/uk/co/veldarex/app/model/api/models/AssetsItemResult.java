/*
 * Holds one asset entry read from JSON: a numeric id, a title and two nested groups of image URLs,
 * thumbs and media, which share the same AssetsThumbsResult shape. Gson fills the private fields
 * through the SerializedName keys. Callers read them only through getters, since no setters or
 * constructors are declared. equals, hashCode and toString each walk the same four fields, and the
 * nested type repeats that pattern over its three URL fields, so comparing two items also compares
 * their nested URL groups.
 */
package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import uk.co.veldarex.app.commons.utils.StringUtils;

public class AssetsItemResult {

    @SerializedName("id")
    private long id;

    @SerializedName("title")
    private String title;

    @SerializedName("thumbs")
    private AssetsThumbsResult thumbs;

    /**
     * Uses the same nested type as thumbs, so the media object is read with the same icon,
     * borderTop and borderBottom keys.
     */
    @SerializedName("media")
    private AssetsThumbsResult media;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public AssetsThumbsResult getThumbs() {
        return thumbs;
    }

    public AssetsThumbsResult getMedia() {
        return media;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AssetsItemResult model = (AssetsItemResult) o;
        // Objects.equals boxes both longs, so ids compare by value. hashCode below hashes the same
        // four fields, and a field added to one method must also go into the other so that equal
        // items keep hashing equally.
        return Objects.equals(this.id, model.id) &&
                Objects.equals(this.title, model.title) &&
                Objects.equals(this.thumbs, model.thumbs) &&
                Objects.equals(this.media, model.media);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, title, thumbs, media);
    }

    /**
     * Declared as an inner class, not a static one. Its equals never looks at the enclosing item,
     * so two groups with the same three URLs are equal even when they belong to different items.
     */
    public class AssetsThumbsResult {

        @SerializedName("icon")
        private String iconUrl;

        @SerializedName("borderTop")
        private String borderTopUrl;

        @SerializedName("borderBottom")
        private String borderBottomUrl;

        public String getIconUrl() {
            return iconUrl;
        }

        public String getBorderTopUrl() {
            return borderTopUrl;
        }

        public String getBorderBottomUrl() {
            return borderBottomUrl;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            AssetsThumbsResult model = (AssetsThumbsResult) o;
            return Objects.equals(this.iconUrl, model.iconUrl) &&
                    Objects.equals(this.borderTopUrl, model.borderTopUrl) &&
                    Objects.equals(this.borderBottomUrl, model.borderBottomUrl);
        }

        @Override
        public int hashCode() {
            return Objects.hash(iconUrl, borderTopUrl, borderBottomUrl);
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            // getSimpleName gives only the nested name, AssetsThumbsResult, without the outer
            // class name.
            sb.append("class ").append(getClass().getSimpleName()).append(" {\n");

            sb.append("    iconUrl: ").append(StringUtils.toIndentedString(iconUrl)).append("\n");
            sb.append("    borderTopUrl: ").append(StringUtils.toIndentedString(borderTopUrl)).append("\n");
            sb.append("    borderBottomUrl: ").append(StringUtils.toIndentedString(borderBottomUrl)).append("\n");
            sb.append("}");
            return sb.toString();
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ").append(getClass().getSimpleName()).append(" {\n");

        sb.append("    id: ").append(StringUtils.toIndentedString(id)).append("\n");
        sb.append("    title: ").append(StringUtils.toIndentedString(title)).append("\n");
        sb.append("    thumbs: ").append(StringUtils.toIndentedString(thumbs)).append("\n");
        sb.append("    media: ").append(StringUtils.toIndentedString(media)).append("\n");
        sb.append("}");
        return sb.toString();
    }
}
