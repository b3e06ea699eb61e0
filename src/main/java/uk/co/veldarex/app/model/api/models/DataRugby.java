/*
 * Gson model of one fixture row: the kickoff stays raw text, while competition, home side and away
 * side are each nested objects that carry just a name.
 */
package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One rugby fixture of the results feed. Scores are boxed, so an unplayed match keeps them null.
 */
public class DataRugby {

    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Kept exactly as the feed sends it; TimeUtils.getRugbyMatchStartTime can turn text like this
     * into a display date.
     */
    @SerializedName("kickoff")
    @Expose
    private String kickoff;
    @SerializedName("competition")
    @Expose
    private Competition competition;
    @SerializedName("homeTeam")
    @Expose
    private HomeTeam homeTeam;
    @SerializedName("awayTeam")
    @Expose
    private AwayTeam awayTeam;
    /**
     * Null when the key is absent, so a caller that unboxes a score into an int without checking
     * gets a NullPointerException.
     */
    @SerializedName("homeScore")
    @Expose
    private Integer homeScore;
    @SerializedName("awayScore")
    @Expose
    private Integer awayScore;

    public Integer getId() {
        return id;
    }

    public String getKickoff() {
        return kickoff;
    }

    public Competition getCompetition() {
        return competition;
    }

    public HomeTeam getHomeTeam() {
        return homeTeam;
    }

    public AwayTeam getAwayTeam() {
        return awayTeam;
    }

    public Integer getHomeScore() {
        return homeScore;
    }

    public Integer getAwayScore() {
        return awayScore;
    }
}
