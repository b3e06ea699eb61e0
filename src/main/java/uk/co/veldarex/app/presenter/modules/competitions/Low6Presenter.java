/*
 * Drives the view for a competition in which the user picks one horse per race. It fetches
 * competition and race-card data from the API on an IO thread, stores each response as a Low6Item
 * in the local database, and hands the stored data to the attached view on the main thread. Each
 * network flow first checks that a user is logged in and shows loading when asked. Several flows
 * wipe all stored competition records before fetching, and the read helpers (leader board, race
 * subtitles, horse lists, footer types, race ids) all read the first stored Low6Item. The class
 * also posts a user's picks, builds the confirmation text, and saves a dialog's rendered image to
 * the device gallery.
 */
package uk.co.veldarex.app.presenter.modules.competitions;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;

import com.google.gson.GsonBuilder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.RealmList;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.commons.di.qualifier.ApplicationContext;
import uk.co.veldarex.app.commons.utils.PreferenceUtils;
import uk.co.veldarex.app.commons.utils.TimeUtils;
import uk.co.veldarex.app.model.api.ApiClient;
import uk.co.veldarex.app.model.api.interfaces.AppApi;
import uk.co.veldarex.app.model.api.models.EventData;
import uk.co.veldarex.app.model.api.models.EventsResult;
import uk.co.veldarex.app.model.api.models.Low6Model;
import uk.co.veldarex.app.model.api.models.Low6RankingResult;
import uk.co.veldarex.app.model.api.models.Low6Result;
import uk.co.veldarex.app.model.db.DatabaseManager;
import uk.co.veldarex.app.model.db.models.Asset;
import uk.co.veldarex.app.model.db.models.Low6Item;
import uk.co.veldarex.app.model.db.models.Low6LeaderBoardItem;
import uk.co.veldarex.app.model.db.models.Low6RaceHorseItem;
import uk.co.veldarex.app.model.db.models.Low6RaceItem;
import uk.co.veldarex.app.model.db.models.Low6RankingItem;
import uk.co.veldarex.app.presenter.Presenter;
import uk.co.veldarex.app.presenter.modules.feed.NewsFeedPresenter;
import uk.co.veldarex.app.presenter.modules.splash.SplashPresenter;
import uk.co.veldarex.app.view.analytics.AnalyticsTracker;

/**
 * Extends the generic Presenter, which supplies getCompositeDisposable, isViewAttached, getMvpView
 * and getErrorThrowable. Every subscription made here is added to the shared CompositeDisposable,
 * so it is disposed together with the rest of that container.
 */
public class Low6Presenter extends Presenter<Low6MvpView> {

    /**
     * Created lazily by apiClient.createService the first time a request method needs it, then
     * reused by later requests. The public sendLow6 overload does not use this field and builds
     * its own service on every call.
     */
    private AppApi api;

    /**
     * Application context, used for string resources, the external cache directory, the content
     * resolver for the gallery insert and the media scanner.
     */
    private Context context;

    /**
     * Builds the API service; getCustomLow6Result also takes its nested DateTime and LocalDate
     * type adapters from this class.
     */
    private ApiClient apiClient;

    /**
     * Passed with databaseManager to SplashPresenter.isUserLoggedIn, which gates every network
     * request in this class.
     */
    private PreferenceUtils preferenceUtils;

    /**
     * Local store for all competition records. Writes go through createOrUpdate, reads through
     * findFirst, findById and findAll, and clearDatabase deletes by record class.
     */
    private DatabaseManager databaseManager;

    /**
     * Records the success or failure of posting picks in sendLow6.
     */
    private AnalyticsTracker analyticsTracker;

    /**
     * All collaborators are injected and only stored. The API service is not created here but on
     * the first request, so constructing the presenter starts no network work.
     */
    public Low6Presenter(CompositeDisposable compositeDisposable,
                         @ApplicationContext Context context,
                         ApiClient apiClient,
                         PreferenceUtils preferenceUtils,
                         DatabaseManager databaseManager,
                         AnalyticsTracker analyticsTracker) {
        // The disposable container is owned by the base Presenter and reached later through
        // getCompositeDisposable.
        super(compositeDisposable);
        this.context = context;
        this.apiClient = apiClient;
        this.preferenceUtils = preferenceUtils;
        this.databaseManager = databaseManager;
        this.analyticsTracker = analyticsTracker;
    }

    /**
     * Attaching a view starts no work; loading begins only when one of the public request methods
     * is called.
     */
    @Override
    public void onViewAttached() {

    }

    /**
     * Fetches the current competition through api.events() and hands it to the private request
     * overload. That overload clears stored data, saves the result and reports title, description,
     * item and leader board to the view.
     */
    public void request(boolean showLoading) {
        // Lazy creation keeps one service instance per presenter, shared by request,
        // requestRaceCard, requestEventIds, requestNext and requestRaceCards.
        if(api == null) {
            api = apiClient.createService(AppApi.class);
        }
        request(showLoading, api.events());
    }

    /**
     * Fetches one race card by id and stores it without clearing the database first, so cards
     * stored earlier stay in place alongside the new one.
     */
    public void requestRaceCard(boolean showLoading, long raceId) {
        if(api == null) {
            api = apiClient.createService(AppApi.class);
        }
        requestRaceCard(showLoading, api.getRaceCard(raceId));
    }

    /**
     * Loads the event list; the private overload reports to the view's onEventIdsSuccess the ids
     * of the events whose date matches today's date.
     */
    public void requestEventIds(boolean showLoading, boolean requestNext) {
        if(api == null) {
            api = apiClient.createService(AppApi.class);
        }
        requestEventIds(showLoading, api.getEvents(), requestNext);
    }

    /**
     * Method for clearing all database low 6 items
     */
    private void clearDatabase() {
        // Deletes the horse, race, ranking and leader-board record classes before Low6Item, the
        // class whose getters return lists of those records.
        try {
            databaseManager.deleteByClass(Low6RaceHorseItem.class);
            databaseManager.deleteByClass(Low6RaceItem.class);
            databaseManager.deleteByClass(Low6RankingItem.class);
            databaseManager.deleteByClass(Low6LeaderBoardItem.class);
            databaseManager.deleteByClass(Low6Item.class);
        } catch (DatabaseManager.DatabaseManagerException e) {
            // A failure is only logged, so deletions that already ran stay done and the caller
            // carries on as if the wipe had succeeded. The log tag is the simple name of
            // NewsFeedPresenter.
            Log.e(NewsFeedPresenter.class.getSimpleName(), e.getLocalizedMessage());
        }
    }

    /**
     * Paging check. It reads the Asset stored under id "0"; when that record's current page is
     * below its total pages, it starts another events request with loading shown and returns true.
     * Otherwise it hides loading on an attached view and returns false. Example: currentPage 2
     * with totalPages 3 starts a request, while 3 of 3 or a missing Asset does not.
     */
    private boolean requestNext() {
        boolean isNext = false;
        Asset pagingInfoModel = databaseManager.findById(Asset.class, "0");
        if(pagingInfoModel != null && pagingInfoModel.getCurrentPage() < pagingInfoModel.getTotalPages()) {
            if(api == null) {
                api = apiClient.createService(AppApi.class);
            }
            requestEventIds(true, api.getEvents(), true);
            isNext = true;
        } else if(isViewAttached()) {
            getMvpView().hideLoading();
        }
        return isNext;
    }

    /**
     * Shared by the public requestEventIds and by requestNext. When no user is logged in it does
     * nothing, not even the wipe. Otherwise every stored competition record is deleted before
     * subscribing, so race cards from an earlier load cannot sit beside the new event list.
     */
    private void requestEventIds(boolean showLoading,
                                 Observable<EventsResult> result, boolean extractEventIds) {
        if(SplashPresenter.isUserLoggedIn(preferenceUtils, databaseManager)) {
            clearDatabase();
            // Loading is shown only when the caller asked for it and a view is attached to receive
            // it.
            if(showLoading && isViewAttached()) {
                getMvpView().showLoading();
            }
            // The request runs on the IO scheduler and its result is delivered on the main thread.
            // The filter drops a response that arrives after the view has detached, so the flatMap
            // and success callback never run against a missing view.
            getCompositeDisposable()
                    .add(result
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .filter(response -> isViewAttached())
                            .flatMap(eventsResult -> {
                                // A null result, a null event list or an empty list becomes an
                                // error for onErrorRequest. A non-empty list always yields a list,
                                // which is empty when no event carries today's date.
                                if(eventsResult != null && eventsResult.getEventData() != null && !eventsResult.getEventData().isEmpty()) {
                                    List<Long> eventIds = new ArrayList<>();
                                    for(EventData eventData : eventsResult.getEventData()) {
                                        Log.v("current date", "is "+ TimeUtils.getCurrentDate());
                                        // An event is kept only when its date string equals
                                        // TimeUtils.getCurrentDate() ignoring case. Both must
                                        // therefore use the same text layout: any difference in
                                        // separators or zero padding excludes every event.
                                        if(eventData.getDate().equalsIgnoreCase(TimeUtils.getCurrentDate())) {
                                            // Ids arrive as strings and are parsed with
                                            // Long.valueOf. A non-numeric id throws
                                            // NumberFormatException inside flatMap, and RxJava
                                            // passes that throwable on to onErrorRequest.
                                            eventIds.add(Long.valueOf(eventData.getId()));
                                        }
                                    }
                                    return Observable.just(eventIds);
                                }
                                // Observable.error sends the null-or-empty case to the error
                                // consumer instead of emitting an empty list, so the view sees an
                                // error rather than an empty success.
                                return Observable.error(new Throwable());
                            })
                            .subscribe(eventIds -> {
                                // Loading is hidden before the ids are handed over, in the same
                                // event-list order. This is the id list that requestRaceCards
                                // takes as input.
                                getMvpView().hideLoading();
                                getMvpView().onEventIdsSuccess(eventIds);
                            }, this::onErrorRequest)
                    );
        }
    }

