/*
 * Fetches pages of news from the API on an IO thread, stores each page's NewsFeed record through
 * the database manager, and gives the view a sorted query over the stored NewsFeedItem rows.
 * requestIfEmpty either shows cached rows or starts a first fetch. requestNext reads the paging
 * state from the stored NewsFeed with id "0" and asks for the following page. requestFullArticle
 * fetches one article, stores it and passes its content to the view. Every subscription goes into
 * the shared CompositeDisposable, and successful results are dropped while no view is attached.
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
import uk.co.veldarex.app.model.api.models.NewsItemDataResult;
import uk.co.veldarex.app.model.api.models.NewsResult;
import uk.co.veldarex.app.model.db.DatabaseManager;
import uk.co.veldarex.app.model.db.models.NewsFeed;
import uk.co.veldarex.app.model.db.models.NewsFeedItem;
import uk.co.veldarex.app.presenter.Presenter;

public class NewsFeedPresenter extends Presenter<NewsFeedMvpView> {
    private Context context;

    /**
     * Created by whichever of request, requestNext or requestFullArticle runs first, then reused
     * by all of them.
     */
    private AppApi api;
    private ApiClient apiClient;
    private DatabaseManager databaseManager;

    public NewsFeedPresenter(CompositeDisposable compositeDisposable,
                             @ApplicationContext Context context,
                             ApiClient apiClient,
                             DatabaseManager databaseManager) {
        super(compositeDisposable);
        this.context = context;
        this.apiClient= apiClient;
        this.databaseManager = databaseManager;
    }

    @Override
    public void onViewAttached() {
    }

    /**
     * A null or empty query starts a fetch with the loading indicator; otherwise the cached rows
     * go straight to the view, but only if one is attached.
     */
    public void requestIfEmpty() {
        RealmResults<NewsFeedItem> realmResults = getRealmResults();
        if (realmResults == null || realmResults.size() == 0) {
            request(true);
        } else {
            if (isViewAttached()) {
                getMvpView().onNewsFeedSuccessful(realmResults);
            }
        }
    }

    public void request(boolean showLoading) {
        if (api == null) {
            api = apiClient.createService(AppApi.class);
        }

        request(showLoading, api.news());
    }

    /**
     * Only fetches while a paging record exists and currentPage is below totalPages. For example,
     * currentPage 2 of 5 requests page 3, and on page 5 of 5 nothing happens. No loading indicator
     * is shown for these fetches.
     */
    public void requestNext() {
        NewsFeed newsFeed = databaseManager.findById(NewsFeed.class, "0");
        if (newsFeed != null
                && newsFeed.getCurrentPage() < newsFeed.getTotalPages()) {
            if (api == null) {
                api = apiClient.createService(AppApi.class);
            }

            request(false, api.news(newsFeed.getCurrentPage().longValue() + 1L));
        }
    }

    /**
     * Shared pipeline for first-page and next-page fetches; showLoading only controls whether the
     * indicator is shown, and hideLoading runs on success either way.
     */
    private void request(boolean showLoading, Observable<NewsResult> observable) {
        if (showLoading && isViewAttached()) {
            getMvpView().showLoading();
        }

        // Network work runs on the IO scheduler and results arrive on the main thread. The filter
        // drops successful responses once the view is gone, so the success handler can call
        // getMvpView without checking.
        getCompositeDisposable().add( observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> isViewAttached())
                .subscribe(newsFeedResult -> {
                    // Runs once a fetch succeeds, including next-page fetches. It removes only
                    // NewsFeed records, so stored NewsFeedItem rows stay.
                    clearDatabase();
                    // If storing the new record fails, the error is logged and reported, and the
                    // early return keeps the view from receiving results.
                    try {
                        databaseManager.createOrUpdate(new NewsFeed(newsFeedResult));
                    }
                    catch (DatabaseManager.DatabaseManagerException e) {
                        Log.e(NewsFeedPresenter.class.getSimpleName(), e.getLocalizedMessage());
                        onErrorRequest(e);
                        return;
                    }

                    // Re-queries every stored item rather than only the new page, so the view
                    // always gets the full sorted set.
                    getMvpView().onNewsFeedSuccessful( getRealmResults() );
                    getMvpView().hideLoading();
                }, this::onErrorRequest) );
    }

    /**
     * A failed delete is only printed; the caller still goes on to write the new NewsFeed record.
     */
    private void clearDatabase() {
        try {
            databaseManager.deleteByClass(NewsFeed.class);
        } catch (DatabaseManager.DatabaseManagerException e) {
            e.printStackTrace();
        }
    }

    public void requestFullArticle(long articleId) {
        if (api == null) {
            api = apiClient.createService(AppApi.class);
        }

        requestFullArticle(api.newsFullArticle(articleId));
    }

    /**
     * The loading indicator is always shown here, unlike the paging path.
     */
    private void requestFullArticle(Observable<NewsItemDataResult> observable) {
        if (isViewAttached()) {
            getMvpView().showLoading();
        }

        getCompositeDisposable().add( observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> isViewAttached())
                .subscribe(newsItemDataResult -> {
                    try {
                        NewsFeedItem newsFeedItem = databaseManager.createOrUpdate(new NewsFeedItem(newsItemDataResult));
                        // The view receives null content when createOrUpdate returns no item.
                        String content = newsFeedItem != null ? newsFeedItem.getContent() : null;
                        getMvpView().onNewsFeedFullSuccessful( content );
                    }
                    catch (DatabaseManager.DatabaseManagerException e) {
                        Log.e(NewsFeedPresenter.class.getSimpleName(), e.getLocalizedMessage());
                        onErrorRequest(e);
                    }

                    // Runs after both the success and the catch branch, so on a storage failure
                    // hideLoading is reached twice: once inside onErrorRequest and once here.
                    getMvpView().hideLoading();
                }, this::onErrorRequest) );
    }

    /**
     * Newest "updated" first; items with equal "updated" values are ordered by title A to Z, so
     * "Alpha" comes before "Beta".
     */
    public RealmResults<NewsFeedItem> getRealmResults() {
        return databaseManager.getRealm()
                .where(NewsFeedItem.class)
                .findAllSorted(new String[] { "updated", "title" },
                        new Sort[] { Sort.DESCENDING, Sort.ASCENDING });
    }

    /**
     * Same items as getRealmResults, with no sort applied.
     */
    public RealmResults<NewsFeedItem> getNonOrderedNews() {
        return databaseManager.getRealm()
                .where(NewsFeedItem.class)
                .findAll();
    }

    /**
     * Turns the throwable into a display error using the application context, then hides the
     * loading indicator.
     */
    private void onErrorRequest(Throwable throwable) {
        getMvpView().onError( getErrorThrowable(context, throwable) );
        getMvpView().hideLoading();
    }
}
