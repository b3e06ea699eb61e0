/*
 * Realm copy of a Star. The constructor copies id, name, description and image from the API model,
 * and the getters return them unchanged. The star passed in must not be null.
 */
package uk.co.veldarex.app.model.db.models;

import io.realm.RealmObject;

import uk.co.veldarex.app.model.api.models.man_of_the_match.Star;

public class StarItem extends RealmObject {

    public Integer id;
    public String name;
    public String description;
    public String image;

    public StarItem() {
    }

    public StarItem(Star star) {
        id = star.getId();
        name = star.getName();
        description = star.getDescription();
        image = star.getImage();
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }
}
