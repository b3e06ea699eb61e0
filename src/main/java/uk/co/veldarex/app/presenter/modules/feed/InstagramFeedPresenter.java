/*
 * Loads an Instagram account's feed, with the username taken from a string resource, through the
 * InstagramApi service. Each response is saved as an InstagramFeed, and the view is given a query
 * over the stored InstagramFeedItem rows. The service is created on first use and cached; calls
 * run on the io scheduler, results are delivered on the main thread, and they are dropped if the
 * view has detached. requestIfEmpty only fetches when nothing is cached, and requestNext pages
 * from the saved InstagramFeed record with id "0".
 */
package uk.co.veldarex.app.presenter.modules.feed;

import android.content.Context;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.RealmResults;
import io.realm.Sort;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.commons.di.qualifier.ApplicationContext;
import uk.co.veldarex.app.model.api.InstagramApiClient;
import uk.co.veldarex.app.model.api.interfaces.InstagramApi;
import uk.co.veldarex.app.model.api.models.InstagramFeedResult;
import uk.co.veldarex.app.model.db.DatabaseManager;
import uk.co.veldarex.app.model.db.models.InstagramFeed;
import uk.co.veldarex.app.model.db.models.InstagramFeedItem;
import uk.co.veldarex.app.presenter.Presenter;

/**
 * This presenter class works as a communicator
 * between the view and the model.
 */
public class InstagramFeedPresenter extends Presenter<InstagramFeedMvpView> {

    private Context context;
    private InstagramApiClient instagramApiClient;
    /**
     * Created on first use by request or requestNext and reused afterwards.
     */
    private InstagramApi api;
    private DatabaseManager databaseManager;

    public InstagramFeedPresenter(CompositeDisposable compositeDisposable,
                                  @ApplicationContext Context context,
                                  InstagramApiClient instagramApiClient,
                                  DatabaseManager databaseManager) {
        super(compositeDisposable);
        this.context = context;
        this.instagramApiClient = instagramApiClient;
        this.databaseManager = databaseManager;
    }

    private String getUsername() {
        return context.getString(R.string.instagram_username);
    }

    /**
     * Shows cached rows directly; an empty cache starts a request with the loading indicator.
     */
    public void requestIfEmpty() {
        RealmResults<InstagramFeedItem> realmResults = getRealmResults();
        if (realmResults == null || realmResults.size() == 0) {
            request(true);
        } else {
            if (isViewAttached()) {
                getMvpView().onInstagramFeedSuccessful(realmResults);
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
        if (api == null) {
            api = instagramApiClient.createService(InstagramApi.class);
        }
        request(force, api.feed(getUsername()));
    }

    /**
     * Send request and fill database with next feed
     */
    public void requestNext() {
        InstagramFeed instagramFeed = databaseManager.findById(InstagramFeed.class, "0");
        // Paging stops when no record exists or the saved record reports that no more items are
        // available.
        if (instagramFeed != null && instagramFeed.isMoreAvailable()) {
            if (api == null) {
                api = instagramApiClient.createService(InstagramApi.class);
            }
            // Ascending order on "created", so get(0) is the stored item with the earliest
            // creation value; its id is passed with the username as the paging argument.
            RealmResults<InstagramFeedItem> results = databaseManager.getRealm()
                    .where(InstagramFeedItem.class)
                    .findAllSorted("created");
            // With no stored items there is no id to page from, so nothing is sent.
            if (results != null && !results.isEmpty()) {
                InstagramFeedItem item = results.get(0);
                request(false, api.feed(getUsername(), item.getId()));
            }
        }

    }

    private void request(boolean force, Observable<InstagramFeedResult> observable) {
        // force only controls the loading indicator; stored items are kept, so each page is added
        // to the cached feed.
        if (isViewAttached() && force) {
            getMvpView().showLoading();
        }
        getCompositeDisposable().add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> isViewAttached())
                .subscribe(instagramFeedResult -> {
                            try {
                                databaseManager.createOrUpdate(new InstagramFeed(instagramFeedResult));
                                // The view receives the entire stored feed in newest-first order
                                // rather than only the new page.
                                getMvpView().onInstagramFeedSuccessful(getRealmResults());

                            } catch (DatabaseManager.DatabaseManagerException e) {
                                Log.e(NewsFeedPresenter.class.getSimpleName(), e.getLocalizedMessage());
                                // The raw database exception goes through onErrorRequest, which
                                // passes it through getErrorThrowable before the view sees it.
                                onErrorRequest(e);
                            }
                            getMvpView().hideLoading();
                        }
                        , this::onErrorRequest));
    }

    private void onErrorRequest(Throwable throwable) {
        getMvpView().onError(getErrorThrowable(context, throwable));
        getMvpView().hideLoading();
    }

    public RealmResults<InstagramFeedItem> getRealmResults() {
        return databaseManager.getRealm()
                .where(InstagramFeedItem.class)
                .findAllSorted("created", Sort.DESCENDING);
    }

    @Override
    public void onViewAttached() {

    }
}
