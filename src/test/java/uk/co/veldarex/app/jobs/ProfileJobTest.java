/*
 * Signs in to the home screen, opens the profile from the menu, edits the name and e-mail, and
 * then signs out, checking both the app's local state and the backend's answers. backendSignIn
 * goes straight through the app's own API client, without the screens, to confirm that the edit
 * reached the server. The device id and token are captured before sign-out, because sign-out
 * clears the token and the later backend checks need the old values.
 */
package uk.co.veldarex.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.veldarex.app.App;
import uk.co.veldarex.app.R;
import uk.co.veldarex.app.commons.utils.PreferenceUtils;
import uk.co.veldarex.app.host.AppHost;
import uk.co.veldarex.app.model.api.interfaces.AppApi;
import uk.co.veldarex.app.model.api.models.SignInModel;
import uk.co.veldarex.app.model.api.models.SignResult;
import uk.co.veldarex.app.view.modules.main.MainActivity;
import uk.co.veldarex.app.view.modules.profile.ProfileActivity;
import uk.co.veldarex.app.view.modules.sign.SignActivity;

/**
 * The profile of a signed-in user, reached from the home screen: editing it, and signing
 * out.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest {

    private final AppHost host = new AppHost(false);

    @Rule
    public final ExternalResource backend = AppHost.backend();

    /**
     * Builds the AppApi service from the app's dependency graph and blocks for the first emitted
     * sign-in result, so the caller gets the backend's answer synchronously.
     */
    private static SignResult backendSignIn(String email, String password) {
        return App.getInstance(AppHost.app()).getComponentsHelper().getAppComponent().getApiClient()
                .createService(AppApi.class).accountSignIn(new SignInModel(email, password)).blockingFirst();
    }

    @Test
    public void editedProfileIsSavedAndSigningOutEndsTheSession() throws Exception {
        MainActivity main = HomeJobTest.signedInHome(host);
        PreferenceUtils preferences = HomeJobTest.preferences();
        // The device id is only there once the home screen has registered the device, so the test
        // waits for it before reading it.
        host.waitFor(() -> preferences.getUDID() != null, 10000);
        String udid = preferences.getUDID();
        // Kept so that, after sign-out, the old token can be shown to be refused.
        String token = preferences.getToken();

        shadowOf(main).clickMenuItem(R.id.action_profile);
        ProfileActivity profile = host.followTo(ProfileActivity.class, 1000);
        EditText name = profile.findViewById(R.id.inputName);
        EditText email = profile.findViewById(R.id.inputEmail);
        // The form starts filled from the signed-in account.
        assertEquals("Test User", name.getText().toString());
        assertEquals("user@example.com", email.getText().toString());

        name.setText("Tess User");
        email.setText("tess@example.com");
        AppHost.click(profile.findViewById(R.id.buttonUpdateProfile));
        host.waitFor(() -> HomeJobTest.shownDialog(profile.getString(R.string.dialog_title_profile_updated)) != null, 10000);
        // Signing in with the new e-mail and the unchanged password proves the change was stored
        // on the server; the returned token is used later for the device check.
        SignResult again = backendSignIn("tess@example.com", "secret123");
        assertEquals("Tess User", again.getUserResult().getName());

        shadowOf(profile).clickMenuItem(R.id.action_sign_out);
        // button1 is the dialog's positive button, which confirms the sign-out.
        AppHost.click(HomeJobTest.shownDialog(profile.getString(R.string.action_sign_out)).findViewById(android.R.id.button1));
        host.followTo(SignActivity.class, 10000);
        // Gives the remaining sign-out work time to run before the stored state is checked.
        host.follow(1000);
        assertNull(SignJobTest.storedUser());
        assertNull(preferences.getToken());
        // The backend ended the session and forgot the device.
        assertEquals(401, HomeJobTest.backend("GET", "api/offers", token));
        // Deleting the old device id with the fresh, valid token gives 404, so the refusal comes
        // from the missing device and not from authorisation.
        assertEquals(404, HomeJobTest.backend("DELETE", "api/devices/" + udid, again.getToken()));
        // No error dialog means the sign-out requests themselves went through.
        assertNull(HomeJobTest.shownDialog(profile.getString(R.string.dialog_title_error)));
    }
}
