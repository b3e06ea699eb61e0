/*
 * Loads TV video lists and runs the steps of a live-stream login for a TvMvpView, wrapping each
 * service call in an RxJava chain. Each public method builds a service from one of four injected
 * API clients and hands the resulting Observable to a private helper. That helper runs the call on
 * the io scheduler, delivers on the main thread, checks the response and reports to the view. The
 * api field holds the last service created and is shared between calls. Errors from every chain go
 * to onErrorRequest, and each subscription is added to the CompositeDisposable given to the
 * constructor.
 */
package uk.co.veldarex.app.presenter.modules.bristol_tv;

import android.content.Context;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import uk.co.veldarex.app.commons.di.qualifier.ApplicationContext;
import uk.co.veldarex.app.commons.utils.PreferenceUtils;
import uk.co.veldarex.app.commons.utils.StringUtils;
import uk.co.veldarex.app.model.api.ApiClient;
import uk.co.veldarex.app.model.api.BristolLiveTvApiClient;
import uk.co.veldarex.app.model.api.BristolTvApiClient;
import uk.co.veldarex.app.model.api.BristolTvLinksApiClient;
import uk.co.veldarex.app.model.api.interfaces.AppApi;
import uk.co.veldarex.app.model.api.interfaces.BristolTvApi;
import uk.co.veldarex.app.model.api.interfaces.BristolTvLinkStreamApi;
import uk.co.veldarex.app.model.api.models.BctvCategoryListResult;
import uk.co.veldarex.app.model.api.models.JwsAcessToken;
import uk.co.veldarex.app.model.api.models.LiveTvResult;
import uk.co.veldarex.app.model.api.models.TvCategoryResult;
import uk.co.veldarex.app.model.api.models.TvDataResult;
import uk.co.veldarex.app.model.api.models.TvResult;
import uk.co.veldarex.app.model.db.DatabaseManager;
import uk.co.veldarex.app.model.db.models.TvHighlightsCategoryItem;
import uk.co.veldarex.app.model.db.models.TvInterviewsCategoryItem;
import uk.co.veldarex.app.model.db.models.TvItem;
import uk.co.veldarex.app.model.db.models.TvPlusCategoryItem;
import uk.co.veldarex.app.model.db.models.TvUnder18CategoryItem;
import uk.co.veldarex.app.model.db.models.TvUnder23CategoryItem;
import uk.co.veldarex.app.presenter.Presenter;

public class BristolTVPresenter extends Presenter<TvMvpView> {

    /**
     * These category names are matched exactly and case-sensitively by the switch in mapResponse,
     * so a name such as "Highlights" or any other unlisted name is dropped.
     */
    private static final String LIVE_CONTENT = "Live Content";
    private static final String CATEGORY_HIGHLIGHTS = "highlights";
    private static final String CATEGORY_INTERVIEWS = "interviews";
    private static final String CATEGORY_UNDER_23 = "U23";
    private static final String CATEGORY_UNDER_18 = "U18";

    private Context context;

    private BristolTvLinkStreamApi bristolTvLinkStreamApi;

    private DatabaseManager databaseManager;

    private ApiClient apiClient;
    private BristolTvApiClient bristolTvApiClient;
    private BristolTvLinksApiClient bristolTvLinksApiClient;
    private BristolLiveTvApiClient bristolLiveTvApiClient;

    /**
     * Replaced by each call that creates a BristolTvApi service, so repeatTvLogin uses whichever
     * client's service was built last and needs one of those calls to have run first.
     */
    private BristolTvApi api;
    AppApi appApi;
    /**
     * Filled by field injection through BristolTVPresenter_MembersInjector after construction, not
     * by the constructor.
     */
    @Inject
    PreferenceUtils preferenceUtils;

    private String authSessionid;

