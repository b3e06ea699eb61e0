/*
 * Wraps a single count from an Instagram item, used for both its likes and its comments, with
 * equality based on that count.
 */
package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import uk.co.veldarex.app.commons.utils.StringUtils;

public class InstagramFeedItemCountResult {
    /**
     * The count is a boxed Long, so a missing count key leaves null rather than 0, and callers
     * must check for null before unboxing.
     */
    @SerializedName("count")
    private Long count;

    public Long getCount() {
        return count;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        InstagramFeedItemCountResult model = (InstagramFeedItemCountResult) o;
        return Objects.equals(this.count, model.count);
    }

    @Override
    public int hashCode() {
        return Objects.hash(count);
    }

    @Override
    public String toString() {
        return "class " + getClass().getSimpleName() + " {\n" +
                "    count: " + StringUtils.toIndentedString(count) + "\n" +
                "}";
    }
}
