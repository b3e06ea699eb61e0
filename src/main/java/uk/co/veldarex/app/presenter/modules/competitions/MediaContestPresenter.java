/*
 * Loads the media contest, its choices and leaderboard from the API, saves them with
 * DatabaseManager and reports them to the view; it also sends vote add and delete requests. Each
 * call runs on the IO scheduler, is observed on the main thread, is dropped unless a view is still
 * attached, and is held in the shared CompositeDisposable. The database is the hand-off point:
 * request stores the contest item that requestChoices reads back for its title and description,
 * and requestNextChoices pages on from the stored choice record. Every call is skipped when the
 * user is not logged in.
 */
package uk.co.veldarex.app.presenter.modules.competitions;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import uk.co.veldarex.app.commons.di.qualifier.ApplicationContext;
import uk.co.veldarex.app.commons.utils.PreferenceUtils;
import uk.co.veldarex.app.model.api.ApiClient;
import uk.co.veldarex.app.model.api.interfaces.AppApi;
import uk.co.veldarex.app.model.api.models.MediaContestChoiceDataResult;
import uk.co.veldarex.app.model.api.models.MediaContestChoiceResult;
import uk.co.veldarex.app.model.api.models.MediaContestResult;
import uk.co.veldarex.app.model.db.DatabaseManager;
import uk.co.veldarex.app.model.db.models.MediaContestChoice;
import uk.co.veldarex.app.model.db.models.MediaContestChoiceItem;
import uk.co.veldarex.app.model.db.models.MediaContestItem;
import uk.co.veldarex.app.model.db.models.MediaContestLeaderboardItem;
import uk.co.veldarex.app.presenter.Presenter;
import uk.co.veldarex.app.presenter.modules.feed.NewsFeedPresenter;
import uk.co.veldarex.app.presenter.modules.splash.SplashPresenter;
import uk.co.veldarex.app.view.analytics.AnalyticsTracker;

public class MediaContestPresenter extends Presenter<MediaContestMvpView> {

    /**
     * Created lazily by the first public call that needs it and reused afterwards.
     */
    private AppApi api;

    private Context context;
    private ApiClient apiClient;
    private PreferenceUtils preferenceUtils;
    private DatabaseManager databaseManager;
    private AnalyticsTracker analyticsTracker;

    public MediaContestPresenter(CompositeDisposable compositeDisposable,
                                 @ApplicationContext Context context,
                                 ApiClient apiClient,
                                 PreferenceUtils preferenceUtils,
                                 DatabaseManager databaseManager,
                                 AnalyticsTracker analyticsTracker) {
        super(compositeDisposable);

        this.context = context;
        this.apiClient = apiClient;
        this.preferenceUtils = preferenceUtils;
        this.databaseManager = databaseManager;
        this.analyticsTracker = analyticsTracker;
    }

    public void request(boolean showProgress) {
        if (null == api) {
            api = apiClient.createService(AppApi.class);
        }

        request(showProgress, api.mediaContest());
    }

    /**
     * When the user is not logged in nothing happens: no loading indicator, no request, no
     * callback. Loading is shown only if asked for, but hideLoading runs after every handled
     * result, whether the save succeeded or failed.
     */
    private void request(boolean showProgress, Observable<MediaContestResult> observable) {
        if (SplashPresenter.isUserLoggedIn(preferenceUtils, databaseManager)) {
            if (showProgress && isViewAttached()) {
                getMvpView().showLoading();
            }

            getCompositeDisposable().add(observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(response -> isViewAttached())
                    .subscribe(mediaContestResult -> {
                        try {
                            // The saved copy, not the raw response, supplies title and
                            // description; if createOrUpdate returns null the view gets empty
                            // strings and a null item.
                            MediaContestItem result = databaseManager.createOrUpdate(new MediaContestItem(mediaContestResult));
                            String title = "";
                            String description = "";

                            if (null != result) {
                                title = result.getTitle();
                                description = result.getDescription();
                            }

                            getMvpView().onMediaContestSuccessful(title, description, result);
                        } catch (DatabaseManager.DatabaseManagerException e) {
                            Log.e(NewsFeedPresenter.class.getSimpleName(), e.getLocalizedMessage());
                            getMvpView().onError(e);
                        }

                        getMvpView().hideLoading();
                    }, this::onErrorRequest));
        }
    }

