// Stand-in for Crashlytics (com.crashlytics.android), a crash reporting service that cannot be had
// here. When started by Fabric.with and not disabled (by itself or its core), it writes each uncaught
// exception to the log before the previous handler deals with it; nothing is sent anywhere.
package com.crashlytics.android;

import android.content.Context;
import android.util.Log;

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    private static final String TAG = "Crashlytics";

    private final boolean disabled;

    private Crashlytics(boolean disabled) {
        this.disabled = disabled;
    }

    @Override
    protected void onStart(Context context) {
        if (disabled) {
            return;
        }
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            Log.e(TAG, "Crash in thread " + thread.getName(), throwable);
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
    }

    public static class Builder {
        private CrashlyticsCore core;
        private boolean disabled;

        public Builder core(CrashlyticsCore core) {
            this.core = core;
            return this;
        }

        public Builder disabled(boolean disabled) {
            this.disabled = disabled;
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics(disabled || (core != null && core.isDisabled()));
        }
    }
}
