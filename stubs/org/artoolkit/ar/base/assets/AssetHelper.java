// Stand-in for ARToolKit's AssetHelper (org.artoolkit.ar.base.assets): copies an asset folder, with
// everything under it, into the app's cache directory so it can be read as plain files.
// Written from the app's calls only.
package org.artoolkit.ar.base.assets;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetHelper {

    private static final String TAG = "AssetHelper";

    private final AssetManager assetManager;

    public AssetHelper(AssetManager assetManager) {
        this.assetManager = assetManager;
    }

    /** Copies assets/{assetFolder} to {cache dir}/{assetFolder}, replacing files already there. */
    public void cacheAssetFolder(Context context, String assetFolder) {
        try {
            copy(assetFolder, new File(context.getCacheDir(), assetFolder));
        } catch (IOException e) {
            Log.e(TAG, "Could not cache asset folder " + assetFolder, e);
        }
    }

    private void copy(String assetPath, File target) throws IOException {
        InputStream in;
        try {
            in = assetManager.open(assetPath);
        } catch (FileNotFoundException notAFile) {
            // Not a file: copy the folder's entries (none when it does not exist).
            String[] children = assetManager.list(assetPath);
            if (children == null || children.length == 0) {
                return;
            }
            if (!target.isDirectory() && !target.mkdirs()) {
                throw new IOException("Cannot create " + target);
            }
            for (String child : children) {
                copy(assetPath + "/" + child, new File(target, child));
            }
            return;
        }
        try (InputStream input = in; OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