    /**
     * Reads one stored race card by primary key with no network call. The result is whatever
     * findById returns for an absent id.
     */
    public Low6Item getStoredRaceCard(long raceId) {
        return databaseManager.findById(Low6Item.class, raceId);
    }

    /**
     * Method for handling request.
     *
     * @param showLoading displays loading if true
     * @param result      observable item from api.
     */
    private void requestRaceCard(boolean showLoading, Observable<Low6Result> result) {
        // Unlike the private request overload, this path does not clear the database. The new card
        // is added to what is already stored, and no login means no request and no loading.
        if(SplashPresenter.isUserLoggedIn(preferenceUtils, databaseManager)) {
            if(showLoading && isViewAttached()) {
                getMvpView().showLoading();
            }
            // Same threading as the other flows: the network call runs on IO, the result arrives
            // on the main thread, and the success branch is skipped once the view has detached.
            getCompositeDisposable().add(result
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(response -> isViewAttached())
                    .subscribe(low6Result -> {
                        try {
                            // The view receives the copy returned by createOrUpdate, not the raw
                            // API object. It is wrapped in a one-element list so the same
                            // onRaceCardSuccess callback serves both this path and
                            // requestMultipleRaceCard, which passes findAll.
                            Low6Item item = databaseManager.createOrUpdate(new Low6Item(low6Result));
                            List<Low6Item> list = new ArrayList<>();
                            list.add(item);
                            getMvpView().onRaceCardSuccess(list);
                        } catch (DatabaseManager.DatabaseManagerException e) {
                            Log.e(NewsFeedPresenter.class.getSimpleName(), e.getLocalizedMessage());
                            getMvpView().onError(e);
                        }
                        // hideLoading runs after both the success branch and the storage-failure
                        // branch. A network error goes to onErrorRequest instead, which also hides
                        // loading.
                        getMvpView().hideLoading();
                    }, this::onErrorRequest));
        }
    }

    /**
     * Method for handling request.
     *
     * @param showLoading displays loading if true
     * @param result      observable item from api.
     */
    private void request(boolean showLoading, Observable<Low6Result> result) {
        // Loading is shown before the wipe, and the wipe runs before subscribing. The response
        // stored below is therefore the only Low6Item left, unless another flow writes in between,
        // and getResultLeaderBoard and getResult read it.
        if(SplashPresenter.isUserLoggedIn(preferenceUtils, databaseManager)) {
            if(showLoading && isViewAttached()) {
                getMvpView().showLoading();
            }
            clearDatabase();
            getCompositeDisposable().add(result
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(response -> isViewAttached())
                    .subscribe(low6Result -> {
                        try {
                            // The response is converted to a Low6Item and saved first, so the
                            // title, description and leader board all come from the stored record.
                            Low6Item item = databaseManager.createOrUpdate(new Low6Item(low6Result));
                            // Title and description default to empty strings, so the view always
                            // receives non-null text even when createOrUpdate returns null. In
                            // that case item itself is passed on as null.
                            String title = "";
                            String description = "";

                            if(item != null) {
                                title = item.getTitle();
                                description = item.getDescription();

                                item.getType();
                            }
                            // getResultLeaderBoard runs after the save, so the board reflects the
                            // response just stored rather than the records removed by
                            // clearDatabase.
                            getMvpView().onLow6Successful(title, description, item, getResultLeaderBoard());
                        } catch (DatabaseManager.DatabaseManagerException e) {
                            Log.e(NewsFeedPresenter.class.getSimpleName(), e.getLocalizedMessage());
                            getMvpView().onError(e);
                        }
                        getMvpView().hideLoading();
                    }, this::onErrorRequest));
        }
    }


