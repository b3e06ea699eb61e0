/*
 * Gson request body carrying the new name and email for a profile update.
 */
package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.SerializedName;

import uk.co.veldarex.app.commons.utils.StringUtils;

/**
 * Request body of the profile update.
 */
public class UpdateProfileModel {

    @SerializedName("name")
    private final String name;

    @SerializedName("email")
    private final String email;

    /**
     * Both values are final, so changing either means building a new model.
     */
    public UpdateProfileModel(String name, String email) {
        this.name = name;
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    @Override
    public String toString() {
        // Prints both fields, each passed through StringUtils.toIndentedString.
        return "class " + getClass().getSimpleName() + " {\n" +
                "    name: " + StringUtils.toIndentedString(name) + "\n" +
                "    email: " + StringUtils.toIndentedString(email) + "\n" +
                "}";
    }
}
