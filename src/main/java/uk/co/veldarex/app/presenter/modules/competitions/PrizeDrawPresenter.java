/*
 * Fetches the current prize draw and submits entries for a logged-in user, caching the server
 * result as a PrizeDrawItem and reporting back to a PrizeDrawMvpView. Both request and
 * enterCompetition create one shared AppApi service on first use. Each call runs on the io
 * scheduler, is delivered on the main thread, and its result is dropped if the view has detached.
 * request replaces every stored PrizeDrawItem with the new one, so getResult then reads it.
 * enterCompetition saves the returned item, builds a confirmation message that can fall back to a
 * text carrying the draw's end time, and logs success or failure to the analytics tracker.
 */
package uk.co.veldarex.app.presenter.modules.competitions;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.commons.di.qualifier.ApplicationContext;
import uk.co.veldarex.app.commons.utils.PreferenceUtils;
import uk.co.veldarex.app.model.api.ApiClient;
import uk.co.veldarex.app.model.api.interfaces.AppApi;
import uk.co.veldarex.app.model.api.models.PrizeDrawResult;
import uk.co.veldarex.app.model.db.DatabaseManager;
import uk.co.veldarex.app.model.db.models.PrizeDrawItem;
import uk.co.veldarex.app.presenter.Presenter;
import uk.co.veldarex.app.presenter.modules.feed.NewsFeedPresenter;
import uk.co.veldarex.app.presenter.modules.splash.SplashPresenter;
import uk.co.veldarex.app.view.analytics.AnalyticsTracker;

/**
 * This presenter class works as a communicator
 * between the view and the model.
 */
public class PrizeDrawPresenter extends Presenter<PrizeDrawMvpView> {

    private Context context;
    private ApiClient apiClient;
    /**
     * Created on first use by request or enterCompetition and reused afterwards.
     */
    private AppApi api;
    private PreferenceUtils preferenceUtils;
    private DatabaseManager databaseManager;
    private AnalyticsTracker analyticsTracker;

