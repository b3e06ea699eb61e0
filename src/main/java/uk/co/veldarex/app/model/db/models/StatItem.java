/*
 * Realm record of one match statistic, built from an API Stat whose value and type it copies,
 * renaming seven known type codes to display labels.
 */
package uk.co.veldarex.app.model.db.models;

import io.realm.RealmObject;

import uk.co.veldarex.app.model.api.models.fixtures.Stat;

public class StatItem extends RealmObject {

    /**
     * Copied from the stat exactly as received and never relabelled.
     */
    private String value;

    private String type;

    private String fh;

    private String sh;

    public StatItem() {
    }

    public StatItem(Stat stat) {
        // A null stat leaves value and type null.
        if (stat != null) {
            value = stat.getValue();
            setType(stat.getType());
            // Known codes are swapped for readable labels, for example "wonCorners" becomes
            // "Corners"; any other type string is kept exactly as received.
            if (getType().equals("possessionPercentage")) {
                setType("Possession %");
            } else if (getType().equals("totalScoringAtt")) {
                setType("Shots");
            } else if (getType().equals("ontargetScoringAtt")) {
                setType("Shots On Target");
            } else if (getType().equals("wonCorners")) {
                setType("Corners");
            } else if (getType().equals("fkFoulLost")) {
                setType("Fouls");
            } else if (getType().equals("totalYellowCard")) {
                setType("Yellow Cards");
            } else if (getType().equals("totalRedCard")) {
                setType("Red Cards");
            }
        }
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setType(String type) {
        this.type = type;
    }
}
