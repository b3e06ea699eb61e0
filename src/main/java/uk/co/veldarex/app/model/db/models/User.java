/*
 * Realm record of a user keyed by its numeric id and built from a UserResult. Name and email can
 * be changed through setters, but the id cannot. equals and hashCode both use id, name and email,
 * so two users with the same id but different emails are not equal.
 */
package uk.co.veldarex.app.model.db.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Objects;

import uk.co.veldarex.app.commons.utils.StringUtils;
import uk.co.veldarex.app.model.api.models.UserResult;

public class User extends RealmObject {

    @PrimaryKey
    private long id;

    private String name;

    private String email;

    public User() {
    }

    /**
     * Instantiates a new User.
     *
     * @param userResult the user result
     */
    public User(UserResult userResult) {
        // Copies id, name and email as given; the result passed in must be non-null.
        id = userResult.getId();
        name = userResult.getName();
        email = userResult.getEmail();
    }

    public long getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires exactly the same runtime class, so an instance of any subclass never equals a
        // User.
        if (o == null || getClass() != o.getClass()) return false;
        User model = (User) o;
        return Objects.equals(getId(), model.getId()) &&
                Objects.equals(getName(), model.getName()) &&
                Objects.equals(getEmail(), model.getEmail());
    }

    @Override
    public int hashCode() {
        // Uses the same three values as equals, so users that are equal also hash alike.
        return Objects.hash(getId(), getName(), getEmail());
    }

    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class ").append(getClass().getSimpleName()).append(" {\n");

        sb.append("    id: ").append(StringUtils.toIndentedString(id)).append("\n");
        sb.append("    name: ").append(StringUtils.toIndentedString(name)).append("\n");
        sb.append("    email: ").append(StringUtils.toIndentedString(email)).append("\n");
        sb.append("}");
        return sb.toString();
    }
}
