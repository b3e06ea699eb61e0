/*
 * Holds a parsed news response: Gson fills items from the JSON "data" array and meta from "meta",
 * and the value methods compare and print both fields. Either field stays null when its key is
 * absent, and each setter replaces its field outright.
 */
package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

import uk.co.veldarex.app.commons.utils.StringUtils;

/**
 * A tailor-made class extracted from JSON for parsing news data.
 */
public class NewsResult {

    @SerializedName("data")
    private List<NewsItemResult> items;

    @SerializedName("meta")
    private MetaResult meta;

    public List<NewsItemResult> getItems() {
        return items;
    }

    public void setItems(List<NewsItemResult> items) {
        this.items = items;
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
        NewsResult model = (NewsResult) obj;
        // Objects.equals treats two null fields as equal, and list equality matches NewsItemResult
        // elements pairwise in order, so the same items in a different order are unequal.
        return Objects.equals(this.items, model.items) && Objects.equals(this.meta, model.meta);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal results hash alike; with both fields null
        // it gives 31 * (31 * 1 + 0) + 0 = 961.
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
