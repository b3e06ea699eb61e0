/*
 * Holds the before and after cursor strings of a Facebook feed page, nested under the cursors key
 * of FacebookFeedPagingResult. equals, hashCode and toString all use these two fields, so two
 * cursor objects with the same strings compare equal.
 */
package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import uk.co.veldarex.app.commons.utils.StringUtils;

public class FacebookFeedPagingCursorResult {
    @SerializedName("before")
    private String before;

    @SerializedName("after")
    private String after;

    public String getBefore() {
        return before;
    }

    public String getAfter() {
        return after;
    }

    /**
     * Objects.equals treats two nulls as equal, so two pages that both lack a cursor still match
     * on that field.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FacebookFeedPagingCursorResult model = (FacebookFeedPagingCursorResult) o;
        return Objects.equals(this.before, model.before) && Objects.equals(this.after, model.after);
    }

    @Override
    public int hashCode() {
        return Objects.hash(before, after);
    }

    @Override
    public String toString() {
        return "class " + getClass().getSimpleName() + " {\n" +
                "    before: " + StringUtils.toIndentedString(before) + "\n" +
                "    after: " + StringUtils.toIndentedString(after) + "\n" +
                "}";
    }
}
