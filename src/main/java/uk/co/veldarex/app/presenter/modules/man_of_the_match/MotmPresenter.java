/*
 * Loads the man-of-the-match award for a match and submits a vote for a player through an AppApi
 * service that is created on first use. A load first clears the stored award and leaderboard rows.
 * It then saves the fetched award as a single MomItem and gives the view its title, summary,
 * description and voted flag, read back from the database. Loads and votes both run the network
 * call on an IO thread and deliver on the main thread. Their subscriptions go into the
 * CompositeDisposable handed to the base presenter.
 */
package uk.co.veldarex.app.presenter.modules.man_of_the_match;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.HttpException;
import retrofit2.Response;

import uk.co.veldarex.app.commons.di.qualifier.ApplicationContext;
import uk.co.veldarex.app.commons.utils.PreferenceUtils;
import uk.co.veldarex.app.model.api.ApiClient;
import uk.co.veldarex.app.model.api.FixturesApiClient;
import uk.co.veldarex.app.model.api.interfaces.AppApi;
import uk.co.veldarex.app.model.api.interfaces.FixturesApi;
import uk.co.veldarex.app.model.api.models.KeyEvents;
import uk.co.veldarex.app.model.api.models.man_of_the_match.Mom;
import uk.co.veldarex.app.model.db.DatabaseManager;
import uk.co.veldarex.app.model.db.models.MomItem;
import uk.co.veldarex.app.model.db.models.MomLeaderBoardItem;
import uk.co.veldarex.app.presenter.Presenter;
import uk.co.veldarex.app.presenter.modules.splash.SplashPresenter;

public class MotmPresenter extends Presenter<MotmMvpView> {

    public static final String TAG = MotmPresenter.class.getSimpleName();


    private ApiClient api;
    private FixturesApiClient fixturesApiClient;
    private FixturesApi apiClient;
    private AppApi appApi;
    private Context context;
    PreferenceUtils preferenceUtils;
    private DatabaseManager databaseManager;


    private HashMap<Integer, KeyEvents> keyEvents;

    public MotmPresenter(CompositeDisposable compositeDisposable, @ApplicationContext Context context
            , FixturesApiClient fixturesApiClient, ApiClient api, PreferenceUtils preferenceUtils
            , DatabaseManager databaseManager) {
        super(compositeDisposable);
        this.context = context;
        this.api = api;
        this.fixturesApiClient = fixturesApiClient;
        this.preferenceUtils=preferenceUtils;
        this.databaseManager=databaseManager;
    }


    @Override
    public void onViewAttached() {

    }

    /**
     * Delegates to SplashPresenter's static check, using this presenter's preferences and
     * database.
     */
    public boolean isUserLoggedIn(){
        return SplashPresenter.isUserLoggedIn(preferenceUtils,databaseManager);
    }

    /**
     * The AppApi service is created only on the first call and then reused by later loads and by
     * voteManOfTheMatch.
     */
    public void getManOfTheMatch(String Id) {
        if (appApi == null) {
            appApi = api.createService(AppApi.class);
        }

        requestManOfTheMatch(appApi.getManOfMatch(Id));
    }

    public void voteManOfTheMatch(Integer playerId) {
        if (appApi == null) {
            appApi = api.createService(AppApi.class);
        }

        voteManOfTheMatch(appApi.voteManOfMatch(playerId));
    }

    /**
     * Loading is shown only when a view is attached. The response body is ignored: success just
     * hides loading and reports onVoteSuccess, and any error goes to onErrorRequest.
     */
    private void voteManOfTheMatch(Observable<Object> manOfTheMatch) {

        if (isViewAttached()) {
            getMvpView().showLoading();
        }

        getCompositeDisposable().add(manOfTheMatch.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (isViewAttached()) {
                        getMvpView().hideLoading();
                        getMvpView().onVoteSuccess();
                    }
                }, this::onErrorRequest));
    }


    /**
     * A DatabaseManagerException is printed and swallowed. If the MomItem delete fails, the
     * leaderboard delete is skipped and old rows stay in place.
     */
    public void clearMOTMData(){
        try {
            databaseManager.deleteByClass(MomItem.class);
            databaseManager.deleteByClass(MomLeaderBoardItem.class);
        } catch (DatabaseManager.DatabaseManagerException e) {
            e.printStackTrace();
        }
    }




    //General api call
    private void requestManOfTheMatch(Observable<Mom> manOfTheMatch) {

        // Clearing first leaves the single MomItem saved by mapMomResponse as the only row for the
        // success handler to read back.
        if (isViewAttached()) {
            clearMOTMData();
        }

        getCompositeDisposable().add(manOfTheMatch.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(mapMomResponse())
                .subscribe(response -> {
                    if (isViewAttached()) {
                        // Reads the first stored MomItem from the database rather than the emitted
                        // list, so this depends on mapMomResponse having saved it.
                        MomItem momItems = getMomItems().get(0);
                        getMvpView().onMomSuccess(momItems.getTitle(), momItems.getSummary()
                                , momItems.getDescription(),momItems.isAlreadyVoted());
                    }
                }, this::onMotmError));
    }


    // 404 and 401 mean there is no man of the match to show
    private void onMotmError(Throwable error) {
        // An error that is not an HttpException makes the cast throw. The exception is printed and
        // response stays null, so the error falls through to onErrorRequest.
        Response<?> response = null;
        try {
            response = ((HttpException) error).response();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (response != null && (response.code() == 404 || response.code() == 401)) {
                // Reported as a success with no title, summary or description and not already
                // voted, instead of as an error.
                getMvpView().onMomSuccess(null,null,null,false);
            } else {
                onErrorRequest(error);
            }
        }
    }


    /**
     * Wraps the response data in one MomItem, saves it with createOrUpdateAll and emits the
     * one-item list. A null response becomes a plain Throwable; it reaches onMotmError, fails the
     * HttpException cast and is reported through onErrorRequest.
     */
    private io.reactivex.functions.Function<Mom, ObservableSource<List<MomItem>>> mapMomResponse() {
        return response -> {
            Observable<List<MomItem>> returnValue;
            if (response == null) {
                returnValue = Observable.error(new Throwable());
            } else {


                List<MomItem> momItems = new ArrayList<>();
                momItems.add(new MomItem(response.getData()));
                databaseManager.createOrUpdateAll(momItems);

                returnValue = Observable.just(momItems);
            }
            return returnValue;
        };
    }




    public List<MomItem> getMomItems() {
        return databaseManager.findAll(MomItem.class);
    }

    /**
     * The error is converted with the base presenter's getErrorThrowable before it reaches the
     * view, and loading is hidden afterwards.
     */
    private void onErrorRequest(Throwable error) {
        getMvpView().onError(getErrorThrowable(context, error));
        getMvpView().hideLoading();
    }

}
