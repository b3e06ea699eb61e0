/*
 * Holds the list of leaderboard entries read from "data", used as the "leaderBoard" object of
 * MediaContestItemResult. It provides value equality and a readable dump.
 */
package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

import uk.co.veldarex.app.commons.utils.StringUtils;

public class MediaContestLeaderboardResult {
  @SerializedName("data")
  private List<MediaContestLeaderboardItemResult> items;

  public List<MediaContestLeaderboardItemResult> getItems() {
    return items;
  }

  public void setItems(List<MediaContestLeaderboardItemResult> items) {
    this.items = items;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Using getClass makes instances of any subclass unequal to this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    MediaContestLeaderboardResult model = (MediaContestLeaderboardResult) o;
    // MediaContestLeaderboardItemResult does not override equals, so non-empty lists match only
    // when they hold the same instances in the same order. Two null lists are equal.
    return Objects.equals(this.items, model.items);
  }

  @Override
  public int hashCode() {
    return Objects.hash(items);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class " + getClass().getSimpleName() + " {\n");
    sb.append("    items: ").append(StringUtils.toIndentedString(items)).append("\n");
    sb.append("}");
    return sb.toString();
  }
}
