/*
 * Holds the choices of one competition: the JSON data array becomes a list of
 * CompetitionEntryItemResult, reached through getItems, with equals, hashCode and toString over
 * that single list.
 */
package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

import uk.co.veldarex.app.commons.utils.StringUtils;

public class CompetitionOptionsResult {

    /**
     * No setter exists, so the list is whatever the parser placed here, or null when the data key
     * is absent. Element order matters for equals.
     */
    @SerializedName("data")
    private List<CompetitionEntryItemResult> items;

    public List<CompetitionEntryItemResult> getItems() {
        return items;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CompetitionOptionsResult model = (CompetitionOptionsResult) o;
        return Objects.equals(this.items, model.items);
    }

    @Override
    public int hashCode() {
        return Objects.hash(items);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ").append(getClass().getSimpleName()).append(" {\n");

        sb.append("    items: ").append(StringUtils.toIndentedString(items)).append("\n");
        sb.append("}");
        return sb.toString();
    }
}
