/*
 * Wraps one prize draw from the JSON "data" object together with "meta", and has setters for both.
 * equals and hashCode cover item and meta, but because PrizeDrawItemResult defines no equals, two
 * results match on item only when they hold the same instance or both hold null.
 */
package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import uk.co.veldarex.app.commons.utils.StringUtils;

/**
 * A tailor-made class extracted from JSON for parsing prize draw data.
 */
public class PrizeDrawResult {

    @SerializedName("data")
    private PrizeDrawItemResult item;

    @SerializedName("meta")
    private MetaResult meta;

    public PrizeDrawItemResult getItem() {
        return item;
    }

    public void setItem(PrizeDrawItemResult item) {
        this.item = item;
    }

    public MetaResult getMeta() {
        return meta;
    }

    public void setMeta(MetaResult meta) {
        this.meta = meta;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PrizeDrawResult model = (PrizeDrawResult) obj;
        // For a non-null item, Objects.equals calls item.equals, which for PrizeDrawItemResult is
        // the identity check inherited from Object.
        return Objects.equals(this.item, model.item) && Objects.equals(this.meta, model.meta);
    }

    @Override
    public int hashCode() {
        // With item and meta both null this yields 961; a non-null item contributes its identity
        // hash, so a re-parsed copy of the same draw hashes differently.
        return Objects.hash(item, meta);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("class ").append(getClass().getSimpleName()).append(" {\n");
        builder.append("    items: ").append(StringUtils.toIndentedString(item)).append("\n");
        builder.append("    meta: ").append(StringUtils.toIndentedString(meta)).append("\n");
        builder.append("}");
        return builder.toString();
    }
}
