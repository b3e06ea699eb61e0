/*
 * Fetches a match's details, upcoming-game info or commentary from the fixtures API, keeping match
 * details in the local database for the screen to read back. Each match fetch clears the stored
 * line-ups and match info, saves the response as one MatchInfoItem and then calls
 * onMatchInfoSuccess. After that the view reads rows through the query methods and can turn a
 * MatchInfoItem into a key-event timeline with getKeyEvents. Commentary goes straight to the view
 * without being stored. All requests share one FixturesApi service created on first use, run on an
 * IO thread, deliver on the main thread and report failures through onErrorRequest.
 */
package uk.co.veldarex.app.presenter.modules.match_center;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import retrofit2.HttpException;
import retrofit2.Response;

import uk.co.veldarex.app.AppFlavor;
import uk.co.veldarex.app.commons.di.qualifier.ApplicationContext;
import uk.co.veldarex.app.commons.utils.PreferenceUtils;
import uk.co.veldarex.app.model.api.ApiClient;
import uk.co.veldarex.app.model.api.FixturesApiClient;
import uk.co.veldarex.app.model.api.interfaces.AppApi;
import uk.co.veldarex.app.model.api.interfaces.FixturesApi;
import uk.co.veldarex.app.model.api.models.KeyEvents;
import uk.co.veldarex.app.model.api.models.RugbyMatchCenterInfo;
import uk.co.veldarex.app.model.api.models.fixtures.Match_;
import uk.co.veldarex.app.model.api.models.man_of_the_match.Mom;
import uk.co.veldarex.app.model.db.DatabaseManager;
import uk.co.veldarex.app.model.db.models.CardItem;
import uk.co.veldarex.app.model.db.models.CommentaryItem;
import uk.co.veldarex.app.model.db.models.GoalItem;
import uk.co.veldarex.app.model.db.models.LineUpItem;
import uk.co.veldarex.app.model.db.models.MatchInfoItem;
import uk.co.veldarex.app.model.db.models.MomItem;
import uk.co.veldarex.app.model.db.models.MomLeaderBoardItem;
import uk.co.veldarex.app.model.db.models.PlayerItem;
import uk.co.veldarex.app.model.db.models.SubsituteItem;
import uk.co.veldarex.app.presenter.Presenter;
import uk.co.veldarex.app.presenter.modules.feed.NewsFeedPresenter;
import uk.co.veldarex.app.presenter.modules.splash.SplashPresenter;

public class MatchCenterPresenter extends Presenter<MatchCenterMvpView> {

    public static final String TAG = MatchCenterPresenter.class.getSimpleName();


    private ApiClient api;
    private FixturesApiClient fixturesApiClient;
    private FixturesApi apiClient;
    private AppApi appApi;
    private Context context;
    PreferenceUtils preferenceUtils;
    private DatabaseManager databaseManager;

    private List<KeyEvents> keyEvents;

