/*
 * Reads a session's Id and CustomerId keys into two strings that have getters only.
 */
package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CurrentCustomerSession {
    /**
     * Expose matters only when Gson is set to skip unannotated fields; in that case customerId,
     * which lacks it, would be skipped.
     */
    @Expose
    @SerializedName("Id")
    private String Id;
    @SerializedName("CustomerId")
    private String customerId;

    public String getId() {
        return Id;
    }

    public String getCustomerId() {
        return customerId;
    }
}
