package uk.co.veldarex.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.thefinestartist.finestwebview.FinestWebViewActivity;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import uk.co.veldarex.app.App;
import uk.co.veldarex.app.R;
import uk.co.veldarex.app.commons.utils.PreferenceUtils;
import uk.co.veldarex.app.host.AppHost;
import uk.co.veldarex.app.model.db.models.Offer;
import uk.co.veldarex.app.view.modules.main.MainActivity;
import uk.co.veldarex.app.view.modules.sign.SignActivity;

/**
 * Jobs 4-6: the home screen of a signed-in user: the device registered with the backend, the
 * offers shown and one redeemed with its countdown, the info page, and sign-in again once the
 * backend has ended the session.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {

    private final AppHost host = new AppHost(false);

    @Rule
    public final ExternalResource backend = AppHost.backend();

    /** Signs the seeded user in on the sign-in screen and returns the home screen it leads to. */
    static MainActivity signedInHome(AppHost host) {
        SignActivity sign = (SignActivity) host.start(SignActivity.getCallingIntent(AppHost.app()));
        StartJobTest.signIn(sign, "user@example.com", "secret123");
        return host.followTo(MainActivity.class, 10000);
    }

    static PreferenceUtils preferences() {
        return new PreferenceUtils(App.getInstance(AppHost.app()).getComponentsHelper().getAppComponent()
                .getSharedPreferences());
    }

    /** The status of a request to the backend stand-in, made with the given token. */
    static int backend(String method, String path, String token) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(AppHost.app().getString(R.string.base_url) + path)
                .openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("Authorization", "Bearer " + token);
        int status = connection.getResponseCode();
        connection.disconnect();
        return status;
    }

    static Dialog shownDialog(String title) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView titleView = dialog.findViewById(android.R.id.title);
            if (dialog.isShowing() && titleView != null && title.contentEquals(titleView.getText())) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void signedInUserRegistersTheDeviceAndRedeemsAnOffer() throws Exception {
        MainActivity main = signedInHome(host);
        PreferenceUtils preferences = preferences();
        host.waitFor(() -> preferences.getUDID() != null, 10000);
        String token = preferences.getToken();

        // The offers have loaded once tapping the offer logo opens an offer.
        String offerTitle = main.getString(R.string.dialog_title_offer);
        host.waitFor(() -> {
            AppHost.click(main.findViewById(R.id.logo));
            return shownDialog(offerTitle) != null;
        }, 10000);
        AppHost.click(shownDialog(offerTitle).findViewById(android.R.id.button1));

        host.waitFor(() -> AppHost.texts(main).contains("CODE"), 10000);
        AppHost.step(200);
        String countDown = ((TextView) main.findViewById(R.id.offer_count_down)).getText().toString();
        assertTrue(countDown, countDown.matches("(09|10):\\d\\d:\\d\\d"));
        assertTrue(AppHost.texts(main), AppHost.texts(main).matches(".*\\[CODE OFFER10\\d\\].*"));

        // The device was registered: the backend knows it for this user.
        assertEquals(204, backend("DELETE", "api/devices/" + preferences.getUDID(), token));
    }

    @Test
    public void noOffersAtTheBackendShowNoError() throws Exception {
        // the backend again, on a copy of its data that lists no offers
        Path dir = Files.createTempDirectory("backend");
        Files.createDirectory(dir.resolve("data"));
        try (DirectoryStream<Path> files = Files.newDirectoryStream(Paths.get("stubs/backend/data"))) {
            for (Path file : files) {
                Files.copy(file, dir.resolve("data").resolve(file.getFileName().toString()));
            }
        }
        Files.write(dir.resolve("data").resolve("offers.json"), "[]".getBytes(StandardCharsets.UTF_8));
        System.setProperty("backend.dir", dir.toString());
        try {
            BackendServer.start(URI.create(AppHost.app().getString(R.string.base_url)).getPort());
        } finally {
            System.clearProperty("backend.dir");
        }

        MainActivity main = signedInHome(host);
        host.waitFor(() -> App.getInstance(AppHost.app()).getComponentsHelper().getAppComponent()
                .getDatabaseManager().findById(Offer.class, "0") != null, 10000);
        assertNull(shownDialog(main.getString(R.string.dialog_title_error)));
    }

    @Test
    public void endedSessionSendsTheUserToSignIn() throws Exception {
        signedInHome(host);
        // The backend ends the session: the home screen's next request is refused with 401.
        assertEquals(204, backend("POST", "api/logout", preferences().getToken()));
        host.start(MainActivity.getCallingIntent(AppHost.app()));
        host.followTo(SignActivity.class, 10000);
    }

    @Test
    public void infoIconOpensTheInfoPage() {
        MainActivity main = signedInHome(host);
        shadowOf(main).clickMenuItem(android.R.id.home);
        Activity page = host.followTo(FinestWebViewActivity.class, 1000);
        assertTrue(AppHost.texts(page).contains(main.getString(R.string.url_info)));
    }
}