    /**
     * Takes every collaborator except preferenceUtils, which is injected afterwards; the
     * disposable is handed to Presenter, which owns the subscriptions added below.
     */
    public BristolTVPresenter(CompositeDisposable compositeDisposable,
                                  @ApplicationContext Context context,
                                  ApiClient apiClient,
                                  BristolTvApiClient bristolTvApiClient,
                                  BristolTvLinksApiClient bristolTvLinksApiClient,
                                  BristolLiveTvApiClient bristolLiveTvApiClient,
                                  DatabaseManager databaseManager) {
        super(compositeDisposable);
        this.context = context;
        this.apiClient = apiClient;
        this.bristolTvApiClient = bristolTvApiClient;
        this.bristolTvLinksApiClient = bristolTvLinksApiClient;
        this.bristolLiveTvApiClient = bristolLiveTvApiClient;
        this.databaseManager = databaseManager;
    }

    @Override
    public void onViewAttached() {

    }

    public void performApiCall() {
        api = bristolTvApiClient.createService(BristolTvApi.class);
        request(api.getFreeBctvVideos());
    }

    /**
     * Passes category and next through unchanged; the reply goes through requestBctvVideoCategory
     * and reaches the view as onTvListSuccess.
     */
    public void performApiCall(String category, int next) {
        api = bristolTvApiClient.createService(BristolTvApi.class);
        requestBctvVideoCategory(api.getFreeBctvVideosByCategory(category,next));
    }

    /**
     * Only points api at the live-TV client, so a following repeatTvLogin talks to that client.
     */
    public void performTvLogin(Map<String,String> headers) {
        api = bristolLiveTvApiClient.createService(BristolTvApi.class);
    }

    /**
     * The result arrives through repeatLiveTvLogin, which calls the view only for status -1.
     */
    public void repeatTvLogin() {
        repeatLiveTvLogin(api.repeatliveTvLogin());
    }

    /**
     * Builds a relative path with authToken in its %s slot and sends it through the live-TV
     * client; any successful reply counts as a started session.
     */
    public void performStartSession(String authToken) {
        api = bristolLiveTvApiClient.createService(BristolTvApi.class);

        String urlString = String.format("v1/session/setcookie/%s?callbackurl=https://payments.example",authToken);
        startSession(api.startSession(urlString));
    }

    /**
     * The reply is a raw string from which StringUtils.extractLink pulls the value passed to
     * onTvStreamSuccess.
     */
    public void requestTvStream(String entryId, String sessionId) {
        bristolTvLinkStreamApi =  bristolTvLinksApiClient.createService(BristolTvLinkStreamApi.class);
        requestTvLink(bristolTvLinkStreamApi.getTvLink(entryId, sessionId));
    }

    /**
     * Calls the private overload, chosen by its Observable argument, which forwards a non-empty
     * access token to onKsessionJwt.
     */
    public void getAccessToken(String token) {
        appApi = apiClient.createService(AppApi.class);
        getAccessToken(appApi.getBctvToken(token));
    }

    /**
     * videoInfoEntryID fills the first placeholder and sessionId the second, in that order;
     * doKSession then maps the returned status to a view callback.
     */
    public void getKSession(String videoInfoEntryID, String sessionId) {
        api = bristolLiveTvApiClient.createService(BristolTvApi.class);
        String urlString = String.format("v1/session/ksession/?entryid=%s&apijwttoken=%s",videoInfoEntryID,sessionId );
        doKSession(api.doKsession(urlString));
    }

