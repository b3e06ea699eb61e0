/*
 * Loads the club feed from AppApi page by page into the database and hands the view a live, sorted
 * query of the stored ClubFeedItem rows. requestIfEmpty serves cached rows when present and
 * otherwise starts a forced first request. requestNext reads the saved ClubFeed record with id "0"
 * to decide whether another page exists. Every response is saved as a ClubFeed and the view then
 * gets a fresh query, so pages accumulate until a forced request clears the items.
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

import uk.co.veldarex.app.commons.di.qualifier.ApplicationContext;
import uk.co.veldarex.app.model.api.ApiClient;
import uk.co.veldarex.app.model.api.interfaces.AppApi;
import uk.co.veldarex.app.model.api.models.ClubFeedResult;
import uk.co.veldarex.app.model.db.DatabaseManager;
import uk.co.veldarex.app.model.db.models.ClubFeed;
import uk.co.veldarex.app.model.db.models.ClubFeedItem;
import uk.co.veldarex.app.presenter.Presenter;

public class ClubFeedPresenter extends Presenter<ClubFeedMvpView> {

    private Context context;
    private ApiClient apiClient;
    private AppApi api;
    private DatabaseManager databaseManager;

    public ClubFeedPresenter(CompositeDisposable compositeDisposable,
                             @ApplicationContext Context context,
                             ApiClient apiClient,
                             DatabaseManager databaseManager) {
        super(compositeDisposable);
        this.context = context;
        this.apiClient = apiClient;
        this.databaseManager = databaseManager;
    }

    /**
     * An empty or missing cache triggers a forced request with the loading indicator; otherwise
     * the stored rows go straight to the view with no network call.
     */
    public void requestIfEmpty() {
        RealmResults<ClubFeedItem> realmResults = getRealmResults();
        if (realmResults == null || realmResults.size() == 0) {
            request(true);

        } else {
            if (isViewAttached()) {
                getMvpView().onClubFeedSuccessful(realmResults);
            }
        }
    }

    /**
     * Send request and fill database with recent value
     * To be used for first request and refresh
     *
     * @param force mean that the database will be empty before request
     */
    public void request(boolean force) {
        if (api == null) {
            api = apiClient.createService(AppApi.class);
        }
        request(force, api.clubFeed());
    }

    /**
     * Send request and fill database with next feed
     */
    public void requestNext() {
        ClubFeed clubFeed = databaseManager.findById(ClubFeed.class, "0");
        // Continues only while pages remain. With current page 2 of 5 it asks for page 3, and at
        // page 5 of 5 nothing is sent.
        if (clubFeed != null && clubFeed.getCurrentPage() < clubFeed.getTotalPages()) {
            if (api == null) {
                api = apiClient.createService(AppApi.class);
            }
            request(false, api.clubFeed(clubFeed.getCurrentPage() + 1l));
        }
    }

    private void request(boolean force, Observable<ClubFeedResult> observable) {
        // Items are cleared only when a view is attached; the ClubFeed paging record itself is not
        // deleted here.
        if (force && isViewAttached()) {
            clearDatabase();
        }
        getMvpView().showLoading();
        getCompositeDisposable().add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> isViewAttached())
                .subscribe(clubFeedResult -> {
                            try {
                                databaseManager.createOrUpdate(new ClubFeed(clubFeedResult));
                                // The view receives the whole stored feed, not only the page just
                                // fetched.
                                getMvpView().onClubFeedSuccessful(getRealmResults());

                            } catch (DatabaseManager.DatabaseManagerException e) {
                                Log.e(NewsFeedPresenter.class.getSimpleName(), e.getLocalizedMessage());
                                // A database failure takes the same error path as a network
                                // failure, after which hideLoading runs once more below.
                                onErrorRequest(getErrorThrowable(context, e));
                            }
                            getMvpView().hideLoading();
                        }
                        , this::onErrorRequest));
    }


    public void clearDatabase() {
        try {
            databaseManager.deleteByClass(ClubFeedItem.class);
        } catch (DatabaseManager.DatabaseManagerException e) {
            // Deletion errors are only printed, so a forced request still goes ahead with whatever
            // rows remain.
            e.printStackTrace();
        }
    }

    /**
     * Sorted by approved descending, with ties broken by uploaded descending.
     */
    public RealmResults<ClubFeedItem> getRealmResults() {
        return databaseManager.getRealm()
                .where(ClubFeedItem.class)
                .findAllSorted(
                        new String[]{"approved", "uploaded"},
                        new Sort[]{Sort.DESCENDING, Sort.DESCENDING});
    }

    private void onErrorRequest(Throwable throwable) {
        getMvpView().onError(getErrorThrowable(context, throwable));
        getMvpView().hideLoading();
    }

    @Override
    public void onViewAttached() {

    }
}
