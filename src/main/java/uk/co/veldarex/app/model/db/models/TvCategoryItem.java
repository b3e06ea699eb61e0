/*
 * Plain holder for one TV category and not a Realm object: title, summary, a has-summary flag,
 * category name, total count and its stream list. It is filled either by the all-fields
 * constructor or by copying a TvCategoryResult. The annotation tells Gson to use the JSON key
 * Streams for the stream list. Subclasses only forward to the copying constructor.
 */
package uk.co.veldarex.app.model.db.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import uk.co.veldarex.app.model.api.models.TvCategoryResult;
import uk.co.veldarex.app.model.api.models.TvStreamResult;

public class TvCategoryItem {

    private String title;
    private String summary;
    /**
     * Stored separately from summary, so it is not derived from whether summary is null or empty.
     */
    private boolean hasSummary;
    private String category;
    private int totalCount;

    @SerializedName("Streams")
    private List<TvStreamResult> tvStreamItems;

    public TvCategoryItem(String title,
                          String summary,
                          boolean hasSummary,
                          String category,
                          int totalCount,
                          List<TvStreamResult> tvStreamItems) {
        this.title = title;
        this.summary = summary;
        this.hasSummary = hasSummary;
        this.category = category;
        this.totalCount = totalCount;
        this.tvStreamItems = tvStreamItems;
    }

    public TvCategoryItem() {
    }

    /**
     * Copies each value from the result. The stream list is stored as getTvStreamResult returns it
     * and is not copied here, so changes to that list object show through getTvStreamItems. The
     * argument must be non-null.
     */
    public TvCategoryItem(TvCategoryResult tvCategoryResult) {
        title = tvCategoryResult.getTitle();
        summary = tvCategoryResult.getSummary();
        hasSummary = tvCategoryResult.hasSummary();
        category = tvCategoryResult.getCategory();
        totalCount = tvCategoryResult.getTotalCount();
        tvStreamItems = tvCategoryResult.getTvStreamResult();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public boolean isHasSummary() {
        return hasSummary;
    }

    public void setHasSummary(boolean hasSummary) {
        this.hasSummary = hasSummary;
    }

    public String getCategory() {
        return category;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public List<TvStreamResult> getTvStreamItems() {
        return tvStreamItems;
    }
}
