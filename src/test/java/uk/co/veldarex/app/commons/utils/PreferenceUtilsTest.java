/*
 * Checks SplashPresenter's login rule against real preferences and a database under Robolectric. A
 * stored user alone does not count as logged in, but the sign-in result saved by setAuthorization
 * does. clearCredentials ends the session, so re-saving the same user does not restore it.
 */
package uk.co.veldarex.app.commons.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import uk.co.veldarex.app.model.api.models.SignResult;
import uk.co.veldarex.app.model.db.DatabaseManager;
import uk.co.veldarex.app.model.db.models.User;
import uk.co.veldarex.app.presenter.modules.splash.SplashPresenter;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreferenceUtilsTest {

    @Test
    public void sessionNeedsTheStoredTokenAndEndsWhenCleared() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceUtils preferenceUtils = new PreferenceUtils(PreferenceManager.getDefaultSharedPreferences(app));
        DatabaseManager databaseManager = new DatabaseManager(app, new Gson(), false);
        // Parsing one JSON sign-in response gives both the token and the user record that the test
        // needs.
        SignResult signResult = new Gson().fromJson(
                "{\"token\":\"abc123\",\"data\":{\"id\":7,\"name\":\"Ann\",\"email\":\"ann@mail.example\"}}",
                SignResult.class);
        databaseManager.createOrUpdate(new User(signResult.getUserResult()));
        assertFalse(SplashPresenter.isUserLoggedIn(preferenceUtils, databaseManager));

        preferenceUtils.setAuthorization(signResult);
        assertTrue(SplashPresenter.isUserLoggedIn(preferenceUtils, databaseManager));

        SplashPresenter.clearCredentials(preferenceUtils, databaseManager);
        assertFalse(SplashPresenter.isUserLoggedIn(preferenceUtils, databaseManager));
        // Putting the user back shows that what clearCredentials removed, beyond the user row, is
        // needed for a session.
        databaseManager.createOrUpdate(new User(signResult.getUserResult()));
        assertFalse(SplashPresenter.isUserLoggedIn(preferenceUtils, databaseManager));
    }
}
