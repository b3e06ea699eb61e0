package uk.co.veldarex.app.model.db.models;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.Objects;

import uk.co.veldarex.app.commons.utils.StringUtils;
import uk.co.veldarex.app.model.api.models.NewsItemDataResult;
import uk.co.veldarex.app.model.api.models.NewsItemResult;

/**
 * Represents a News Feed Item within the Realm database.
 * <p>
 * id:                        The unique id of the news item.
 * title:                     The title of the news item.
 * description:               The description of the news item.
 * imageUrl:                  The full size image of News Item.
 * videoUrl:                  The video Url of News Item.
 * thumbnailUrl:              The thumbnail url of the news item.
 * tag:                       The tag that the news item is marked with.
 * content:                   The content of the news items.
 * created:                   The date and the time the item was created on.
 * updated:                   The date and the time the item was last updated.
 */
public class NewsFeedItem extends RealmObject {

    /**
     * Names of the Realm fields below, for string-based queries and sorts. They must change
     * together with the fields title and updated, or such queries stop matching.
     */
    public static final String FIELD_TITLE = "title";
    public static final String FIELD_UPDATED = "updated";

    @PrimaryKey
    private long id;

    /**
     * Indexed, which speeds lookups on title at some cost to writes.
     */
    @Index
    private String title;

    private String description;
    private String imageUrl;
    private String videoUrl;
    private String thumbnailUrl;
    private String tag;
    private String content;
    private Date created;

    /**
     * Indexed like title. FIELD_UPDATED names this field.
     */
    @Index
    private Date updated;

    public NewsFeedItem() {
    }

    /**
     * When the wrapper holds no data, the object keeps its defaults: id 0 and every other field
     * null. Because id is the primary key, all such empty items share key 0.
     */
    public NewsFeedItem(NewsItemDataResult news) {
        NewsItemResult data = news.getData();
        if (data != null) {
            update(data);
        }
    }

    public NewsFeedItem(NewsItemResult news) {
        update(news);
    }

    /**
     * Overwrites all ten fields from the API result, so news must not be null.
     */
    private void update(NewsItemResult news) {
        this.id = news.getId();
        this.title = news.getTitle();
        this.description = news.getDescription();
        this.thumbnailUrl = news.getThumbnailUrl();
        this.tag = news.getTag();
        this.imageUrl = news.getImageUrl();
        this.videoUrl = news.getVideoUrl();
        this.content = news.getContent();
        // Dates are converted only when present. A missing timestamp is stored as null instead of
        // failing on toDate.
        this.created = (news.getCreated() != null) ? news.getCreated().toDate() : null;
        this.updated = (news.getUpdated() != null) ? news.getUpdated().toDate() : null;
    }

    /**
     * News item unique Id.
     *
     * @return news item unique id.
     */
    public long getId() {
        return id;
    }

    /**
     * News item title.
     *
     * @return news item title.
     */
    public String getTitle() {
        return title;
    }

    /**
     * News item description.
     *
     * @return news item description.
     */
    public String getDescription() {
        return description;
    }

    /**
     * News item full image url.
     *
     * @return news item full image url.
     */
    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * News item thumbnail image url.
     *
     * @return news item thumbnail image url.
     */
    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    /**
     * News item content.
     *
     * @return news item content.
     */
    public String getContent() {
        return content;
    }

    /**
     * News item created date.
     *
     * @return news item created date.
     */
    public Date getCreated() {
        return created;
    }

    /**
     * News item last updated date.
     *
     * @return news item last updated date.
     */
    public Date getUpdated() {
        return updated;
    }

    /**
     * News item video url.
     *
     * @return news item video url.
     */
    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * News item tags
     *
     * @return news item tags.
     */
    public String getTags() {
        return tag;
    }

    /**
     * News item video url.
     *
     * @param videoUrl video url of news item.
     */
    public void setVideoUrl(String videoUrl) {
        // This is the only setter. Every other field changes only through update during
        // construction.
        this.videoUrl = videoUrl;
    }

    /**
     * Compares all ten stored fields. hashCode hashes the same ten, so both must change together
     * when a field is added.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if ((o == null) || (getClass() != o.getClass())) return false;

        NewsFeedItem model = (NewsFeedItem) o;
        return Objects.equals(id, model.id) && Objects.equals(title, model.title) && Objects.equals(description, model.description) &&
                Objects.equals(thumbnailUrl, model.thumbnailUrl) && Objects.equals(tag, model.tag) &&
                Objects.equals(imageUrl, model.imageUrl) && Objects.equals(videoUrl, model.videoUrl) &&
                Objects.equals(content, model.content) && Objects.equals(created, model.created) &&
                Objects.equals(updated, model.updated);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, title, description, imageUrl, videoUrl, thumbnailUrl, tag, content, created, updated);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("class ").append(getClass().getSimpleName()).append(" {\n");
        sb.append("    id: ").append(StringUtils.toIndentedString(id)).append("\n");
        sb.append("    title: ").append(StringUtils.toIndentedString(title)).append("\n");
        sb.append("    description: ").append(StringUtils.toIndentedString(description)).append("\n");
        sb.append("    imageUrl: ").append(StringUtils.toIndentedString(imageUrl)).append("\n");
        sb.append("    videoUrl: ").append(StringUtils.toIndentedString(videoUrl)).append("\n");
        sb.append("    thumbnailUrl: ").append(StringUtils.toIndentedString(thumbnailUrl)).append("\n");
        sb.append("    content: ").append(StringUtils.toIndentedString(content)).append("\n");
        sb.append("    created: ").append(StringUtils.toIndentedString(created)).append("\n");
        sb.append("    updated: ").append(StringUtils.toIndentedString(updated)).append("\n");
        sb.append("}");
        return sb.toString();
    }
}
