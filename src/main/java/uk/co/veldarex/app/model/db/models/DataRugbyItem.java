/*
 * Flattens one API rugby match into a Realm row of plain values: id, kickoff text, competition
 * name, the two team names and the two scores. The nested competition and team objects are read
 * only for their names and are not stored.
 */
package uk.co.veldarex.app.model.db.models;

import io.realm.RealmObject;

import uk.co.veldarex.app.model.api.models.AwayTeam;
import uk.co.veldarex.app.model.api.models.DataRugby;
import uk.co.veldarex.app.model.api.models.HomeTeam;

public class DataRugbyItem extends RealmObject {

    public Integer Id;
    public String name;
    public String kickOff;
    public String homeTeamName;
    public String awayTeamName;
    public Integer homeScore;
    public Integer awayScore;

    public DataRugbyItem() {
    }

    /**
     * The match must not be null. A missing competition, home team or away team leaves that name
     * null, while id, kickoff and scores are copied as given.
     */
    public DataRugbyItem(DataRugby totalRugby) {

        this.Id = totalRugby.getId();
        this.kickOff = totalRugby.getKickoff();

        // Fully qualified because this package has its own Competition class.
        uk.co.veldarex.app.model.api.models.Competition competition = totalRugby.getCompetition();

        if (competition != null) {
            this.name = competition.getName();
        }

        HomeTeam homeTeam = totalRugby.getHomeTeam();
        if (homeTeam != null) {
            this.homeTeamName = homeTeam.getName();
        }
        AwayTeam awayTeam = totalRugby.getAwayTeam();
        if (awayTeam != null) {
            this.awayTeamName = awayTeam.getName();
        }
        this.homeScore = totalRugby.getHomeScore();
        this.awayScore = totalRugby.getAwayScore();

    }

    public Integer getId() {
        return Id;
    }

    public String getName() {
        return name;
    }


    public String getKickOff() {
        return kickOff;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public String getAwayTeamName() { return awayTeamName;
    }

    public Integer getHomeScore() {
        return homeScore;
    }

    public Integer getAwayScore() {
        return awayScore;
    }


}
