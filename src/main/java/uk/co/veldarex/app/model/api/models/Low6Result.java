/*
 * Wraps a single Low6ItemResult read from the JSON key "data", with value equality and a readable
 * dump.
 */
package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import uk.co.veldarex.app.commons.utils.StringUtils;

/**
 * Low6Result
 */

public class Low6Result {
    @SerializedName("data")
    private Low6ItemResult item;

    public Low6ItemResult getItem() {
        return item;
    }

    /**
     * Sets the single wrapped item.
     */
    public void setItems(Low6ItemResult items) {
        this.item = items;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof makes any subclass instance unequal to a
        // Low6Result.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Low6Result model = (Low6Result) o;
        // Two results whose items are both null are equal; otherwise this defers to
        // Low6ItemResult's own equals.
        return Objects.equals(this.item, model.item);
    }

    @Override
    public int hashCode() {
        return Objects.hash(item);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class " + getClass().getSimpleName() + " {\n");
        sb.append("    item: ").append(StringUtils.toIndentedString(item)).append("\n");
        sb.append("}");
        return sb.toString();
    }

}
