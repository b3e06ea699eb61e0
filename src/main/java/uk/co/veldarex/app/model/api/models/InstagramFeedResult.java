package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

import uk.co.veldarex.app.commons.utils.StringUtils;

/**
 * Top level of an Instagram feed response: the items list, a more_available flag and a status
 * string.
 */
public class InstagramFeedResult {
    @SerializedName("items")
    private List<InstagramFeedItemResult> items;

    /**
     * This field is a primitive boolean, so a response without more_available reads as false, the
     * same as one that says there are no more items.
     */
    @SerializedName("more_available")
    private boolean moreAvailable;

    @SerializedName("status")
    private String status;

    /**
     * Null when the response has no items key, so code that iterates it needs a null check.
     */
    public List<InstagramFeedItemResult> getItems() {
        return items;
    }

    public boolean isMoreAvailable() {
        return moreAvailable;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        InstagramFeedResult model = (InstagramFeedResult) o;
        // moreAvailable is autoboxed for Objects.equals and Objects.hash; as a Boolean it hashes
        // to 1231 when true and 1237 when false.
        return Objects.equals(this.items, model.items) && Objects.equals(this.moreAvailable, model.moreAvailable) && Objects.equals(this.status, model.status);
    }

    @Override
    public int hashCode() {
        return Objects.hash(items, moreAvailable, status);
    }

    @Override
    public String toString() {
        return "class " + getClass().getSimpleName() + " {\n" +
                "    items: " + StringUtils.toIndentedString(items) + "\n" +
                "    moreAvailable: " + StringUtils.toIndentedString(moreAvailable) + "\n" +
                "    status: " + StringUtils.toIndentedString(status) + "\n" +
                "}";
    }
}