    /**
     * Builds a Gson instance with a millisecond date pattern, ApiClient's DateTime and LocalDate
     * adapters and the ranking deserializer, then decodes a fixed JSON literal into a Low6Result.
     * No network or database access is involved. The literal is a started, already-entered
     * competition with six races: the first four have finishing positions and are marked scored,
     * the last two have null positions and are unscored. It also holds nine leader-board entries
     * and an empty ranking list.
     */
    public Low6Result getCustomLow6Result() {
        return new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                .registerTypeAdapter(DateTime.class, new ApiClient.DateTimeTypeAdapter())
                .registerTypeAdapter(LocalDate.class, new ApiClient.LocalDateTypeAdapter())
                .registerTypeAdapter(Low6RankingResult.class, new Low6RankingResult.Low6RankingResultDeserializer())
                .create()
                .fromJson("{\n" +
                        "  \"data\": {\n" +
                        "    \"id\": 1,\n" +
                        "    \"title\": \"LOW 6\",\n" +
                        "    \"date\": \"2017-08-31\",\n" +
                        "    \"summary\": \"Pick one horse per race you think will win at the first six races at Greenfield Downs today\",\n" +
                        "    \"description\": \"The LOW6 game is very simple to play.  Select 1 horse from each of the first six races at Greenfield Downs on the 31st of August.  \\n\\nWhat ever finishing position your horse gains, you will receive the equivalent points for  : i.e. if your horse finishes 1st you get 1 point, 2nd and you get 2 points, 3rd = 3 points etc.  \\n\\nThe idea of the game is to get the LOWEST points possible!  If your horse is a non runner, or fails to finish you will receive 10 points.  \\n\\nThe LIVE league table will show you where you are placed in comparison to all other players, it will update 5 minutes after each race.   Keep checking your position.\\n\\nThe person with the LOWEST amount of points will win!\",\n" +
                        "    \"isStarted\": true,\n" +
                        "    \"alreadyEntered\": true,\n" +
                        "    \"races\": {\n" +
                        "      \"data\": [\n" +
                        "        {\n" +
                        "          \"id\": 1,\n" +
                        "          \"name\": \"Greenfield RACE 1 - 13:20\",\n" +
                        "          \"raceNo\": 1,\n" +
                        "          \"start\": \"2017-08-31T13:20:00+0100\",\n" +
                        "          \"startTime\": \"13:20\",\n" +
                        "          \"alreadyScored\": true,\n" +
                        "          \"horses\": {\n" +
                        "            \"data\": [\n" +
                        "              {\n" +
                        "                \"id\": 1,\n" +
                        "                \"name\": \"Austrian School\",\n" +
                        "                \"saddleClothNo\": 1,\n" +
                        "                \"finishPosition\": 5,\n" +
                        "                \"thumb\": \"https:\\/\\/media.racing.example\\/210\\/conversions\\/thumb.png\",\n" +
                        "                \"image\": \"https:\\/\\/media.racing.example\\/210\\/conversions\\/large.png\"\n" +
                        "              },\n" +
                        "              {\n" +
                        "                \"id\": 2,\n" +
                        "                \"name\": \"Ashington\",\n" +
                        "                \"saddleClothNo\": 2,\n" +
                        "                \"finishPosition\": 6,\n" +
                        "                \"thumb\": \"https:\\/\\/media.racing.example\\/131\\/conversions\\/thumb.png\",\n" +
                        "                \"image\": \"https:\\/\\/media.racing.example\\/131\\/conversions\\/large.png\"\n" +
                        "              },\n" +
                        "              {\n" +
                        "                \"id\": 3,\n" +
                        "                \"name\": \"Chilean\",\n" +
                        "                \"saddleClothNo\": 3,\n" +
                        "                \"finishPosition\": 1,\n" +
                        "                \"thumb\": \"https:\\/\\/media.racing.example\\/132\\/conversions\\/thumb.png\",\n" +
                        "                \"image\": \"https:\\/\\/media.racing.example\\/132\\/conversions\\/large.png\"\n" +
                        "              },\n" +
                        "              {\n" +
                        "                \"id\": 4,\n" +
                        "                \"name\": \"Kind Act\",\n" +
                        "                \"saddleClothNo\": 4,\n" +
                        "                \"finishPosition\": 2,\n" +
                        "                \"thumb\": \"https:\\/\\/media.racing.example\\/136\\/conversions\\/thumb.png\",\n" +
                        "                \"image\": \"https:\\/\\/media.racing.example\\/136\\/conversions\\/large.png\"\n" +
                        "              },\n" +
                        "              {\n" +
                        "                \"id\": 5,\n" +
                        "                \"name\": \"Rua Augusta\",\n" +
                        "                \"saddleClothNo\": 5,\n" +
                        "                \"finishPosition\": 3,\n" +
                        "                \"thumb\": \"https:\\/\\/media.racing.example\\/211\\/conversions\\/thumb.png\",\n" +
                        "                \"image\": \"https:\\/\\/media.racing.example\\/211\\/conversions\\/large.png\"\n" +
                        "              },\n" +
                        "              {\n" +
                        "                \"id\": 6,\n" +
                        "                \"name\": \"To Arms\",\n" +
                        "                \"saddleClothNo\": 6,\n" +
                        "                \"finishPosition\": 4,\n" +
                        "                \"thumb\": \"https:\\/\\/media.racing.example\\/137\\/conversions\\/thumb.png\",\n" +
                        "                \"image\": \"https:\\/\\/media.racing.example\\/137\\/conversions\\/large.png\"\n" +
                        "              }\n" +
                        "            ]\n" +
                        "          }\n" +
                        "        },\n" +
                        "        {\n" +
                        "          \"id\": 2,\n" +
                        "          \"name\": \"Greenfield RACE 2 - 13:50\",\n" +
                        "          \"raceNo\": 2,\n" +
                        "          \"start\": \"2017-08-31T13:50:00+0100\",\n" +
                        "          \"startTime\": \"13:50\",\n" +
                        "          \"alreadyScored\": true,\n" +
                        "          \"horses\": {\n" +
                        "            \"data\": [\n" +
                        "              {\n" +
                        "                \"id\": 7,\n" +
                        "                \"name\": \"Honiara\",\n" +
                        "                \"saddleClothNo\": 1,\n" +
                        "                \"finishPosition\": 10,\n" +
                        "                \"thumb\": \"https:\\/\\/media.racing.example\\/138\\/conversions\\/thumb.png\",\n" +
                        "                \"image\": \"https:\\/\\/media.racing.example\\/138\\/conversions\\/large.png\"\n" +
                        "              },\n" +
                        "              {\n" +
                        "                \"id\": 8,\n" +
                        "                \"name\": \"Almoreb\",\n" +
                        "                \"saddleClothNo\": 2,\n" +
                        "                \"finishPosition\": 1,\n" +
                        "                \"thumb\": \"https:\\/\\/media.racing.example\\/139\\/conversions\\/thumb.png\",\n" +
                        "                \"image\": \"https:\\/\\/media.racing.example\\/139\\/conversions\\/large.png\"\n" +
                        "              },\n" +
                        "              {\n" +
                        "                \"id\": 9,\n" +
                        "                \"name\": \"Gambit\",\n" +
                        "                \"saddleClothNo\": 3,\n" +
                        "                \"finishPosition\": 8,\n" +
                        "                \"thumb\": \"https:\\/\\/media.racing.example\\/140\\/conversions\\/thumb.png\",\n" +
                        "                \"image\": \"https:\\/\\/media.racing.example\\/140\\/conversions\\/large.png\"\n" +
                        "              },\n" +
                        "              {\n" +
                        "                \"id\": 10,\n" +
                        "                \"name\": \"London\",\n" +
                        "                \"saddleClothNo\": 4,\n" +
                        "                \"finishPosition\": 9,\n" +
                        "                \"thumb\": \"https:\\/\\/media.racing.example\\/141\\/conversions\\/thumb.png\",\n" +
                        "                \"image\": \"https:\\/\\/media.racing.example\\/141\\/conversions\\/large.png\"\n" +
                        "              },\n" +
                        "              {\n" +
                        "                \"id\": 11,\n" +
                        "                \"name\": \"Pendo\",\n" +
                        "                \"saddleClothNo\": 5,\n" +
                        "                \"finishPosition\": 6,\n" +
                        "                \"thumb\": \"https:\\/\\/media.racing.example\\/142\\/conversions\\/thumb.png\",\n" +
                        "                \"image\": \"https:\\/\\/media.racing.example\\/142\\/conversions\\/large.png\"\n" +
                        "              },\n" +
                        "              {\n" +
                        "                \"id\": 12,\n" +
                        "                \"name\": \"Golden Goal\",\n" +
                        "                \"saddleClothNo\": 6,\n" +
                        "                \"finishPosition\": 1,\n" +
                        "                \"thumb\": \"https:\\/\\/media.racing.example\\/143\\/conversions\\/thumb.png\",\n" +
                        "                \"image\": \"https:\\/\\/media.racing.example\\/143\\/conversions\\/large.png\"\n" +
                        "              },\n" +
                        "              {\n" +
                        "                \"id\": 13,\n" +
                        "                \"name\": \"Flashy Snapper\",\n" +
                        "                \"saddleClothNo\": 7,\n" +
                        "                \"finishPosition\": 5,\n" +
                        "                \"thumb\": \"https:\\/\\/media.racing.example\\/144\\/conversions\\/thumb.png\",\n" +
                        "                \"image\": \"https:\\/\\/media.racing.example\\/144\\/conversions\\/large.png\"\n" +
                        "              },\n" +
                        "              {\n" +
                        "                \"id\": 14,\n" +
                        "                \"name\": \"Fayez\",\n" +
                        "                \"saddleClothNo\": 8,\n" +
                        "                \"finishPosition\": 4,\n" +
                        "                \"thumb\": \"https:\\/\\/media.racing.example\\/145\\/conversions\\/thumb.png\",\n" +
                        "                \"image\": \"https:\\/\\/media.racing.example\\/145\\/conversions\\/large.png\"\n" +
                        "              },\n" +
                        "              {\n" +
                        "                \"id\": 15,\n" +
                        "                \"name\": \"Omeros\",\n" +
                        "                \"saddleClothNo\": 9,\n" +
                        "                \"finishPosition\": 3,\n" +
                        "                \"thumb\": \"https:\\/\\/media.racing.example\\/146\\/conversions\\/thumb.png\",\n" +
                        "                \"image\": \"https:\\/\\/media.racing.example\\/146\\/conversions\\/large.png\"\n" +
                        "              },\n" +
                        "              {\n" +
                        "                \"id\": 16,\n" +
                        "                \"name\": \"Armandihan\",\n" +
                        "                \"saddleClothNo\": 10,\n" +
                        "                \"finishPosition\": 7,\n" +
                        "                \"thumb\": \"https:\\/\\/media.racing.example\\/147\\/conversions\\/thumb.png\",\n" +
                        "                \"image\": \"https:\\/\\/media.racing.example\\/147\\/conversions\\/large.png\"\n" +
                        "              }\n" +
                        "            ]\n" +
                        "          }\n" +
                        "        },\n" +
                        "        {\n" +
                        "          \"id\": 3,\n" +
                        "          \"name\": \"Greenfield RACE 3 - 14:20\",\n" +
                        "          \"raceNo\": 3,\n" +
                        "          \"start\": \"2017-08-31T14:20:00+0100\",\n" +
                        "          \"startTime\": \"14:20\",\n" +
                        "          \"alreadyScored\": true,\n" +
                        "          \"horses\": {\n" +
                        "            \"data\": [\n" +
                        "              {\n" +
                        "                \"id\": 17,\n" +
                        "                \"name\": \"Jack Bear\",\n" +
                        "                \"saddleClothNo\": 1,\n" +
                        "                \"finishPosition\": 10,\n" +
                        "                \"thumb\": \"https:\\/\\/media.racing.example\\/152\\/conversions\\/thumb.png\",\n" +
                        "                \"image\": \"https:\\/\\/media.racing.example\\/152\\/conversions\\/large.png\"\n" +
                        "              },\n" +
                        "              {\n" +
                        "                \"id\": 18,\n" +
                        "                \"name\": \"Taper Tantrum\",\n" +
                        "                \"saddleClothNo\": 2,\n" +
                        "                \"finishPosition\": 3,\n" +
                        "                \"thumb\": \"https:\\/\\/media.racing.example\\/153\\/conversions\\/thumb.png\",\n" +
                        "                \"image\": \"https:\\/\\/media.racing.example\\/153\\/conversions\\/large.png\"\n" +
                        "              },\n" +
                        "              {\n" +
                        "                \"id\": 19,\n" +
                        "                \"name\": \"Bracken Brae\",\n" +
                        "                \"saddleClothNo\": 3,\n" +
                        "                \"finishPosition\": 5,\n" +
                        "                \"thumb\": \"https:\\/\\/media.racing.example\\/154\\/conversions\\/thumb.png\",\n" +
                        "                \"image\": \"https:\\/\\/media.racing.example\\/154\\/conversions\\/large.png\"\n" +
                        "              },\n" +
                        "              {\n" +
                        "                \"id\": 20,\n" +
                        "                \"name\": \"Mister Bob\",\n" +
                        "                \"saddleClothNo\": 4,\n" +
                        "                \"finishPosition\": 1,\n" +
                        "                \"thumb\": \"https:\\/\\/media.racing.example\\/155\\/conversions\\/thumb.png\",\n" +
                        "                \"image\": \"https:\\/\\/media.racing.example\\/155\\/conversions\\/large.png\"\n" +
                        "              },\n" +
                        "              {\n" +
                        "                \"id\": 21,\n" +
                        "                \"name\": \"Argante\",\n" +
                        "                \"saddleClothNo\": 5,\n" +
                        "                \"finishPosition\": 10,\n" +
                        "                \"thumb\": \"https:\\/\\/media.racing.example\\/156\\/conversions\\/thumb.png\",\n" +
                        "                \"image\": \"https:\\/\\/media.racing.example\\/156\\/conversions\\/large.png\"\n" +
                        "              },\n" +
                        "              {\n" +
                        "                \"id\": 22,\n" +
                        "                \"name\": \"Piedita\",\n" +
                        "                \"saddleClothNo\": 6,\n" +
                        "                \"finishPosition\": 2,\n" +
                        "                \"thumb\": \"https:\\/\\/media.racing.example\\/157\\/conversions\\/thumb.png\",\n" +
                        "                \"image\": \"https:\\/\\/media.racing.example\\/157\\/conversions\\/large.png\"\n" +
                        "              },\n" +
                        "              {\n" +
                        "                \"id\": 23,\n" +
                        "                \"name\": \"Dukinta\",\n" +
                        "                \"saddleClothNo\": 7,\n" +
                        "                \"finishPosition\": 6,\n" +
                        "                \"thumb\": \"https:\\/\\/media.racing.example\\/158\\/conversions\\/thumb.png\",\n" +
                        "                \"image\": \"https:\\/\\/media.racing.example\\/158\\/conversions\\/large.png\"\n" +
                        "              },\n" +
                        "              {\n" +
                        "                \"id\": 24,\n" +
                        "                \"name\": \"Conkering Hero\",\n" +
                        "                \"saddleClothNo\": 8,\n" +
                        "                \"finishPosition\": 4,\n" +
                        "                \"thumb\": \"https:\\/\\/media.racing.example\\/159\\/conversions\\/thumb.png\",\n" +
                        "                \"image\": \"https:\\/\\/media.racing.example\\/159\\/conversions\\/large.png\"\n" +
                        "              }\n" +
                        "            ]\n" +
                        "          }\n" +
                        "        },\n" +
                        "        {\n" +
                        "          \"id\": 4,\n" +
                        "          \"name\": \"Greenfield RACE 4 - 14:50\",\n" +
                        "          \"raceNo\": 4,\n" +
                        "          \"start\": \"2017-08-31T14:50:00+0100\",\n" +
                        "          \"startTime\": \"14:50\",\n" +
                        "          \"alreadyScored\": true,\n" +
                        "          \"horses\": {\n" +
                        "            \"data\": [\n" +
                        "              {\n" +
                        "                \"id\": 25,\n" +
                        "                \"name\": \"Aljuljalah\",\n" +
                        "                \"saddleClothNo\": 1,\n" +
                        "                \"finishPosition\": 1,\n" +
                        "                \"thumb\": \"https:\\/\\/media.racing.example\\/160\\/conversions\\/thumb.png\",\n" +
                        "                \"image\": \"https:\\/\\/media.racing.example\\/160\\/conversions\\/large.png\"\n" +
                        "              },\n" +
                        "              {\n" +
                        "                \"id\": 26,\n" +
                        "                \"name\": \"Bumptious\",\n" +
                        "                \"saddleClothNo\": 2,\n" +
                        "                \"finishPosition\": 2,\n" +
                        "                \"thumb\": \"https:\\/\\/media.racing.example\\/161\\/conversions\\/thumb.png\",\n" +
                        "                \"image\": \"https:\\/\\/media.racing.example\\/161\\/conversions\\/large.png\"\n" +
                        "              },\n" +
                        "              {\n" +
                        "                \"id\": 27,\n" +
                        "                \"name\": \"Zest\",\n" +
                        "                \"saddleClothNo\": 3,\n" +
                        "                \"finishPosition\": 3,\n" +
                        "                \"thumb\": \"https:\\/\\/media.racing.example\\/162\\/conversions\\/thumb.png\",\n" +
                        "                \"image\": \"https:\\/\\/media.racing.example\\/162\\/conversions\\/large.png\"\n" +
                        "              },\n" +
                        "              {\n" +
                        "                \"id\": 28,\n" +
                        "                \"name\": \"Belle Meade\",\n" +
                        "                \"saddleClothNo\": 4,\n" +
                        "                \"finishPosition\": 7,\n" +
                        "                \"thumb\": \"https:\\/\\/media.racing.example\\/163\\/conversions\\/thumb.png\",\n" +
                        "                \"image\": \"https:\\/\\/media.racing.example\\/163\\/conversions\\/large.png\"\n" +
                        "              },\n" +
                        "              {\n" +
                        "                \"id\": 29,\n" +
                        "                \"name\": \"Castleacre\",\n" +
                        "                \"saddleClothNo\": 5,\n" +
                        "                \"finishPosition\": 6,\n" +
                        "                \"thumb\": \"https:\\/\\/media.racing.example\\/164\\/conversions\\/thumb.png\",\n" +
                        "                \"image\": \"https:\\/\\/media.racing.example\\/164\\/conversions\\/large.png\"\n" +
                        "              },\n" +
                        "              {\n" +
                        "                \"id\": 30,\n" +
                        "                \"name\": \"Dusky Maid\",\n" +
                        "                \"saddleClothNo\": 6,\n" +
                        "                \"finishPosition\": 5,\n" +
                        "                \"thumb\": \"https:\\/\\/media.racing.example\\/165\\/conversions\\/thumb.png\",\n" +
                        "                \"image\": \"https:\\/\\/media.racing.example\\/165\\/conversions\\/large.png\"\n" +
                        "              },\n" +
                        "              {\n" +
                        "                \"id\": 31,\n" +
                        "                \"name\": \"Flourishing\",\n" +
                        "                \"saddleClothNo\": 7,\n" +
                        "                \"finishPosition\": 10,\n" +
                        "                \"thumb\": \"https:\\/\\/media.racing.example\\/166\\/conversions\\/thumb.png\",\n" +
                        "                \"image\": \"https:\\/\\/media.racing.example\\/166\\/conversions\\/large.png\"\n" +
                        "              },\n" +
                        "              {\n" +
                        "                \"id\": 32,\n" +
                        "                \"name\": \"Ravens Lady\",\n" +
                        "                \"saddleClothNo\": 8,\n" +
                        "                \"finishPosition\": 4,\n" +
                        "                \"thumb\": \"https:\\/\\/media.racing.example\\/167\\/conversions\\/thumb.png\",\n" +
                        "                \"image\": \"https:\\/\\/media.racing.example\\/167\\/conversions\\/large.png\"\n" +
                        "              }\n" +
                        "            ]\n" +
                        "          }\n" +
                        "        },\n" +
                        "        {\n" +
                        "          \"id\": 5,\n" +
                        "          \"name\": \"Greenfield RACE 5 - 15:20\",\n" +
                        "          \"raceNo\": 5,\n" +
                        "          \"start\": \"2017-08-31T15:20:00+0100\",\n" +
                        "          \"startTime\": \"15:20\",\n" +
                        "          \"alreadyScored\": false,\n" +
                        "          \"horses\": {\n" +
                        "            \"data\": [\n" +
                        "              {\n" +
                        "                \"id\": 33,\n" +
                        "                \"name\": \"Major Crispies\",\n" +
                        "                \"saddleClothNo\": 1,\n" +
                        "                \"finishPosition\": null,\n" +
                        "                \"thumb\": \"https:\\/\\/media.racing.example\\/168\\/conversions\\/thumb.png\",\n" +
                        "                \"image\": \"https:\\/\\/media.racing.example\\/168\\/conversions\\/large.png\"\n" +
                        "              },\n" +
                        "              {\n" +
                        "                \"id\": 34,\n" +
                        "                \"name\": \"Siege of Boston\",\n" +
                        "                \"saddleClothNo\": 2,\n" +
                        "                \"finishPosition\": null,\n" +
                        "                \"thumb\": \"https:\\/\\/media.racing.example\\/169\\/conversions\\/thumb.png\",\n" +
                        "                \"image\": \"https:\\/\\/media.racing.example\\/169\\/conversions\\/large.png\"\n" +
                        "              },\n" +
                        "              {\n" +
                        "                \"id\": 35,\n" +
                        "                \"name\": \"Choral Clan\",\n" +
                        "                \"saddleClothNo\": 3,\n" +
                        "                \"finishPosition\": null,\n" +
                        "                \"thumb\": \"https:\\/\\/media.racing.example\\/170\\/conversions\\/thumb.png\",\n" +
                        "                \"image\": \"https:\\/\\/media.racing.example\\/170\\/conversions\\/large.png\"\n" +
                        "              },\n" +
                        "              {\n" +
                        "                \"id\": 36,\n" +
                        "                \"name\": \"Murdanova\",\n" +
                        "                \"saddleClothNo\": 4,\n" +
                        "                \"finishPosition\": null,\n" +
                        "                \"thumb\": \"https:\\/\\/media.racing.example\\/171\\/conversions\\/thumb.png\",\n" +
                        "                \"image\": \"https:\\/\\/media.racing.example\\/171\\/conversions\\/large.png\"\n" +
                        "              },\n" +
                        "              {\n" +
                        "                \"id\": 37,\n" +
                        "                \"name\": \"Cainhoe Star\",\n" +
                        "                \"saddleClothNo\": 5,\n" +
                        "                \"finishPosition\": null,\n" +
                        "                \"thumb\": \"https:\\/\\/media.racing.example\\/172\\/conversions\\/thumb.png\",\n" +
                        "                \"image\": \"https:\\/\\/media.racing.example\\/172\\/conversions\\/large.png\"\n" +
                        "              },\n" +
                        "              {\n" +
                        "                \"id\": 38,\n" +
                        "                \"name\": \"Medicean El Diablo\",\n" +
                        "                \"saddleClothNo\": 6,\n" +
                        "                \"finishPosition\": null,\n" +
                        "                \"thumb\": \"https:\\/\\/media.racing.example\\/173\\/conversions\\/thumb.png\",\n" +
                        "                \"image\": \"https:\\/\\/media.racing.example\\/173\\/conversions\\/large.png\"\n" +
                        "              },\n" +
                        "              {\n" +
                        "                \"id\": 39,\n" +
                        "                \"name\": \"Ritas Man\",\n" +
                        "                \"saddleClothNo\": 7,\n" +
                        "                \"finishPosition\": null,\n" +
                        "                \"thumb\": \"https:\\/\\/media.racing.example\\/174\\/conversions\\/thumb.png\",\n" +
                        "                \"image\": \"https:\\/\\/media.racing.example\\/174\\/conversions\\/large.png\"\n" +
                        "              },\n" +
                        "              {\n" +
                        "                \"id\": 40,\n" +
                        "                \"name\": \"Toy Theatre\",\n" +
                        "                \"saddleClothNo\": 8,\n" +
                        "                \"finishPosition\": null,\n" +
                        "                \"thumb\": \"https:\\/\\/media.racing.example\\/175\\/conversions\\/thumb.png\",\n" +
                        "                \"image\": \"https:\\/\\/media.racing.example\\/175\\/conversions\\/large.png\"\n" +
                        "              },\n" +
                        "              {\n" +
                        "                \"id\": 41,\n" +
                        "                \"name\": \"Red Gunner\",\n" +
                        "                \"saddleClothNo\": 9,\n" +
                        "                \"finishPosition\": null,\n" +
                        "                \"thumb\": \"https:\\/\\/media.racing.example\\/176\\/conversions\\/thumb.png\",\n" +
                        "                \"image\": \"https:\\/\\/media.racing.example\\/176\\/conversions\\/large.png\"\n" +
                        "              },\n" +
                        "              {\n" +
                        "                \"id\": 42,\n" +
                        "                \"name\": \"The Happy Hammer\",\n" +
                        "                \"saddleClothNo\": 10,\n" +
                        "                \"finishPosition\": null,\n" +
                        "                \"thumb\": \"https:\\/\\/media.racing.example\\/177\\/conversions\\/thumb.png\",\n" +
                        "                \"image\": \"https:\\/\\/media.racing.example\\/177\\/conversions\\/large.png\"\n" +
                        "              },\n" +
                        "              {\n" +
                        "                \"id\": 43,\n" +
                        "                \"name\": \"Alfonso Manana\",\n" +
                        "                \"saddleClothNo\": 11,\n" +
                        "                \"finishPosition\": null,\n" +
                        "                \"thumb\": \"https:\\/\\/media.racing.example\\/178\\/conversions\\/thumb.png\",\n" +
                        "                \"image\": \"https:\\/\\/media.racing.example\\/178\\/conversions\\/large.png\"\n" +
                        "              },\n" +
                        "              {\n" +
                        "                \"id\": 44,\n" +
                        "                \"name\": \"Widnes\",\n" +
                        "                \"saddleClothNo\": 12,\n" +
                        "                \"finishPosition\": null,\n" +
                        "                \"thumb\": \"https:\\/\\/media.racing.example\\/179\\/conversions\\/thumb.png\",\n" +
                        "                \"image\": \"https:\\/\\/media.racing.example\\/179\\/conversions\\/large.png\"\n" +
                        "              },\n" +
                        "              {\n" +
                        "                \"id\": 45,\n" +
                        "                \"name\": \"Isntshesomething\",\n" +
                        "                \"saddleClothNo\": 13,\n" +
                        "                \"finishPosition\": null,\n" +
                        "                \"thumb\": \"https:\\/\\/media.racing.example\\/180\\/conversions\\/thumb.png\",\n" +
                        "                \"image\": \"https:\\/\\/media.racing.example\\/180\\/conversions\\/large.png\"\n" +
                        "              },\n" +
                        "              {\n" +
                        "                \"id\": 46,\n" +
                        "                \"name\": \"Sentinel\",\n" +
                        "                \"saddleClothNo\": 14,\n" +
                        "                \"finishPosition\": null,\n" +
                        "                \"thumb\": \"https:\\/\\/media.racing.example\\/181\\/conversions\\/thumb.png\",\n" +
                        "                \"image\": \"https:\\/\\/media.racing.example\\/181\\/conversions\\/large.png\"\n" +
                        "              },\n" +
                        "              {\n" +
                        "                \"id\": 47,\n" +
                        "                \"name\": \"Porto Ferro\",\n" +
                        "                \"saddleClothNo\": 15,\n" +
                        "                \"finishPosition\": null,\n" +
                        "                \"thumb\": \"https:\\/\\/media.racing.example\\/182\\/conversions\\/thumb.png\",\n" +
                        "                \"image\": \"https:\\/\\/media.racing.example\\/182\\/conversions\\/large.png\"\n" +
                        "              }\n" +
                        "            ]\n" +
                        "          }\n" +
                        "        },\n" +
                        "        {\n" +
                        "          \"id\": 6,\n" +
                        "          \"name\": \"Greenfield RACE 6 - 15:50\",\n" +
                        "          \"raceNo\": 6,\n" +
                        "          \"start\": \"2017-08-31T15:50:00+0100\",\n" +
                        "          \"startTime\": \"15:50\",\n" +
                        "          \"alreadyScored\": false,\n" +
                        "          \"horses\": {\n" +
                        "            \"data\": [\n" +
                        "              {\n" +
                        "                \"id\": 48,\n" +
                        "                \"name\": \"The Dukkerer\",\n" +
                        "                \"saddleClothNo\": 1,\n" +
                        "                \"finishPosition\": null,\n" +
                        "                \"thumb\": \"https:\\/\\/media.racing.example\\/188\\/conversions\\/thumb.png\",\n" +
                        "                \"image\": \"https:\\/\\/media.racing.example\\/188\\/conversions\\/large.png\"\n" +
                        "              },\n" +
                        "              {\n" +
                        "                \"id\": 49,\n" +
                        "                \"name\": \"Midnight Mood\",\n" +
                        "                \"saddleClothNo\": 2,\n" +
                        "                \"finishPosition\": null,\n" +
                        "                \"thumb\": \"https:\\/\\/media.racing.example\\/189\\/conversions\\/thumb.png\",\n" +
                        "                \"image\": \"https:\\/\\/media.racing.example\\/189\\/conversions\\/large.png\"\n" +
                        "              },\n" +
                        "              {\n" +
                        "                \"id\": 50,\n" +
                        "                \"name\": \"Master of Heaven\",\n" +
                        "                \"saddleClothNo\": 3,\n" +
                        "                \"finishPosition\": null,\n" +
                        "                \"thumb\": \"https:\\/\\/media.racing.example\\/190\\/conversions\\/thumb.png\",\n" +
                        "                \"image\": \"https:\\/\\/media.racing.example\\/190\\/conversions\\/large.png\"\n" +
                        "              },\n" +
                        "              {\n" +
                        "                \"id\": 51,\n" +
                        "                \"name\": \"Just Fab\",\n" +
                        "                \"saddleClothNo\": 4,\n" +
                        "                \"finishPosition\": null,\n" +
                        "                \"thumb\": \"https:\\/\\/media.racing.example\\/191\\/conversions\\/thumb.png\",\n" +
                        "                \"image\": \"https:\\/\\/media.racing.example\\/191\\/conversions\\/large.png\"\n" +
                        "              },\n" +
                        "              {\n" +
                        "                \"id\": 52,\n" +
                        "                \"name\": \"Lady Nahema\",\n" +
                        "                \"saddleClothNo\": 5,\n" +
                        "                \"finishPosition\": null,\n" +
                        "                \"thumb\": \"https:\\/\\/media.racing.example\\/192\\/conversions\\/thumb.png\",\n" +
                        "                \"image\": \"https:\\/\\/media.racing.example\\/192\\/conversions\\/large.png\"\n" +
                        "              },\n" +
                        "              {\n" +
                        "                \"id\": 53,\n" +
                        "                \"name\": \"Kyshoni\",\n" +
                        "                \"saddleClothNo\": 6,\n" +
                        "                \"finishPosition\": null,\n" +
                        "                \"thumb\": \"https:\\/\\/media.racing.example\\/193\\/conversions\\/thumb.png\",\n" +
                        "                \"image\": \"https:\\/\\/media.racing.example\\/193\\/conversions\\/large.png\"\n" +
                        "              },\n" +
                        "              {\n" +
                        "                \"id\": 54,\n" +
                        "                \"name\": \"Lifeboat Lad\",\n" +
                        "                \"saddleClothNo\": 7,\n" +
                        "                \"finishPosition\": null,\n" +
                        "                \"thumb\": \"https:\\/\\/media.racing.example\\/194\\/conversions\\/thumb.png\",\n" +
                        "                \"image\": \"https:\\/\\/media.racing.example\\/194\\/conversions\\/large.png\"\n" +
                        "              },\n" +
                        "              {\n" +
                        "                \"id\": 55,\n" +
                        "                \"name\": \"Lulu The Rocket\",\n" +
                        "                \"saddleClothNo\": 8,\n" +
                        "                \"finishPosition\": null,\n" +
                        "                \"thumb\": \"https:\\/\\/media.racing.example\\/195\\/conversions\\/thumb.png\",\n" +
                        "                \"image\": \"https:\\/\\/media.racing.example\\/195\\/conversions\\/large.png\"\n" +
                        "              },\n" +
                        "              {\n" +
                        "                \"id\": 56,\n" +
                        "                \"name\": \"The Juggler\",\n" +
                        "                \"saddleClothNo\": 9,\n" +
                        "                \"finishPosition\": null,\n" +
                        "                \"thumb\": \"https:\\/\\/media.racing.example\\/196\\/conversions\\/thumb.png\",\n" +
                        "                \"image\": \"https:\\/\\/media.racing.example\\/196\\/conversions\\/large.png\"\n" +
                        "              },\n" +
                        "              {\n" +
                        "                \"id\": 57,\n" +
                        "                \"name\": \"Charlie Chaplin\",\n" +
                        "                \"saddleClothNo\": 10,\n" +
                        "                \"finishPosition\": null,\n" +
                        "                \"thumb\": \"https:\\/\\/media.racing.example\\/197\\/conversions\\/thumb.png\",\n" +
                        "                \"image\": \"https:\\/\\/media.racing.example\\/197\\/conversions\\/large.png\"\n" +
                        "              },\n" +
                        "              {\n" +
                        "                \"id\": 58,\n" +
                        "                \"name\": \"Cookie Ring\",\n" +
                        "                \"saddleClothNo\": 11,\n" +
                        "                \"finishPosition\": null,\n" +
                        "                \"thumb\": \"https:\\/\\/media.racing.example\\/198\\/conversions\\/thumb.png\",\n" +
                        "                \"image\": \"https:\\/\\/media.racing.example\\/198\\/conversions\\/large.png\"\n" +
                        "              },\n" +
                        "              {\n" +
                        "                \"id\": 59,\n" +
                        "                \"name\": \"Understory\",\n" +
                        "                \"saddleClothNo\": 12,\n" +
                        "                \"finishPosition\": null,\n" +
                        "                \"thumb\": \"https:\\/\\/media.racing.example\\/199\\/conversions\\/thumb.png\",\n" +
                        "                \"image\": \"https:\\/\\/media.racing.example\\/199\\/conversions\\/large.png\"\n" +
                        "              },\n" +
                        "              {\n" +
                        "                \"id\": 60,\n" +
                        "                \"name\": \"Ripper Street\",\n" +
                        "                \"saddleClothNo\": 13,\n" +
                        "                \"finishPosition\": null,\n" +
                        "                \"thumb\": \"https:\\/\\/media.racing.example\\/200\\/conversions\\/thumb.png\",\n" +
                        "                \"image\": \"https:\\/\\/media.racing.example\\/200\\/conversions\\/large.png\"\n" +
                        "              },\n" +
                        "              {\n" +
                        "                \"id\": 61,\n" +
                        "                \"name\": \"Jump Around\",\n" +
                        "                \"saddleClothNo\": 14,\n" +
                        "                \"finishPosition\": null,\n" +
                        "                \"thumb\": \"https:\\/\\/media.racing.example\\/201\\/conversions\\/thumb.png\",\n" +
                        "                \"image\": \"https:\\/\\/media.racing.example\\/201\\/conversions\\/large.png\"\n" +
                        "              }\n" +
                        "            ]\n" +
                        "          }\n" +
                        "        }\n" +
                        "      ]\n" +
                        "    },\n" +
                        "    \"leaderBoard\": {\n" +
                        "      \"data\": [\n" +
                        "        {\n" +
                        "          \"rank\": 1,\n" +
                        "          \"score\": 5,\n" +
                        "          \"user\": \"Top Tipster\"\n" +
                        "        },\n" +
                        "        {\n" +
                        "          \"rank\": 2,\n" +
                        "          \"score\": 5,\n" +
                        "          \"user\": \"Ava Marsh\"\n" +
                        "        },\n" +
                        "        {\n" +
                        "          \"rank\": 3,\n" +
                        "          \"score\": 7,\n" +
                        "          \"user\": \"Ben Hollis\"\n" +
                        "        },\n" +
                        "        {\n" +
                        "          \"rank\": 4,\n" +
                        "          \"score\": 7,\n" +
                        "          \"user\": \"Carl Dunmore\"\n" +
                        "        },\n" +
                        "        {\n" +
                        "          \"rank\": 5,\n" +
                        "          \"score\": 7,\n" +
                        "          \"user\": \"Dean Pryor\"\n" +
                        "        },\n" +
                        "        {\n" +
                        "          \"rank\": 6,\n" +
                        "          \"score\": 8,\n" +
                        "          \"user\": \"Ella-mae Stokes\"\n" +
                        "        },\n" +
                        "        {\n" +
                        "          \"rank\": 7,\n" +
                        "          \"score\": 8,\n" +
                        "          \"user\": \"Ava Marsh\"\n" +
                        "        },\n" +
                        "        {\n" +
                        "          \"rank\": 8,\n" +
                        "          \"score\": 9,\n" +
                        "          \"user\": \"Finn Aldous\"\n" +
                        "        },\n" +
                        "        {\n" +
                        "          \"rank\": 9999,\n" +
                        "          \"score\": 9,\n" +
                        "          \"user\": \"Gina Torr\"\n" +
                        "        }\n" +
                        "      ]\n" +
                        "    },\n" +
                        "    \"ranking\": {\n" +
                        "      \"data\": [\n" +
                        "        \n" +
                        "      ]\n" +
                        "    }\n" +
                        "  }\n" +
                        "}", Low6Result.class);
    }

