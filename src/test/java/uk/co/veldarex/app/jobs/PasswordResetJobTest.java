/*
 * Drives the forgotten-password flow from the sign-in screen through the reset form, checking the
 * dialog text first for an accepted e-mail and then for one the backend refuses. Each step is a
 * click followed by a wait on the last dialog's message. The second request is only judged once
 * that message has changed from the success text.
 */
package uk.co.veldarex.app.jobs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.host.AppHost;
import uk.co.veldarex.app.view.modules.forgotten_password.ForgottenPasswordActivity;
import uk.co.veldarex.app.view.modules.sign.SignActivity;

/**
 * Asking for a password reset from the sign-in screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordResetJobTest {

    private final AppHost host = new AppHost(false);

    @Rule
    public final ExternalResource backend = AppHost.backend();

    @Test
    public void knownEmailIsSentTheLinkAndUnknownOneIsRefused() {
        Activity sign = host.start(SignActivity.getCallingIntent(AppHost.app()));
        AppHost.click(sign.findViewById(R.id.buttonForgottenPasswordLink));
        // followTo waits, within the given limit, for the reset screen to become the current
        // activity, and returns it so its fields can be filled.
        Activity reset = host.followTo(ForgottenPasswordActivity.class, 1000);

        ((EditText) reset.findViewById(R.id.inputEmail)).setText("user@example.com");
        AppHost.click(reset.findViewById(R.id.buttonForgottenPassword));
        // The success text is read from the app's own resources, so the check follows any change
        // to that string.
        String sent = reset.getString(R.string.dialog_content_forgot_password_success);
        host.waitFor(() -> sent.equals(SignJobTest.dialogMessage()), 10000);

        ((EditText) reset.findViewById(R.id.inputEmail)).setText("nobody@example.com");
        AppHost.click(reset.findViewById(R.id.buttonForgottenPassword));
        // Waiting for the message to differ from the success text, rather than for any message at
        // all, stops the first dialog from satisfying the check for the second request.
        host.waitFor(() -> !sent.equals(SignJobTest.dialogMessage()), 10000);
        assertEquals("We can't find a user with that e-mail address.", SignJobTest.dialogMessage());
    }
}
