/*
 * Gson target for one media contest: title, summary, description, start and end times, images, a
 * submit message, a vote count and an embedded leaderboard.
 */
package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

/**
 * MediaContestItemResult
 */

public class MediaContestItemResult {
  /**
   * id is a primitive long, so an absent "id" reads as 0, while the boxed votes below stays null
   * instead.
   */
  @SerializedName("id")
  private long id;

  @SerializedName("title")
  private String title;

  @SerializedName("summary")
  private String summary;

  /**
   * start and end parse into Joda DateTime, unlike ManOfMatch, which keeps its times as strings.
   */
  @SerializedName("start")
  private DateTime start;

  @SerializedName("end")
  private DateTime end;

  @SerializedName("thumb")
  private String thumbnailUrl;

  @SerializedName("image")
  private String imageUrl;

  @SerializedName("description")
  private String description;

  @SerializedName("submitMessage")
  private String submitMessage;

  @SerializedName("votes")
  private Integer votes;

  /**
   * "leaderBoard" is an object whose own "data" array holds the entries, as read by
   * MediaContestLeaderboardResult.
   */
  @SerializedName("leaderBoard")
  private MediaContestLeaderboardResult leaderBoard;


  public long getId() {
    return id;
  }

  public String getTitle() {
    return title;
  }

  public String getSummary() {
    return summary;
  }

  public DateTime getStart() {
    return start;
  }

  public DateTime getEnd() {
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

  public MediaContestLeaderboardResult getLeaderBoard() {
    return leaderBoard;
  }
}
