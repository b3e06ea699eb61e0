package uk.co.veldarex.app.view.versioning;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.annotation.Nullable;
import android.support.v4.content.SharedPreferencesCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * On startup, compares the installed version with a remote json manifest, then either continues
 * through the listener, offers an update, or blocks the app with a closure dialog. Once blocked,
 * the result is kept in SharedPreferences.
 */
public class UpdateChecker {

    private static final String TAG = "UpdateChecker";

    // shared preferences
    private static final String KEY_SHARED_PREFERENCES = "uk.co.syncinteractive.appname";
    /**
     * A non-empty value under this key means the app has been disabled.
     */
    private static final String KEY_VERSIONING_JSON = "versioningJson";
    private static final String UNDERSCORE = "_";

    // url info
    private static final String BASE_URL = "https://manifests.example/appvendor/";
    private static final String ENDPOINT = "/android_manifest.json";

    // flavor pointing to a specific environment
    private static final String FLAVOR_STAGING = "staging";

    // the updater listener
    private UpdateListener listener;

    // the activity
    private Activity activity;

    // fields for versioning
    private String currentVersionCode;
    /**
     * Built in start before the background task runs; getVersionUpdate reads it.
     */
    private String urlStr;

    // shared preferences
    private SharedPreferences sharedPreferences;

    /**
     * Updater listener interface
     */
    public interface UpdateListener {

        void onContinueToApp();
    }

    /**
     * Custom UpdateChecker constructor.
     *
     * @param activity Activity where the dialogs are shown
     * @param listener Callback
     */
    public UpdateChecker(Activity activity, UpdateListener listener) {
        // The public constructor always starts the check, so the listener is called back possibly
        // during or soon after construction.
        this(activity, listener, true);
    }

    /**
     * Custom UpdateChecker constructor.
     *
     * @param activity  Activity where the dialogs are shown
     * @param listener  Callback
     * @param autoStart true if the check must start automatically, false otherwise
     */
    private UpdateChecker(Activity activity, UpdateListener listener, boolean autoStart) {
        this.activity = activity;
        this.listener = listener;

        if (autoStart) {
            start();
        }
    }

    /**
     * Check current app version.
     */
    public void start() {
        // the build flavor of this app
        if (listener != null && !"stratford".equals(FLAVOR_STAGING)) {
            // continue as usual
            listener.onContinueToApp();
        } else {
            // if flavor is staging or updater a must to check for new version
            currentVersionCode = getCurrentVersionCode();

            // A stored disabled response skips the network; the closure dialog is rebuilt from the
            // saved json on every start.
            if (isNeverOpenAgain()) {
                warnUserToUpdate(getStoredVersionUpdate());
            } else {
                // The last segment of the package name picks the manifest: a package "a.b.shop"
                // gives "shop", and the url ends "_shop/android_manifest.json".
                final String subDomain = getLastBitFromPackageName(activity.getPackageName());
                urlStr = BASE_URL + UNDERSCORE + subDomain + ENDPOINT;

                // The request runs off the UI thread; its result comes back in onPostExecute.
                new AppVersionValidityTask().execute();
            }
        }
    }

    /**
     * Get the current app version code
     *
     * @return a String representation of the current app version
     */
    public String getCurrentVersionCode() {
        // Compared by exact string equality with the manifest's "version", so both must use the
        // same format, as in "1.0.12".
        return "1.0.12";
    }

