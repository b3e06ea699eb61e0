/*
 * Stores one leaderboard row as a Realm object, joining the row's vote data with the display name
 * and image of the star whose id matches the row's startID.
 */
package uk.co.veldarex.app.model.db.models;

import io.realm.RealmObject;

import java.util.List;

import uk.co.veldarex.app.model.api.models.man_of_the_match.MomLeaderBoard;
import uk.co.veldarex.app.model.api.models.man_of_the_match.Star;

public class MomLeaderBoardItem extends RealmObject {

    private Integer startID;
    private Integer votes;
    /**
     * Neither constructor sets this, so it stays null until setTotalOfVotes is called.
     */
    private Integer totalOfVotes;
    private String tieBreaker;
    private String image;
    private String name;

    public MomLeaderBoardItem() {
    }

    public MomLeaderBoardItem(List<Star> stars, MomLeaderBoard leaderBoard) {
        // The scan covers every star with no early exit, so if two stars share the id, the last
        // one's name and image win. With no match, both stay null.
        for(Star star : stars) {
            if(star.getId() == leaderBoard.getStartID()) {
                setImage(star.getImage());
                setName(star.getName());
            }
        }
        this.startID = leaderBoard.getStartID();
        this.votes = leaderBoard.getVotes();
        this.tieBreaker = leaderBoard.getTieBreaker();
    }

    public Integer getStartID() {
        return this.startID;
    }

    public Integer getVotes() {
        return this.votes;
    }

    public Integer getTotalOfVotes() {
        return totalOfVotes;
    }

    public void setTotalOfVotes(Integer totalOfVotes) {
        this.totalOfVotes = totalOfVotes;
    }

    public String getTieBreaker() {
        return this.tieBreaker;
    }

    public String getImage() {
        return this.image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
