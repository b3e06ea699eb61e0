/*
 * Holds the full details of one competition as read from JSON: texts, selection counts, start, end
 * and result times, two image URLs and an optional nested options list. CompetitionItemResult
 * wraps one of these under a data key, and CompetitionsResult holds a list of them. The nested
 * CompetitionOptionsResult in turn holds the CompetitionEntryItemResult choices. Most fields are
 * protected, so subclasses and classes in this package can reach them directly; only options is
 * private and read through its getter.
 */
package uk.co.veldarex.app.model.api.models;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.joda.time.DateTime;

import uk.co.veldarex.app.commons.utils.StringUtils;

public class CompetitionItemDataResult {

    @SerializedName("id")
    protected long id;

    @SerializedName("title")
    protected String title;

    @SerializedName("summary")
    protected String summary;

    @SerializedName("description")
    protected String description;

    @SerializedName("submitMessage")
    protected String submitMessage;

    /**
     * Boxed Integer, so a missing key stays null instead of becoming 0. Unboxing it into an int
     * without a null check throws a NullPointerException.
     */
    @SerializedName("optionsCount")
    protected Integer optionsCount;

    /**
     * Also boxed, so a caller comparing it with optionsCount must handle either one being null.
     */
    @SerializedName("requiredSelectionsCount")
    protected Integer requiredSelectionsCount;

    /**
     * The JSON key start maps to startDate and end below maps to endDate. This class does not
     * check the order of these three dates.
     */
    @SerializedName("start")
    protected DateTime startDate;

    @SerializedName("end")
    protected DateTime endDate;

    @SerializedName("resultDate")
    protected DateTime resultDate;

    @SerializedName("thumb")
    protected String thumbnailUrl;

    @SerializedName("image")
    protected String imageUrl;

    /**
     * Nullable records that this value may be absent. The annotation adds no runtime check, so
     * callers must test the result of getOptions.
     */
    @SerializedName("options")
    @Nullable
    private CompetitionOptionsResult options;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getDescription() {
        return description;
    }

    public String getSubmitMessage() {
        return submitMessage;
    }

    public Integer getOptionsCount() {
        return optionsCount;
    }

    public Integer getRequiredSelectionsCount() {
        return requiredSelectionsCount;
    }

    public DateTime getStartDate() {
        return startDate;
    }

    public DateTime getEndDate() {
        return endDate;
    }

    public DateTime getResultDate() {
        return resultDate;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Nullable
    public CompetitionOptionsResult getOptions() {
        return options;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CompetitionItemDataResult model = (CompetitionItemDataResult) o;
        // Dates compare with Joda's equals, which also checks time zone, so the same moment held
        // in two zones makes two otherwise identical competitions unequal.
        return Objects.equals(this.id, model.id) &&
                Objects.equals(this.title, model.title) &&
                Objects.equals(this.summary, model.summary) &&
                Objects.equals(this.description, model.description) &&
                Objects.equals(this.submitMessage, model.submitMessage) &&
                Objects.equals(this.optionsCount, model.optionsCount) &&
                Objects.equals(this.requiredSelectionsCount, model.requiredSelectionsCount) &&
                Objects.equals(this.startDate, model.startDate) &&
                Objects.equals(this.endDate, model.endDate) &&
                Objects.equals(this.resultDate, model.resultDate) &&
                Objects.equals(this.thumbnailUrl, model.thumbnailUrl) &&
                Objects.equals(this.imageUrl, model.imageUrl) &&
                Objects.equals(this.options, model.options);
    }

    @Override
    public int hashCode() {
        // Hashes the same thirteen fields that equals compares; adding a field to one without the
        // other would let equal objects hash differently.
        return Objects.hash(id, title, summary, description, submitMessage, optionsCount, requiredSelectionsCount,
                startDate, endDate, resultDate, thumbnailUrl, imageUrl,
                options);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ").append(getClass().getSimpleName()).append(" {\n");

        sb.append("    id: ").append(StringUtils.toIndentedString(id)).append("\n");
        sb.append("    title: ").append(StringUtils.toIndentedString(title)).append("\n");
        sb.append("    summary: ").append(StringUtils.toIndentedString(summary)).append("\n");
        sb.append("    description: ").append(StringUtils.toIndentedString(description)).append("\n");
        sb.append("    submitMessage: ").append(StringUtils.toIndentedString(submitMessage)).append("\n");
        sb.append("    optionsCount: ").append(StringUtils.toIndentedString(optionsCount)).append("\n");
        sb.append("    requiredSelectionsCount: ").append(StringUtils.toIndentedString(requiredSelectionsCount)).append("\n");
        sb.append("    startDate: ").append(StringUtils.toIndentedString(startDate)).append("\n");
        sb.append("    endDate: ").append(StringUtils.toIndentedString(endDate)).append("\n");
        sb.append("    resultDate: ").append(StringUtils.toIndentedString(resultDate)).append("\n");
        sb.append("    thumbnailUrl: ").append(StringUtils.toIndentedString(thumbnailUrl)).append("\n");
        sb.append("    imageUrl: ").append(StringUtils.toIndentedString(imageUrl)).append("\n");
        sb.append("    options: ").append(StringUtils.toIndentedString(options)).append("\n");
        sb.append("}");
        return sb.toString();
    }
}
