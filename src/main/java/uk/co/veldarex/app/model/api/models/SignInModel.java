/*
 * Gson request body pairing an email with a password; both are final and set once.
 */
package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.SerializedName;

import uk.co.veldarex.app.commons.utils.StringUtils;

/**
 * Request body of the sign-in endpoints.
 */
public class SignInModel {

    @SerializedName("email")
    private final String email;

    @SerializedName("password")
    private final String password;

    public SignInModel(String email, String password) {
        this.email = email;
        this.password = password;
    }

    @Override
    public String toString() {
        // Prints only the email; the password is left out of this text.
        return "class " + getClass().getSimpleName() + " {\n" +
                "    email: " + StringUtils.toIndentedString(email) + "\n" +
                "}";
    }
}
