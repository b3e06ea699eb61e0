/*
 * Gson request body that holds only the address the reset mail goes to, serialised under the key
 * "email".
 */
package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.SerializedName;

import uk.co.veldarex.app.commons.utils.StringUtils;

/**
 * Request body asking for a password reset e-mail.
 */
public class ForgottenPasswordModel {

    /**
     * Final and set once in the constructor, so the body cannot change after it is built.
     */
    @SerializedName("email")
    private final String email;

    public ForgottenPasswordModel(String email) {
        this.email = email;
    }

    @Override
    public String toString() {
        return "class " + getClass().getSimpleName() + " {\n" +
                "    email: " + StringUtils.toIndentedString(email) + "\n" +
                "}";
    }
}
