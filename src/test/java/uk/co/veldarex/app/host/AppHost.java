package uk.co.veldarex.app.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import java.io.IOException;
import java.net.URI;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import uk.co.veldarex.app.R;

/**
 * The host's part of running the app under Robolectric, and no more: it starts the launcher
 * activity, starts each activity that the app asks for, runs the main looper and its clock while
 * the app's background work (network, timers) completes, and reads the texts a screen shows.
 */
public final class AppHost {

    /** Every activity started in this app run; a new run (the next test's app) ends the earlier one's. */
    private static final List<ActivityController<? extends Activity>> RUN = new ArrayList<>();
    private static Application runApp;

    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    private final boolean print;

    public AppHost(boolean print) {
        this.print = print;
        if (runApp != app()) {
            endRun();
            runApp = app();
        }
        clickable();
        // Android grants the manifest's install-time permissions when the app is installed.
        shadowOf(app()).grantPermissions(android.Manifest.permission.INTERNET,
                android.Manifest.permission.ACCESS_NETWORK_STATE);
        // A device has an ANDROID_ID from its first start; Robolectric's has none.
        android.provider.Settings.Secure.putString(app().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    /**
     * ButterKnife takes one click at a time: a click switches its @OnClick handlers off until a
     * runnable it posts on the main looper runs. Robolectric drops that queue when a test ends, so
     * each new host switches them on again, as the next click on a device would find them.
     */
    private static void clickable() {
        try {
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener")
                    .getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps a view as a user does, then lets the main looper run what the tap posted. */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The backend stand-in for each test, on the port of the app's base URL setting. */
    public static ExternalResource backend() {
        return new ExternalResource() {
            @Override
            protected void before() throws IOException {
                BackendServer.start(URI.create(app().getString(R.string.base_url)).getPort());
            }

            @Override
            protected void after() {
                BackendServer.stop();
            }
        };
    }

    /** Starts the activity that the manifest names as the launcher. */
    public Activity launch() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(intent);
    }

    public Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            started.add(controller);
            RUN.add(controller);
            idle();
            if (print) {
                System.out.println("== " + type.getSimpleName() + ": " + texts(controller.get()));
            }
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Ends the activities an earlier app run left, so that their threads stop reaching a screen. */
    private static void endRun() {
        for (int i = RUN.size() - 1; i >= 0; i--) {
            try {
                if (!RUN.get(i).get().isDestroyed()) {
                    RUN.get(i).destroy();
                }
            } catch (RuntimeException e) {
                // that run's environment is gone; the activity counts as ended
            }
        }
        RUN.clear();
    }

    /** Destroys every activity it started, newest first, as Android does when the app ends. */
    public void close() {
        for (int i = started.size() - 1; i >= 0; i--) {
            Activity activity = started.get(i).get();
            if (!activity.isDestroyed()) {
                started.get(i).pause().stop().destroy();
            }
        }
        started.clear();
    }

    /** The activity last started that hasn't finished, or null. */
    public Activity current() {
        for (int i = started.size() - 1; i >= 0; i--) {
            Activity activity = started.get(i).get();
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        return null;
    }

    /**
     * Runs the app for up to the given time, starting each activity it asks for, and returns the
     * last one started (or the current one when it started none).
     */
    public Activity follow(long millis) {
        long end = System.currentTimeMillis() + millis;
        Activity last = current();
        while (System.currentTimeMillis() < end) {
            step(100);
            Intent next = shadowOf(app()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                last = start(next);
            }
        }
        return last;
    }

    /** Runs the app as follow() does until an activity of the given type is current, failing after the given time. */
    public <T extends Activity> T followTo(Class<T> type, long millis) {
        long end = System.currentTimeMillis() + millis;
        Activity last = current();
        while (!type.isInstance(last) || last.isFinishing()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("expected " + type.getSimpleName() + " but at " + last);
            }
            last = follow(100);
        }
        return type.cast(last);
    }

    /** Runs the app until the condition holds, failing after the given time. */
    public void waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting on the app");
            }
            step(50);
        }
    }

    /** One slice of real time for background threads, then the main looper's due work. */
    public static void step(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.idleFor(millis, TimeUnit.MILLISECONDS);
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the shown TextViews (buttons and fields included) of an activity. */
    public static String texts(Activity activity) {
        StringBuilder builder = new StringBuilder();
        collect(activity.getWindow().getDecorView(), builder);
        return builder.toString().trim();
    }

    /** The texts of a shown dialog (title, message, buttons). */
    public static String texts(android.app.Dialog dialog) {
        StringBuilder builder = new StringBuilder();
        collect(dialog.getWindow().getDecorView(), builder);
        return builder.toString().trim();
    }

    /** The texts of a shown view and its children (a list row, a fragment's page). */
    public static String texts(View view) {
        StringBuilder builder = new StringBuilder();
        collect(view, builder);
        return builder.toString().trim();
    }

    private static void collect(View view, StringBuilder builder) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                builder.append('[').append(text).append("] ");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), builder);
            }
        }
    }
}
