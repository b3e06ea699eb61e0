/*
 * Top level of a Facebook feed response: Gson reads the data array into a list of
 * FacebookFeedItemResult and the paging block into FacebookFeedPagingResult.
 */
package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

import uk.co.veldarex.app.commons.utils.StringUtils;

public class FacebookFeedResult {
    /**
     * Gson leaves this list null, not empty, when the response has no data key.
     */
    @SerializedName("data")
    private List<FacebookFeedItemResult> items;

    @SerializedName("paging")
    private FacebookFeedPagingResult paging;

    public List<FacebookFeedItemResult> getItems() {
        return items;
    }

    public FacebookFeedPagingResult getPaging() {
        return paging;
    }

    /**
     * List equality is ordered and element by element, so the same items in a different order make
     * two results unequal; each pair of items is compared through FacebookFeedItemResult.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FacebookFeedResult model = (FacebookFeedResult) o;
        return Objects.equals(this.items, model.items) && Objects.equals(this.paging, model.paging);
    }

    @Override
    public int hashCode() {
        return Objects.hash(items, paging);
    }

    @Override
    public String toString() {
        return "class " + getClass().getSimpleName() + " {\n" +
                "    items: " + StringUtils.toIndentedString(items) + "\n" +
                "    paging: " + StringUtils.toIndentedString(paging) + "\n" +
                "}";
    }
}
