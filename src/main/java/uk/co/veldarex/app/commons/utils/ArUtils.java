/*
 * Downloads augmented reality files with the system DownloadManager and lays them out under the
 * app's external files directory. downloadFilesToDataNFT must run first, because it stores that
 * directory in the static root that directory() and getMarkersDatFile build every path from. It
 * queues one zip per item. A broadcast receiver then matches each finished download id to its zip,
 * checks its status, unzips it into DataNFT/ and reports to the listener once all are done or one
 * fails. downloadFilesToData only queues Data/markers.dat and reports nothing.
 */
package uk.co.veldarex.app.commons.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import uk.co.veldarex.app.model.api.models.AugmentedRealityResult;
import uk.co.veldarex.app.presenter.modules.augmented_reality.ArPresenter;

/**
 * Downloads the augmented reality files into the app's external files directory, in the layout the
 * AR screen reads: the marker list as Data/markers.dat and each item's NFT marker set, unzipped,
 * in DataNFT/.
 */
public class ArUtils {

    private static final String DATA = "Data";
    private static final String DATA_NFT = "DataNFT";
    private static final String MARKERS_DAT = "markers.dat";

    /**
     * The app's external files directory, known once downloadFilesToDataNFT has run.
     */
    private static File root;

    private ArUtils() {
    }

    /**
     * Downloads every item's "assets" zip and unzips it into DataNFT/. The listener hears
     * onSuccess once all are unzipped (at once when there are none), or onError at the first
     * failure.
     */
    public static void downloadFilesToDataNFT(Context context, final DownloadManager downloadManager,
                                              AugmentedRealityResult result,
                                              final ArPresenter.UnzipListener listener) throws IOException {
        // Until this line has run, root is null, and paths built from it are plain relative names.
        root = context.getExternalFilesDir(null);
        final File nftDir = directory(DATA_NFT);
        // Maps each download id to its target zip. The receiver removes each id it handles, so an
        // empty map means every download has been unzipped.
        final Map<Long, File> pending = new HashMap<>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                // The id is -1 when the extra is missing. That id, like the ids of downloads not
                // queued here, finds no entry and is ignored.
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                File zip = pending.remove(id);
                if (zip == null) {
                    return;
                }
                try {
                    // The completion broadcast also comes for failed downloads, so the status is
                    // read back before unzipping.
                    if (!isSuccessful(downloadManager, id)) {
                        throw new IOException("Download failed: " + zip.getName());
                    }
                    unzip(zip, nftDir);
                    zip.delete();
                } catch (IOException e) {
                    // Clearing the map makes later completions find nothing, so after onError the
                    // listener hears neither onError again nor onSuccess.
                    pending.clear();
                    receiverContext.unregisterReceiver(this);
                    listener.onError(e);
                    return;
                }
                if (pending.isEmpty()) {
                    receiverContext.unregisterReceiver(this);
                    listener.onSuccess();
                }
            }
        };
        for (AugmentedRealityResult.Data item : result.data) {
            if (!TextUtils.isEmpty(item.assets)) {
                // Each item gets one zip named by its id; item id 7, for example, downloads to
                // DataNFT/7.zip.
                File zip = new File(nftDir, item.id + ".zip");
                // Removes any zip left at this name by an earlier run before the new download is
                // aimed at it.
                zip.delete();
                pending.put(downloadManager.enqueue(new DownloadManager.Request(Uri.parse(item.assets))
                        .setDestinationUri(Uri.fromFile(zip))), zip);
            }
        }
        // When no item has assets, the receiver is never registered and success is reported at
        // once.
        if (pending.isEmpty()) {
            listener.onSuccess();
        } else {
            context.getApplicationContext().registerReceiver(receiver,
                    new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }
    }

    /**
     * Queues the download of the marker list ("markers") to Data/markers.dat.
     */
    public static void downloadFilesToData(DownloadManager downloadManager, AugmentedRealityResult result)
            throws IOException {
        if (TextUtils.isEmpty(result.markers)) {
            return;
        }
        // Makes sure Data/ exists before the download is pointed into it. The returned directory
        // itself is not needed.
        directory(DATA);
        File markers = getMarkersDatFile();
        markers.delete();
        downloadManager.enqueue(new DownloadManager.Request(Uri.parse(result.markers))
                .setDestinationUri(Uri.fromFile(markers)));
    }

    public static File getMarkersDatFile() {
        return new File(new File(root, DATA), MARKERS_DAT);
    }

    private static File directory(String name) throws IOException {
        File dir = new File(root, name);
        // A path that already exists as a plain file fails mkdirs, so it throws as well.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        return dir;
    }

    private static boolean isSuccessful(DownloadManager downloadManager, long id) {
        Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(id));
        // No cursor, or no row for the id, counts as a failed download.
        if (cursor == null) {
            return false;
        }
        try {
            return cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                    == DownloadManager.STATUS_SUCCESSFUL;
        } finally {
            cursor.close();
        }
    }

    private static void unzip(File zip, File targetDir) throws IOException {
        // The trailing separator stops a sibling such as DataNFTx/ from passing the prefix test
        // below.
        String targetPath = targetDir.getCanonicalPath() + File.separator;
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File file = new File(targetDir, entry.getName());
                // An entry like ../x resolves outside targetDir and stops the whole unzip with an
                // IOException.
                if (!file.getCanonicalPath().startsWith(targetPath)) {
                    throw new IOException("Bad entry " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Entries may come without their own directory entries, so the parent folders are
                // created here.
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    int read;
                    // read returns -1 at the end of the current entry, which ends this loop; the
                    // outer loop then moves on to the next entry.
                    while ((read = in.read(buffer)) > 0) {
                        out.write(buffer, 0, read);
                    }
                }
            }
        }
    }
}
