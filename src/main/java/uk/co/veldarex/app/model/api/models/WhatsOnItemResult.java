/*
 * Holds one what's-on entry as read from JSON: id, title, description, thumbnail and full image
 * addresses, a link, body content and a date. Equality and hashing use all eight fields, so two
 * entries with the same id but different text are unequal. The text form prints one labelled line
 * per field for logging.
 */
package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.joda.time.DateTime;

import uk.co.veldarex.app.commons.utils.StringUtils;

/**
 * One what's-on entry.
 */
public class WhatsOnItemResult {

    @SerializedName("id")
    private long id;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    /**
     * The JSON key "thumb" differs from the field name, so the field can be renamed freely but
     * changing the annotation breaks parsing.
     */
    @SerializedName("thumb")
    private String thumbnailUrl;

    /**
     * JSON "image" is read into imageUrl; the same key-versus-name rule applies.
     */
    @SerializedName("image")
    private String imageUrl;

    @SerializedName("url")
    private String url;

    @SerializedName("content")
    private String content;

    /**
     * Joda DateTime equality also compares chronology and time zone, so the same instant parsed in
     * two zones makes otherwise identical entries unequal.
     */
    @SerializedName("date")
    private DateTime date;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public DateTime getDate() {
        return date;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        WhatsOnItemResult model = (WhatsOnItemResult) o;
        // Each field is compared with Objects.equals, so nulls on both sides match; any single
        // differing field makes the entries unequal.
        return Objects.equals(this.id, model.id)
                && Objects.equals(this.title, model.title)
                && Objects.equals(this.description, model.description)
                && Objects.equals(this.thumbnailUrl, model.thumbnailUrl)
                && Objects.equals(this.imageUrl, model.imageUrl)
                && Objects.equals(this.url, model.url)
                && Objects.equals(this.content, model.content)
                && Objects.equals(this.date, model.date);
    }

    @Override
    public int hashCode() {
        // Uses exactly the fields that equals compares, which keeps equal entries on the same
        // hash; a new field must go into both methods or neither.
        return Objects.hash(id, title, description, thumbnailUrl, imageUrl, url, content, date);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ").append(getClass().getSimpleName()).append(" {\n");
        sb.append("    id: ").append(StringUtils.toIndentedString(id)).append("\n");
        sb.append("    title: ").append(StringUtils.toIndentedString(title)).append("\n");
        sb.append("    description: ").append(StringUtils.toIndentedString(description)).append("\n");
        sb.append("    thumbnailUrl: ").append(StringUtils.toIndentedString(thumbnailUrl)).append("\n");
        sb.append("    imageUrl: ").append(StringUtils.toIndentedString(imageUrl)).append("\n");
        sb.append("    url: ").append(StringUtils.toIndentedString(url)).append("\n");
        sb.append("    content: ").append(StringUtils.toIndentedString(content)).append("\n");
        sb.append("    date: ").append(StringUtils.toIndentedString(date)).append("\n");
        sb.append("}");
        return sb.toString();
    }
}
