/*
 * Gson model of one Low 6 event: scalar fields describe it, while leaderBoard, ranking and races
 * hold further result types. equals, hashCode and toString each cover the same eleven fields, so a
 * field that is added or removed has to change in all three. The nested values take part through
 * their own equals, hashCode and toString.
 */
package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import uk.co.veldarex.app.commons.utils.StringUtils;

/**
 * One Low 6 event: its races, leaderboard and the user's ranking.
 */
public class Low6ItemResult {

    /**
     * A primitive, so an event without "id" reads as 0.
     */
    @SerializedName("id")
    private long id;

    @SerializedName("type")
    private String type;

    @SerializedName("title")
    private String title;

    @SerializedName("summary")
    private String summary;

    /**
     * Kept as raw text; nothing here parses or checks it.
     */
    @SerializedName("date")
    private String date;

    @SerializedName("description")
    private String description;

    /**
     * Boxed, so the flag is null when the key is absent; unboxing getIsStarted in a condition then
     * throws NullPointerException.
     */
    @SerializedName("isStarted")
    private Boolean isStarted;

    @SerializedName("alreadyEntered")
    private Boolean alreadyEntered;

    @SerializedName("leaderBoard")
    private Low6LeaderBoardResult leaderBoard;

    @SerializedName("ranking")
    private Low6RankingResult ranking;

    /**
     * Holds a single Low6RaceResult object under the plural key "races", not a list.
     */
    @SerializedName("races")
    private Low6RaceResult races;

    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public Boolean getIsStarted() {
        return isStarted;
    }

    public Boolean getAlreadyEntered() {
        return alreadyEntered;
    }

    public Low6LeaderBoardResult getLeaderBoard() {
        return leaderBoard;
    }

    public Low6RankingResult getRanking() {
        return ranking;
    }

    public Low6RaceResult getRaces() {
        return races;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Low6ItemResult model = (Low6ItemResult) o;
        // Objects.equals boxes the long id, and Long equality compares values, so equal ids match;
        // a null against a null counts as equal for every other field.
        return Objects.equals(this.id, model.id)
                && Objects.equals(this.type, model.type)
                && Objects.equals(this.title, model.title)
                && Objects.equals(this.summary, model.summary)
                && Objects.equals(this.date, model.date)
                && Objects.equals(this.description, model.description)
                && Objects.equals(this.isStarted, model.isStarted)
                && Objects.equals(this.alreadyEntered, model.alreadyEntered)
                && Objects.equals(this.leaderBoard, model.leaderBoard)
                && Objects.equals(this.ranking, model.ranking)
                && Objects.equals(this.races, model.races);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes id and folds in every field, including the nested objects through
        // their own hashCode, so equal events hash alike.
        return Objects.hash(id, type, title, summary, date, description, isStarted, alreadyEntered, leaderBoard, ranking, races);
    }

    @Override
    public String toString() {
        // Prints one line per field in declaration order, each value passed through
        // StringUtils.toIndentedString.
        StringBuilder sb = new StringBuilder();
        sb.append("class ").append(getClass().getSimpleName()).append(" {\n");
        sb.append("    id: ").append(StringUtils.toIndentedString(id)).append("\n");
        sb.append("    type: ").append(StringUtils.toIndentedString(type)).append("\n");
        sb.append("    title: ").append(StringUtils.toIndentedString(title)).append("\n");
        sb.append("    summary: ").append(StringUtils.toIndentedString(summary)).append("\n");
        sb.append("    date: ").append(StringUtils.toIndentedString(date)).append("\n");
        sb.append("    description: ").append(StringUtils.toIndentedString(description)).append("\n");
        sb.append("    isStarted: ").append(StringUtils.toIndentedString(isStarted)).append("\n");
        sb.append("    alreadyEntered: ").append(StringUtils.toIndentedString(alreadyEntered)).append("\n");
        sb.append("    leaderBoard: ").append(StringUtils.toIndentedString(leaderBoard)).append("\n");
        sb.append("    ranking: ").append(StringUtils.toIndentedString(ranking)).append("\n");
        sb.append("    races: ").append(StringUtils.toIndentedString(races)).append("\n");
        sb.append("}");
        return sb.toString();
    }
}
