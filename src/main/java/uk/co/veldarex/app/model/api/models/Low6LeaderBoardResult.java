/*
 * Gson target for a leaderboard response: the "data" array becomes a list of rank, score and user
 * rows, each boxed so that a missing key reads as null.
 */
package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Low6LeaderBoardResult {

    public class Low6LeaderboardItemResult {
        @SerializedName("rank")
        private Integer rank;
        @SerializedName("score")
        private Integer score;

        @SerializedName("user")
        private String user;

        public Integer getScore() {
            return score;
        }

        public Integer getRank() {
            return rank;
        }

        public String getUser() {
            return user;
        }
    }

    /**
     * This list is null, not empty, when the response has no "data" key, since nothing initialises
     * it.
     */
    @SerializedName("data")
    private List<Low6LeaderboardItemResult> items;

    public List<Low6LeaderboardItemResult> getItems() {
        return items;
    }

    public void setItems(List<Low6LeaderboardItemResult> items) {
        this.items = items;
    }

}
