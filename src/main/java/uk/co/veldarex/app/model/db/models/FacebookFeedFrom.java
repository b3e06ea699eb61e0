/*
 * Stores the author of a Facebook feed entry as a Realm object, copied from an API result's id and
 * name. Equality and hashing use both fields, and toString prints a multi-line block through
 * StringUtils.toIndentedString.
 */
package uk.co.veldarex.app.model.db.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Objects;

import uk.co.veldarex.app.commons.utils.StringUtils;
import uk.co.veldarex.app.model.api.models.FacebookFeedFromResult;

public class FacebookFeedFrom extends RealmObject {

    /**
     * Realm keys rows by this field, so each stored author has a distinct id.
     */
    @PrimaryKey
    public String id;
    private String name;

    // Required by Realm
    public FacebookFeedFrom() {
    }

    /**
     * The source must be non-null or this throws; FacebookFeedItem calls it only after checking
     * that the result has a non-empty id.
     */
    public FacebookFeedFrom(FacebookFeedFromResult source) {
        id = source.getId();
        name = source.getName();
    }

    /**
     * Get id
     *
     * @return id
     **/
    public String getId() {
        return id;
    }

    /**
     * Get name
     *
     * @return name
     **/
    public String getName() {
        return name;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FacebookFeedFrom model = (FacebookFeedFrom) o;
        // Name is compared as well as id, so two objects with the same primary key but different
        // names are unequal.
        return Objects.equals(this.id, model.id) &&
                Objects.equals(this.name, model.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ").append(getClass().getSimpleName()).append(" {\n");

        sb.append("    id: ").append(StringUtils.toIndentedString(id)).append("\n");
        sb.append("    name: ").append(StringUtils.toIndentedString(name)).append("\n");
        sb.append("}");
        return sb.toString();
    }
}
