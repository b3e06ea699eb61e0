// Stand-in for Twitter Kit's DefaultLogger (com.twitter.sdk.android.core): writes to android.util.Log
// the messages at or above its level. Written from the app's calls only.
package com.twitter.sdk.android.core;

import android.util.Log;

public class DefaultLogger {

    private final int logLevel;

    /** logLevel: an android.util.Log priority, e.g. Log.DEBUG. */
    public DefaultLogger(int logLevel) {
        this.logLevel = logLevel;
    }

    public void log(int priority, String tag, String message) {
        if (priority >= logLevel) {
            Log.println(priority, tag, message);
        }
    }
}
