/*
 * Holds one leaderboard entry of a media contest as a Realm record, built either from a
 * leaderboard item result or from a choice result. The leaderboard path copies every field,
 * including votes. The choice path copies the same fields except votes, which stays null. The
 * data-wrapper constructor unwraps its item and passes it on, and a null at either level leaves id
 * 0 and every other field null. equals, hashCode and toString all cover the same ten fields.
 */
package uk.co.veldarex.app.model.db.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.Objects;

import uk.co.veldarex.app.commons.utils.StringUtils;
import uk.co.veldarex.app.model.api.models.MediaContestChoiceDataResult;
import uk.co.veldarex.app.model.api.models.MediaContestChoiceItemResult;
import uk.co.veldarex.app.model.api.models.MediaContestLeaderboardItemResult;

@SuppressWarnings("WeakerAccess")
public class MediaContestLeaderboardItem extends RealmObject {

  /**
   * These hold the names of the id, uploaded and approved fields and must match those field names
   * exactly.
   */
  public static final String FIELD_ID = "id";
  public static final String FIELD_UPLOADED = "uploaded";
  public static final String FIELD_APPROVED = "approved";

  @PrimaryKey private long id;
  private String caption;
  private String user;
  private String thumbnailUrl;
  private String imageUrl;
  private String videoUrl;
  /**
   * Boxed Long that only the leaderboard-result constructor sets, so entries built from choice
   * results have null votes.
   */
  private Long votes;
  private Date uploaded;
  private Date approved;
  private Boolean alreadyVoted;

  @SuppressWarnings("unused")
  public MediaContestLeaderboardItem() {
    // RealmObject constructor for Realm parser.
  }

  /**
   * item must be non-null, because it is used with no check. MediaContestItem passes each
   * leaderboard row from the API here.
   */
  public MediaContestLeaderboardItem(MediaContestLeaderboardItemResult item) {
    this.id = item.getId();
    this.caption = item.getCaption();
    this.user = item.getUser();
    this.thumbnailUrl = item.getThumbnailUrl();
    this.imageUrl = item.getImageUrl();
    this.videoUrl = item.getVideoUrl();
    this.votes = item.getVotes();
    // Each date is converted only when present, so a missing date is stored as null instead of
    // throwing.
    this.uploaded = item.getUploaded() != null ? item.getUploaded().toDate() : null;
    this.approved = item.getApproved() != null ? item.getApproved().toDate() : null;
    this.alreadyVoted = item.getAlreadyVoted();
  }

  public MediaContestLeaderboardItem(MediaContestChoiceDataResult result) {
    // The ternary's static type is MediaContestChoiceItemResult, so even a null argument resolves
    // to the choice-item constructor rather than the leaderboard one.
    this(result != null ? result.getItem() : null);
  }

  public MediaContestLeaderboardItem(MediaContestChoiceItemResult item) {
    // Returning early leaves id at 0 and every other field null.
    if (item == null) {
      return;
    }
    this.id = item.getId();
    this.caption = item.getCaption();
    this.user = item.getUser();
    this.thumbnailUrl = item.getThumbnailUrl();
    this.imageUrl = item.getImageUrl();
    this.videoUrl = item.getVideoUrl();
    // Unlike the leaderboard constructor, this path never assigns votes.
    this.uploaded = item.getUploaded() != null ? item.getUploaded().toDate() : null;
    this.approved = item.getApproved() != null ? item.getApproved().toDate() : null;
    this.alreadyVoted = item.getAlreadyVoted();
  }

  public String getCaption() {
    return caption;
  }

  public String getUser() {
    return user;
  }

  public String getThumbnailUrl() {
    return thumbnailUrl;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public String getVideoUrl() {
    return videoUrl;
  }

  public Date getUploaded() {
    return uploaded;
  }

  public Date getApproved() {
    return approved;
  }

  public long getId() {
    return id;
  }

  public Long getVotes() {
    return votes;
  }

  public Boolean getAlreadyVoted() {
    return alreadyVoted;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    MediaContestLeaderboardItem mediaContestLeaderboardItem = (MediaContestLeaderboardItem) o;
    // votes is part of equality, so an entry built from a choice result (votes null) never equals
    // one built from a leaderboard result with a vote count, even when both have the same id.
    return Objects.equals(this.id, mediaContestLeaderboardItem.id)
        && Objects.equals(this.caption, mediaContestLeaderboardItem.caption)
        && Objects.equals(this.user, mediaContestLeaderboardItem.user)
        && Objects.equals(this.thumbnailUrl, mediaContestLeaderboardItem.thumbnailUrl)
        && Objects.equals(this.imageUrl, mediaContestLeaderboardItem.imageUrl)
        && Objects.equals(this.videoUrl, mediaContestLeaderboardItem.videoUrl)
        && Objects.equals(this.votes, mediaContestLeaderboardItem.votes)
        && Objects.equals(this.uploaded, mediaContestLeaderboardItem.uploaded)
        && Objects.equals(this.approved, mediaContestLeaderboardItem.approved)
        && Objects.equals(this.alreadyVoted, mediaContestLeaderboardItem.alreadyVoted);
  }

  @Override
  public int hashCode() {
    // Covers the same ten fields as equals, so equal entries hash alike.
    return Objects.hash(
        id, caption, user, thumbnailUrl, imageUrl, videoUrl, votes, uploaded, approved, alreadyVoted);
  }

  @Override
  public String toString() {
    // Writes one labelled line per field, in declaration order, inside a "class Name { }" block.
    StringBuilder sb = new StringBuilder();
    sb.append("class ").append(getClass().getSimpleName()).append(" {\n");
    sb.append("    id: ").append(StringUtils.toIndentedString(id)).append("\n");
    sb.append("    caption: ").append(StringUtils.toIndentedString(caption)).append("\n");
    sb.append("    user: ").append(StringUtils.toIndentedString(user)).append("\n");
    sb.append("    thumbnailUrl: ").append(StringUtils.toIndentedString(thumbnailUrl)).append("\n");
    sb.append("    imageUrl: ").append(StringUtils.toIndentedString(imageUrl)).append("\n");
    sb.append("    videoUrl: ").append(StringUtils.toIndentedString(videoUrl)).append("\n");
    sb.append("    votes: ").append(StringUtils.toIndentedString(votes)).append("\n");
    sb.append("    uploaded: ").append(StringUtils.toIndentedString(uploaded)).append("\n");
    sb.append("    approved: ").append(StringUtils.toIndentedString(approved)).append("\n");
    sb.append("    alreadyVoted: ").append(StringUtils.toIndentedString(alreadyVoted)).append("\n");
    sb.append("}");
    return sb.toString();
  }
}
