/*
 * Holds the link to the next page, read from the JSON "next" key into nextUrl. Equality, hashing
 * and printing all depend on that single string.
 */
package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import uk.co.veldarex.app.commons.utils.StringUtils;

/**
 * A tailor-made class extracted from JSON for pagination handling.
 */
public class PaginationLinkResult {

    /**
     * Null when the key is absent; the setter lets callers replace the value or clear it.
     */
    @SerializedName("next")
    private String nextUrl;

    public String getNextUrl() {
        return nextUrl;
    }

    public void setNextUrl(String nextUrl) {
        this.nextUrl = nextUrl;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PaginationLinkResult model = (PaginationLinkResult) obj;
        // Two links match when both URLs are null or when the strings are identical character for
        // character.
        return Objects.equals(this.nextUrl, model.nextUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(nextUrl);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("class ").append(getClass().getSimpleName()).append(" {\n");
        builder.append("    nextUrl: ").append(StringUtils.toIndentedString(nextUrl)).append("\n");
        builder.append("}");
        return builder.toString();
    }
}
