/*
 * Stores one competition as a Realm object keyed by its numeric API id. It is built either from an
 * API data record, or from a wrapper whose getData() record is handed to that same constructor.
 * Text, counts and URLs are copied as they come. The three API dates become java.util.Date values,
 * and entries starts as an empty list of PrizeDrawItem. Equality, hashing and toString cover every
 * field except entries.
 */
package uk.co.veldarex.app.model.db.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.Objects;

import uk.co.veldarex.app.commons.utils.StringUtils;
import uk.co.veldarex.app.model.api.models.CompetitionItemDataResult;
import uk.co.veldarex.app.model.api.models.CompetitionItemResult;

public class CompetitionItem extends RealmObject {

    /**
     * These are field names as strings, for Realm queries and sorts. Each must match its field's
     * name exactly, or Realm rejects the query at runtime.
     */
    public static final String FIELD_ID = "id";
    public static final String FIELD_START_DATE 	= "startDate";

    /**
     * Taken from the API id; it stays 0 when the object is built from a null record.
     */
    @PrimaryKey
    private long id;
    private String title;
    private String summary;
    private String description;
    private String submitMessage;
    /**
     * Boxed, so a count the API leaves out stays null rather than becoming 0.
     */
    private Integer optionsCount;
    private Integer requiredSelectionsCount;
    /**
     * Indexed for queries that filter or sort on the start date, the field that FIELD_START_DATE
     * names.
     */
    @Index
    private Date startDate;
    private Date endDate;
    private Date resultDate;
    private String thumbnailUrl;
    private String imageUrl;
    /**
     * The data constructor sets this to a new empty list and never fills it. It is the only field
     * left out of equals, hashCode and toString.
     */
    private RealmList<PrizeDrawItem> entries;

    public CompetitionItem() {
    }

    /**
     * Unwraps the API wrapper and delegates, so both constructors give identical objects for the
     * same data record.
     */
    public CompetitionItem(CompetitionItemResult item)
    {
        this(item.getData());
    }

    /**
     * A null record leaves every field at its default: id 0, the other fields null, and entries
     * null rather than empty.
     */
    public CompetitionItem(CompetitionItemDataResult item) {
        if (item != null) {
            this.id = item.getId();
            this.title = item.getTitle();
            this.summary = item.getSummary();
            this.description = item.getDescription();
            this.submitMessage = item.getSubmitMessage();
            this.optionsCount = item.getOptionsCount();
            this.requiredSelectionsCount = item.getRequiredSelectionsCount();
            // Each date is converted only when present, so a missing start, end or result date
            // stays null.
            this.startDate = item.getStartDate() != null ? item.getStartDate().toDate() : null;
            this.endDate = item.getEndDate() != null ? item.getEndDate().toDate() : null;
            this.resultDate = item.getResultDate() != null ? item.getResultDate().toDate() : null;
            this.thumbnailUrl = item.getThumbnailUrl();
            this.imageUrl = item.getImageUrl();
            this.entries = new RealmList<>();
        }
    }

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

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public Date getResultDate() {
        return resultDate;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    /**
     * Returns the field itself, not a copy; it is null when the object was built from a null
     * record.
     */
    public RealmList<PrizeDrawItem> getEntries() {
        return entries;
    }

    /**
     * Compares the twelve stored values but not entries, so two items with different entry lists
     * can still be equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o){
            return true;
        }
        if (o == null || getClass() != o.getClass()){
            return false;
        }
        CompetitionItem competitionItem = (CompetitionItem) o;
        return Objects.equals(this.id, competitionItem.id) &&
                Objects.equals(this.title, competitionItem.title) &&
                Objects.equals(this.summary, competitionItem.summary) &&
                Objects.equals(this.description, competitionItem.description) &&
                Objects.equals(this.submitMessage, competitionItem.submitMessage) &&
                Objects.equals(this.optionsCount, competitionItem.optionsCount) &&
                Objects.equals(this.requiredSelectionsCount, competitionItem.requiredSelectionsCount) &&
                Objects.equals(this.startDate, competitionItem.startDate) &&
                Objects.equals(this.endDate, competitionItem.endDate) &&
                Objects.equals(this.resultDate, competitionItem.resultDate) &&
                Objects.equals(this.thumbnailUrl, competitionItem.thumbnailUrl) &&
                Objects.equals(this.imageUrl, competitionItem.imageUrl);
    }

    /**
     * Hashes the same twelve values that equals compares.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, title, summary, description, submitMessage, optionsCount, requiredSelectionsCount, startDate, endDate, resultDate, thumbnailUrl, imageUrl);
    }

    @Override
    public String toString() {
        // Prints one line per field, with entries left out, each value passed through
        // StringUtils.toIndentedString.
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
        sb.append("}");
        return sb.toString();
    }
}