    /**
     * Merges the stored competition's first ranking entry and all its leader-board entries into
     * one sorted list of LeaderBoard rows. An empty list is returned when no Low6Item is stored.
     */
    public List<LeaderBoard> getResultLeaderBoard() {
        List<LeaderBoard> leaderBoardList = new ArrayList<>();
        // Reads the first stored Low6Item, the same record every other read helper uses.
        Low6Item item = getResult();
        if(item != null) {
            RealmList<Low6LeaderBoardItem> leaderBoardItems = item.getLeaderBoardItems();
            RealmList<Low6RankingItem> rankingItems = item.getRankingItems();

            if(rankingItems != null && !rankingItems.isEmpty()) {
                // Only the first ranking entry is used. It is added before any leader-board entry
                // and is the only row flagged isRanking.
                leaderBoardList.add(new LeaderBoard(rankingItems.first()));
            }

            if(leaderBoardItems != null && !leaderBoardItems.isEmpty()) {
                for(Low6LeaderBoardItem leaderBoardItem : leaderBoardItems) {
                    LeaderBoard item1 = new LeaderBoard(leaderBoardItem);
                    // contains relies on LeaderBoard.equals, which compares name, score and rank
                    // but not isRanking. A leader-board entry identical to the ranking entry is
                    // therefore skipped and the flagged ranking row stays. Example: ranking (user
                    // U, score 9, rank 8) and leader-board (U, 9, 8) produce one row, with
                    // isRanking true.
                    if(!leaderBoardList.isEmpty()
                            && leaderBoardList.contains(item1)) {
                        //Ignore items that already exist.
                        continue;
                    }
                    leaderBoardList.add(item1);
                }
            }

            // Passing the list through a HashSet removes any equal rows still present, using the
            // same equals and hashCode. It also leaves the list with no defined order, which the
            // sort below restores.
            Set<LeaderBoard> set = new HashSet<>();
            set.addAll(leaderBoardList);
            leaderBoardList.clear();
            leaderBoardList.addAll(set);
            // Orders by ascending score, then ascending rank, then name. Example: (score 5, rank
            // 2) comes before (score 7, rank 3), and two rows with score 5 fall back to rank, so
            // rank 1 precedes rank 2. Scores and ranks must be non-null here because compareTo is
            // called on them directly.
            Collections.sort(leaderBoardList, (o1, o2) -> {
                int result = o1.getScore().compareTo(o2.getScore());
                if(result == 0) {
                    result = o1.getRank().compareTo(o2.getRank());
                }
                if(result == 0) {
                    // Name is the last tie-breaker, so rows sharing both score and rank still get
                    // a fixed alphabetical order.
                    result = o1.getName().compareTo(o2.getName());
                }
                return result;
            });
        }
        return leaderBoardList;
    }

