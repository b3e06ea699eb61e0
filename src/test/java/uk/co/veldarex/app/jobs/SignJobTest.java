/*
 * Each test starts on a fresh sign-in screen from setUp and drives it through the form fields or
 * the Facebook button, then checks where the app lands and what it stored. The static helpers
 * dialogMessage, storedUser and storedToken read the last dialog's message, the first stored User
 * and the saved token, and the other job tests use them too. Refusals are judged by dialog text
 * and field errors. Successes are judged by reaching MainActivity with a stored user.
 */
package uk.co.veldarex.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.FacebookActivity;

import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import uk.co.veldarex.app.App;
import uk.co.veldarex.app.R;
import uk.co.veldarex.app.commons.di.component.AppComponent;
import uk.co.veldarex.app.commons.utils.PreferenceUtils;
import uk.co.veldarex.app.host.AppHost;
import uk.co.veldarex.app.model.db.models.User;
import uk.co.veldarex.app.view.modules.main.MainActivity;
import uk.co.veldarex.app.view.modules.sign.SignActivity;

/**
 * Signing up, signing in and signing in with Facebook on the sign-in screen, against the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SignJobTest {

    private final AppHost host = new AppHost(false);

    @Rule
    public final ExternalResource backend = AppHost.backend();
    /**
     * The screen under test, replaced before each test by setUp.
     */
    private SignActivity sign;

    @Before
    public void setUp() throws Exception {
        sign = (SignActivity) host.start(SignActivity.getCallingIntent(AppHost.app()));
    }

    private void type(int id, String text) {
        ((EditText) sign.findViewById(id)).setText(text);
    }

    /**
     * Reads the inline error the form set on a field; it is null when the field passed validation.
     */
    private CharSequence error(int id) {
        return ((EditText) sign.findViewById(id)).getError();
    }

    /** The message of the last dialog shown with one (the spinner has none). */
    static String dialogMessage() {
        // Walks the shown dialogs from newest to oldest and returns the first one that has a
        // summary view, so a later progress dialog with no message is skipped; it returns null
        // when none has one.
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            TextView message = ShadowDialog.getShownDialogs().get(i).findViewById(android.R.id.summary);
            if (message != null) {
                return message.getText().toString();
            }
        }
        return null;
    }

    /**
     * Reads the first User in the app's database; the tests expect null when sign-in stored
     * nothing.
     */
    static User storedUser() {
        return App.getInstance(AppHost.app()).getComponentsHelper().getAppComponent()
                .getDatabaseManager().findFirst(User.class);
    }

    static String storedToken() {
        AppComponent graph = App.getInstance(AppHost.app()).getComponentsHelper().getAppComponent();
        // A fresh PreferenceUtils over the app's shared preferences sees the token the app saved,
        // without holding any of the app's own objects.
        return new PreferenceUtils(graph.getSharedPreferences()).getToken();
    }

    @Test
    public void signUpLandsOnHomeSignedIn() {
        type(R.id.inputName, "Ann Example");
        type(R.id.inputSignUpEmail, "ann@mail.example");
        type(R.id.inputSignUpPassword, "secret12");
        type(R.id.inputConfirmPassword, "secret12");
        AppHost.click(sign.findViewById(R.id.buttonSignUp));

        // Reaching the home screen is the sign of success; the stored e-mail and a non-empty token
        // then show that the sign-up was persisted.
        host.followTo(MainActivity.class, 10000);
        assertEquals("ann@mail.example", storedUser().getEmail());
        assertFalse(storedToken().isEmpty());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheBackendsMessage() {
        StartJobTest.signIn(sign, "user@example.com", "wrong-password");

        // The refusal arrives asynchronously from the backend, so the test waits for a dialog with
        // a message before reading it.
        host.waitFor(() -> dialogMessage() != null, 10000);
        assertEquals("These credentials do not match our records.", dialogMessage());
        // follow returning the same SignActivity shows that no navigation happened after the
        // refusal.
        assertSame(sign, host.follow(300));
        assertNull(storedUser());
    }

    @Test
    public void badEmailOrShortPasswordIsRefusedBeforeAnyRequest() {
        // The e-mail is malformed, so validation stops here and puts its error on the e-mail
        // field.
        StartJobTest.signIn(sign, "user@", "secret123");
        assertEquals(sign.getString(R.string.error_invalid_email), error(R.id.inputSignInEmail));

        // A three-character password trips the short-password rule on sign-in.
        StartJobTest.signIn(sign, "user@example.com", "abc");
        assertEquals(sign.getString(R.string.error_invalid_password_short), error(R.id.inputSignInPassword));

        type(R.id.inputName, "Ann Example");
        type(R.id.inputSignUpEmail, "ann@mail.example");
        // Twenty-one characters trips the long-password rule on sign-up, and that error is the one
        // the password field shows even though the confirm field is left empty.
        type(R.id.inputSignUpPassword, "abcdefghijklmnopqrstu");
        AppHost.click(sign.findViewById(R.id.buttonSignUp));
        assertEquals(sign.getString(R.string.error_invalid_password_long), error(R.id.inputSignUpPassword));

        // A request would have shown the loading spinner.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * Facebook's login page can't be reached here: the test plays its part by sending the login
     * dialog to its redirect address with a token for the Facebook user linked to the seeded
     * account, as Facebook does once the user accepts.
     */
    @Test
    public void facebookSignInLandsOnHomeSignedIn() {
        AppHost.click(sign.findViewById(R.id.buttonSignInFacebook));
        // The Facebook button starts the SDK's login activity for a result; the test captures that
        // intent instead of letting it run.
        ShadowActivity.IntentForResult login = shadowOf(sign).getNextStartedActivityForResult();
        assertEquals(FacebookActivity.class.getName(), login.intent.getComponent().getClassName());

        // Started for a result, as SignActivity started it: the SDK's login screen answers its caller.
        ActivityController<FacebookActivity> controller = Robolectric.buildActivity(FacebookActivity.class, login.intent);
        shadowOf(controller.get()).setCallingActivity(sign.getComponentName());
        // setup takes the SDK activity through its start-up, which opens the login dialog with its
        // web page; idle then lets pending work run so the dialog is shown.
        Activity facebook = controller.setup().get();
        AppHost.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        WebView page = findWebView(dialog.getWindow().getDecorView());
        // The signed_request value is "sig." followed by the user-id JSON, encoded as URL-safe
        // Base64 with no wrapping or padding.
        String signedRequest = "sig." + Base64.encodeToString("{\"user_id\":\"10001\"}".getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        // Handing the redirect URL to the page's WebViewClient, as a navigation would, makes the
        // dialog complete with the access token carried in the URL.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                "fbconnect://success?access_token=fb-token&expires_in=3600&signed_request=" + signedRequest);
        AppHost.idle();

        ShadowActivity result = shadowOf(facebook);
        // The SDK activity's result code and data are delivered to the sign-in screen as its
        // activity result, which lets it finish the Facebook sign-in with the backend.
        shadowOf(sign).receiveResult(login.intent, result.getResultCode(), result.getResultIntent());
        host.followTo(MainActivity.class, 15000);
        // The stored user is the seeded account linked to that Facebook user id.
        assertEquals("user@example.com", storedUser().getEmail());
    }

    /**
     * Depth-first search of the view tree; returns the first WebView found, or null when there is
     * none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
