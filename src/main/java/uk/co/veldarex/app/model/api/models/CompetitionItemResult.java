/*
 * Wraps a single competition under the JSON data key and exposes one CompetitionItemDataResult
 * through getData. Equality and hashing defer to that inner object.
 */
package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import uk.co.veldarex.app.commons.utils.StringUtils;

public class CompetitionItemResult {

    /**
     * Protected, so a subclass can read or set it directly. If data is absent, getData returns
     * null and equals still works, since Objects.equals accepts null.
     */
    @SerializedName("data")
    protected CompetitionItemDataResult data;

    public CompetitionItemDataResult getData() {
        return data;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CompetitionItemResult model = (CompetitionItemResult) o;
        return Objects.equals(this.data, model.data);
    }

    @Override
    public int hashCode() {
        return Objects.hash(data);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ").append(getClass().getSimpleName()).append(" {\n");

        sb.append("    data: ").append(StringUtils.toIndentedString(data)).append("\n");
        sb.append("}");
        return sb.toString();
    }
}
