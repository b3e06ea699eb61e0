/*
 * Holds a media contest as a Realm record, built from a MediaContestResult together with its
 * leaderboard entries. The constructor reads the result's item and, if it is present, calls
 * update. update copies the scalar fields, converts the dates and then has addLeaderboardItems
 * fill a fresh RealmList. Each API leaderboard entry becomes one MediaContestLeaderboardItem, kept
 * in the same order. When the item is null, id stays 0 and every other field stays null, items
 * included, so getItems can return null. equals and hashCode take the items list into account
 * along with the ten scalar fields.
 */
package uk.co.veldarex.app.model.db.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import uk.co.veldarex.app.commons.utils.StringUtils;
import uk.co.veldarex.app.model.api.models.MediaContestItemResult;
import uk.co.veldarex.app.model.api.models.MediaContestLeaderboardItemResult;
import uk.co.veldarex.app.model.api.models.MediaContestLeaderboardResult;
import uk.co.veldarex.app.model.api.models.MediaContestResult;

@SuppressWarnings("WeakerAccess")
public class MediaContestItem extends RealmObject {

  @PrimaryKey private long id;
  private String title;
  private String summary;
  private Date start;
  private Date end;
  private String thumbnailUrl;
  private String imageUrl;
  private String description;
  private String submitMessage;
  private Integer votes;
  /**
   * Null when the result had no item; otherwise a list that holds one entry per leaderboard row
   * and can be empty.
   */
  private RealmList<MediaContestLeaderboardItem> items;

  public MediaContestItem() {
    // RealmObject constructor for Realm parser.
  }

  public MediaContestItem(MediaContestResult result) {
    // result must be non-null, because getItem is called on it with no check; a null result throws
    // NullPointerException here.
    MediaContestItemResult item = result.getItem();
    // id starts at 0 so that a result without an item still gives a defined key; update overwrites
    // it when an item exists.
    this.id = 0;
    if (item != null) {
      update(item);
    }
  }

  /**
   * Copies every field from item, and item must be non-null. this.items must be assigned before
   * addLeaderboardItems runs, because that method appends to it.
   */
  private void update(MediaContestItemResult item) {
    this.id = item.getId();
    this.title = item.getTitle();
    this.summary = item.getSummary();
    this.start = item.getStart() != null ? item.getStart().toDate() : null;
    this.end = item.getEnd() != null ? item.getEnd().toDate() : null;
    this.thumbnailUrl = item.getThumbnailUrl();
    this.imageUrl = item.getImageUrl();
    this.description = item.getDescription();
    this.submitMessage = item.getSubmitMessage();
    this.votes = item.getVotes();
    // A new list is created on each update, so leaderboard entries are never appended on top of an
    // earlier list.
    this.items = new RealmList<>();
    addLeaderboardItems(item.getLeaderBoard());
  }

  private void addLeaderboardItems(MediaContestLeaderboardResult leaderboard) {
    // A null leaderboard, or a null or empty entry list, leaves this.items as the empty list
    // created in update rather than null. Example: a leaderboard with three entries yields three
    // MediaContestLeaderboardItem objects in the same order.
    if (leaderboard != null) {
      List<MediaContestLeaderboardItemResult> items = leaderboard.getItems();
      if (items != null && !items.isEmpty()) {
        for (MediaContestLeaderboardItemResult item : items) {
          RealmList<MediaContestLeaderboardItem> list = this.items;
          // This uses the leaderboard-result constructor, which does not check for null, so a null
          // element in the API list would throw.
          MediaContestLeaderboardItem model = new MediaContestLeaderboardItem(item);
          list.add(model);
        }
      }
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

  public String getDescription() {
    return description;
  }

  public String getSubmitMessage() {
    return submitMessage;
  }

  public Integer getVotes() {
    return votes;
  }

  /**
   * Returns the field itself, not a copy. It is null when the contest was built without an item.
   */
  public RealmList<MediaContestLeaderboardItem> getItems() {
    return items;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    MediaContestItem mediaContestItem = (MediaContestItem) o;
    // Objects.equals on items leaves the comparison to the list's own equals, which in turn relies
    // on MediaContestLeaderboardItem.equals.
    return Objects.equals(this.id, mediaContestItem.id)
        && Objects.equals(this.title, mediaContestItem.title)
        && Objects.equals(this.summary, mediaContestItem.summary)
        && Objects.equals(this.start, mediaContestItem.start)
        && Objects.equals(this.end, mediaContestItem.end)
        && Objects.equals(this.thumbnailUrl, mediaContestItem.thumbnailUrl)
        && Objects.equals(this.imageUrl, mediaContestItem.imageUrl)
        && Objects.equals(this.description, mediaContestItem.description)
        && Objects.equals(this.submitMessage, mediaContestItem.submitMessage)
        && Objects.equals(this.votes, mediaContestItem.votes)
        && Objects.equals(this.items, mediaContestItem.items);
  }

  @Override
  public int hashCode() {
    // Covers the same eleven fields as equals; the items part depends on each leaderboard entry's
    // hashCode.
    return Objects.hash(
        id,
        title,
        summary,
        start,
        end,
        thumbnailUrl,
        imageUrl,
        description,
        submitMessage,
        votes,
        items);
  }

  @Override
  public String toString() {
    // Writes one labelled line per field, in declaration order; the items line shows the whole
    // list as passed to StringUtils.toIndentedString.
    StringBuilder sb = new StringBuilder();
    sb.append("class ").append(getClass().getSimpleName()).append(" {\n");
    sb.append("    id: ").append(StringUtils.toIndentedString(id)).append("\n");
    sb.append("    title: ").append(StringUtils.toIndentedString(title)).append("\n");
    sb.append("    summary: ").append(StringUtils.toIndentedString(summary)).append("\n");
    sb.append("    start: ").append(StringUtils.toIndentedString(start)).append("\n");
    sb.append("    end: ").append(StringUtils.toIndentedString(end)).append("\n");
    sb.append("    thumbnailUrl: ").append(StringUtils.toIndentedString(thumbnailUrl)).append("\n");
    sb.append("    imageUrl: ").append(StringUtils.toIndentedString(imageUrl)).append("\n");
    sb.append("    description: ").append(StringUtils.toIndentedString(description)).append("\n");
    sb.append("    submitMessage: ").append(StringUtils.toIndentedString(submitMessage)).append("\n");
    sb.append("    votes: ").append(StringUtils.toIndentedString(votes)).append("\n");
    sb.append("    items: ").append(StringUtils.toIndentedString(items)).append("\n");
    sb.append("}");
    return sb.toString();
  }
}
