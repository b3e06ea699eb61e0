/*
 * Stores one prize draw as a Realm object built from a PrizeDrawResult. The constructor unwraps
 * the nested PrizeDrawItemResult, and update copies its fields, turning the start and end values
 * into java.util.Date. Equality, hashing and the text form all cover every stored field, and
 * FIELD_TITLE names the indexed title for queries.
 */
package uk.co.veldarex.app.model.db.models;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.Objects;

import uk.co.veldarex.app.commons.utils.StringUtils;
import uk.co.veldarex.app.model.api.models.PrizeDrawItemResult;
import uk.co.veldarex.app.model.api.models.PrizeDrawResult;

public class PrizeDrawItem extends RealmObject {

    /**
     * Unique per draw in Realm, so draws sharing an id map to one row.
     */
    @PrimaryKey
    private long id;

    /**
     * Indexed to speed up queries on the title, which refer to it through FIELD_TITLE.
     */
    @Index
    private String title;
    private String summary;

    private Date start;
    private Date end;

    private String thumbnailUrl;
    private String imageUrl;

    /**
     * Boxed so a missing value stays null instead of becoming false.
     */
    private Boolean alreadyEntered;

    private String description;
    private String submitMessage;

    /**
     * Boxed like alreadyEntered, so an absent count is null rather than 0.
     */
    private Integer entries;

    /**
     * Must match the title field's name, because Realm queries take field names as strings.
     */
    public static final String FIELD_TITLE = "title";

    /**
     * Required by Realm; every field keeps its default, which is id 0 and the rest null.
     */
    public PrizeDrawItem() {
    }

    /**
     * The result itself must not be null; only its item may be.
     */
    public PrizeDrawItem(PrizeDrawResult result) {
        final PrizeDrawItemResult item = result.getItem();
        // Sets id to 0 up front, so a result with no item still yields a draw with id 0 and every
        // other field null.
        id = 0;
        if(item != null){
            update(item);
        }
    }

    /**
     * Overwrites each stored field with the result's values, nulls included.
     */
    private void update(PrizeDrawItemResult result) {
        this.id = result.getId();
        this.title = result.getTitle();
        this.summary = result.getSummary();
        // Each date is converted only when present, since calling toDate on null would throw; a
        // missing start or end stays null.
        this.start = result.getStart() != null ? result.getStart().toDate() : null;
        this.end = result.getEnd() != null ? result.getEnd().toDate() : null;
        this.thumbnailUrl = result.getThumbnailUrl();
        this.imageUrl = result.getImageUrl();
        this.alreadyEntered = result.getAlreadyEntered();
        this.description = result.getDescription();
        this.submitMessage = result.getSubmitMessage();
        this.entries = result.getEntries();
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

    public Date getStart() {
        return start;
    }

    public Date getEnd() {
        return end;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Boolean getAlreadyEntered() {
        return alreadyEntered;
    }

    public String getDescription() {
        return description;
    }

    public String getSubmitMessage() {
        return submitMessage;
    }

    public Integer getEntries() {
        return entries;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PrizeDrawItem that = (PrizeDrawItem) o;
        // Every field takes part, so a change to the entry count or to alreadyEntered makes two
        // copies of the same draw unequal.
        return Objects.equals(id, that.id) &&
                Objects.equals(title, that.title) &&
                Objects.equals(summary, that.summary) &&
                Objects.equals(start, that.start) &&
                Objects.equals(end, that.end) &&
                Objects.equals(thumbnailUrl, that.thumbnailUrl) &&
                Objects.equals(imageUrl, that.imageUrl) &&
                Objects.equals(alreadyEntered, that.alreadyEntered) &&
                Objects.equals(description, that.description) &&
                Objects.equals(submitMessage, that.submitMessage) &&
                Objects.equals(entries, that.entries);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, title, summary, start, end, thumbnailUrl, imageUrl, alreadyEntered, description, submitMessage, entries);
    }

    @Override
    public String toString() {
        return "class " + getClass().getSimpleName() + " {\n" +
                "    id: " + StringUtils.toIndentedString(id) + "\n" +
                "    title: " + StringUtils.toIndentedString(title) + "\n" +
                "    summary: " + StringUtils.toIndentedString(summary) + "\n" +
                "    start: " + StringUtils.toIndentedString(start) + "\n" +
                "    end: " + StringUtils.toIndentedString(end) + "\n" +
                "    thumbnailUrl: " + StringUtils.toIndentedString(thumbnailUrl) + "\n" +
                "    imageUrl: " + StringUtils.toIndentedString(imageUrl) + "\n" +
                "    alreadyEntered: " + StringUtils.toIndentedString(alreadyEntered) + "\n" +
                "    description: " + StringUtils.toIndentedString(description) + "\n" +
                "    submitMessage: " + StringUtils.toIndentedString(submitMessage) + "\n" +
                "    entries: " + StringUtils.toIndentedString(entries) + "\n" +
                "}";
    }

}
