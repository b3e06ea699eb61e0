/*
 * Holds one TV category with its title, summary, count and streams, read by Gson from capitalised
 * keys such as "Category" and "Streams"; "hasSummary" is the one lowercase key.
 */
package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A tailor-made class extracted from JSON for parsing tv data.
 */
public class TvCategoryResult {

    @SerializedName("Category")
    private String category;

    /**
     * A primitive int, so a missing "TotalCount" key becomes 0.
     */
    @SerializedName("TotalCount")
    private int totalCount;

    @SerializedName("Title")
    private String title;

    @SerializedName("Summary")
    private String summary;

    @SerializedName("hasSummary")
    private Boolean hasSummary;

    @SerializedName("Streams")
    public List<TvStreamResult> tvStreamResult;


    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }


    /**
     * An absent or null "hasSummary" value reads as false instead of throwing when it is unboxed.
     */
    public boolean hasSummary() {
        return hasSummary != null ? hasSummary : false;
    }

    public String getCategory() {
        return category;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public List<TvStreamResult> getTvStreamResult() {
        return tvStreamResult;
    }
}
