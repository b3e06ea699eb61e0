/*
 * Gson target for a token response. It carries an access token and a refresh token with their
 * issued and expiry times, the token type, an expires_in count, an audience and a username. Every
 * field has @Expose, so the fields are still read when Gson is built to skip fields without that
 * annotation.
 */
package uk.co.veldarex.app.model.api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JwsAcessToken {
    @Expose
    @SerializedName("audience")
    private String audience;

    @Expose
    @SerializedName("username")
    private String username;

    /**
     * The four issued and expiry times stay as the raw strings from the response. Nothing here
     * parses them, so comparing times or checking expiry needs parsing by the caller.
     */
    @Expose
    @SerializedName("refresh_token_expires_utc")
    private String refresh_token_expires_utc;

    @Expose
    @SerializedName("refresh_token_issued_utc")
    private String refresh_token_issued_utc;

    @Expose
    @SerializedName("access_token_expires_utc")
    private String access_token_expires_utc;

    @Expose
    @SerializedName("access_token_issued_utc")
    private String access_token_issued_utc;

    @Expose
    @SerializedName("refresh_token")
    private String refresh_token;

    /**
     * This field is a primitive int, so a missing expires_in reads as 0.
     */
    @Expose
    @SerializedName("expires_in")
    private int expires_in;

    @Expose
    @SerializedName("token_type")
    private String token_type;

    @Expose
    @SerializedName("access_token")
    private String access_token;

    public String getRefresh_token_expires_utc() {
        return refresh_token_expires_utc;
    }

    public String getRefresh_token_issued_utc() {
        return refresh_token_issued_utc;
    }

    public String getAccess_token_expires_utc() {
        return access_token_expires_utc;
    }

    public String getAccess_token_issued_utc() {
        return access_token_issued_utc;
    }

    public String getUsername() {
        return username;
    }

    public String getAudience() {
        return audience;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public String getToken_type() {
        return token_type;
    }

    public String getAccess_token() {
        return access_token;
    }
}
