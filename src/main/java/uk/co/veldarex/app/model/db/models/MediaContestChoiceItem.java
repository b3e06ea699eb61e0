/*
 * Holds one media contest entry as a Realm record, built from API result objects. The constructor
 * taking the data wrapper unwraps its item and hands it to the item constructor, so both paths
 * share one copy routine. When either the wrapper or its item is null, the object keeps id 0 and
 * every other field null. Dates are converted with toDate() only when the API value is present.
 * equals, hashCode and toString all cover the same nine fields, so two instances are equal only
 * when every field matches, id included.
 */
package uk.co.veldarex.app.model.db.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.Objects;

import uk.co.veldarex.app.commons.utils.StringUtils;
import uk.co.veldarex.app.model.api.models.MediaContestChoiceDataResult;
import uk.co.veldarex.app.model.api.models.MediaContestChoiceItemResult;

@SuppressWarnings("WeakerAccess")
public class MediaContestChoiceItem extends RealmObject {

  /**
   * These hold the names of the approved and uploaded fields; renaming either field means changing
   * these strings to keep them in step.
   */
  public static final String FIELD_APPROVED = "approved";
  public static final String FIELD_UPLOADED = "uploaded";

  /**
   * Objects built from a null wrapper or null item all carry id 0, because nothing else sets it on
   * that path.
   */
  @PrimaryKey private long id;
  private String caption;
  private String user;
  private Date uploaded;
  private Date approved;
  private String thumbnailUrl;
  private String imageUrl;
  private String videoUrl;
  /**
   * Boxed so that it can stay null, distinct from false, when no item was given or the item
   * returned null.
   */
  private Boolean alreadyVoted;

  @SuppressWarnings("unused")
  public MediaContestChoiceItem() {
    // RealmObject constructor for Realm parser.
  }

  public MediaContestChoiceItem(MediaContestChoiceDataResult result) {
    // The ternary passes null onward for a null wrapper, so the item constructor takes its id 0
    // branch instead of throwing.
    this(result != null ? result.getItem() : null);
  }

  public MediaContestChoiceItem(MediaContestChoiceItemResult item) {
    // On this branch only id is assigned; caption, user, the dates, the URLs and alreadyVoted keep
    // their default null.
    if (item == null) {
      this.id = 0;
    } else {
      this.id = item.getId();
      this.caption = item.getCaption();
      this.user = item.getUser();
      // Each date is converted only when non-null, since calling toDate() on a missing value would
      // throw NullPointerException.
      this.uploaded = item.getUploaded() != null ? item.getUploaded().toDate() : null;
      this.approved = item.getApproved() != null ? item.getApproved().toDate() : null;
      this.thumbnailUrl = item.getThumbnailUrl();
      this.imageUrl = item.getImageUrl();
      this.videoUrl = item.getVideoUrl();
      this.alreadyVoted = item.getAlreadyVoted();
    }
  }

  public long getId() {
    return id;
  }

  public String getCaption() {
    return caption;
  }

  public String getUser() {
    return user;
  }

  public Date getUploaded() {
    return uploaded;
  }

  public Date getApproved() {
    return approved;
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
    MediaContestChoiceItem mediaContestChoiceItem = (MediaContestChoiceItem) o;
    return Objects.equals(this.id, mediaContestChoiceItem.id)
        && Objects.equals(this.caption, mediaContestChoiceItem.caption)
        && Objects.equals(this.user, mediaContestChoiceItem.user)
        && Objects.equals(this.uploaded, mediaContestChoiceItem.uploaded)
        && Objects.equals(this.approved, mediaContestChoiceItem.approved)
        && Objects.equals(this.thumbnailUrl, mediaContestChoiceItem.thumbnailUrl)
        && Objects.equals(this.imageUrl, mediaContestChoiceItem.imageUrl)
        && Objects.equals(this.videoUrl, mediaContestChoiceItem.videoUrl)
        && Objects.equals(this.alreadyVoted, mediaContestChoiceItem.alreadyVoted);
  }

  @Override
  public int hashCode() {
    // Uses the same nine fields as equals so that equal objects hash alike; adding a field to one
    // method means adding it to the other.
    return Objects.hash(
        id, caption, user, uploaded, approved, thumbnailUrl, imageUrl, videoUrl, alreadyVoted);
  }

  @Override
  public String toString() {
    // Writes one labelled line per field, in declaration order, inside a "class Name { }" block.
    StringBuilder sb = new StringBuilder();
    sb.append("class ").append(getClass().getSimpleName()).append(" {\n");
    sb.append("    id: ").append(StringUtils.toIndentedString(id)).append("\n");
    sb.append("    caption: ").append(StringUtils.toIndentedString(caption)).append("\n");
    sb.append("    user: ").append(StringUtils.toIndentedString(user)).append("\n");
    sb.append("    uploaded: ").append(StringUtils.toIndentedString(uploaded)).append("\n");
    sb.append("    approved: ").append(StringUtils.toIndentedString(approved)).append("\n");
    sb.append("    thumbnailUrl: ").append(StringUtils.toIndentedString(thumbnailUrl)).append("\n");
    sb.append("    imageUrl: ").append(StringUtils.toIndentedString(imageUrl)).append("\n");
    sb.append("    videoUrl: ").append(StringUtils.toIndentedString(videoUrl)).append("\n");
    sb.append("    alreadyVoted: ").append(StringUtils.toIndentedString(alreadyVoted)).append("\n");
    sb.append("}");
    return sb.toString();
  }
}
