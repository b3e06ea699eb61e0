package uk.co.veldarex.app.commons.utils;

import android.content.Context;

import com.thefinestartist.Base;

import java.io.File;

public class FileUtils {

    private FileUtils() {
    }

    /**
     * Deletes the files the app left in its external cache directory (screenshots, photos and
     * videos made for sharing).
     */
    public static void clearCacheFiles() {
        Context context = Base.getContext();
        if (context != null) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static void deleteContents(File dir) {
        File[] files = dir != null ? dir.listFiles() : null;
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }
}
