// Stand-in for Twitter Kit's TwitterConfig (com.twitter.sdk.android.core): the context, logger and
// debug flag that Twitter.initialize takes. Written from the app's calls only.
package com.twitter.sdk.android.core;

import android.content.Context;
import android.util.Log;

/**
 * Builder gathers the application context, a logger (Log.INFO by default) and a debug flag for
 * Twitter.
 */
public class TwitterConfig {

    final Context context;
    final DefaultLogger logger;
    final boolean debug;

    private TwitterConfig(Builder builder) {
        context = builder.context;
        logger = builder.logger;
        debug = builder.debug;
    }

    public static class Builder {
        private final Context context;
        private DefaultLogger logger = new DefaultLogger(Log.INFO);
        private boolean debug;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder logger(DefaultLogger logger) {
            this.logger = logger;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public TwitterConfig build() {
            return new TwitterConfig(this);
        }
    }
}
