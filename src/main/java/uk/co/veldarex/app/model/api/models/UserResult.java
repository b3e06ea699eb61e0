/*
 * Holds the signed-in user's id, name and email as read from JSON, with value equality over all
 * three fields and a labelled multi-line text form. The class has no setters, so only
 * deserialisation fills the fields.
 */
package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import uk.co.veldarex.app.commons.utils.StringUtils;

/**
 * The signed-in user as the account endpoints return it.
 */
public class UserResult {

    /**
     * A missing "id" key leaves this at 0 rather than null, since it is a primitive long.
     */
    @SerializedName("id")
    private long id;

    @SerializedName("name")
    private String name;

    @SerializedName("email")
    private String email;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Because the classes must match exactly, an instance of a subclass never equals a
        // UserResult, even with the same three values.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserResult model = (UserResult) o;
        // Objects.equals boxes the long id and compares values, and a null name or email equals
        // another null.
        return Objects.equals(this.id, model.id)
                && Objects.equals(this.name, model.name)
                && Objects.equals(this.email, model.email);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, email);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ").append(getClass().getSimpleName()).append(" {\n");
        sb.append("    id: ").append(StringUtils.toIndentedString(id)).append("\n");
        sb.append("    name: ").append(StringUtils.toIndentedString(name)).append("\n");
        sb.append("    email: ").append(StringUtils.toIndentedString(email)).append("\n");
        sb.append("}");
        return sb.toString();
    }
}
