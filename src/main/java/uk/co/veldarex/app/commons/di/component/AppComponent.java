/*
 * Root Dagger component in Singleton scope, built from the app, API and database modules. The
 * three getters hand graph objects to code that is not injected. The two plus methods create child
 * components for activities and fragments, which inherit these bindings.
 */
package uk.co.veldarex.app.commons.di.component;

import android.content.SharedPreferences;

import dagger.Component;

import javax.inject.Singleton;

import uk.co.veldarex.app.commons.di.module.ActivityModule;
import uk.co.veldarex.app.commons.di.module.ApiModule;
import uk.co.veldarex.app.commons.di.module.AppModule;
import uk.co.veldarex.app.commons.di.module.DatabaseModule;
import uk.co.veldarex.app.commons.di.module.FragmentModule;
import uk.co.veldarex.app.model.api.ApiClient;
import uk.co.veldarex.app.model.db.DatabaseManager;

@Singleton
@Component(
        modules = {
                AppModule.class, ApiModule.class, DatabaseModule.class
        }
)
public interface AppComponent {

    ApiClient getApiClient();

    DatabaseManager getDatabaseManager();

    SharedPreferences getSharedPreferences();

    // Each call creates a new subcomponent with its own scoped instances, while singletons stay
    // shared with this component.
    ActivityComponent plus(ActivityModule activityModule);

    FragmentComponent plus(FragmentModule fragmentModule);

}