    /**
     * Get the latest version details
     *
     * @return instance of VersionUpdate or null if failed to get a versioning
     */
    public VersionUpdate getVersionUpdate() {
        // Null when offline, on any status other than 200, or on an IO failure; the caller treats
        // null as permission to continue.
        VersionUpdate versionUpdate = null;

        if (isNetworkAvailable()) {
            HttpURLConnection urlConnection = null;
            try {
                URL url = new URL(urlStr);
                urlConnection = (HttpURLConnection) url.openConnection();

                int responseCode = urlConnection.getResponseCode();

                switch (responseCode) {
                    case 200:
                        try {
                            String response = readStream(urlConnection.getInputStream());
                            // Gson returns null for an empty body, which also leads to continuing.
                            versionUpdate = new Gson().fromJson(response, VersionUpdate.class);
                        } catch (IOException e) {
                            Log.e(TAG, e.getLocalizedMessage());
                        }
                        break;
                }
            } catch (IOException e) {
                Log.e(TAG, e.getLocalizedMessage());
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
        }

        return versionUpdate;
    }

    /**
     * Check if network is available for connectivity.
     *
     * @return true if network is available, false otherwise.
     */
    private boolean isNetworkAvailable() {
        // getActiveNetworkInfo needs the ACCESS_NETWORK_STATE permission.
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Check for update, if a new one is available it shows a dialog asking to update, skip or just depends on the
     * 'forceVersionUpdate' set to true or false.
     * <p>
     * If false the user can continue to the app, if true the user has to update.
     * </p>
     * <p>
     * If the app is not available any more, the response is stored and a closing dialog is shown.
     * </p>
     * <p>
     * Clicking the OK button of the update dialog opens the given url.
     * </p>
     */
    private void warnUserToUpdate(final VersionUpdate versionUpdate) {
        // Expects a non-null response, and an available one must carry an updater.
        if (versionUpdate.isAvailable()) {
            // check if the update will be forced or not (suggested only)
            boolean cancelable = !versionUpdate.getUpdater().isForceVersionUpdate();
            // do show actual dialog
            showUpdateDialog(versionUpdate.getUpdater(), cancelable);
        } else {
            // save the response as string
            setNeverOpenAgain(versionUpdate);
            // let the user close the app
            showClosureDialog(versionUpdate.getNotAvailableMessage());
        }
    }

    /**
     * Show a dialog with closing actions
     *
     * @param notAvailableMsg String message to show
     */
    private void showClosureDialog(String notAvailableMsg) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("Application disabled")
                .setCancelable(false)
                .setMessage(notAvailableMsg)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog cannot be cancelled, so this ends the process as the only way
                        // out.
                        System.exit(0);
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert);
        // Dialogs go through runOnUiThread because they are reached both from start and from
        // onPostExecute; skipped while the activity is finishing so no dialog is shown on a
        // closing window.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                if (!activity.isFinishing()) {
                    AlertDialog dialog = builder.show();
                    dialog.setCanceledOnTouchOutside(false);
                }
            }
        });
    }

    /**
     * Show a dialog with updating actions
     *
     * @param updater     {@link Updater} instance
     * @param cancellable Set if the dialog can be considered "cancelable"
     */
    private void showUpdateDialog(final Updater updater, final boolean cancellable) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("Update available")
                .setCancelable(cancellable)
                .setMessage(updater.getMessage())
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // After the browser opens, the dialog closes and the listener is not
                        // called, so the app does not continue from this path.
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(updater.getUrl()));
                        activity.startActivity(browserIntent);
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert);
        if (cancellable) {
            // show up the cancel button only if possible (optional updates)
            builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // The only route from the update dialog into the app.
                    listener.onContinueToApp();
                }
            });
        }
        activity.runOnUiThread(new Runnable() {
            public void run() {
                if (!activity.isFinishing()) {
                    AlertDialog dialog = builder.show();
                    dialog.setCanceledOnTouchOutside(cancellable);
                }
            }
        });
    }

    // ========== Android SharedPreferences ==========   \\

    protected SharedPreferences getSharedPreferences() {
        if (sharedPreferences == null) {
            // Mode 0 is MODE_PRIVATE.
            sharedPreferences = activity.getSharedPreferences(KEY_SHARED_PREFERENCES, 0);
        }

        return sharedPreferences;
    }

    private String getString(String key, String def) {
        return getSharedPreferences().getString(key, def);
    }

    private void putString(String key, String value) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString(key, value);

        // apply writes to disk in the background, but the new value is visible to getString
        // straight away.
        SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);
    }

    // ========== SharedPreferences ==========   \\

    /**
     * Store the version update json and consider the app disabled.
     * <p>
     * Once the app has been disabled, the stored json makes the checker skip the network request.
     * </p>
     *
     * @param versionUpdate VersionUpdate to persist as json string
     */
    protected void setNeverOpenAgain(VersionUpdate versionUpdate) {
        putString(KEY_VERSIONING_JSON, new Gson().toJson(versionUpdate));
    }

    /**
     * Check if should open again or not.
     *
     * @return true if the app is disabled, false otherwise.
     */
    private boolean isNeverOpenAgain() {
        // A missing or empty value both mean the app is enabled.
        return !TextUtils.isEmpty(getString(KEY_VERSIONING_JSON, null));
    }

    /**
     * Get a VersionUpdate instance from the SharedPreferences
     *
     * @return a VersionUpdate instance String stored into the SharedPreferences
     */
    private VersionUpdate getStoredVersionUpdate() {
        VersionUpdate versionUpdate = null;

        // Null when nothing is stored.
        if (isNeverOpenAgain()) {
            String storedJson = getString(KEY_VERSIONING_JSON, null);
            versionUpdate = new Gson().fromJson(storedJson, VersionUpdate.class);
        }

        return versionUpdate;
    }

    /**
     * Private class wrapping the logic to validate the app version.
     * It gets the current version code and compares it with the one from the android_manifest.json.
     * <p>
     * It will check if the version is available and if the current version corresponds or not with the given.
     */
    private class AppVersionValidityTask extends AsyncTask<Void, String, VersionUpdate> {

        @Override
        protected VersionUpdate doInBackground(Void... voids) {
            VersionUpdate versionUpdateResult = getVersionUpdate();

            return versionUpdateResult == null ? null : versionUpdateResult;
        }

        @Override
        protected void onPostExecute(VersionUpdate versionUpdate) {
            super.onPostExecute(versionUpdate);

            // A null result, from a failed or absent fetch, lets the user into the app instead of
            // blocking.
            if (isOldVersion(versionUpdate)) {
                // The current versionUpdate has to be updated
                warnUserToUpdate(versionUpdate);
            } else {
                // should continue to the app
                listener.onContinueToApp();
            }
        }

        /**
         * Will check if the versionUpdate's version code differs from the current version code.
         *
         * @param versionUpdate VersionUpdate that has to be compared to the current (installed) version
         * @return true if the app is not available or the given version differs from the current one
         */
        private boolean isOldVersion(VersionUpdate versionUpdate) {
            // Any difference counts, older or newer: with current "1.0.12", both "1.0.11" and
            // "1.0.13" trigger the dialog. An unavailable response triggers it whatever the
            // version.
            return versionUpdate != null && (!versionUpdate.isAvailable()
                    || !versionUpdate.getVersion().equals(currentVersionCode));
        }
    }

    /**
     * Get the last bit of a package name from a concatenation as string.
     *
     * @param packageName the package name to tear apart
     * @return the last bit of a package name from a concatenation as string
     */
    @Nullable
    private static String getLastBitFromPackageName(String packageName) {
        String subDomain = null;

        // Null or empty names give null; a name without dots gives the whole name.
        if (!TextUtils.isEmpty(packageName)) {
            String[] strings = packageName.split("\\.");
            // A name made only of dots splits into an empty array, hence the length check.
            if (strings.length > 0) {
                subDomain = strings[strings.length - 1];
            }
        }

        return subDomain;
    }

    /**
     * Reads an InputStream and transform it into a String
     *
     * @param inputStream the stream to read
     * @return a String representation of the Stream
     * @throws IOException if an issue occurs while reading the stream
     */
    private String readStream(InputStream inputStream) throws IOException {
        StringBuilder result = new StringBuilder();
        // Decoded as UTF-8 whatever charset the response declares.
        InputStreamReader reader = new InputStreamReader(inputStream, "UTF-8");
        char[] buffer = new char[4096];

        int read;
        try {
            while ((read = reader.read(buffer)) != -1) {
                result.append(buffer, 0, read);
            }
        } finally {
            reader.close();
        }

        return result.toString();
    }

    /**
     * Simple POJO holding fields used to version the app.
     */
    public static class VersionUpdate {
        @Expose
        @SerializedName("version")
        public String version;
        /**
         * The json key "isAvailable" fills this field; a manifest without that key leaves it
         * false, which disables the app and stores that result.
         */
        @Expose
        @SerializedName("isAvailable")
        public boolean available;
        /**
         * Integer, so a missing key stays null, unlike the boolean fields.
         */
        @Expose
        @SerializedName("lastUpdateSinceUnixEpoch")
        public Integer lastUpdateSinceUnixEpoch;
        @Expose
        @SerializedName("notAvailableMessage")
        public String notAvailableMessage;
        @Expose
        @SerializedName("updater")
        public Updater updater;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public boolean isAvailable() {
            return available;
        }

        public void setAvailable(boolean available) {
            this.available = available;
        }

        public Integer getLastUpdateSinceUnixEpoch() {
            return lastUpdateSinceUnixEpoch;
        }

        public void setLastUpdateSinceUnixEpoch(Integer lastUpdateSinceUnixEpoch) {
            this.lastUpdateSinceUnixEpoch = lastUpdateSinceUnixEpoch;
        }

        public String getNotAvailableMessage() {
            return notAvailableMessage;
        }

        public void setNotAvailableMessage(String notAvailableMessage) {
            this.notAvailableMessage = notAvailableMessage;
        }

        public Updater getUpdater() {
            return updater;
        }

        public void setUpdater(Updater updater) {
            this.updater = updater;
        }
    }

    /**
     * Simple POJO containing updater app update informations.
     */
    public static class Updater {
        @Expose
        @SerializedName("url")
        public String url;
        @Expose
        @SerializedName("message")
        public String message;
        /**
         * A missing key leaves this false, meaning the update is optional and cancelable.
         */
        @Expose
        @SerializedName("forceVersionUpdate")
        public boolean forceVersionUpdate;

        public boolean isForceVersionUpdate() {
            return forceVersionUpdate;
        }

        public void setForceVersionUpdate(boolean forceVersionUpdate) {
            this.forceVersionUpdate = forceVersionUpdate;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
