package uk.co.veldarex.app.jobs;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.thefinestartist.finestwebview.FinestWebViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.host.AppHost;
import uk.co.veldarex.app.view.modules.main.MainActivity;
import uk.co.veldarex.app.view.modules.sign.SignActivity;
import uk.co.veldarex.app.view.modules.splash.SplashAdvertActivity;

/**
 * The app started from its launcher, as Android starts it, through the splash and the
 * advert to sign-in for a new user and to the home screen for a signed-in one.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    private final AppHost host = new AppHost(false);

    @Rule
    public final ExternalResource backend = AppHost.backend();

    /** Signs in through the sign-in form, as a user does. */
    static void signIn(SignActivity sign, String email, String password) {
        ((EditText) sign.findViewById(R.id.inputSignInEmail)).setText(email);
        ((EditText) sign.findViewById(R.id.inputSignInPassword)).setText(password);
        AppHost.click(sign.findViewById(R.id.buttonSignIn));
    }

    @Test
    public void newUserReachesSignInAndSignedInUserReachesHome() {
        Activity splash = host.launch();
        host.followTo(SplashAdvertActivity.class, 3000);
        // the splash leaves the back stack, so Back from home doesn't return to it
        assertTrue(splash.isFinishing());
        signIn(host.followTo(SignActivity.class, 5000), "user@example.com", "secret123");
        host.followTo(MainActivity.class, 10000);

        host.launch();
        host.followTo(SplashAdvertActivity.class, 3000);
        host.followTo(MainActivity.class, 5000);
    }

    @Test
    public void tappingTheAdvertOpensTheAdvertPage() {
        host.launch();
        Activity advert = host.followTo(SplashAdvertActivity.class, 3000);
        AppHost.click(advert.findViewById(R.id.relativeLayout));

        Activity page = host.followTo(FinestWebViewActivity.class, 1000);
        assertTrue(AppHost.texts(page).contains(advert.getString(R.string.splash_advert_url)));
        // The advert waits while its page is open.
        host.follow(2500);
        assertTrue(host.current() instanceof FinestWebViewActivity);
    }
}
