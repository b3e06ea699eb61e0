/*
 * Holds a sign-in response: Gson reads the token from "token" and the signed-in user from "data",
 * and setters let callers replace either one. equals, hashCode and toString all use both fields,
 * so two results with the same token but different users are unequal.
 */
package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import uk.co.veldarex.app.commons.utils.StringUtils;

/**
 * A tailor-made class extracted from JSON for parsing sign-in results.
 */
public class SignResult {

    @SerializedName("data")
    private UserResult userResult;

    @SerializedName("token")
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public UserResult getUserResult() {
        return userResult;
    }

    public void setUserResult(UserResult userResult) {
        this.userResult = userResult;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SignResult model = (SignResult) obj;
        // The token compares by string content, the user check relies on UserResult.equals, and
        // two nulls match in either case.
        return Objects.equals(this.token, model.token) && Objects.equals(this.userResult, model.userResult);
    }

    @Override
    public int hashCode() {
        // The fields are hashed in the order token then user, so a result with a token and a null
        // user hashes to 31 * (31 + token.hashCode()).
        return Objects.hash(token, userResult);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("class ").append(getClass().getSimpleName()).append(" {\n");
        builder.append("    token: ").append(StringUtils.toIndentedString(token)).append("\n");
        builder.append("    userResult: ").append(StringUtils.toIndentedString(userResult)).append("\n");
        builder.append("}");
        return builder.toString();
    }
}
