/*
 * Gson model for the payload of a voting entry: its descriptive text, image links, start and end
 * values, whether the user has already voted, the candidate stars, and a leader board of votes per
 * star. Each field binds to the JSON key named in its @SerializedName and is read through a
 * getter; summary is the only field that can be changed after parsing.
 */
package uk.co.veldarex.app.model.api.models.man_of_the_match;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {
    /**
     * A primitive, so a response without this key parses as false rather than null.
     */
    @SerializedName("alreadyVoted")
    @Expose
    private boolean alreadyVoted;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * End, like start, stays a raw string; no date parsing happens in this class.
     */
    @SerializedName("end")
    @Expose
    private String end;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Each entry pairs a star_id with its vote count and tie breaker.
     */
    @SerializedName("leaderBoard")
    @Expose
    private List<uk.co.veldarex.app.model.api.models.man_of_the_match.MomLeaderBoard> leaderBoard;
    @SerializedName("start")
    @Expose
    private String start;
    @SerializedName("submitMessage")
    @Expose
    private String submitMessage;
    @SerializedName("summary")
    @Expose
    private String summary;
    @SerializedName("thumb")
    @Expose
    private String thumb;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("stars")
    @Expose
    private List<uk.co.veldarex.app.model.api.models.man_of_the_match.Star> stars = null;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public String getThumb() {
        return thumb;
    }

    public String getImage() {
        return image;
    }

    public List<Star> getStars() {
        return stars;
    }

    public boolean isAlreadyVoted() {
        return alreadyVoted;
    }

    public String getDescription() {
        return description;
    }

    public String getSubmitMessage() {
        return submitMessage;
    }

    public List<MomLeaderBoard> getLeaderBoard() {
        return leaderBoard;
    }
}
