/*
 * Unwraps a single what's-on entry from a JSON object whose "data" key holds it. Equality, hashing
 * and the text form all come from that one entry.
 */
package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import uk.co.veldarex.app.commons.utils.StringUtils;

/**
 * A single what's-on entry under "data"; mirrors NewsItemDataResult.
 */
public class WhatsOnItemDataResult {

    /**
     * Stays null when the response has no "data" key, so callers of getItem must check for null.
     */
    @SerializedName("data")
    private WhatsOnItemResult item;

    public WhatsOnItemResult getItem() {
        return item;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        WhatsOnItemDataResult model = (WhatsOnItemDataResult) o;
        // Null-tolerant, so two wrappers that both lack an item count as equal.
        return Objects.equals(this.item, model.item);
    }

    @Override
    public int hashCode() {
        return Objects.hash(item);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ").append(getClass().getSimpleName()).append(" {\n");
        sb.append("    item: ").append(StringUtils.toIndentedString(item)).append("\n");
        sb.append("}");
        return sb.toString();
    }
}
