/*
 * Application class that sets up shared libraries once per process and builds the dependency graph
 * on first demand. attachBaseContext installs multidex before onCreate runs, so classes outside
 * the primary dex can load during the initialisers. onCreate then configures view binding, fonts,
 * Twitter, Facebook, crash reporting and AR asset caching in a fixed order. Other code reaches the
 * shared ComponentsHelper through getInstance, which casts the application context.
 */
package uk.co.veldarex.app;

import android.content.Context;
import android.preference.PreferenceManager;
import android.support.annotation.RestrictTo;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.facebook.appevents.AppEventsLogger;
import com.joanzapata.iconify.Iconify;
import com.thefinestartist.Base;
import com.twitter.sdk.android.core.DefaultLogger;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterConfig;

import io.fabric.sdk.android.Fabric;

import javax.inject.Inject;

import org.artoolkit.ar.base.assets.AssetHelper;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.veldarex.app.commons.di.ComponentsHelper;
import uk.co.veldarex.app.commons.di.module.AppModule;
import uk.co.veldarex.app.commons.di.module.DatabaseModule;
import uk.co.veldarex.app.view.analytics.AnalyticsTracker;
import uk.co.veldarex.app.view.ui.font.AppFontModule;

public class App extends MultiDexApplication {

    /**
     * Must not be private, because the injector in this package assigns it directly.
     */
    @Inject
    AnalyticsTracker analyticsTracker;

    /**
     * Null until the first getComponentsHelper call, which builds it and keeps it for later calls.
     */
    private ComponentsHelper componentsHelper;

    /**
     * Always false here; because it is public and non-final, a subclass can override it to report
     * a test run.
     */
    public boolean isTesting() {
        return false;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        installMultiDex();
    }

    /**
     * Protected hook, so a subclass can change or skip the multidex install that attachBaseContext
     * triggers.
     */
    protected void installMultiDex() {
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Base.initialize(this);

        initialiseBindViews();
        initialiseFonts();
        initialiseTwitter();
        initialiseFacebook();
        initialiseCrashlytics();
        initialiseARLibrary();
    }

    private void initialiseBindViews() {
        // Debug logging for view binding follows the build type, so it is off when DEBUG is false.
        ButterKnife.setDebug(BuildConfig.DEBUG);
    }

    private void initialiseFonts() {
        // Views without their own fontPath attribute get the light font from string resources.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath(getString(R.string.font_app_light))
                .setFontAttrId(R.attr.fontPath)
                .build()
        );

        // Registers the app's icon font module with Iconify.
        Iconify.with(new AppFontModule());
    }

    // Initialise Twitter SDK
    private void initialiseTwitter() {
        // Set up Twitter SDK
        TwitterConfig config = new TwitterConfig.Builder(this)
                .logger(new DefaultLogger(Log.DEBUG))
                .debug(true)
                .build();
        // Debug logging and debug mode are set here for every build type, not tied to
        // BuildConfig.DEBUG.
        Twitter.initialize(config);
    }

    // Initialise Facebook SDK
    private void initialiseFacebook() {
        AppEventsLogger.activateApp(this);
    }

    private void initialiseCrashlytics() {
        CrashlyticsCore crashlyticsCore = new CrashlyticsCore.Builder()
                .disabled(BuildConfig.DEBUG)
                .build();

        new Crashlytics.Builder()
                .core(crashlyticsCore)
                .build();

        // Crash reporting is disabled in debug builds, and Fabric.with registers this kit with the
        // application.
        Crashlytics crashlytics = new Crashlytics.Builder()
                .disabled(BuildConfig.DEBUG)
                .build();

        Fabric.with(this, crashlytics);

    }

    private void initialiseARLibrary() {
        // With false as the last argument, defaults from the preferences XML are applied only if
        // they were not applied before, so values the user has saved are kept.
        PreferenceManager.setDefaultValues(this, R.xml.preferences, false);
        AssetHelper assetHelper = new AssetHelper(getAssets());
        // Caches the Data and DataNFT asset folders through AssetHelper so the AR library can use
        // them.
        assetHelper.cacheAssetFolder(this, "Data");
        assetHelper.cacheAssetFolder(this, "DataNFT");
    }

    public ComponentsHelper getComponentsHelper() {
        // Built and initialised on the first request; later calls return the same instance.
        if (componentsHelper == null) {
            componentsHelper = ComponentsHelper.createInstance(this).initialize();
        }
        return componentsHelper;
    }

    @RestrictTo(RestrictTo.Scope.TESTS)
    public DatabaseModule getDatabaseModule() {
        return new DatabaseModule(this);
    }

    @RestrictTo(RestrictTo.Scope.TESTS)
    public AppModule getAppModule() {
        return new AppModule(this);
    }

    public static App getInstance(Context context) {
        // Accepts any Context because it goes through getApplicationContext; the cast throws
        // ClassCastException if the application object is not an App.
        return (App) context.getApplicationContext();
    }

}