    public void requestChoices(boolean showProgress) {
        if (null == api) {
            api = apiClient.createService(AppApi.class);
        }

        requestChoices(showProgress, api.mediaContestChoices(), false);
    }

    /**
     * Pages forward from the choice record stored under id "0". With currentPage 2 and totalPages
     * 5 it requests page 3 without a loading indicator. At page 5 of 5, or with no stored record,
     * it does nothing. So requestChoices must have saved a first page before this does anything.
     */
    public void requestNextChoices() {
        MediaContestChoice choice = databaseManager.findById(MediaContestChoice.class, "0");

        if (null != choice && choice.getCurrentPage() < choice.getTotalPages()) {
            if (null == api) {
                api = apiClient.createService(AppApi.class);
            }

            requestChoices(false, api.mediaContestChoices(choice.getCurrentPage() + 1L), true);
        }
    }

    /**
     * A fresh load first deletes all MediaContestChoice rows so the stored page counters start
     * over; a next-page load keeps them and saves the new page with createOrUpdate. Either way the
     * view gets the stored contest item plus the full sorted choice and leaderboard lists read
     * back from the database.
     */
    private void requestChoices(boolean showProgress, Observable<MediaContestChoiceResult> observable, boolean isNext) {
        if (SplashPresenter.isUserLoggedIn(preferenceUtils, databaseManager)) {
            if (showProgress && isViewAttached()) {
                getMvpView().showLoading();
            }

            getCompositeDisposable().add(observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(response -> isViewAttached())
                    .subscribe(mediaContestChoiceResult -> {
                        try {
                            if (!isNext) {
                                databaseManager.deleteByClass(MediaContestChoice.class);
                            }
                            databaseManager.createOrUpdate(new MediaContestChoice(mediaContestChoiceResult));

                            MediaContestItem result = getResult();
                            String title = "";
                            String description = "";

                            if (null != result) {
                                title = result.getTitle();
                                description = result.getDescription();
                            }

                            getMvpView().onMediaContestChoiceSuccessful(title, description, result, getChoiceResults(), getLeaderboardResult());
                        } catch (DatabaseManager.DatabaseManagerException e) {
                            Log.e(NewsFeedPresenter.class.getSimpleName(), e.getLocalizedMessage());
                            getMvpView().onError(e);
                        }

                        getMvpView().hideLoading();
                    }, this::onErrorRequest));
        }
    }

    /**
     * Reads the MediaContestItem row that findFirst returns; request stores it, and requestChoices
     * uses it for title and description.
     */
    public MediaContestItem getResult() {
        return databaseManager.findFirst(MediaContestItem.class);
    }

    private MediaContestChoice getChoiceResult() {
        return databaseManager.findFirst(MediaContestChoice.class);
    }

    /**
     * Sorted by approved, then uploaded, both descending. Non-empty results are copied out with
     * copyFromRealm, so they are detached from the Realm instance. With nothing stored it returns
     * an empty list, never null.
     */
    @NonNull
    public List<MediaContestLeaderboardItem> getLeaderboardResult() {
        List<MediaContestLeaderboardItem> result = new ArrayList<>();

        RealmResults<MediaContestLeaderboardItem> items = databaseManager.getRealm().where(MediaContestLeaderboardItem.class)
                .findAllSorted(new String[] {"approved", "uploaded"}, new Sort[] {Sort.DESCENDING, Sort.DESCENDING});

        if (null != items && !items.isEmpty()) {
            result = databaseManager.getRealm().copyFromRealm(items);
        }

        return result;
    }

    /**
     * Casts a vote for the choice with this id; deleteBestDressed withdraws one. Both go through
     * toggleBestDressed, which picks the callback and analytics label from isAdd.
     */
    public void addBestDressed(long id) {
        if (null == api) {
            api = apiClient.createService(AppApi.class);
        }

        toggleBestDressed(true, api.addMediaContest(id));
    }

