/*
 * Top-level Gson wrapper whose only key, data, holds the Data payload; getData returns null when
 * that key is absent.
 */
package uk.co.veldarex.app.model.api.models.man_of_the_match;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Mom {

    @SerializedName("data")
    @Expose
    private uk.co.veldarex.app.model.api.models.man_of_the_match.Data data;

    public Data getData() {
        return data;
    }
}
