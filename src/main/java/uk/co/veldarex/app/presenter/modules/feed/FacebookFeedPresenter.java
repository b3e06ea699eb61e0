/*
 * Fetches a Facebook page's feed through the Graph API SDK, saves each response as a FacebookFeed
 * in the database, and gives the view a query over the stored FacebookFeedItem rows. Requests run
 * through GraphRequest.executeAsync rather than RxJava, so this presenter takes no
 * CompositeDisposable and every result arrives in handleResponse. Paging uses the "after" cursor
 * kept in the saved FacebookFeed record with id "0". requestIfEmpty only goes to the network when
 * nothing is cached.
 */
package uk.co.veldarex.app.presenter.modules.feed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Locale;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.commons.di.qualifier.ApplicationContext;
import uk.co.veldarex.app.model.api.models.FacebookFeedResult;
import uk.co.veldarex.app.model.db.DatabaseManager;
import uk.co.veldarex.app.model.db.models.FacebookFeed;
import uk.co.veldarex.app.model.db.models.FacebookFeedItem;
import uk.co.veldarex.app.presenter.Presenter;

/**
 * This presenter class works as a communicator
 * between the view and the model.
 */
public class FacebookFeedPresenter extends Presenter<FacebookFeedMvpView> {

    private Context context;
    private Gson gson;
    private DatabaseManager databaseManager;
    /**
     * Holds the request in flight; handleResponse sets it back to null once a response arrives.
     */
    private GraphRequest request;

    public FacebookFeedPresenter(@ApplicationContext Context context,
                                 Gson gson,
                                 DatabaseManager databaseManager) {
        this.context = context;
        this.gson = gson;
        this.databaseManager = databaseManager;
    }

    /**
     * Joins the app id and app secret string resources with "|", the form the Graph API accepts as
     * an app access token.
     */
    private String getAccessToken() {
        return String.format(Locale.ENGLISH, "%s|%s", context.getString(R.string.facebook_app_id), context.getString(R.string.facebook_app_secret));
    }

    /**
     * Cached rows are shown without a network call; only an empty cache starts a request with the
     * loading indicator.
     */
    public void requestIfEmpty() {
        RealmResults<FacebookFeedItem> realmResults = getRealmResults();
        if (realmResults == null || realmResults.size() == 0) {
            request(true);
        } else {
            if (isViewAttached()) {
                getMvpView().onFacebookFeedSuccessful(realmResults);
            }
        }
    }

    /**
     * Send request and fill database with recent value
     * To be used for first request and refresh
     *
     * @param force whether the loading indicator is shown
     */
    public void request(boolean force) {
        request(force, null);
    }

    /**
     * Send request and fill database with next feed
     */
    public void requestNext() {
        FacebookFeed facebookFeed = databaseManager.findById(FacebookFeed.class, "0");
        // A missing record or an empty cursor means there is no further page, so nothing is
        // requested.
        if (facebookFeed != null && !TextUtils.isEmpty(facebookFeed.getAfter())) {
            request(false, facebookFeed.getAfter());
        }
    }

    private void request(boolean force, String offset) {
        // force only shows the loading indicator; unlike the club feed, stored items are not
        // cleared before a refresh.
        if (isViewAttached() && force) {
            getMvpView().showLoading();
        }
        final String photoPage = String.format(Locale.ENGLISH, "%s/feed", context.getString(R.string.facebook_page_id));
        request = GraphRequest.newGraphPathRequest(null, photoPage, this::handleResponse);

        Bundle parameters = new Bundle();
        parameters.putString("access_token", getAccessToken());
        // The Graph API returns only the fields listed here for each post.
        parameters.putString("fields", "id, type, message, story, created_time, updated_time, from, link, name, picture, full_picture");
        // Without an offset the first page is requested; requestNext passes the stored cursor.
        if (!TextUtils.isEmpty(offset)) {
            parameters.putString("after", offset);
        }
        request.setParameters(parameters);
        request.executeAsync();
    }

    private void handleResponse(GraphResponse response) {
        request = null;
        try {
            if (response != null && response.getJSONObject() != null && !TextUtils.isEmpty(response.getJSONObject().toString())) {
                FacebookFeedResult facebookFeedResult = gson.fromJson(response.getJSONObject().toString(), FacebookFeedResult.class);
                if (facebookFeedResult == null) {
                    // Turning a null parse result into a JsonSyntaxException sends it through the
                    // same catch block as real parse errors.
                    throw new JsonSyntaxException("malformed parsing");
                }
                databaseManager.createOrUpdate(new FacebookFeed(facebookFeedResult));
                if (isViewAttached()) {
                    // The view is given the full stored feed, ordered by newest "updated" first.
                    getMvpView().onFacebookFeedSuccessful(getRealmResults());
                    getMvpView().hideLoading();
                }
            } else {
                getMvpView().onError(new NullPointerException("Empty response"));
                getMvpView().hideLoading();
            }
        } catch (JsonSyntaxException | NullPointerException | DatabaseManager.DatabaseManagerException e) {
            Log.e(NewsFeedPresenter.class.getSimpleName(), e.getLocalizedMessage());
            if (isViewAttached()) {
                // Errors from the catch block reach the view only while it is attached.
                getMvpView().onError(getErrorThrowable(context,e));
                getMvpView().hideLoading();
            }
        }
    }

    public RealmResults<FacebookFeedItem> getRealmResults() {
        return databaseManager.getRealm()
                .where(FacebookFeedItem.class)
                .findAllSorted("updated", Sort.DESCENDING);
    }

    @Override
    public void onViewAttached() {

    }
}
