/*
 * Holds a settable list of TV category items, plus a stream list that Gson maps to the JSON key
 * Streams and that has no setter.
 */
package uk.co.veldarex.app.model.db.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import uk.co.veldarex.app.model.api.models.TvStreamResult;

public class TvItem {

    /**
     * Starts empty, so the getter returns a list until a setter call replaces it.
     */
    private List<TvCategoryItem> tvCategoryItems = new ArrayList<>();

    @SerializedName("Streams")
    private List<TvStreamResult> tvStreamItems;

    public void setTvCategoryItems(List<TvCategoryItem> tvCategoryItems) {
        this.tvCategoryItems = tvCategoryItems;
    }

    public List<TvCategoryItem> getTvCategoryItems() {
        return tvCategoryItems;
    }

    public List<TvStreamResult> getTvStreamItems() {
        return tvStreamItems;
    }
}
