/*
 * Carries one offer's fields as Gson reads them, with the JSON keys "thumb" and "image" landing in
 * thumbnailUrl and imageUrl. Only remaining has a setter, so it is the one field callers can
 * change after parsing. Because equals and hashCode cover all eight fields, changing remaining
 * changes the result of both.
 */
package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import uk.co.veldarex.app.commons.utils.StringUtils;

/**
 * A tailor-made class extracted from JSON for parsing offer data.
 */
public class OfferItemResult {

    /**
     * A primitive long, so a missing "id" key leaves 0 rather than null.
     */
    @SerializedName("id")
    private long id;

    @SerializedName("code")
    private String code;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("terms")
    private String terms;

    @SerializedName("thumb")
    private String thumbnailUrl;

    @SerializedName("image")
    private String imageUrl;

    /**
     * A boxed Integer, so a missing "remaining" key stays null, which equals treats as different
     * from an explicit 0.
     */
    @SerializedName("remaining")
    private Integer remaining;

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

    public Integer getRemaining() {
        return remaining;
    }

    /**
     * Changing this value after the object has been stored in a HashSet or used as a HashMap key
     * changes its hash, so later lookups can miss it.
     */
    public void setRemaining(Integer remaining) {
        this.remaining = remaining;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        OfferItemResult model = (OfferItemResult) obj;
        // The long id is boxed for Objects.equals, so ids compare by value; the strings compare by
        // content, and two nulls count as equal.
        return Objects.equals(this.id, model.id) && Objects.equals(this.code, model.code)
                && Objects.equals(this.title, model.title)
                && Objects.equals(this.description, model.description)
                && Objects.equals(this.terms, model.terms)
                && Objects.equals(this.thumbnailUrl, model.thumbnailUrl)
                && Objects.equals(this.imageUrl, model.imageUrl)
                && Objects.equals(this.remaining, model.remaining);
    }

    @Override
    public int hashCode() {
        // Field order matters to the result. With id 5 and every other field null, the fold starts
        // at 31 * 1 + 5 = 36 and then applies 31 * acc + 0 for each of the seven remaining values.
        return Objects.hash(id, code, title, description, terms, thumbnailUrl, imageUrl, remaining);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("class ").append(getClass().getSimpleName()).append(" {\n");
        builder.append("    id: ").append(StringUtils.toIndentedString(id)).append("\n");
        builder.append("    code: ").append(StringUtils.toIndentedString(code)).append("\n");
        builder.append("    title: ").append(StringUtils.toIndentedString(title)).append("\n");
        builder.append("    description: ").append(StringUtils.toIndentedString(description)).append("\n");
        builder.append("    terms: ").append(StringUtils.toIndentedString(terms)).append("\n");
        builder.append("    thumbnailUrl: ").append(StringUtils.toIndentedString(thumbnailUrl)).append("\n");
        builder.append("    imageUrl: ").append(StringUtils.toIndentedString(imageUrl)).append("\n");
        builder.append("    remaining: ").append(StringUtils.toIndentedString(remaining)).append("\n");
        builder.append("}");
        return builder.toString();
    }
}
