package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.SerializedName;

/**
 * A tailor-made class extracted from JSON for parsing tv data.
 */
public class TvResult {


    /**
     * Capitalised key, matched exactly.
     */
    @SerializedName("Success")
    private Boolean success;

    @SerializedName("Data")
    private TvDataResult tvDataResult;

    /**
     * An absent or null "Success" reports false and never throws on unboxing.
     */
    public boolean isSuccess() {
        return success != null ? success : false;
    }

    public TvDataResult getTvDataResult() {
        return tvDataResult;
    }
}
