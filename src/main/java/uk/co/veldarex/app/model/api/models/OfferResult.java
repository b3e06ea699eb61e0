/*
 * Holds a parsed offer list: Gson maps the JSON "data" array to items and "meta" to meta. There
 * are no setters, so both fields are set only by parsing, and equals, hashCode and toString use
 * exactly these two fields.
 */
package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

import uk.co.veldarex.app.commons.utils.StringUtils;

/**
 * A tailor-made class extracted from JSON for parsing offer list data.
 */
public class OfferResult {

    @SerializedName("data")
    private List<OfferItemResult> items;

    @SerializedName("meta")
    private MetaResult meta;

    public List<OfferItemResult> getItems() {
        return items;
    }

    public MetaResult getMeta() {
        return meta;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        OfferResult model = (OfferResult) obj;
        // List equality is element-wise and in order, so it depends on OfferItemResult.equals,
        // including each offer's remaining count.
        return Objects.equals(this.items, model.items) && Objects.equals(this.meta, model.meta);
    }

    @Override
    public int hashCode() {
        // With both fields null this returns 961, the same value as any other two-field model here
        // with both fields null.
        return Objects.hash(items, meta);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("class ").append(getClass().getSimpleName()).append(" {\n");
        builder.append("    items: ").append(StringUtils.toIndentedString(items)).append("\n");
        builder.append("    meta: ").append(StringUtils.toIndentedString(meta)).append("\n");
        builder.append("}");
        return builder.toString();
    }
}
