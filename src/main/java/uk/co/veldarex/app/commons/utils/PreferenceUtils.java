package uk.co.veldarex.app.commons.utils;

import android.content.SharedPreferences;

import uk.co.veldarex.app.model.api.models.SignResult;

/**
 * The values the app keeps in its SharedPreferences: the session token, the device id and the
 * signed-in user's details.
 */
public class PreferenceUtils {

    private static final String KEY_TOKEN = "token";
    private static final String KEY_UDID = "udid";
    private static final String KEY_USER_EMAIL = "userEmail";
    private static final String KEY_FACEBOOK_EMAIL = "facebookEmail_";
    private static final String KEY_ON_BOARDING_VISITED = "onBoardingVisited";
    private static final String KEY_BCTV_LOGGED_IN = "userLoggedIntoBctv";
    private static final String KEY_BCTV_SESSION_ID = "bctvSessionId";

    private final SharedPreferences sharedPreferences;

    public PreferenceUtils(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public String getToken() {
        return sharedPreferences.getString(KEY_TOKEN, null);
    }

    /**
     * Stores the token of the sign-in result; null (or a result without token) clears it.
     */
    public void setAuthorization(SignResult signResult) {
        String token = signResult != null ? signResult.getToken() : null;
        if (token != null) {
            sharedPreferences.edit().putString(KEY_TOKEN, token).apply();
        } else {
            sharedPreferences.edit().remove(KEY_TOKEN).apply();
        }
    }

    public String getUDID() {
        return sharedPreferences.getString(KEY_UDID, null);
    }

    public void setUDID(String udid) {
        sharedPreferences.edit().putString(KEY_UDID, udid).apply();
    }

    public String getUserEmail() {
        return sharedPreferences.getString(KEY_USER_EMAIL, null);
    }

    public void setUserEmail(String email) {
        sharedPreferences.edit().putString(KEY_USER_EMAIL, email).apply();
    }

    /**
     * Remembers the e-mail a Facebook user signed in with, under that user's id.
     */
    public void setFacebookEmail(String userId, String email) {
        sharedPreferences.edit().putString(KEY_FACEBOOK_EMAIL + userId, email).apply();
    }

    public boolean isOnBoardingVisited() {
        return sharedPreferences.getBoolean(KEY_ON_BOARDING_VISITED, false);
    }

    /**
     * "1" when the user is signed in to the TV service, "0" after signing out, null before either.
     */
    public String isUserLoggedIntoBctv() {
        return sharedPreferences.getString(KEY_BCTV_LOGGED_IN, null);
    }

    public void setUserLoggedIntoBctv(String loggedIn) {
        sharedPreferences.edit().putString(KEY_BCTV_LOGGED_IN, loggedIn).apply();
    }

    public void setSessionID(String sessionId) {
        sharedPreferences.edit().putString(KEY_BCTV_SESSION_ID, sessionId).apply();
    }

    public String getSessionId() {
        return sharedPreferences.getString(KEY_BCTV_SESSION_ID, null);
    }
}
