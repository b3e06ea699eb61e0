/*
 * Gson target for one submitted media entry: caption, user, thumbnail, image and video links,
 * upload and approval times, and an alreadyVoted flag.
 */
package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

/**
 * MediaContestChoiceItemResult
 */

public class MediaContestChoiceItemResult {
  /**
   * id is a primitive long, so a missing "id" becomes 0.
   */
  @SerializedName("id")
  private long id;

  @SerializedName("caption")
  private String caption;

  @SerializedName("user")
  private String user;

  @SerializedName("thumb")
  private String thumbnailUrl;

  @SerializedName("image")
  private String imageUrl;

  @SerializedName("video")
  private String videoUrl;

  /**
   * uploadedAt and approvedAt become Joda DateTime values, which need a DateTime adapter on the
   * Gson that reads this class.
   */
  @SerializedName("uploadedAt")
  private DateTime uploaded;

  @SerializedName("approvedAt")
  private DateTime approved;

  /**
   * alreadyVoted is boxed, so null marks an absent flag as distinct from false.
   */
  @SerializedName("alreadyVoted")
  private Boolean alreadyVoted;

  public long getId() {
    return id;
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

  public DateTime getUploaded() {
    return uploaded;
  }

  public DateTime getApproved() {
    return approved;
  }

  public Boolean getAlreadyVoted() {
    return alreadyVoted;
  }
}
