/*
 * Gson target for one ranked media entry. It has the same fields and JSON keys as
 * MediaContestChoiceItemResult, plus a vote count.
 */
package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

/**
 * MediaContestLeaderboardItemResult
 */

public class MediaContestLeaderboardItemResult {
  /**
   * id is a primitive long, so a missing "id" gives 0.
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
   * votes is a boxed Long, wider than the Integer votes on MediaContestItemResult, and null when
   * the key is absent.
   */
  @SerializedName("votes")
  private Long votes;

  @SerializedName("uploadedAt")
  private DateTime uploaded;

  @SerializedName("approvedAt")
  private DateTime approved;

  /**
   * alreadyVoted is boxed, so null keeps an absent flag apart from false.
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

  public Long getVotes() {
    return votes;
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
