/*
 * Exercises the camera reached from the main screen. openCamera signs in, grants the camera, audio
 * and storage permissions, follows to CameraActivity and waits for the five carousel items.
 * takePhoto adds a shot and follows to ShareActivity. The tests save a photo and then post it.
 * They record video with CPU_ABI set to x86 until the not-supported dialog appears, both on
 * stopping and on pausing. They also pick a frame and then none before the frame's borders load.
 */
package uk.co.veldarex.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.util.ReflectionHelpers;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.host.AppHost;
import uk.co.veldarex.app.view.modules.camera.CameraActivity;
import uk.co.veldarex.app.view.modules.feed.FeedActivity;
import uk.co.veldarex.app.view.modules.main.MainActivity;
import uk.co.veldarex.app.view.modules.share.ShareActivity;

/** The camera from the home screen: frames from the backend, a photo, then posting or saving it. */
@RunWith(RobolectricTestRunner.class)
public class CameraShareJobTest {

    private final AppHost host = new AppHost(false);

    @Rule
    public final ExternalResource backend = AppHost.backend();

    /** Opens the camera as a signed-in user who has granted its permissions. */
    private Activity openCamera() throws Exception {
        Jobs.signIn();
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        host.start(MainActivity.getCallingIntent(AppHost.app()));
        host.current().findViewById(R.id.button_camera).performClick();
        Activity camera = host.follow(1000);
        assertTrue(camera instanceof CameraActivity);
        // Looked up once; its adapter's count is polled below until the backend's frames have
        // arrived.
        RecyclerView frames = camera.findViewById(R.id.carousel);
        // the four frames of both pages of api/assets, after the carousel's "none"
        host.waitFor(() -> frames.getAdapter().getItemCount() == 5, 5000);
        return camera;
    }

    private Activity takePhoto() throws Exception {
        Activity camera = openCamera();
        // click idles the main looper after the tap, so work that the shot posted runs before
        // follow.
        AppHost.click(camera.findViewById(R.id.button_shoot));
        Activity share = host.follow(1000);
        assertTrue(share instanceof ShareActivity);
        return share;
    }

    /**
     * Returns an empty string while no dialog has been shown, so the waitFor conditions can call
     * contains without a null check.
     */
    private static String dialogText() {
        return ShadowDialog.getLatestDialog() == null ? "" : AppHost.texts(ShadowDialog.getLatestDialog());
    }

    @Test
    public void photoIsSavedThenPostedToTheClubFeed() throws Exception {
        Activity share = takePhoto();
        // the device's media store takes the gallery copy, as insertImage writes it
        ShadowContentResolver media = shadowOf(AppHost.app().getContentResolver());
        // The next insert gets id 1, so its URI is EXTERNAL_CONTENT_URI with 1 appended, the URI
        // whose stream is registered next.
        media.setNextDatabaseIdForInserts(1);
        // The registered stream receives the image bytes written to that URI and keeps them in
        // memory.
        media.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1),
                new ByteArrayOutputStream());
        AppHost.click(share.findViewById(R.id.button_save));
        host.waitFor(() -> !ShadowMediaScannerConnection.getSavedPaths().isEmpty(), 5000);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(AppHost.app().getContentResolver()).getInsertStatements().get(0).getUri());

        ((EditText) share.findViewById(R.id.inputCaption)).setText("At the finish line");
        AppHost.click(share.findViewById(R.id.button_post));
        host.waitFor(() -> dialogText().contains("Your post has been sent to the club feed."), 5000);
        // Element 0 of the feed's data array is taken to be the newest post.
        JsonObject latest = Jobs.backend("api/club-feed").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("At the finish line", latest.get("caption").getAsString());

        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        assertTrue(host.follow(1000) instanceof FeedActivity);
    }

    /**
     * A video goes to FFmpeg for its frame; the served FFmpeg library has no program for this host
     * (an x86 device here, whose binary the build doesn't ship), so the camera says so.
     */
    @Test
    public void videoWithoutFfmpegShowsNotSupported() throws Exception {
        // Kept so the finally block can restore it; Robolectric reuses its class loader, so a
        // changed static field would carry into later tests.
        String abi = Build.CPU_ABI;
        ReflectionHelpers.setStaticField(Build.class, "CPU_ABI", "x86");
        try {
            Activity camera = openCamera();
            AppHost.click(camera.findViewById(R.id.cameraShootView).findViewById(R.id.button_video));
            // Each step sleeps that long in real time and then runs the main looper's due work,
            // which gives background threads that time.
            AppHost.step(1000);
            // The first shoot tap starts recording and the second, half a second later, stops it.
            AppHost.click(camera.findViewById(R.id.button_shoot));
            AppHost.step(500);
            AppHost.click(camera.findViewById(R.id.button_shoot));
            host.waitFor(() -> dialogText().contains("The camera on this device is not supported."), 5000);

            // recording again, the app is paused: the video ends there, long before its 20 s
            Dialog first = ShadowDialog.getLatestDialog();
            // Dismissed so that the wait below can tell the next dialog apart from this one by
            // identity.
            first.dismiss();
            AppHost.click(camera.findViewById(R.id.button_shoot));
            AppHost.step(500);
            // Pauses the activity directly, with no stop, which ends the recording early.
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(camera);
            host.waitFor(() -> ShadowDialog.getLatestDialog() != first
                    && dialogText().contains("The camera on this device is not supported."), 5000);
        } finally {
            ReflectionHelpers.setStaticField(Build.class, "CPU_ABI", abi);
        }
    }

    @Test
    public void framesBorderLoadedAfterNoneIsPickedIsNotShown() throws Exception {
        CameraActivity camera = (CameraActivity) openCamera();
        // a frame, then "none" before the frame's borders have loaded
        camera.onAssetItemSelected(1);
        camera.onAssetItemSelected(0);
        host.follow(2000);
        // A null drawable means that a border which loaded after none was picked was not applied.
        assertNull(((ImageView) camera.findViewById(R.id.border_top)).getDrawable());
    }
}
