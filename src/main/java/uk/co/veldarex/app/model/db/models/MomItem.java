/*
 * Turns a man-of-the-match API response into a Realm record keyed by its id. The Data constructor
 * copies the scalar fields, then converts the stars and the leaderboard into two lists of child
 * Realm objects. The stars list is also passed to the leaderboard step so that each leaderboard
 * entry can pick up its star's name and image.
 */
package uk.co.veldarex.app.model.db.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;

import uk.co.veldarex.app.model.api.models.man_of_the_match.Data;
import uk.co.veldarex.app.model.api.models.man_of_the_match.MomLeaderBoard;
import uk.co.veldarex.app.model.api.models.man_of_the_match.Star;

public class MomItem extends RealmObject {

    @PrimaryKey
    private long id;
    private String title;
    private String summary;
    private String description;
    private String start;
    private String end;
    private boolean alreadyVoted;
    /**
     * Package-private rather than private, and filled only by the Data constructor; after it, the
     * list is empty when the response has no stars.
     */
    RealmList<StarItem> starItems;
    RealmList<MomLeaderBoardItem> leaderboardItems;

    public MomItem() {
    }

    public MomItem(Data result) {
        this.id = result.getId();
        this.title = result.getTitle();
        this.summary = result.getSummary();
        this.description = result.getDescription();
        this.start = result.getStart();
        this.end = result.getEnd();
        // Both lists must exist before addStars and addLeaderBoard run, because those methods add
        // to them without a null check.
        this.starItems = new RealmList<>();
        this.alreadyVoted = result.isAlreadyVoted();
        this.leaderboardItems = new RealmList<>();

        addStars(result.getStars());
        addLeaderBoard(result.getStars(), result.getLeaderBoard());
    }

    /**
     * Adds one entry per leaderboard row, in response order; a null leaderboard leaves the list
     * empty.
     */
    private void addLeaderBoard(List<Star> stars, List<MomLeaderBoard> leaderBoards) {
        if (leaderBoards != null) {
            for (MomLeaderBoard mt : leaderBoards) {
                leaderboardItems.add(new MomLeaderBoardItem(stars, mt));
            }
        }
    }

    /**
     * A null stars list is skipped, leaving starItems empty rather than null.
     */
    private void addStars(List<Star> stars) {
        if (stars != null) {
            for (Star star : stars) {
                starItems.add(new StarItem(star));
            }
        }
    }

    public long getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    public String getSummary() {
        return this.summary;
    }

    public String getDescription() {
        return description;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public RealmList<StarItem> getStarItems() {
        return starItems;
    }

    public boolean isAlreadyVoted() {
        return this.alreadyVoted;
    }

    public RealmList<MomLeaderBoardItem> getLeaderboardItems() {
        return this.leaderboardItems;
    }

}
