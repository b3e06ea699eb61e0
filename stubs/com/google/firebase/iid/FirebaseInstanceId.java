// Stand-in for Firebase Instance ID (com.google.firebase.iid): the device's push token. With no
// Firebase service here, the token is made on this device the first time it is asked for and kept
// in SharedPreferences, so it stays the same across runs. It needs com.thefinestartist.Base to have
// been initialised with the app's context (App.onCreate does that first).
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import com.thefinestartist.Base;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final String PREFERENCES = "firebase_instance_id";
    private static final String KEY_TOKEN = "token";

    private final SharedPreferences preferences;

    private FirebaseInstanceId(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /** The token lives in the preferences, so every instance answers the same. */
    public static FirebaseInstanceId getInstance() {
        return new FirebaseInstanceId(Base.getContext());
    }

    public String getToken() {
        String token = preferences.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString(KEY_TOKEN, token).commit();
        }
        return token;
    }
}
