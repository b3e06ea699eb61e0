/*
 * Keeps only the name copied from an API Competition, as a Realm object.
 */
package uk.co.veldarex.app.model.db.models;

import io.realm.RealmObject;

public class RugbyCompetetionItem extends RealmObject {

    private String name;

    public RugbyCompetetionItem() {
    }

    public RugbyCompetetionItem(uk.co.veldarex.app.model.api.models.Competition name) {
        this.name = name.getName();
    }

}