    /**
     * Treats the first stored Low6Item as the current competition. After the wipe in request that
     * is the record just fetched; after requestRaceCards it is whichever stored card findFirst
     * returns.
     */
    public Low6Item getResult() {
        return databaseManager.findFirst(Low6Item.class);
    }

    /**
     * Creates a new API service for each call instead of using the lazily cached field, then
     * delegates to the overload below.
     */
    public void sendLow6(Low6Model low6Model) {
        sendLow6(low6Model, apiClient.createService(AppApi.class));
    }

    /**
     * Marked VisibleForTesting, with the API passed in as a parameter, so a substitute service can
     * be supplied. Nothing is sent when no user is logged in.
     */
    @VisibleForTesting
    public void sendLow6(Low6Model low6Model, @NonNull AppApi api) {
        if(SplashPresenter.isUserLoggedIn(preferenceUtils, databaseManager)) {
            getMvpView().showLoading();
            // The competition id comes from the stored Low6Item and falls back to 0 when nothing
            // is stored. A competition or race card must be loaded first for a real id to be sent.
            long id = 0;
            Low6Item item = getResult();
            if(item != null) {
                id = item.getId();
            }
            // Follows the same threading as the other flows; responses arriving after the view
            // detaches are dropped by the filter.
            getCompositeDisposable().add(api.sendLow6(id, low6Model)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(response -> isViewAttached())
                    .subscribe(low6Result -> {
                        try {
                            // The reply is stored before the confirmation text is built.
                            // getPostSuccessMessage, through getResult, then reads the stored
                            // data.
                            databaseManager.createOrUpdate(new Low6Item(low6Result));
                            getMvpView().onPostLow6Successful(getPostSuccessMessage(low6Model));
                            // Analytics success is logged only after the store succeeds. A storage
                            // failure reports a converted error to the view but logs no analytics
                            // event.
                            analyticsTracker.logApiEventSuccess("API Low 6 entered", null);
                        } catch (DatabaseManager.DatabaseManagerException e) {
                            Log.e(NewsFeedPresenter.class.getSimpleName(), e.getLocalizedMessage());
                            getMvpView().onError(getErrorThrowable(context, e));
                        }
                        // Loading is hidden after either the success or the storage-failure
                        // branch.
                        getMvpView().hideLoading();
                    }, throwable -> {
                        // Network and parsing failures go through the common onErrorRequest. They
                        // are also logged to analytics with the same converted error.
                        onErrorRequest(throwable);
                        analyticsTracker.logApiEventFailure("API Low 6 entered", getErrorThrowable(context, throwable));
                    }));
        }
    }

