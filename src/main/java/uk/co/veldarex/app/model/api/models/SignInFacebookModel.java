/*
 * Gson request body for the Facebook sign-in; all three values are final and set once in the
 * constructor.
 */
package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.SerializedName;

import uk.co.veldarex.app.commons.utils.StringUtils;

/**
 * Request body of the Facebook sign-in: the Facebook access token, the Facebook user id and email.
 */
public class SignInFacebookModel {

    /**
     * The Java name idToken maps to the JSON key "token"; with no getter, it leaves the object
     * only through serialisation and toString.
     */
    @SerializedName("token")
    private final String idToken;

    @SerializedName("user_id")
    private final String userId;

    @SerializedName("email")
    private final String email;

    public SignInFacebookModel(String idToken, String userId, String email) {
        this.idToken = idToken;
        this.userId = userId;
        this.email = email;
    }

    public String getUserId() {
        return userId;
    }

    public String getEmail() {
        return email;
    }

    @Override
    public String toString() {
        // Unlike SignInModel's toString, this one also prints the token, so the text carries a
        // credential.
        return "class " + getClass().getSimpleName() + " {\n" +
                "    idToken: " + StringUtils.toIndentedString(idToken) + "\n" +
                "    userId: " + StringUtils.toIndentedString(userId) + "\n" +
                "    email: " + StringUtils.toIndentedString(email) + "\n" +
                "}";
    }
}
