/*
 * Loads played-match results from the fixtures API, turns them into storable items, writes them
 * through DatabaseManager and tells the attached ResultsMvpView when that finishes or fails.
 * performApiCall picks either a rugby request or a football request by flavour. Both requests run
 * the same chain: show loading, fetch on an io thread, switch to the main thread, drop the reply
 * if no view is attached, map and save it in flatMap, then report success and hide loading. Stored
 * rows are read back later with getRugbyResults or getStoredMatchResults, and clearDatabase
 * removes all three stored item types.
 */
package uk.co.veldarex.app.presenter.modules.match_results;

import android.content.Context;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import uk.co.veldarex.app.AppFlavor;
import uk.co.veldarex.app.commons.di.qualifier.ApplicationContext;
import uk.co.veldarex.app.commons.utils.TimeUtils;
import uk.co.veldarex.app.model.api.FixturesApiClient;
import uk.co.veldarex.app.model.api.interfaces.FixturesApi;
import uk.co.veldarex.app.model.api.models.RugbyDetails;
import uk.co.veldarex.app.model.api.models.fixtures.Match;
import uk.co.veldarex.app.model.api.models.fixtures.MatchInfoResultsItem;
import uk.co.veldarex.app.model.api.models.fixtures.Match_;
import uk.co.veldarex.app.model.db.DatabaseManager;
import uk.co.veldarex.app.model.db.models.MatchInfoItem;
import uk.co.veldarex.app.presenter.Presenter;
import uk.co.veldarex.app.presenter.modules.feed.NewsFeedPresenter;

/**
 * <p>
 * <b> Results Presenter </b> - loads match results from {@link FixturesApi}, stores them in the
 * database and notifies {@link ResultsMvpView} about success or error
 * </p>
 */
public class ResultsPresenter extends Presenter<ResultsMvpView> {

    private Context context;
    private DatabaseManager databaseManager;
    /**
     * Created from fixturesApiClient on the first performApiCall and reused after that.
     */
    private FixturesApi apiClient;

    private FixturesApiClient fixturesApiClient;

    public ResultsPresenter(CompositeDisposable compositeDisposable,
                          @ApplicationContext Context context,
                          FixturesApiClient apiClient,
                          DatabaseManager databaseManager) {
        super(compositeDisposable);
        this.context = context;
        this.fixturesApiClient = apiClient;
        this.databaseManager = databaseManager;
    }

    /**
     * Leaves every dependency null, so performApiCall and the database methods need the injecting
     * constructor.
     */
    public ResultsPresenter() {
    }

    /**
     * Call {@link FixturesApi} to retrieve matchInfo
     */
    public void performApiCall(String authKey, String contestantID) {

        if (apiClient == null) {
            apiClient = fixturesApiClient.createService(FixturesApi.class);
        }

        // The rugby path runs only when the BRISTOLBEARS flavour value is "stratford", ignoring
        // case; any other value takes the football path.
        if ("stratford".equalsIgnoreCase(AppFlavor.BRISTOLBEARS.getValue())) {
            requestRugbyResults(apiClient.getRugbyResults("matches?status=result&teamId=1150"));
        }
        else {
            // authKey fills the path and contestantID picks the team. The upper end of the
            // match-date range is the current full date from TimeUtils with a Z suffix. Results
            // are limited to played matches, 50 per page.
            request(apiClient.getFootyResults(String.format("match/%s?mt.mDt=[2017-08-01T00:00:00Z TO %s]&ctst=%s&_fmt=json&live=yes&status=played&_pgSz=50&_rt=c",
                    authKey, TimeUtils.getFullDate() + "Z", contestantID)));
        }

    }

    @Override
    public void onViewAttached() {

    }

    private void requestRugbyResults(Observable<RugbyDetails> observable) {
        if (isViewAttached()) {
            getMvpView().showLoading();
        }

        getCompositeDisposable().add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> isViewAttached())
                .flatMap(mapResponse())
                .subscribe(response -> {

                            if (isViewAttached()) {
                                getMvpView().onMatchInfoSuccess();
                                getMvpView().hideLoading();
                            }

                        },
                        this::onErrorRequest));
    }

    private void request(Observable<Match> observable) {
        if (isViewAttached()) {
            getMvpView().showLoading();
        }

        getCompositeDisposable().add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> isViewAttached())
                .flatMap(mapMatchResponse())
                .subscribe(response -> {

                            if (isViewAttached()) {
                                getMvpView().onMatchInfoSuccess();
                                getMvpView().hideLoading();
                            }

                        },
                        this::onErrorRequest));
    }


    /**
     * Deletes stored match info, football results and rugby results in that order. If one deletion
     * throws, the error is logged and the later deletions are skipped.
     */
    public void clearDatabase() {
        try {
            databaseManager.deleteByClass(MatchInfoItem.class);
            databaseManager.deleteByClass(MatchInfoResultsItem.class);
            databaseManager.deleteByClass(RugbyResultsItem.class);
        } catch (DatabaseManager.DatabaseManagerException e) {
            Log.e(NewsFeedPresenter.class.getSimpleName(), e.getLocalizedMessage());
        }
    }

    /**
     * Builds one MatchInfoResultsItem per entry of response.getMatch(), pairing its match info
     * with its live data, saves the list and emits it. A null response becomes an error that
     * reaches onErrorRequest.
     */
    private Function<Match, ObservableSource<List<MatchInfoResultsItem>>> mapMatchResponse() {
        return response -> {

            if (response == null) {
                return Observable.error(new Throwable());
            }

            //Create item list to store it in DB
            List<MatchInfoResultsItem> matchInfoList = new ArrayList<>();

            for (Match_ matchInfoFromApi : response.getMatch()) {
                matchInfoList.add(new MatchInfoResultsItem(matchInfoFromApi.getMatchInfo(),
                        matchInfoFromApi.getLiveData()));
                databaseManager.createOrUpdateAll(matchInfoList);
            }

            return Observable.just(matchInfoList);
        };
    }



    /**
     * The whole response is wrapped in one RugbyResultsItem. If the database write fails, the error
     * goes to onErrorRequest and nothing is emitted, so onMatchInfoSuccess does not follow.
     */
    private Function<RugbyDetails, ObservableSource<List<RugbyResultsItem>>> mapResponse() {
        return response -> {

            if (response == null) {
                return Observable.error(new Throwable());
            }

            //Create item list to store it in DB
            List<RugbyResultsItem> dataRugbyItems = new ArrayList<>();
            try {
                dataRugbyItems.add(new RugbyResultsItem(response));
                databaseManager.createOrUpdateAll(dataRugbyItems);
            } catch (DatabaseManager.DatabaseManagerException e) {
                return Observable.error(e);
            }

            return Observable.just(dataRugbyItems);
        };
    }

    /**
     * Reads only what earlier requests saved; no network call is made here.
     */
    public List<RugbyResultsItem> getRugbyResults() {
        return databaseManager.findAll(RugbyResultsItem.class);
    }

    public List<MatchInfoResultsItem> getStoredMatchResults() {
        return databaseManager.findAll(MatchInfoResultsItem.class);
    }

    /**
     * Maps the raw throwable through getErrorThrowable with the application context before passing
     * it to the view, then hides loading.
     */
    private void onErrorRequest(Throwable throwable) {
        getMvpView().onError(getErrorThrowable(context, throwable));
        getMvpView().hideLoading();
    }

}