    /**
     * Builds the confirmation text: the taking-part sentence, a space, the keep-track sentence,
     * then the numbered pick list with no separator. getPostDateTimeDisplay returns an empty
     * string instead of null, so the date-formatted taking-part string is always chosen, holding
     * an empty date when none is stored.
     */
    private String getPostSuccessMessage(Low6Model low6Model) {
        String takingPart = context.getString(R.string.dialog_content_taking_part);
        String keepTrack = context.getString(R.string.dialog_content_keep_track_low_6_leaderboard);
        String date = getPostDateTimeDisplay();
        if(date != null) {
            takingPart = String.format(Locale.ENGLISH, context.getString(R.string.dialog_content_taking_part_date_s), date);
        }
        // Example: takingPart "T", keepTrack "K" and picks A and B give "T K1. A\n2. B\n", because
        // nothing is inserted between the keep-track sentence and the list.
        return String.format(Locale.ENGLISH, "%s %s%s", takingPart, keepTrack, getPicks(low6Model));
    }

    /**
     * Numbers the entries from 1 in the order getEntries returns them, one per line, each ending
     * in a newline. An empty entry list yields an empty string.
     */
    private String getPicks(Low6Model low6Model) {
        StringBuilder stringBuilder = new StringBuilder();
        int counter = 1;
        for(Low6Model.Low6ItemModel itemModel : low6Model.getEntries()) {
            stringBuilder.append(counter).append(". ").append(itemModel.getHorseName()).append("\n");
            counter++;
        }
        return stringBuilder.toString();
    }

