/*
 * Holds the TV payload read by Gson: a "Categories" list of TvCategoryResult and a top-level
 * "Streams" list, both public fields that can also be read through getters.
 */
package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A tailor-made class extracted from JSON for parsing tv data.
 */
public class TvDataResult {

    @SerializedName("Categories")
    public List<TvCategoryResult> categories;

    @SerializedName("Streams")
    public List<TvStreamResult> tvStreamResult;

    public List<TvCategoryResult> getCategories() {
        return categories;
    }

    public List<TvStreamResult> getTvStreamResult() {
        return tvStreamResult;
    }
}