    public MatchCenterPresenter(CompositeDisposable compositeDisposable,
                                @ApplicationContext Context context,
                                FixturesApiClient fixturesApiClient,
                                ApiClient api,
                                PreferenceUtils preferenceUtils,
                                DatabaseManager databaseManager) {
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

    public boolean isUserLoggedIn(){
        return SplashPresenter.isUserLoggedIn(preferenceUtils,databaseManager);
    }

    /**
     * The rugby endpoint is used only when the BRISTOLBEARS flavor value equals "stratford",
     * ignoring case. Otherwise match info is fetched and stored through request.
     */
    public void performApiCall(String id) {

        if (apiClient == null) {
            apiClient = fixturesApiClient.createService(FixturesApi.class);
        }

        if("stratford".equalsIgnoreCase(AppFlavor.BRISTOLBEARS.getValue())){
            requestRugbyMatchinfo(apiClient.getRugbyMatchinfo(id));
        }else {
            request(apiClient.getMatchInfo(id));
        }
    }


    /**
     * Clears the stored line-ups and match info, but the rugby response is only logged. Nothing is
     * saved and onMatchInfoSuccess is never called, so success just hides loading.
     */
    private void requestRugbyMatchinfo(Observable<RugbyMatchCenterInfo> matchInfo) {

        if(isViewAttached()){
            clearDatabase();
        }

        getMvpView().showLoading();

        getCompositeDisposable().add(matchInfo.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(news -> isViewAttached())
                .subscribe(response -> {
                    Log.d(TAG, "Sam " + response.getBasicMatchInfo().getAway_team());

                    if (isViewAttached()) {
                        getMvpView().hideLoading();
                    }
                }, this::onErrorRequest));
    }


    /**
     * Shares the FixturesApi service, created on first use, with performApiCall and
     * requestCommentary.
     */
    public void getUpcomingGame(String Id) {

        if (apiClient == null) {
            apiClient = fixturesApiClient.createService(FixturesApi.class);
        }

        requestUpcomingGame(apiClient.getMatchUpcomingInfo(Id));
    }

    /**
     * A DatabaseManagerException is printed and swallowed. If the MomItem delete fails, the
     * leaderboard delete is skipped.
     */
    public void clearMOTMData(){
        try {
            databaseManager.deleteByClass(MomItem.class);
            databaseManager.deleteByClass(MomLeaderBoardItem.class);
        } catch (DatabaseManager.DatabaseManagerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the response data as one MomItem and emits that one-item list. A null response becomes
     * an error.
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


    public void requestCommentary(String Id) {

        if (apiClient == null) {
            apiClient = fixturesApiClient.createService(FixturesApi.class);
        }

        requestMessages(apiClient.getMatchCommentary(Id));
    }


    /**
     * Same flow as request, except that it stores through mapMatchResponse, which writes no JSON
     * debug log.
     */
    private void requestUpcomingGame(Observable<Match_> matchInfo) {

        if(isViewAttached()){
            clearDatabase();
        }

        getMvpView().showLoading();

        getCompositeDisposable().add(matchInfo.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(news -> isViewAttached())
                .flatMap(mapMatchResponse())
                .subscribe(response -> {
                    if (isViewAttached()) {
                        getMvpView().onMatchInfoSuccess();
                        getMvpView().hideLoading();
                    }
                }, this::onErrorRequest));
    }

    /**
     * When a view is attached at the start, clearing first leaves the one MatchInfoItem saved by
     * mapMatchResponse2 as the only row getStoredUpcomingMatchInfo returns after
     * onMatchInfoSuccess.
     */
    private void request(Observable<Match_> matchInfo) {

        if(isViewAttached()){
            clearDatabase();
        }

        getMvpView().showLoading();

        getCompositeDisposable().add(matchInfo.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(news -> isViewAttached())
                .flatMap(mapMatchResponse2())
                .subscribe(response -> {
                    if (isViewAttached()) {
                        getMvpView().onMatchInfoSuccess();
                        getMvpView().hideLoading();
                    }
                }, this::onErrorRequest));
    }


    /**
     * Unlike the match fetches, this clears nothing and stores nothing: the response's messages go
     * straight to the view.
     */
    private void requestMessages(Observable<Match_> matchInfo) {

        if(isViewAttached()){
            getMvpView().showLoading();
        }


        getCompositeDisposable().add(matchInfo.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(news -> isViewAttached())
                .subscribe(response -> {
                    if (isViewAttached()) {
                        // Messages are passed on exactly as returned, and no CommentaryItem rows
                        // are written here.
                        getMvpView().onCommentarySuccess(response.getMessages());
                        getMvpView().hideLoading();
                    }
                }, this::onErrorRequest));
    }


    /**
     * Deletes only LineUpItem and MatchInfoItem rows. On failure the message is logged under
     * NewsFeedPresenter's tag, and a failed first delete skips the second.
     */
    public void clearDatabase(){
        try {
            databaseManager.deleteByClass(LineUpItem.class);
            databaseManager.deleteByClass(MatchInfoItem.class);
        } catch (DatabaseManager.DatabaseManagerException e) {
            Log.e(NewsFeedPresenter.class.getSimpleName(),e.getLocalizedMessage());
        }
    }


    /**
     * Runs on the main thread because it follows observeOn. It builds one MatchInfoItem from the
     * match info, the live data and the full response, saves it and emits the one-item list. A
     * null response becomes a plain Throwable that onErrorRequest reports through onError.
     */
    private io.reactivex.functions.Function<Match_, ObservableSource<List<MatchInfoItem>>> mapMatchResponse() {
        return response -> {
            Observable<List<MatchInfoItem>> returnValue;
            if (response == null) {
                returnValue = Observable.error(new Throwable());
            } else {
                List<MatchInfoItem> matchInfoitems = new ArrayList<>();
                matchInfoitems.add(new MatchInfoItem(response.getMatchInfo(), response.getLiveData(),response));

                databaseManager.createOrUpdateAll(matchInfoitems);
                returnValue = Observable.just(matchInfoitems);
            }
            return returnValue;
        };
    }


    private io.reactivex.functions.Function<Match_, ObservableSource<List<MatchInfoItem>>> mapMatchResponse2() {
        return response -> {
            Observable<List<MatchInfoItem>> returnValue;
            if (response == null) {
                returnValue = Observable.error(new Throwable());
            } else {
                List<MatchInfoItem> matchInfoitems = new ArrayList<>();
                matchInfoitems.add(new MatchInfoItem(response.getMatchInfo(), response.getLiveData(),response));

                databaseManager.createOrUpdateAll(matchInfoitems);
                // The saved items are serialized with Gson only for the debug log line.
                String jsonResponse = new Gson().toJson(matchInfoitems);
                Log.d(TAG," "+jsonResponse);
                returnValue = Observable.just(matchInfoitems);
            }
            return returnValue;
        };
    }


    //methods to query the local database


    public List<LineUpItem> getStats() {
        return databaseManager.findAll(LineUpItem.class);
    }

    public List<MomItem> getMomItems() {
        return databaseManager.findAll(MomItem.class);
    }

    public List<CommentaryItem> getCommentary() {
        return databaseManager.findAll(CommentaryItem.class);
    }

    public List<MatchInfoItem> getStoredUpcomingMatchInfo() {
        return databaseManager.findAll(MatchInfoItem.class);
    }


    public List<MomLeaderBoardItem> getMomLeaderBoard() {
        return databaseManager.findAll(MomLeaderBoardItem.class);
    }

    public List<PlayerItem> getPlayers() {
        return databaseManager.findAll(PlayerItem.class);
    }


    /**
     * Returns null when matchInfo is null. Otherwise it returns a latest-first timeline: an FT
     * marker if the match is not playing now, then second-period events, then an HT marker, then
     * first-period events, then a KO marker. For example, a finished match with a goal at 30 in
     * period 1 and a sub at 50 and a card at 70 in period 2 gives FT, card 70, sub 50, HT, goal
     * 30, KO. Events whose period id is neither 1 nor 2 are left out.
     */
    public List<KeyEvents> getKeyEvents(MatchInfoItem matchInfo) {
        // The field is replaced on each call and collects every goal, sub and card before they are
        // split by period.
        keyEvents = new ArrayList<>();

        if(matchInfo != null) {

                if (matchInfo.getGoalItem().size() > 0) {
                    for (GoalItem item : matchInfo.getGoalItem()) {

                        if (item != null) {
                            // Every event is kept, so a goal and a card both at minute 30 are both
                            // listed.
                            keyEvents.add(new KeyEvents(item.getType(), item.getTimeMin(),
                                            item.getPeriodID(), item.getScorerName(),
                                            null, matchInfo.isTeamHome(item.getContestantID())
                                            , null, null, true));
                        }
                    }
                }

                if (matchInfo.getSubsituteItem().size() > 0) {
                    for (SubsituteItem item : matchInfo.getSubsituteItem()) {

                        if (item != null) {
                            // Substitutions get the fixed type Sub and carry the names of both the
                            // player going off and the player coming on.
                            keyEvents.add(new KeyEvents("Sub", item.getTimeMin(),
                                            item.getPeriodId(), null,
                                            null, matchInfo.isTeamHome(item.getContestantId()),
                                            item.getPlayerOffName(), item.getPlayerOnName(), true));
                        }
                    }
                }

                if (matchInfo.getCardItem().size() > 0) {
                    for (CardItem item : matchInfo.getCardItem()) {

                        if (item != null) {
                            keyEvents.add(new KeyEvents(item.getType(), item.getTimeMin(),
                                            item.getPeriodId(), null,
                                            item.getPlayerName(), matchInfo.isTeamHome(item.getContestantID()),
                                            null, null, true));
                        }
                    }
                }

                List<KeyEvents> items = new ArrayList<>();

                // Sorts by minute in descending order, so each period's events are listed latest
                // first.
                Collections.sort(keyEvents, (first, second) -> second.getMinute().compareTo(first.getMinute()));
                Collection<KeyEvents> orderedMap = keyEvents;

                if (!matchInfo.isMatchPlayingNow()) {
                    items.add(new KeyEvents("FT", 90, true));
                }

                for (KeyEvents item : orderedMap) {
                    if (item.getPeriodId() == 2) {
                        // This local shadows the keyEvents field. Each copy goes into items with
                        // showLine set, and the field's entries are left unchanged.
                        KeyEvents keyEvents = new KeyEvents();
                        keyEvents.setPeriodId(item.getPeriodId());
                        keyEvents.setType(item.getType());
                        keyEvents.setMinute(item.getMinute());
                        keyEvents.setScorerName(item.getScorerName());
                        keyEvents.setPlayerName(item.getPlayerName());
                        keyEvents.setTeamHome(item.isTeamHome());
                        keyEvents.setPlayerOffName(item.getPlayerOffName());
                        keyEvents.setPlayerOnName(item.getPlayerOnName());
                        keyEvents.setShowLine(true);
                        items.add(keyEvents);
                    }
                }


                // For a match still being played, HT appears only once the match's period id is
                // above 1.
                if (!matchInfo.isMatchPlayingNow() || matchInfo.getPeriodID() > 1) {
                    items.add(new KeyEvents("HT", 45, true));
                }

                for (KeyEvents item : orderedMap) {
                    if (item.getPeriodId() == 1) {
                        KeyEvents keyEvents = new KeyEvents();
                        keyEvents.setPeriodId(item.getPeriodId());
                        keyEvents.setType(item.getType());
                        keyEvents.setMinute(item.getMinute());
                        keyEvents.setScorerName(item.getScorerName());
                        keyEvents.setPlayerName(item.getPlayerName());
                        keyEvents.setTeamHome(item.isTeamHome());
                        keyEvents.setPlayerOffName(item.getPlayerOffName());
                        keyEvents.setPlayerOnName(item.getPlayerOnName());
                        keyEvents.setShowLine(true);
                        items.add(keyEvents);
                    }
                }
                // KO has no minute and showLine false, and closes the timeline as its oldest
                // entry.
                items.add(new KeyEvents("KO", null, false));


                return items;
            }
        return null;
    }


    private void onMotmError() {
    }


    private void onErrorRequest(Throwable error) {
        // A non-HTTP error makes the cast throw. The exception is printed and response stays null,
        // so only an HTTP 403 reaches the stats-not-available branch.
        Response<?> response = null;
        try {
            response = ((HttpException) error).response();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // A 403 response reports stats as not available, every other error is reported through
            // onError, and loading is hidden in each branch.
            if (response != null && response.code() == 403) {
                getMvpView().onStatsNotAvailabke();
                getMvpView().hideLoading();
            } else if (!(error instanceof UnknownHostException)) {
                getMvpView().onError(getErrorThrowable(context, error));
                getMvpView().hideLoading();
            } else {
                getMvpView().onError(getErrorThrowable(context, error));
                getMvpView().hideLoading();
            }
        }
    }
}
