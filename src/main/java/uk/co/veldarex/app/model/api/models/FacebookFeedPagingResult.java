/*
 * Holds the paging block of a Facebook feed response: the next string and a nested cursor pair,
 * which Gson fills from the next and cursors keys. Equality and hashing pass down into the equals
 * and hashCode of FacebookFeedPagingCursorResult. Two paging blocks match when next is equal and
 * both cursor pairs hold the same strings, or when both blocks have null in the same place.
 */
package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import uk.co.veldarex.app.commons.utils.StringUtils;

public class FacebookFeedPagingResult {
    @SerializedName("next")
    private String next;

    @SerializedName("cursors")
    private FacebookFeedPagingCursorResult cursors;

    public String getNext() {
        return next;
    }

    public FacebookFeedPagingCursorResult getCursors() {
        return cursors;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FacebookFeedPagingResult model = (FacebookFeedPagingResult) o;
        return Objects.equals(this.next, model.next) && Objects.equals(this.cursors, model.cursors);
    }

    @Override
    public int hashCode() {
        return Objects.hash(next, cursors);
    }

    @Override
    public String toString() {
        return "class " + getClass().getSimpleName() + " {\n" +
                "    next: " + StringUtils.toIndentedString(next) + "\n" +
                "    cursors: " + StringUtils.toIndentedString(cursors) + "\n" +
                "}";
    }
}
