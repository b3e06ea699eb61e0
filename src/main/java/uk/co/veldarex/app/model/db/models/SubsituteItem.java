/*
 * Realm record of one substitution, copying type, period, minute, player names and contestant id
 * from the API Substitute. The getters return these values unchanged.
 */
package uk.co.veldarex.app.model.db.models;

import io.realm.RealmObject;

import uk.co.veldarex.app.model.api.models.fixtures.Substitute;

public class SubsituteItem extends RealmObject {

    private String type;

    private Integer periodId;

    private Integer timeMin;

    private String playerOnName;

    private String playerOffName;

    private String contestantId;

    public SubsituteItem() {
    }

    /**
     * Reads each value through the Substitute getters, so the argument must be non-null. The
     * Integer fields can hold null, so a missing period or minute stays null rather than becoming
     * zero.
     */
    public SubsituteItem(Substitute subsitute) {
        type = subsitute.getType();
        periodId = subsitute.getPeriodID();
        timeMin = subsitute.getTimeMin();
        playerOnName = subsitute.getPlayerOnName();
        playerOffName = subsitute.getPlayerOffName();
        contestantId = subsitute.getContestantId();
    }

    public String getType() {
        return type;
    }

    public Integer getPeriodId() {
        return periodId;
    }

    public Integer getTimeMin() {
        return timeMin;
    }

    public String getPlayerOnName() {
        return playerOnName;
    }

    public String getPlayerOffName() {
        return playerOffName;
    }

    public String getContestantId() {
        return contestantId;
    }
}
