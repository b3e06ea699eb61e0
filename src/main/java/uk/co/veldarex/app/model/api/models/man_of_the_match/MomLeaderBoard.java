/*
 * One leader-board row of the voting payload, holding a star's id, vote count and tie breaker as
 * bound by Gson from star_id, votes and tie_breaker.
 */
package uk.co.veldarex.app.model.api.models.man_of_the_match;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MomLeaderBoard {
    @SerializedName("star_id")
    @Expose
    private Integer startID;
    @SerializedName("tie_breaker")
    @Expose
    private String tieBreaker;
    @SerializedName("votes")
    @Expose
    private Integer votes;

    public Integer getStartID() {
        return startID;
    }

    public Integer getVotes() {
        return votes;
    }

    public String getTieBreaker() {
        return tieBreaker;
    }
}