    /**
     * Returns the stored competition's date string. The result is an empty string when nothing is
     * stored or the date is null or empty, so it never returns null.
     */
    private String getPostDateTimeDisplay() {
        String date = null;
        Low6Item low6Item = getResult();
        if(low6Item != null) {
            date = low6Item.getDate();
        }
        if(TextUtils.isEmpty(date)) {
            date = "";
        }
        return date;
    }

    /**
     * Method for displaying the error returned from api and hiding the loading.
     *
     * @param throwable error returned from api
     */
    private void onErrorRequest(Throwable throwable) {
        // The base presenter's getErrorThrowable converts the raw throwable using the application
        // context before the view sees it. hideLoading follows, so every request flow that ends
        // here also clears its loading state.
        getMvpView().onError(getErrorThrowable(context, throwable));
        getMvpView().hideLoading();
    }

    /**
     * Looks up a race by zero-based position in the first stored Low6Item's race list. It returns
     * null when nothing is stored, the list is null or empty, or index is not below the list size.
     * Example: with six races, index 5 gives the last race and index 6 gives null.
     */
    private Low6RaceItem getRaceItem(int index) {
        Low6RaceItem raceItem = null;
        Low6Item low6Item = getResult();
        if(low6Item != null) {
            RealmList<Low6RaceItem> raceItems = low6Item.getRaceItems();
            if(raceItems != null && !raceItems.isEmpty() && raceItems.size() > index) {
                raceItem = raceItems.get(index);
            }
        }
        return raceItem;
    }

    /**
     * Prefixes the race name with its one-based position. Example: index 0 with name "Race A"
     * gives "1. Race A"; a missing race gives null.
     */
    public String getSubtitle(int index) {
        String name = null;
        Low6RaceItem item = getRaceItem(index);
        if(item != null) {
            name = String.format(Locale.ENGLISH, "%d. %s", (index + 1), item.getName());
        }
        return name;
    }

    /**
     * Returns the horses of the race at index ordered by saddle-cloth number. A new empty list is
     * returned when the race is missing or has no horses.
     */
    public List<Low6RaceHorseItem> getHorseResults(int index) {
        List<Low6RaceHorseItem> list = new ArrayList<>();
        Low6RaceItem raceItem = getRaceItem(index);
        if(raceItem != null) {
            RealmList<Low6RaceHorseItem> low6RaceHorseItems = raceItem.getHorses();
            if(low6RaceHorseItems != null && !low6RaceHorseItems.isEmpty()) {
                // The race item's own RealmList is assigned and sorted with Collections.sort, so
                // no copy is made here and the caller receives that same list.
                list = low6RaceHorseItems;
                Collections.sort(list, (o1, o2) -> {
                    Integer integer1 = o1.getSaddleClothNo();
                    Integer integer2 = o2.getSaddleClothNo();
                    // A pair in which either horse has no saddle-cloth number compares as equal,
                    // so the comparator gives no order between such horses.
                    return integer1 != null && integer2 != null?
                            integer1.compareTo(integer2) : 0;
                });
            }
        }
        return list;
    }

    /**
     * Chooses a footer code from the race's position in the stored race list: 0 for the first of
     * several races, 1 for a middle race, 2 for the last of several, and 3 when the first race is
     * also the only one. Example with six races: index 0 gives 0, indexes 1 to 4 give 1, and index
     * 5 gives 2; with one race, index 0 gives 3.
     */
    public int getFooterType(int index) {
        // The default of 1 is returned when nothing is stored or the race list is null or empty.
        int footerType = 1;
        Low6Item low6Item = getResult();
        if(low6Item != null) {
            RealmList<Low6RaceItem> raceItems = low6Item.getRaceItems();
            if(raceItems != null && !raceItems.isEmpty()) {
                // Any index at or past the last position takes the else branch, so an out-of-range
                // index is treated as the last race.
                if(index < (raceItems.size() - 1)) {
                    footerType = index == 0? 0 : 1;
                } else {
                    footerType = index == 0? 3 : 2;
                }
            }
        }
        return footerType;
    }

