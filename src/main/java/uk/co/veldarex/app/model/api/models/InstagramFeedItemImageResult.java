/*
 * Gson model of one image rendition, reduced to its url, with value equality on that url alone.
 */
package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import uk.co.veldarex.app.commons.utils.StringUtils;

/**
 * One rendition of an Instagram image.
 */
public class InstagramFeedItemImageResult {

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass is used instead of instanceof, so subclass instances never compare equal to
        // this class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        InstagramFeedItemImageResult model = (InstagramFeedItemImageResult) o;
        // Two renditions whose urls are both null compare equal.
        return Objects.equals(this.url, model.url);
    }

    @Override
    public int hashCode() {
        // Objects.hash over the single field that equals compares, keeping the two consistent.
        return Objects.hash(url);
    }

    @Override
    public String toString() {
        // Builds a multi-line dump with the url passed through StringUtils.toIndentedString.
        StringBuilder sb = new StringBuilder();
        sb.append("class ").append(getClass().getSimpleName()).append(" {\n");
        sb.append("    url: ").append(StringUtils.toIndentedString(url)).append("\n");
        sb.append("}");
        return sb.toString();
    }
}
