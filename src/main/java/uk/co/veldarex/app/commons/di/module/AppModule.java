/*
 * Dagger module whose @Provides methods derive app-wide values from the one App instance passed to
 * its constructor. The module's factory classes call these methods on every request, and nothing
 * here caches a result. As a result, each request for a Navigator or an AnalyticsTracker
 * constructs a new object.
 */
package uk.co.veldarex.app.commons.di.module;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;

import dagger.Module;
import dagger.Provides;

import okhttp3.HttpUrl;

import uk.co.veldarex.app.App;
import uk.co.veldarex.app.BuildConfig;
import uk.co.veldarex.app.R;
import uk.co.veldarex.app.commons.di.qualifier.ApplicationContext;
import uk.co.veldarex.app.commons.utils.PreferenceUtils;
import uk.co.veldarex.app.model.db.DatabaseManager;
import uk.co.veldarex.app.view.analytics.AnalyticsTracker;
import uk.co.veldarex.app.view.navigation.Navigator;

/**
 * App-wide objects built from the App: preferences, the app API's base URL (a setting), the
 * signed-in user's token, navigation and analytics.
 */
@Module
public class AppModule {

    private final App application;

    public AppModule(App application) {
        this.application = application;
    }

    @Provides
    public SharedPreferences provideSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(application);
    }

    @Provides
    public HttpUrl provideBaseUrl() {
        // HttpUrl.parse returns null when the resource is not a well-formed http or https URL, and
        // the base-URL factory then throws NullPointerException.
        return HttpUrl.parse(application.getString(R.string.base_url));
    }

    @Provides
    public Boolean provideIsDebug() {
        // Autoboxed from the build-time constant, so it is never null.
        return BuildConfig.DEBUG;
    }

    /**
     * Null while nobody is signed in.
     */
    @Provides
    @Nullable
    public String provideOauthToken(PreferenceUtils preferenceUtils) {
        return preferenceUtils.getToken();
    }

    @Provides
    public Navigator provideNavigator() {
        return new Navigator();
    }

    @Provides
    @ApplicationContext
    public Context provideApplicationContext() {
        // Returns the App itself, so holders of this Context do not keep an Activity alive.
        return application;
    }

    @Provides
    public AnalyticsTracker provideAnalyticsTracker(PreferenceUtils preferenceUtils, DatabaseManager databaseManager) {
        return new AnalyticsTracker(application, preferenceUtils, databaseManager);
    }
}
