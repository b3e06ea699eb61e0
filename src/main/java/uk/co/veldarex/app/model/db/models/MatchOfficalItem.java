/*
 * Realm copy of a match official's name built from the API MatchOfficial; getFullName joins the
 * first and last names with a space, so a missing part appears as "null".
 */
package uk.co.veldarex.app.model.db.models;

import io.realm.RealmObject;

import uk.co.veldarex.app.model.api.models.fixtures.MatchOfficial;

public class MatchOfficalItem extends RealmObject {

    private String firstName;
    private String lastName;

    public MatchOfficalItem() {
    }

    public MatchOfficalItem(MatchOfficial matchOfficial) {
        firstName = matchOfficial.getFirstName();
        lastName = matchOfficial.getLastName();
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getFullName() {
        return getFirstName() + " " + getLastName();
    }
}
