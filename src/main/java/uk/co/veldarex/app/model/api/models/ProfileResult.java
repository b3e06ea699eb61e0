/*
 * Wraps the user parsed from the JSON "data" object. With no setter, only Gson fills it, and
 * equals, hashCode and toString each depend on that one field.
 */
package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import uk.co.veldarex.app.commons.utils.StringUtils;

/**
 * A tailor-made class extracted from JSON for parsing profile data.
 */
public class ProfileResult {

    @SerializedName("data")
    private UserResult user;

    public UserResult getUser() {
        return user;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ProfileResult model = (ProfileResult) obj;
        // Once the classes match, the check delegates to UserResult.equals, and two null users
        // count as equal.
        return Objects.equals(this.user, model.user);
    }

    @Override
    public int hashCode() {
        // A null user hashes to 31, since the single-element array gives 31 * 1 + 0.
        return Objects.hash(user);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("class ").append(getClass().getSimpleName()).append(" {\n");
        builder.append("    user: ").append(StringUtils.toIndentedString(user)).append("\n");
        builder.append("}");
        return builder.toString();
    }
}
