package uk.co.veldarex.app.jobs;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import uk.co.veldarex.app.App;
import uk.co.veldarex.app.R;
import uk.co.veldarex.app.commons.di.component.AppComponent;
import uk.co.veldarex.app.commons.utils.PreferenceUtils;
import uk.co.veldarex.app.host.AppHost;
import uk.co.veldarex.app.model.api.interfaces.AppApi;
import uk.co.veldarex.app.model.api.models.SignInModel;
import uk.co.veldarex.app.model.api.models.SignResult;
import uk.co.veldarex.app.model.db.models.User;

/** What the job tests share: the seeded user's sign-in, a row's view, and a look at the backend. */
final class Jobs {

    private Jobs() {
    }

    private static AppComponent component() {
        return App.getInstance(AppHost.app()).getComponentsHelper().getAppComponent();
    }

    /** Signs the seeded user in at the backend and keeps the credentials as SignPresenter does. */
    static void signIn() throws Exception {
        SignResult result = component().getApiClient().createService(AppApi.class)
                .accountSignIn(new SignInModel("user@example.com", "secret123")).blockingFirst();
        new PreferenceUtils(component().getSharedPreferences()).setAuthorization(result);
        component().getDatabaseManager().createOrUpdate(new User(result.getUserResult()));
    }

    /** The view of a list's row, scrolled into place as a user would. */
    static View row(RecyclerView recycler, int position) {
        recycler.scrollToPosition(position);
        AppHost.step(100);
        RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position + " of " + recycler.getAdapter().getItemCount());
        }
        return holder.itemView;
    }

    /** What the backend answers the signed-in user on a GET of the path. */
    static JsonObject backend(String path) throws Exception {
        URL url = new URL(AppHost.app().getString(R.string.base_url) + path);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestProperty("Authorization", "Bearer "
                + new PreferenceUtils(component().getSharedPreferences()).getToken());
        try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        }
    }
}
