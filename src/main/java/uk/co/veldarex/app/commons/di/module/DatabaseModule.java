package uk.co.veldarex.app.commons.di.module;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import uk.co.veldarex.app.App;
import uk.co.veldarex.app.commons.utils.PreferenceUtils;
import uk.co.veldarex.app.model.db.DatabaseManager;

/**
 * Local storage: the preferences wrapper and the Realm database, which is not set up when the
 * App says it runs under test.
 */
@Module
public class DatabaseModule {

    private final App application;

    public DatabaseModule(App application) {
        this.application = application;
    }

    @Provides
    public Boolean provideTesting() {
        return application.isTesting();
    }

    @Provides
    public PreferenceUtils providePreferenceUtils(SharedPreferences sharedPreferences) {
        return new PreferenceUtils(sharedPreferences);
    }

    @Provides
    public DatabaseManager provideDatabaseManager(Gson gson, Boolean testing) {
        return new DatabaseManager(application, gson, testing);
    }
}
