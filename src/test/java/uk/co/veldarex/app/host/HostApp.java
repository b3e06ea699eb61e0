package uk.co.veldarex.app.host;

import android.content.ContentProvider;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.AsyncTask;
import android.support.v4.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Executors;

import uk.co.veldarex.app.App;

/**
 * The app as Android starts it, in a new process: Android creates the content providers that the
 * manifest declares before Application.onCreate (the Facebook SDK initialises itself in one), which
 * Robolectric does not do. This creates them first, then runs App.onCreate unchanged. Robolectric
 * reuses its class loader between tests, so the static state a new process starts without is
 * renewed: FileProvider's cache of the earlier test's folders, and AsyncTask's queue, in which an
 * earlier test's tasks may still wait.
 */
public class HostApp extends App {

    @Override
    public void onCreate() {
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
            AsyncTask.setDefaultExecutor(Executors.newSingleThreadExecutor());

            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS);
            if (info.providers != null) {
                for (ProviderInfo providerInfo : info.providers) {
                    ContentProvider provider = (ContentProvider) Class.forName(providerInfo.name).newInstance();
                    provider.attachInfo(this, providerInfo);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
