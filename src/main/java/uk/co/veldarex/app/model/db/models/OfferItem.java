/*
 * Stores a single offer as a Realm object, copying every field of an OfferItemResult in update,
 * which both constructors call. The remaining time is kept as an indexed Integer.
 * setRemainingSeconds accepts a Long and narrows it, capping values too large for an int.
 */
package uk.co.veldarex.app.model.db.models;

import android.support.annotation.NonNull;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.util.Objects;

import uk.co.veldarex.app.commons.utils.StringUtils;
import uk.co.veldarex.app.model.api.models.OfferDataResult;
import uk.co.veldarex.app.model.api.models.OfferItemResult;

public class OfferItem extends RealmObject {

    /**
     * Realm queries refer to fields by name, so these strings must match the field names below,
     * and renaming a field means changing them too.
     */
    public static final String FIELD_REMAINING = "remainingSeconds";
    public static final String FIELD_ID = "id";

    /**
     * Rows with the same id share one primary key, so Realm keeps one row per offer id.
     */
    @PrimaryKey
    private long id;

    private String code;
    private String title;
    private String description;
    private String terms;
    private String thumbnailUrl;
    private String imageUrl;

    /**
     * Indexed for queries that look items up by this field through FIELD_REMAINING.
     */
    @Index
    private Integer remainingSeconds;

    /**
     * Required by Realm; leaves id at 0 and every other field null.
     */
    public OfferItem() {
    }

    /**
     * Unwraps the nested item. When getData returns null, nothing is copied and the object keeps
     * id 0 and null fields.
     */
    public OfferItem(OfferDataResult dataResult) {
        final OfferItemResult result = dataResult.getData();
        if (result != null) {
            update(result);
        }
    }

    public OfferItem(@NonNull OfferItemResult result) {
        update(result);
    }

    /**
     * Overwrites every stored field with the result's values, nulls included, so no earlier value
     * survives.
     */
    private void update(OfferItemResult result) {
        this.id = result.getId();
        this.code = result.getCode();
        this.title = result.getTitle();
        this.description = result.getDescription();
        this.terms = result.getTerms();
        this.thumbnailUrl = result.getThumbnailUrl();
        this.imageUrl = result.getImageUrl();
        this.remainingSeconds = result.getRemaining();
    }

    public long getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getTerms() {
        return terms;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Integer getRemainingSeconds() {
        return remainingSeconds;
    }

    /**
     * Null clears the value, and a value above Integer.MAX_VALUE is capped: 3000000000 is stored
     * as 2147483647, while 90 is stored unchanged as 90.
     */
    public void setRemainingSeconds(Long remainingSeconds) {
        if (remainingSeconds != null) {
            // Widening the int limit to long lets the comparison run without overflow.
            final long maxValue = Integer.MAX_VALUE;
            if (remainingSeconds > maxValue) {
                this.remainingSeconds = Integer.MAX_VALUE;
            } else {
                this.remainingSeconds = remainingSeconds.intValue();
            }
        } else {
            this.remainingSeconds = null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OfferItem offerItem = (OfferItem) o;
        // Compares every stored field, so two items with the same id but a different remaining
        // time are not equal.
        return Objects.equals(id, offerItem.id) &&
                Objects.equals(code, offerItem.code) &&
                Objects.equals(title, offerItem.title) &&
                Objects.equals(description, offerItem.description) &&
                Objects.equals(terms, offerItem.terms) &&
                Objects.equals(thumbnailUrl, offerItem.thumbnailUrl) &&
                Objects.equals(imageUrl, offerItem.imageUrl) &&
                Objects.equals(remainingSeconds, offerItem.remainingSeconds);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, code, title, description, terms, thumbnailUrl, imageUrl, remainingSeconds);
    }

    @Override
    public String toString() {
        return "class " + getClass().getSimpleName() + " {\n" +
                "    id: " + StringUtils.toIndentedString(id) + "\n" +
                "    code: " + StringUtils.toIndentedString(code) + "\n" +
                "    title: " + StringUtils.toIndentedString(title) + "\n" +
                "    description: " + StringUtils.toIndentedString(description) + "\n" +
                "    terms: " + StringUtils.toIndentedString(terms) + "\n" +
                "    thumbnailUrl: " + StringUtils.toIndentedString(thumbnailUrl) + "\n" +
                "    imageUrl: " + StringUtils.toIndentedString(imageUrl) + "\n" +
                "    remainingSeconds: " + StringUtils.toIndentedString(remainingSeconds) + "\n" +
                "}";
    }

}
