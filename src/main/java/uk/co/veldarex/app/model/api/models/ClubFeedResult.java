/*
 * Wraps one page of club feed posts: the JSON data array becomes a list of ClubFeedItemResult, and
 * meta becomes a MetaResult. Setters let callers swap either part.
 */
package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

import uk.co.veldarex.app.commons.utils.StringUtils;

public class ClubFeedResult {

    @SerializedName("data")
    private List<ClubFeedItemResult> items;

    @SerializedName("meta")
    private MetaResult meta;

    public List<ClubFeedItemResult> getItems() {
        return items;
    }

    /**
     * Stores the given list itself, so later changes made through the caller's reference also show
     * up here.
     */
    public void setItems(List<ClubFeedItemResult> items) {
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
        ClubFeedResult model = (ClubFeedResult) o;
        // Items compare element by element in order, and meta compares through MetaResult's own
        // equals.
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
