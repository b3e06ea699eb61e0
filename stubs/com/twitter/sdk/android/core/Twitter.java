// Stand-in for Twitter Kit's Twitter (com.twitter.sdk.android.core): holds the configuration that
// the timeline stand-ins read (context for the twitter_base_url setting, logger).
package com.twitter.sdk.android.core;

import android.content.Context;
import android.util.Log;

public class Twitter {

    private static final String TAG = "Twitter";
    private static volatile Twitter instance;

    private final TwitterConfig config;

    private Twitter(TwitterConfig config) {
        this.config = config;
    }

    public static void initialize(TwitterConfig config) {
        instance = new Twitter(config);
        instance.log(Log.DEBUG, "Initialized, debug " + config.debug);
    }

    public static Twitter getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Twitter.initialize must be called first");
        }
        return instance;
    }

    public Context getContext() {
        return config.context;
    }

    /** Logs through the configured logger; debug messages only when the configuration is in debug. */
    public void log(int priority, String message) {
        if (priority > Log.DEBUG || config.debug) {
            config.logger.log(priority, TAG, message);
        }
    }
}
