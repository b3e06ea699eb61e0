/*
 * Gson request body for sign-up whose fields are all final; one constructor chains to the other,
 * so every instance is built in the four-argument form.
 */
package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.SerializedName;

import uk.co.veldarex.app.commons.utils.StringUtils;

/**
 * Request body of the sign-up endpoints. The last name is only sent by the newer endpoint; Gson
 * leaves it out when null.
 */
public class SignUpModel {

    @SerializedName("email")
    private final String email;

    @SerializedName("password")
    private final String password;

    @SerializedName("name")
    private final String name;

    @SerializedName("last_name")
    private final String lastName;

    /**
     * Chains to the four-argument form with lastName set to null.
     */
    public SignUpModel(String email, String password, String name) {
        this(email, password, name, null);
    }

    public SignUpModel(String email, String password, String name, String lastName) {
        this.email = email;
        this.password = password;
        this.name = name;
        this.lastName = lastName;
    }

    @Override
    public String toString() {
        // Prints email, name and last name; the password is left out.
        return "class " + getClass().getSimpleName() + " {\n" +
                "    email: " + StringUtils.toIndentedString(email) + "\n" +
                "    name: " + StringUtils.toIndentedString(name) + "\n" +
                "    lastName: " + StringUtils.toIndentedString(lastName) + "\n" +
                "}";
    }
}