    /**
     * Returns the id of the stored race at index as a boxed Long, so a missing race can be
     * reported as null.
     */
    public Long getRaceId(int index) {
        Long id = null;
        Low6RaceItem raceItem = getRaceItem(index);
        if(raceItem != null) {
            id = raceItem.getId();
        }
        return id;
    }

    /**
     * Renders the dialog's window into a bitmap, inserts it into the device image gallery through
     * MediaStore, then asks the media scanner to scan a path in the external cache directory.
     * Success reaches the view only from the scan callback, while any exception dismisses the
     * dialog and shows a fixed error. When the dialog has no window, it returns at once without
     * showing loading.
     */
    public void saveDialogToGallery(DialogInterface dialogInterface) {
        // The DialogInterface must be a support-library AlertDialog, or this cast throws before
        // anything else runs.
        final AlertDialog alertDialog = (AlertDialog) dialogInterface;
        final Window window = alertDialog.getWindow();
        Bitmap bitmap;
        View rootView;
        if(window == null) {
            return;
        }

        if(isViewAttached()) {
            getMvpView().showLoading();
        }

        rootView = window.getDecorView().getRootView();
        // The drawing cache has to be enabled for getDrawingCache to return the rendered dialog.
        // The root of the decor view covers the whole window, so the image includes the dialog
        // frame.
        rootView.setDrawingCacheEnabled(true);
        bitmap = Bitmap.createBitmap(rootView.getDrawingCache());
        // The cache is switched off again once the bitmap has been created from it.
        rootView.setDrawingCacheEnabled(false);
        try {
            // getExternalCacheDir can return null when external storage is unavailable. The
            // NullPointerException from mkdirs then lands in the catch below and appears as a save
            // error.
            File file = context.getExternalCacheDir();
            file.mkdirs();
            // The name is made unique with the current time in milliseconds. The resulting path is
            // passed only to the media-scanner call.
            String uniqueName = "image" + System.currentTimeMillis() + ".jpeg";
            File newFile = new File(file, uniqueName);
            String path = newFile.getAbsolutePath();
            if(bitmap != null) {
                // insertImage returns null when the insert fails. Throwing sends that case to the
                // shared error branch, which dismisses the dialog and shows the message. The image
                // title is the app name and no description is given.
                if(MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, context.getString(R.string.app_name), null) == null) {
                    throw new IllegalStateException();
                }
                // The flow ends when the scan completes. The callback moves onto the main thread
                // with scheduleDirect before it dismisses the dialog and touches the view.
                MediaScannerConnection.scanFile(context, new String[]{path}, null, new MediaScannerConnection.OnScanCompletedListener() {

                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        AndroidSchedulers.mainThread().scheduleDirect(() -> {
                            // If the view detached before the scan finished, nothing is dismissed
                            // and no callback is sent.
                            if(isViewAttached()) {
                                alertDialog.dismiss();
                                getMvpView().hideLoading();
                                getMvpView().onImageSavedSuccessfully();
                            }
                        });
                    }
                });
            }
        } catch (Exception e) {
            // Any failure in the try block, including the forced IllegalStateException, dismisses
            // the dialog, hides loading and shows a fixed resource message rather than the
            // exception's own text. All of this happens only while a view is attached.
            if(isViewAttached()) {
                alertDialog.dismiss();
                getMvpView().hideLoading();
                String message = context.getString(R.string.dialog_content_error_saving_image);
                getMvpView().onError(new Exception(message));
            }
        }
    }

    /**
     * Wipes all stored records first, then loads race cards for the given ids one after another,
     * starting with the first. A null or empty list stops after the wipe with no callback to the
     * view. The list is changed in place as each id is fetched, so it must be mutable and not
     * needed by the caller afterwards.
     */
    public void requestRaceCards(List<Long> eventIds) {
        clearDatabase();
        if(eventIds != null && !eventIds.isEmpty()) {
            Long id = eventIds.get(0);
            if(api == null) {
                api = apiClient.createService(AppApi.class);
            }
            // The first id, the whole list and the shared service are passed in; the recursion
            // below keeps reusing the same list and service.
            requestMultipleRaceCard(id, eventIds, api);
        }
    }

    /**
     * Fetches one race card, stores it, removes its id from the list and calls itself with the new
     * head, so the requests run strictly one at a time. When the list becomes empty, the else
     * branch hides loading and delivers every stored Low6Item. Example: ids [7, 9] fetch 7,
     * leaving [9], then fetch 9, leaving [], then a call with id null ends in
     * onRaceCardSuccess(findAll).
     */
    private void requestMultipleRaceCard(Long id, List<Long> eventIds, AppApi api) {
        if(SplashPresenter.isUserLoggedIn(preferenceUtils, databaseManager)) {
            if(eventIds != null && !eventIds.isEmpty()) {
                // Loading is shown again at each step of the chain and hidden only at the end or
                // on an error.
                if(isViewAttached()) {
                    getMvpView().showLoading();
                }
                getCompositeDisposable().add(api
                        .getRaceCard(id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(response -> isViewAttached())
                        .subscribe(low6Result -> {
                            try {
                                databaseManager.createOrUpdate(new Low6Item(low6Result));
                                // Because id is a Long, List.remove(Object) is chosen and the
                                // matching value is removed. An int argument would select
                                // remove(int) and remove by position instead.
                                eventIds.remove(id);
                                // The empty check avoids get(0) on an empty list. It passes null
                                // as the id, which the else branch never uses.
                                requestMultipleRaceCard(eventIds.isEmpty()? null : eventIds.get(0), eventIds, api);
                            } catch (DatabaseManager.DatabaseManagerException e) {
                                // A storage failure stops the chain, leaves the remaining ids
                                // unfetched and reports the error. A network error likewise ends
                                // the chain through onErrorRequest.
                                Log.e(NewsFeedPresenter.class.getSimpleName(), e.getLocalizedMessage());
                                getMvpView().hideLoading();
                                getMvpView().onError(e);
                            }
                        }, this::onErrorRequest));

            } else {
                getMvpView().hideLoading();
                // findAll returns every stored Low6Item. When the chain began in requestRaceCards,
                // after its wipe, those are exactly the cards fetched by this chain.
                getMvpView().onRaceCardSuccess(databaseManager.findAll(Low6Item.class));
            }
        }
    }

    /**
     * One display row of the merged leader board, built from either a leader-board entry or a
     * ranking entry. Equality and hashing use name, score and rank only, which lets
     * getResultLeaderBoard drop a leader-board entry that matches the ranking entry. As an inner
     * class, each instance keeps a reference to its presenter.
     */
    public class LeaderBoard {

        private String name;

        private Integer score;

        private Integer rank;

        /**
         * True only for rows built from a Low6RankingItem; it plays no part in equals or hashCode.
         */
        private boolean isRanking;

        /**
         * Leader-board entries become rows with isRanking false.
         */
        public LeaderBoard(Low6LeaderBoardItem item) {
            this(item.getUser(), item.getScore(), item.getRank());
        }

        /**
         * Ranking entries become rows with isRanking true.
         */
        public LeaderBoard(Low6RankingItem item) {
            this(item.getUser(), item.getScore(), item.getRank(), true);
        }

        public LeaderBoard(String user, Integer score, Integer rank) {
            this(user, score, rank, false);
        }

        /**
         * Every other constructor ends here. Values are stored exactly as given, with no checks.
         */
        public LeaderBoard(String user, Integer score, Integer rank, boolean isRanking) {
            this.name = user;
            this.score = score;
            this.rank = rank;
            this.isRanking = isRanking;
        }

        public String getName() {
            return name;
        }

        public Integer getScore() {
            return score;
        }

        public Integer getRank() {
            return rank;
        }

        public boolean isRanking() {
            return isRanking;
        }

        @Override
        public boolean equals(Object o) {
            if(this == o) {
                return true;
            }
            // The exact-class check means only other LeaderBoard rows can be equal.
            if(o == null || getClass() != o.getClass()) {
                return false;
            }

            LeaderBoard that = (LeaderBoard) o;

            // Both rows need a non-null name, because name.equals is called directly.
            if(!name.equals(that.name)) {
                return false;
            }
            // Score and rank may be null on either side; null matches only null, and otherwise the
            // boxed values are compared by value.
            if(score != null ? !score.equals(that.score) : that.score != null) {
                return false;
            }
            return rank != null ? rank.equals(that.rank) : that.rank == null;
        }

        @Override
        public int hashCode() {
            // Combines the same three fields as equals with the multiplier 31, so rows that are
            // equal also hash alike, as the HashSet step requires. Example: score 5 and rank 1
            // give (31 * name.hashCode() + 5) * 31 + 1.
            int result = name.hashCode();
            result = 31 * result + (score != null ? score.hashCode() : 0);
            result = 31 * result + (rank != null ? rank.hashCode() : 0);
            return result;
        }
    }
}
