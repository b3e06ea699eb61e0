/*
 * Stores one goal from fixture data as a Realm object, copying minute, period, scorer name, type
 * and contestant ID from a Goal. It has no primary key, and all fields are read-only after
 * construction.
 */
package uk.co.veldarex.app.model.db.models;

import io.realm.RealmObject;

import uk.co.veldarex.app.model.api.models.fixtures.Goal;

public class GoalItem extends RealmObject {
    private Integer timeMin;
    private String scorerName;
    private String type;
    private String contestantID;
    private Integer periodID;

    // Required by Realm
    public GoalItem() {
    }

    /**
     * The boxed Integer fields keep a null when the source gives no minute or period.
     */
    public GoalItem(Goal source) {
        timeMin = source.getTimeMin();
        periodID = source.getPeriodID();
        scorerName = source.getScorerName();
        type = source.getType();
        contestantID = source.getContestantID();
    }

    public Integer getTimeMin() {
        return timeMin;
    }

    public Integer getPeriodID() {
        return periodID;
    }

    public String getScorerName() {
        return scorerName;
    }

    public String getType() {
        return type;
    }

    public String getContestantID() {
        return contestantID;
    }
}
