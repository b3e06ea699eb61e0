/*
 * Stores one what's-on entry as a Realm object, filled from an API result by update, which copies
 * all eight values and turns the result date into a java.util.Date. Every getter, equals, hashCode
 * and toString reads through the realmGet$ methods rather than the fields, and update writes
 * through realmSet$. A Realm-managed proxy that overrides these methods can therefore supply and
 * store the values in place of the plain fields.
 */
package uk.co.veldarex.app.model.db.models;

import io.realm.RealmObject;
import io.realm.WhatsOnItemRealmProxyInterface;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.Objects;

import uk.co.veldarex.app.commons.utils.StringUtils;
import uk.co.veldarex.app.model.api.models.WhatsOnItemDataResult;
import uk.co.veldarex.app.model.api.models.WhatsOnItemResult;

public class WhatsOnItem extends RealmObject implements WhatsOnItemRealmProxyInterface {

  /**
   * These name the date and title fields by string, so they must stay equal to those field names;
   * both fields are indexed for lookups by value.
   */
  public static final String FIELD_DATE = "date";
  public static final String FIELD_TITLE = "title";

  /**
   * Primary key: each stored item needs a distinct id, and an item built from a wrapper with no
   * item keeps the default 0.
   */
  @PrimaryKey
  private long id;
  @Index
  private String title;
  private String description;
  private String imageUrl;
  private String url;
  private String thumbnailUrl;
  private String content;
  @Index
  private Date date;

  /**
   * Realm needs a public no-argument constructor to create instances itself.
   */
  public WhatsOnItem() {}

  public WhatsOnItem(WhatsOnItemResult result) {
    update(result);
  }

  /**
   * When the wrapper holds no item, every value keeps its default (id 0, the rest null) instead of
   * failing.
   */
  public WhatsOnItem(WhatsOnItemDataResult result) {
    WhatsOnItemResult data = result.getItem();
    if(data != null) {
      update(data);
    }
  }

  /**
   * Overwrites every value, including with nulls taken from the result.
   */
  private void update(WhatsOnItemResult result) {
    realmSet$id(result.getId());
    realmSet$title(result.getTitle());
    realmSet$description(result.getDescription());
    realmSet$thumbnailUrl(result.getThumbnailUrl());
    realmSet$imageUrl(result.getImageUrl());
    realmSet$url(result.getUrl());
    realmSet$content(result.getContent());
    // A missing date stays null rather than calling toDate on null.
    realmSet$date(result.getDate() != null ? result.getDate().toDate() : null);
  }

  public long getId() {
    return realmGet$id();
  }

  public String getTitle() {
    return realmGet$title();
  }

  public String getDescription() {
    return realmGet$description();
  }

  public String getImageUrl() {
    return realmGet$imageUrl();
  }

  public String getThumbnailUrl() {
    return realmGet$thumbnailUrl();
  }

  public String getContent() {
    return realmGet$content();
  }

  public Date getDate() {
    return realmGet$date();
  }

  public String getUrl() {
    return realmGet$url();
  }

  /**
   * Two items are equal only when their classes match exactly and all eight values match; the long
   * id is boxed for Objects.equals.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    WhatsOnItem model = (WhatsOnItem) o;
    return Objects.equals(realmGet$id(), model.realmGet$id()) &&
        Objects.equals(realmGet$title(), model.realmGet$title()) &&
        Objects.equals(realmGet$description(), model.realmGet$description()) &&
        Objects.equals(realmGet$thumbnailUrl(), model.realmGet$thumbnailUrl()) &&
        Objects.equals(realmGet$imageUrl(), model.realmGet$imageUrl()) &&
        Objects.equals(realmGet$url(), model.realmGet$url()) &&
        Objects.equals(realmGet$content(), model.realmGet$content()) &&
        Objects.equals(realmGet$date(), model.realmGet$date());
  }

  /**
   * Hashes the same eight values that equals compares, so equal items give equal hashes; the
   * different argument order does not affect that.
   */
  @Override
  public int hashCode() {
    return Objects
        .hash(realmGet$id(), realmGet$title(), realmGet$description(), realmGet$imageUrl(),
            realmGet$url(), realmGet$thumbnailUrl(), realmGet$content(),
            realmGet$date());
  }

  /**
   * Prints each value on its own indented line, passing each through StringUtils.toIndentedString.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ").append(getClass().getSimpleName()).append(" {\n");

    sb.append("    id: ").append(StringUtils.toIndentedString(realmGet$id())).append("\n");
    sb.append("    title: ").append(StringUtils.toIndentedString(realmGet$title())).append("\n");
    sb.append("    description: ").append(StringUtils.toIndentedString(realmGet$description())).append("\n");
    sb.append("    imageUrl: ").append(StringUtils.toIndentedString(realmGet$imageUrl())).append("\n");
    sb.append("    url: ").append(StringUtils.toIndentedString(realmGet$url())).append("\n");
    sb.append("    thumbnailUrl: ").append(StringUtils.toIndentedString(realmGet$thumbnailUrl())).append("\n");
    sb.append("    content: ").append(StringUtils.toIndentedString(realmGet$content())).append("\n");
    sb.append("    date: ").append(StringUtils.toIndentedString(realmGet$date())).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * The realmGet$ and realmSet$ pairs from here on are plain field accessors for an unmanaged
   * instance.
   */
  @Override
  public String realmGet$content() {
    return content;
  }

  @Override
  public Date realmGet$date() {
    return date;
  }

  @Override
  public String realmGet$description() {
    return description;
  }

  @Override
  public long realmGet$id() {
    return id;
  }

  @Override
  public String realmGet$imageUrl() {
    return imageUrl;
  }

  @Override
  public String realmGet$thumbnailUrl() {
    return thumbnailUrl;
  }

  @Override
  public String realmGet$title() {
    return title;
  }

  @Override
  public String realmGet$url() {
    return url;
  }

  @Override
  public void realmSet$content(String content) {
    this.content = content;
  }

  @Override
  public void realmSet$date(Date date) {
    this.date = date;
  }

  @Override
  public void realmSet$description(String description) {
    this.description = description;
  }

  @Override
  public void realmSet$id(long id) {
    this.id = id;
  }

  @Override
  public void realmSet$imageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  @Override
  public void realmSet$thumbnailUrl(String thumbnailUrl) {
    this.thumbnailUrl = thumbnailUrl;
  }

  @Override
  public void realmSet$title(String title) {
    this.title = title;
  }

  @Override
  public void realmSet$url(String url) {
    this.url = url;
  }
}