    private void requestTvLink(Observable<String> observable) {
        if (isViewAttached())
            getMvpView().showLoading();

        // Loading is shown only if a view is attached now, and the filter below drops a reply that
        // arrives after detach, so no success callback runs on a missing view.
        getCompositeDisposable().add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> isViewAttached())
                .flatMap(response -> {
                    // An empty reply becomes an error so it reaches onErrorRequest instead of
                    // producing an empty link.
                    if (response == null || response.isEmpty()) {
                        return Observable.error(new Throwable());
                    } else
                        return Observable.just(response);
                })
                .subscribe(result -> {
                    getMvpView().onTvStreamSuccess(StringUtils.extractLink(result));
                    getMvpView().hideLoading();
                }, this::onErrorRequest));

    }


    /**
     * Same guard chain as requestTvLink, but a non-null result is consumed without any view
     * callback.
     */
    private void liveTvLogin(Observable<LiveTvResult> liveTvResultObservable) {
        if (isViewAttached())
            getMvpView().showLoading();

        getCompositeDisposable().add(liveTvResultObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> isViewAttached())
                .flatMap(response -> {
                    if (response == null) {
                        return Observable.error(new Throwable());
                    } else
                        return Observable.just(response);
                })
                .subscribe(result -> {
                }, this::onErrorRequest));

    }

    /**
     * Unlike the other helpers, it subscribes only if a view is attached at call time, shows no
     * loading state and has no detach filter.
     */
    private void repeatLiveTvLogin(Observable<LiveTvResult> observableLiveTvResult){
        if (isViewAttached()) {
            getCompositeDisposable().add(observableLiveTvResult
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(response -> {
                        if (response == null) {
                            return Observable.error(new Throwable());
                        } else
                            return Observable.just(response);
                    })
                    .subscribe(result -> {
                        // Only status -1 is acted on, passing the current session id; any other
                        // status ends without a callback.
                        if (result.getCurrentCustomerSessionStatus() == -1){
                            getMvpView().onLiveStreamSuccess(result.getCurrentCustomerSession().getId());
                        }
                    }, this::onErrorRequest)
            );
        }

    }
    private void startSession(Observable<String> observableStartSession){
        if (isViewAttached())
            getMvpView().showLoading();
            // Any reply, whatever its content, hides loading and reports onSessionSuccess; only a
            // failed call reaches onErrorRequest.
            getCompositeDisposable().add(observableStartSession
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(response -> isViewAttached())
                    .subscribe(result -> {
                        getMvpView().hideLoading();
                        getMvpView().onSessionSuccess();
                    }, this::onErrorRequest)
            );
    }

    private void getAccessToken(Observable<JwsAcessToken> liveTvResultObservable) {
        if (isViewAttached())
            getMvpView().showLoading();

        getCompositeDisposable().add(liveTvResultObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> isViewAttached())
                .subscribe(result -> {
                    // A null or empty token skips onKsessionJwt but still hides loading, so in
                    // that case the view receives no token.
                    if (result.getAccess_token() != null && !(result.getAccess_token().isEmpty())){
                        getMvpView().onKsessionJwt(result.getAccess_token());
                    }
                    getMvpView().hideLoading();
                }, this::onErrorRequest));

    }

    private void doKSession(Observable<LiveTvResult> liveTvResultObservable) {
        if (isViewAttached())
            getMvpView().showLoading();

        getCompositeDisposable().add(liveTvResultObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> isViewAttached())
                .subscribe(result -> {
                    // Statuses 0-4 are refusals; -1 carries a usable ksession
                    if (result.getStatus() == 0){
                        getMvpView().onNoSubscription("You are not authenticated");
                    }else if (result.getStatus() == 1){
                        getMvpView().onNoSubscription("You have no active subscription");
                    }else if (result.getStatus() == 2){
                        getMvpView().onNoSubscription("You do not have sufficient entitlements");
                    }else if (result.getStatus() == 3){
                        getMvpView().onNoSubscription("This account has been blocked");
                    }else if (result.getStatus() == 4){
                        getMvpView().onNoSubscription("You have tried to play the video in too many locations in the past 15 minutes and has been blocked");
                    }else if (result.getStatus() == -1){
                        // The third argument is passed as null here, so the view receives only the
                        // ksession and the customer id.
                        getMvpView().onKSession(result.getKSession(),result.getCurrentCustomerSession().getCustomerId(),null);
                    }else {
                         // Any status outside -1 to 4 shows the server's own error text; for
                         // example, a status of 5 displays whatever getErrorMessage() returns.
                         getMvpView().onNoSubscription(result.getErrorMessage());

                    }
                    // Runs after every branch, so loading ends whatever the status.
                    getMvpView().hideLoading();
                }, this::onErrorRequest));

    }



    private void request(Observable<TvResult> observable) {
        if (isViewAttached())
            getMvpView().showLoading();

        // validateResponse must run before mapResponse: it unwraps the TvDataResult that
        // mapResponse takes, and it turns a failed response into an error before any mapping
        // happens.
        getCompositeDisposable().add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> isViewAttached())
                .flatMap(validateResponse())
                .flatMap(mapResponse())
                .subscribe(result -> {
                    getMvpView().hideLoading();
                    getMvpView().onTvSuccess(result);
                }, this::onErrorRequest));
    }
    private void requestBctvVideoCategory(Observable<BctvCategoryListResult> observable) {
        if (isViewAttached())
            getMvpView().showLoading();

        getCompositeDisposable().add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> isViewAttached())
                .flatMap(validateResponseFromApi())
                .subscribe(result -> {
                    if (result != null){
                        getMvpView().hideLoading();
                        getMvpView().onTvListSuccess(result);
                    }
                }, this::onErrorRequest));
    }

    /**
     * Turns a response whose getSuccess() is false into an error so that onErrorRequest handles
     * it.
     */
    private Function<BctvCategoryListResult, ObservableSource<BctvCategoryListResult>> validateResponseFromApi(){
        return bctvCategoryListResult -> bctvCategoryListResult.getSuccess() ? Observable
                .just(bctvCategoryListResult) :
                Observable.error(new Throwable());
    }

    private Function<TvResult, ObservableSource<TvDataResult>> validateResponse() {
        return response -> response.isSuccess() ?
                Observable.just(response.getTvDataResult()) :
                Observable.error(new Throwable());
    }

    /**
     * Builds one TvItem whose category list keeps the API order, adding one typed item per
     * recognised name. For categories highlights, U23 and Other, the item holds a
     * TvHighlightsCategoryItem, then a TvUnder23CategoryItem, and Other is skipped.
     */
    private Function<TvDataResult, ObservableSource<TvItem>> mapResponse() {
        return result -> {
            TvItem tvItem = new TvItem();

            List<TvCategoryResult> tvCategoryResults = result.getCategories();
            // Null or empty categories still yield an empty TvItem rather than an error.
            if (tvCategoryResults == null || tvCategoryResults.isEmpty())
                return Observable.just(tvItem);

            for (TvCategoryResult tvCategoryResult : tvCategoryResults) {
                String category = tvCategoryResult.getCategory();
                // Null or empty names are skipped before the switch, which would throw a
                // NullPointerException on a null String.
                if (!TextUtils.isEmpty(category))
                    switch (category) {
                        case LIVE_CONTENT:
                            tvItem.getTvCategoryItems().add(new TvPlusCategoryItem(tvCategoryResult));
                            break;

                        case CATEGORY_HIGHLIGHTS:
                            tvItem.getTvCategoryItems().add(new TvHighlightsCategoryItem(tvCategoryResult));
                            break;

                        case CATEGORY_INTERVIEWS:
                            tvItem.getTvCategoryItems().add(new TvInterviewsCategoryItem(tvCategoryResult));
                            break;

                        case CATEGORY_UNDER_23:
                            tvItem.getTvCategoryItems().add(new TvUnder23CategoryItem(tvCategoryResult));
                            break;

                        case CATEGORY_UNDER_18:
                            tvItem.getTvCategoryItems().add(new TvUnder18CategoryItem(tvCategoryResult));
                            break;
                    }
            }

            return Observable.just(tvItem);
        };
    }

    /**
     * Shared error sink for every chain: the throwable is passed through getErrorThrowable with
     * the application context before it reaches the view, and then loading is hidden.
     */
    private void onErrorRequest(Throwable throwable) {
        getMvpView().onError(getErrorThrowable(context, throwable));
        getMvpView().hideLoading();
    }

}
