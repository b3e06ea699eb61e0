/*
 * Gson target for one news article: id, title, description, thumbnail, image and video links, body
 * content, creation and update times, and a list of role strings. Equality and hashing cover every
 * field, so parsed articles compare by content.
 */
package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

import org.joda.time.DateTime;

import uk.co.veldarex.app.commons.utils.StringUtils;

/**
 * NewsItemResult
 */

public class NewsItemResult {
  /**
   * id is a primitive long, so an absent "id" reads as 0; Objects.equals and Objects.hash box it.
   */
  @SerializedName("id")
  private long id;

  @SerializedName("title")
  private String title;

  @SerializedName("description")
  private String description;

  @SerializedName("thumb")
  private String thumbnailUrl;

  @SerializedName("image")
  private String imageUrl;

  /**
   * JSON "roles" fills tags, and only its first element is exposed, through getTag.
   */
  @SerializedName("roles")
  private List<String> tags;

  @SerializedName("video")
  private String videoUrl;

  @SerializedName("content")
  private String content;

  /**
   * created and updated are Joda DateTime values, so equality compares their chronology and zone
   * as well as the instant.
   */
  @SerializedName("created")
  private DateTime created;

  @SerializedName("updated")
  private DateTime updated;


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

  public DateTime getUpdated() {
    return updated;
  }

  public String getContent() {
    return content;
  }

  public DateTime getCreated() {
    return created;
  }

  public String getVideoUrl() {
    return videoUrl;
  }

  /**
   * Returns the first role: ["sport","club"] gives "sport". Both a null list and an empty list
   * give null.
   */
  public String getTag() {
    return tags != null && !tags.isEmpty() ? tags.get(0) : null;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass makes subclass instances unequal to this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    NewsItemResult model = (NewsItemResult) o;
    // Compares the same ten fields that hashCode hashes, though in a different order, so equal
    // objects hash alike.
    return Objects.equals(this.id, model.id)
        && Objects.equals(this.title, model.title)
        && Objects.equals(this.description, model.description)
        && Objects.equals(this.tags, model.tags)
        && Objects.equals(this.thumbnailUrl, model.thumbnailUrl)
        && Objects.equals(this.imageUrl, model.imageUrl)
            && Objects.equals(this.videoUrl, model.videoUrl)
        && Objects.equals(this.content, model.content)
        && Objects.equals(this.created, model.created)
        && Objects.equals(this.updated, model.updated);
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, title, description, thumbnailUrl, imageUrl, tags, videoUrl, content, created, updated);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class " + getClass().getSimpleName() + " {\n");
    // Prints one labelled line per field, rendering each value through
    // StringUtils.toIndentedString.
    sb.append("    id: ").append(StringUtils.toIndentedString(id)).append("\n");
    sb.append("    title: ").append(StringUtils.toIndentedString(title)).append("\n");
    sb.append("    description: ").append(StringUtils.toIndentedString(description)).append("\n");
    sb.append("    thumbnailUrl: ").append(StringUtils.toIndentedString(thumbnailUrl)).append("\n");
    sb.append("    imageUrl: ").append(StringUtils.toIndentedString(imageUrl)).append("\n");
    sb.append("    videoUrl: ").append(StringUtils.toIndentedString(videoUrl)).append("\n");
    sb.append("    content: ").append(StringUtils.toIndentedString(content)).append("\n");
    sb.append("    created: ").append(StringUtils.toIndentedString(created)).append("\n");
    sb.append("    updated: ").append(StringUtils.toIndentedString(updated)).append("\n");
    sb.append("}");
    return sb.toString();
  }

}