    public PrizeDrawPresenter(CompositeDisposable compositeDisposable,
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

    @Override
    public void onViewAttached() {
    }

    /**
     * showLoading only decides whether the loading indicator appears; hideLoading is still called
     * on both success and failure.
     */
    public void request(boolean showLoading) {
        if (api == null) {
            api = apiClient.createService(AppApi.class);
        }
        request(showLoading, api.prizeDraws());
    }

    private void request(boolean showLoading, Observable<PrizeDrawResult> observable) {
        // When no user is logged in, nothing is sent and the view receives no callback at all.
        if (SplashPresenter.isUserLoggedIn(preferenceUtils, databaseManager)) {
            if (showLoading && isViewAttached()) {
                getMvpView().showLoading();
            }
            getCompositeDisposable().add(observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(response -> isViewAttached())
                    .subscribe(prizeDrawResult -> {
                                try {
                                    // remove the item
                                    databaseManager.deleteByClass(PrizeDrawItem.class);
                                    // save the new item
                                    PrizeDrawItem prizeDrawItem = databaseManager.createOrUpdate(new PrizeDrawItem(prizeDrawResult));
                                    // Empty strings are passed if the save returned no item, while
                                    // the null item itself is still handed to the view.
                                    String title = "";
                                    String description = "";
                                    if (prizeDrawItem != null) {
                                        title = prizeDrawItem.getTitle();
                                        description = prizeDrawItem.getDescription();
                                    }
                                    getMvpView().onPrizeDrawSuccessful(title, description, prizeDrawItem);

                                } catch (DatabaseManager.DatabaseManagerException e) {
                                    Log.e(NewsFeedPresenter.class.getSimpleName(), e.getLocalizedMessage());
                                    getMvpView().onError(e);
                                }
                                // Runs after both the success branch and the database-error
                                // branch; network errors hide the loading indicator in
                                // onErrorRequest instead.
                                getMvpView().hideLoading();
                            }
                            , this::onErrorRequest));
        }
    }

    /**
     * Reads the first stored PrizeDrawItem; after a successful request this is the item just
     * saved.
     */
    public PrizeDrawItem getResult() {
        return databaseManager.findFirst(PrizeDrawItem.class);
    }

    public void enterCompetition() {
        if (api == null) {
            api = apiClient.createService(AppApi.class);
        }
        enterCompetition(api.enterPrizeDraws());
    }

    /**
     * Submit join request for the prize draw competition
     *
     * @param observable the observable request to be executed
     */
    public void enterCompetition(Observable<PrizeDrawResult> observable) {
        if (SplashPresenter.isUserLoggedIn(preferenceUtils, databaseManager)) {
            // Unlike request, there is no flag here, so the loading indicator is shown whenever a
            // view is attached.
            if (isViewAttached()) {
                getMvpView().showLoading();
            }
            getCompositeDisposable().add(observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(response -> isViewAttached())
                    .subscribe(prizeDrawResult -> {
                                try {
                                    // save the new item
                                    PrizeDrawItem prizeDrawItem = databaseManager.createOrUpdate(new PrizeDrawItem(prizeDrawResult));

                                    getMvpView().onPrizeDrawSubmissionSuccessful(getPostSuccessMessage(prizeDrawItem));

                                    // Logged only after the save succeeds, so a database error
                                    // produces neither a success nor a failure analytics event.
                                    analyticsTracker.logApiEventSuccess("API Prize draw entered", null);

                                } catch (DatabaseManager.DatabaseManagerException e) {
                                    Log.e(NewsFeedPresenter.class.getSimpleName(), e.getLocalizedMessage());
                                    getMvpView().onError(e);
                                }
                                getMvpView().hideLoading();
                            }
                            , throwable -> {
                                onErrorRequest(throwable);
                                // The failure event carries the same throwable, passed through
                                // getErrorThrowable, that the view is given.
                                analyticsTracker.logApiEventFailure("API Prize draw entered", getErrorThrowable(context, throwable));
                            }));
        }
    }

    /**
     * Handle error before sending it to the mvp view
     *
     * @param throwable the error returned by the request
     */
    private void onErrorRequest(Throwable throwable) {
        // The raw error is passed through getErrorThrowable from Presenter, with the application
        // context, before it reaches the view.
        getMvpView().onError(getErrorThrowable(context, throwable));
        getMvpView().hideLoading();
    }

    /**
     * Prefers the server's submit message. When that is null or empty, it uses the generic
     * taking-part text, or the dated variant if getPostDateTimeDisplay finds an end date.
     */
    private String getPostSuccessMessage(PrizeDrawItem prizeDrawItem) {
        String text;
        if (prizeDrawItem != null) {
            text = prizeDrawItem.getSubmitMessage();
            if (!TextUtils.isEmpty(text)) {
                return text;
            }
        }
        text = context.getString(R.string.dialog_content_taking_part);
        String time = getPostDateTimeDisplay();
        if (time != null) {
            // Locale.ENGLISH only governs String.format itself; the date text inserted here was
            // already formatted with the device locale.
            text = String.format(Locale.ENGLISH, context.getString(R.string.dialog_content_taking_part_date_s), time);
        }
        return text;
    }

    /**
     * Tells whether a locale writes times on a 12-hour clock. Midnight is parsed from "12:00 AM"
     * in US short format and reformatted in the locale's long time style, and a result containing
     * "12" counts as a 12-hour clock. A US locale gives text like "12:00:00 AM" and returns true,
     * while a locale that writes midnight as "00:00:00" returns false.
     */
    private boolean hasAmPmClock(Locale locale) {
        DateFormat dfAmPmTest = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.US);
        DateFormat dfLocaleTest = DateFormat.getTimeInstance(DateFormat.LONG, locale);

        String amTest = "";
        try {
            Date date = dfAmPmTest.parse("12:00 AM");
            amTest = dfLocaleTest.format(date);
        } catch (ParseException e) {
            // this should never happen
        }

        // If parsing failed, amTest stays empty and this returns false, so the 24-hour pattern is
        // used.
        return amTest.contains("12");
    }

    /**
     * Returns the formatted end time of the draw stored under getResult. It returns null when no
     * item is stored or the item has no end date, which makes getPostSuccessMessage keep the
     * undated text.
     */
    private String getPostDateTimeDisplay() {

        Date date = null;
        PrizeDrawItem prizeDrawItem = getResult();
        if (prizeDrawItem != null) {
            date = prizeDrawItem.getEnd();
        }
        if (date != null) {
            if (hasAmPmClock(Locale.getDefault())) {
                String raw = new SimpleDateFormat("EEE, dd MMM yyyy hh:mm a", Locale.getDefault()).format(date);
                if (raw != null) {
                    // Lowercase day-period markers are upper-cased, so "07:30 pm" becomes "07:30
                    // PM"; locales that already give uppercase markers are unaffected.
                    return raw.replace("am", "AM").replace("pm", "PM");
                }
            }
            // Used when the locale is not detected as a 12-hour clock, giving a time such as
            // "19:30".
            return new SimpleDateFormat("EEE, dd MMM yyyy HH:mm", Locale.getDefault()).format(date);
        }
        return null;
    }
}