    public void deleteBestDressed(long id) {
        if (null == api) {
            api = apiClient.createService(AppApi.class);
        }

        toggleBestDressed(false, api.deleteMediaContest(id));
    }

    /**
     * Unlike the load calls, this always shows loading when a view is attached. The returned
     * choice is saved. Its leaderboard row is rewritten from the same response only if a row with
     * that id already exists, so a vote never adds a leaderboard entry.
     */
    private void toggleBestDressed(boolean isAdd, Observable<MediaContestChoiceDataResult> observable) {
        if (SplashPresenter.isUserLoggedIn(preferenceUtils, databaseManager)) {
            if (isViewAttached()) {
                getMvpView().showLoading();
            }

            getCompositeDisposable().add(observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(response -> isViewAttached())
                    .subscribe(mediaContestChoiceDataResult -> {
                        try {
                            MediaContestChoiceItem item = databaseManager.createOrUpdate(new MediaContestChoiceItem(mediaContestChoiceDataResult));
                            MediaContestLeaderboardItem leaderboard = databaseManager.findById(MediaContestLeaderboardItem.class, item.getId());

                            if (null != leaderboard) {
                                databaseManager.createOrUpdate(new MediaContestLeaderboardItem(mediaContestChoiceDataResult));
                            }

                            if (isAdd) {
                                getMvpView().onAddMediaContestVoteSuccessful();
                            } else {
                                getMvpView().onDeleteMediaContestVoteSuccessful();
                            }

                            // The event carries the response item's id, or null when the response
                            // has no item.
                            analyticsTracker.logApiEventSuccess(isAdd ? "API Media vote added" : "API Media vote removed",
                                    null != mediaContestChoiceDataResult.getItem() ? mediaContestChoiceDataResult.getItem().getId() : null);
                        } catch (DatabaseManager.DatabaseManagerException e) {
                            Log.e(NewsFeedPresenter.class.getSimpleName(), e.getLocalizedMessage());
                            getMvpView().onError(e);
                            analyticsTracker.logApiEventFailure(isAdd ? "API Media vote added" : "API Media vote removed", e);
                        }

                        getMvpView().hideLoading();
                    }, throwable -> {
                        // The view and analytics both receive the throwable as converted by
                        // getErrorThrowable.
                        onErrorRequest(throwable);
                        analyticsTracker.logApiEventFailure(isAdd ? "API Media vote added" : "API Media vote removed", getErrorThrowable(context, throwable));
                    }));
        }
    }

    /**
     * Shared error path for every request in this class: converts the throwable with
     * getErrorThrowable using the application context, then hides loading.
     */
    private void onErrorRequest(Throwable throwable) {
        getMvpView().onError(getErrorThrowable(context, throwable));
        getMvpView().hideLoading();
    }

    /**
     * Attaching a view triggers no load here; the view has to call request or requestChoices
     * itself.
     */
    @Override
    public void onViewAttached() {

    }

    /**
     * Answers from local data only. It is true just when a stored choice with this id has
     * alreadyVoted set to true. A missing row or null flag gives false, which also avoids unboxing
     * a null.
     */
    public boolean isAlreadyVoted(long id) {
        MediaContestChoiceItem item = databaseManager.findById(MediaContestChoiceItem.class, id);

        return null != item && null != item.getAlreadyVoted() && item.getAlreadyVoted();
    }

    /**
     * Same read as getLeaderboardResult: all stored choices, including pages kept by
     * requestNextChoices, sorted by approved then uploaded descending, or an empty list.
     */
    @NonNull
    public List<MediaContestChoiceItem> getChoiceResults() {
        List<MediaContestChoiceItem> result = new ArrayList<>();

        RealmResults<MediaContestChoiceItem> items = databaseManager.getRealm().where(MediaContestChoiceItem.class)
                .findAllSorted(new String[] {"approved", "uploaded"}, new Sort[] {Sort.DESCENDING, Sort.DESCENDING});

        if (null != items && !items.isEmpty()) {
            result = databaseManager.getRealm().copyFromRealm(items);
        }

        return result;
    }

}
