/*
 * Holds one page of what's-on entries from "data" alongside its "meta" block. Equality and hashing
 * cover both parts.
 */
package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

import uk.co.veldarex.app.commons.utils.StringUtils;

/**
 * A page of what's-on items with its meta; mirrors NewsResult.
 */
public class WhatsOnResult {

    /**
     * Null when the response lacks "data", so callers must handle null as well as an empty list.
     */
    @SerializedName("data")
    private List<WhatsOnItemResult> items;

    @SerializedName("meta")
    private MetaResult meta;

    public List<WhatsOnItemResult> getItems() {
        return items;
    }

    public MetaResult getMeta() {
        return meta;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        WhatsOnResult model = (WhatsOnResult) o;
        // List equality compares size and then each pair in order, so the same entries in a
        // different order make two pages unequal.
        return Objects.equals(this.items, model.items)
                && Objects.equals(this.meta, model.meta);
    }

    @Override
    public int hashCode() {
        return Objects.hash(items, meta);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ").append(getClass().getSimpleName()).append(" {\n");
        sb.append("    items: ").append(StringUtils.toIndentedString(items)).append("\n");
        sb.append("    meta: ").append(StringUtils.toIndentedString(meta)).append("\n");
        sb.append("}");
        return sb.toString();
    }
}
