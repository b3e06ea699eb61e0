/*
 * Wraps a single offer parsed from the JSON "data" object. It has no setter, so the value comes
 * only from Gson, and equals, hashCode and toString all rest on that one field.
 */
package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import uk.co.veldarex.app.commons.utils.StringUtils;

/**
 * A tailor-made class extracted from JSON for parsing offer data.
 */
public class OfferDataResult {

    @SerializedName("data")
    private OfferItemResult data;

    public OfferItemResult getData() {
        return data;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        OfferDataResult model = (OfferDataResult) obj;
        // Two wrappers are equal when both hold null or when OfferItemResult.equals accepts their
        // offers.
        return Objects.equals(this.data, model.data);
    }

    @Override
    public int hashCode() {
        // The one-element varargs array gives 31 * 1 + data.hashCode(), or 31 when data is null.
        return Objects.hash(data);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("class ").append(getClass().getSimpleName()).append(" {\n");
        builder.append("    data: ").append(StringUtils.toIndentedString(data)).append("\n");
        builder.append("}");
        return builder.toString();
    }
}
