/*
 * Copies a fixture contestant's id, name and position into a Realm object with no primary key. The
 * contestant passed to the converting constructor must not be null.
 */
package uk.co.veldarex.app.model.db.models;

import io.realm.RealmObject;

import uk.co.veldarex.app.model.api.models.fixtures.Contestant;

public class ContestantItem extends RealmObject {

    private String id;
    private String name;
    private String position;

    public ContestantItem() {

    }

    public ContestantItem(Contestant contestant) {

        this.id = contestant.getId();
        this.name = contestant.getName();
        this.position = contestant.getPosition();

    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPosition() {
        return position;
    }

}
