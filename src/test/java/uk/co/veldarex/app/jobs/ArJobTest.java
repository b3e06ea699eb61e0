/*
 * Walks a signed-in user from the main screen through the camera to the AR screen. Confirming the
 * AR dialog makes the app queue five DownloadManager requests. completeDownloads fetches each
 * request from the running backend and broadcasts that it is done. The app then writes its marker
 * files and starts the AR activity, whose shown names and files the test checks.
 */
package uk.co.veldarex.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.artoolkit.ar.samples.nftSimple.nftSimpleActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.host.AppHost;
import uk.co.veldarex.app.view.modules.camera.CameraActivity;
import uk.co.veldarex.app.view.modules.main.MainActivity;

/** Augmented reality from the camera: the markers from the backend, their files, the AR screen. */
@RunWith(RobolectricTestRunner.class)
public class ArJobTest {

    /**
     * Built for each test instance before the rule runs; the AppHost constructor destroys the
     * activities left by an earlier test's application.
     */
    private final AppHost host = new AppHost(false);

    @Rule
    public final ExternalResource backend = AppHost.backend();

    /**
     * The host's part of DownloadManager, which Robolectric only queues: fetches each queued
     * download to its destination, marks it successful and announces it done, as the system does.
     */
    private static void completeDownloads() throws Exception {
        DownloadManager manager = (DownloadManager) AppHost.app().getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager downloads = shadowOf(manager);
        // Takes the queued requests to have ids 0 up to the count minus one, and visits each once.
        for (long id = 0; id < downloads.getRequestCount(); id++) {
            ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(id));
            // This is a real HTTP fetch, so the backend rule must be running; the stream is closed
            // even when the copy throws.
            try (InputStream in = new URL(request.getUri().toString()).openStream()) {
                // REPLACE_EXISTING lets a file already at the destination be overwritten instead
                // of failing the copy.
                Files.copy(in, new File(request.getDestination().getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            // The status is set before the broadcast, so a receiver that queries the download
            // finds it successful.
            request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
            AppHost.app().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                    .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        }
    }

    @Test
    public void arButtonLoadsMarkersAndStartsTheArScreen() throws Exception {
        Jobs.signIn();
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        host.start(MainActivity.getCallingIntent(AppHost.app()));
        // The click only records the started intent; follow below steps the looper and starts that
        // activity.
        host.current().findViewById(R.id.button_camera).performClick();
        Activity camera = host.follow(1000);
        assertTrue(camera instanceof CameraActivity);

        camera.findViewById(R.id.button_ar).performClick();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        DownloadManager manager = (DownloadManager) AppHost.app().getSystemService(Context.DOWNLOAD_SERVICE);
        // the four markers' files (both pages of api/augmented-reality) and the marker list
        host.waitFor(() -> shadowOf(manager).getRequestCount() == 5, 5000);
        // Runs only after all five requests are queued, because it visits just the requests
        // counted when it is called.
        completeDownloads();

        // Gives the app a second to handle the completion broadcasts and start the AR screen.
        Activity ar = host.follow(1000);
        assertTrue(ar instanceof nftSimpleActivity);
        String shown = AppHost.texts(ar);
        assertTrue(shown, shown.contains("Mascot") && shown.contains("Jockey"));
        File files = AppHost.app().getExternalFilesDir(null);
        assertEquals("1\nmarker\n", new String(Files.readAllBytes(new File(files, "Data/markers.dat").toPath())));
        assertTrue(new File(files, "DataNFT/markers.dat").isFile()); // unzipped marker files
        assertEquals(1, new File(files, "DataNFT").list().length); // and no zip left
    }
}
