/*
 * Wraps one page of asset results: the JSON data array becomes the items list of AssetsItemResult,
 * and the meta object becomes a MetaResult. Unlike the item type it has setters, so callers can
 * replace either part after parsing.
 */
package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

import uk.co.veldarex.app.commons.utils.StringUtils;

public class AssetsResult {

    @SerializedName("data")
    private List<AssetsItemResult> items;

    @SerializedName("meta")
    private MetaResult meta;

    public List<AssetsItemResult> getItems() {
        return items;
    }

    public void setItems(List<AssetsItemResult> items) {
        this.items = items;
    }

    public MetaResult getMeta() {
        return meta;
    }

    public void setMeta(MetaResult meta) {
        this.meta = meta;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AssetsResult model = (AssetsResult) o;
        // List equality goes element by element in order, so two results holding the same items in
        // a different order are not equal.
        return Objects.equals(this.items, model.items) &&
                Objects.equals(this.meta, model.meta);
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
