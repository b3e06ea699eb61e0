/*
 * Drives the main offer screen. Attaching a view starts device registration: if no UDID is stored,
 * the push token and UDID are sent and the UDID is saved on success, and either way the offer
 * pages are then fetched one after another into Realm through DatabaseManager. After the last page
 * only the active offer is kept, and the view gets that offer plus a random unstarted one.
 * Redeeming replaces every stored offer with the redeemed one, and countdown callbacks update or
 * expire stored items. All calls share one lazily created AppApi and the base class's
 * CompositeDisposable, and results are dropped while no view is attached.
 */
package uk.co.veldarex.app.presenter.modules.main;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.iid.FirebaseInstanceId;
import com.thefinestartist.Base;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.RealmResults;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import retrofit2.Response;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.commons.di.qualifier.ApplicationContext;
import uk.co.veldarex.app.commons.utils.PreferenceUtils;
import uk.co.veldarex.app.model.api.ApiClient;
import uk.co.veldarex.app.model.api.interfaces.AppApi;
import uk.co.veldarex.app.model.api.models.DeviceModel;
import uk.co.veldarex.app.model.api.models.OfferDataResult;
import uk.co.veldarex.app.model.api.models.OfferResult;
import uk.co.veldarex.app.model.db.DatabaseManager;
import uk.co.veldarex.app.model.db.models.Offer;
import uk.co.veldarex.app.model.db.models.OfferItem;
import uk.co.veldarex.app.presenter.Presenter;
import uk.co.veldarex.app.presenter.modules.splash.SplashPresenter;
import uk.co.veldarex.app.view.analytics.AnalyticsTracker;
import uk.co.veldarex.app.view.modules.main.MainActivity;

/**
 * Main presenter
 */
public class MainPresenter extends Presenter<MainMvpView> {

    private PreferenceUtils preferenceUtils;
    private DatabaseManager databaseManager;
    /**
     * Created on first use by whichever request method runs first, then reused by all later calls.
     */
    private AppApi api;
    private ApiClient apiClient;
    private Context context;
    private AnalyticsTracker analyticsTracker;

    public MainPresenter(CompositeDisposable compositeDisposable, @ApplicationContext Context appContext,
            ApiClient apiClient, PreferenceUtils preferenceUtils, DatabaseManager databaseManager,
            AnalyticsTracker analyticsTracker) {
        super(compositeDisposable);
        this.context = appContext;
        this.apiClient = apiClient;
        this.preferenceUtils = preferenceUtils;
        this.databaseManager = databaseManager;
        this.analyticsTracker = analyticsTracker;
    }

    public boolean isUserLoggedIn() {
        return SplashPresenter.isUserLoggedIn(preferenceUtils, databaseManager);
    }

    @Override
    public void onViewAttached() {
        // Attaching always goes through registration, which in turn triggers the full offer fetch.
        registerDevice();
    }

    public void unregisterDevice() {
        if (api == null) {
            api = apiClient.createService(AppApi.class);
        }

        // Sends the stored UDID to the devices endpoint variant that takes a plain string.
        unregisterDevice(api.devices(preferenceUtils.getUDID()));
    }

    /**
     * Subscribes only while a view is attached; any reply is ignored and only a failed request
     * reaches the view.
     */
    private void unregisterDevice(Observable<Response<Void>> apiObservable) {
        // With no view attached the observable is never subscribed, so nothing is sent.
        if (isViewAttached()) {
            getCompositeDisposable().add(
                    apiObservable.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .filter(aVoid -> isViewAttached())
                            .subscribe(aVoid -> {
                                //Nothing to do here.
                            }, throwable -> onErrorRequest(throwable)) // end subscribe
            ); //end addSubscription
        }
    }

    public void requestAll(boolean showLoading) {
        if (isUserLoggedIn()) {
            if (api == null) {
                api = apiClient.createService(AppApi.class);
            }

            // The first page is requested without a page number, and isNext is false so previously
            // stored items are cleared.
            request(showLoading, api.offers(), false);
        }
    }

    private boolean requestNext(boolean showLoading) {
        if (isUserLoggedIn()) {
            // The Offer stored under id "0" carries the paging state used to decide whether
            // another page exists.
            final Offer offer = databaseManager.findById(Offer.class, "0");
            // For example, currentPage 2 of totalPages 3 requests page 3, while page 3 of 3 ends
            // the chain; a missing Offer also ends it.
            if (offer != null && offer.getCurrentPage() < offer.getTotalPages()) {
                if (api == null) {
                    api = apiClient.createService(AppApi.class);
                }

                request(showLoading, api.offers(Long.valueOf(offer.getCurrentPage()) + 1), true);

                return true;
            } else {
                // With no further page, loading is hidden here and false is returned, so the
                // caller runs its final step.
                if (isViewAttached()) {
                    getMvpView().hideLoading();
                }
            }
        }

        return false;
    }

    /**
     * Stores one page of offers and, through requestNext, chains the next page, so a fetch spans
     * several calls that all share showLoading.
     */
    private void request(boolean showLoading, Observable<OfferResult> apiObservable, final boolean isNext) {

        if (showLoading && isViewAttached()) {
            getMvpView().showLoading();
        }

        getCompositeDisposable().add(
                apiObservable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(offerResult -> isViewAttached())
                        .subscribe(offerResult -> {
                            try {
                                // Only the first page wipes existing items, so later pages add to
                                // what earlier pages stored.
                                if (!isNext) {
                                    databaseManager.deleteByClass(OfferItem.class);
                                }

                                databaseManager.createOrUpdate(new Offer(offerResult));

                                // requestNext both tests for and starts the next page, so the
                                // block below runs only after the last page; the remaining count
                                // sent to the view is taken from the first item of that last page,
                                // or null when it has none.
                                if (!requestNext(showLoading)) {
                                    // Keep only the active offer, if any
                                    final OfferItem lastOffer = getActiveOffer();
                                    if (lastOffer != null) {
                                        databaseManager.deleteByClass(OfferItem.class);
                                        // The store now holds only the active item, which has a
                                        // positive remainingSeconds, so the getRandomOffer call
                                        // below finds no unstarted item and passes null.
                                        databaseManager.createOrUpdate(lastOffer);
                                    }

                                    // Notify offers
                                    getMvpView().onOffersSuccessful(
                                            getActiveOffer(),
                                            getRandomOffer(),
                                            offerResult.getItems().isEmpty() ? null
                                                    : offerResult.getItems().get(0).getRemaining());

                                    analyticsTracker.logApiEventSuccess("API Redeem offer", null);
                                }
                            } catch (DatabaseManager.DatabaseManagerException e) {
                                Log.e(MainPresenter.class.getSimpleName(), e.getLocalizedMessage());
                                // A database failure reports the error and hides loading, and the
                                // hideLoading after this block then runs as well.
                                onErrorRequest(e);

                                analyticsTracker.logApiEventFailure("API Redeem offer",
                                        getErrorThrowable(context, e));
                            }

                            // Runs for every page that arrives, intermediate pages included.
                            getMvpView().hideLoading();
                        }, throwable -> {
                            // A network error stops the page chain; items stored by earlier pages
                            // are left in place.
                            onErrorRequest(throwable);

                            analyticsTracker.logApiEventFailure("API Redeem offer",
                                    getErrorThrowable(context, throwable));
                        }) // end subscribe
        ); //end addSubscription
    }

    public boolean offersAvailable() {
        boolean available = false;
        if (isUserLoggedIn()) {
            // Items whose remainingSeconds is null count as unstarted, and any one of them makes
            // offers available.
            final RealmResults<OfferItem> offerItems = databaseManager.getRealm().where(OfferItem.class)
                    .isNull("remainingSeconds")
                    .findAll();
            if (offerItems != null && !offerItems.isEmpty() && offerItems.size() > 0) {
                available = true;
            }
        }

        return available;
    }

    @Nullable
    public OfferItem getActiveOffer() {
        OfferItem offer = null;
        if (isUserLoggedIn()) {
            // An item is active when its remainingSeconds is set and above zero; the first match
            // is used.
            final OfferItem offerItem = databaseManager.getRealm().where(OfferItem.class)
                    .isNotNull("remainingSeconds")
                    .greaterThan("remainingSeconds", 0)
                    .findFirst();

            if (offerItem != null) {
                // The copy is detached from Realm, so callers may hold it after the stored rows
                // are deleted or rewritten.
                offer = databaseManager.getRealm().copyFromRealm(offerItem);
            }
        }

        return offer;
    }

    @Nullable
    public OfferItem getRandomOffer() {
        OfferItem offer = null;
        if (isUserLoggedIn()) {
            final RealmResults<OfferItem> offerItems = databaseManager.getRealm().where(OfferItem.class)
                    .isNull("remainingSeconds")
                    .findAll();

            if (offerItems != null && !offerItems.isEmpty()) {
                // Shuffling a detached copy and taking the first element picks an unstarted item
                // at random without reordering stored data.
                List<OfferItem> items = databaseManager.getRealm().copyFromRealm(offerItems);
                Collections.shuffle(items);

                offer = items.get(0);
            }
        }

        return offer;
    }

    private void onErrorRequest(Throwable throwable) {
        // The raw throwable is mapped by the base Presenter's getErrorThrowable before it reaches
        // the view.
        getMvpView().onError(getErrorThrowable(context, throwable));
        getMvpView().hideLoading();
    }

    // Offer Finish
    public void offerFinish(long id) {
        // Setting remainingSeconds to 0 takes the item out of both queries: getActiveOffer needs a
        // value above zero and offersAvailable and getRandomOffer need null.
        try {
            OfferItem offerItem = databaseManager.getRealm().where(OfferItem.class)
                    .equalTo("id", id)
                    .findFirst();

            if (offerItem != null) {
                // The detached copy is edited and written back through createOrUpdate rather than
                // changed inside a Realm transaction.
                offerItem = databaseManager.getRealm().copyFromRealm(offerItem);
            }

            if (offerItem != null) {
                // Send local notification.
                sendLocalNotification(offerItem.getTitle());

                // Mark current Offer Item as expired
                offerItem.setRemainingSeconds(0L);
                databaseManager.createOrUpdate(offerItem);
            }
        } catch (DatabaseManager.DatabaseManagerException e) {
            Log.e(MainPresenter.class.getSimpleName(), e.getLocalizedMessage());
        }

        // The view is told to refresh even when no item matched the id or the write failed.
        if (isViewAttached()) {
            getMvpView().onOfferUpdated();
        }
    }

    /**
     * Persists a countdown value for one item with no view callback; a value of 0 or below leaves
     * the item neither active nor unstarted.
     */
    public void updateRemainingSeconds(long id, long remainingSeconds) {
        try {
            OfferItem offerItem = databaseManager.getRealm().where(OfferItem.class)
                    .equalTo("id", id)
                    .findFirst();

            if (offerItem != null) {
                offerItem = databaseManager.getRealm().copyFromRealm(offerItem);
            }

            if (offerItem != null) {
                offerItem.setRemainingSeconds(remainingSeconds);
                databaseManager.createOrUpdate(offerItem);
            }
        } catch (DatabaseManager.DatabaseManagerException e) {
            Log.e(MainPresenter.class.getSimpleName(), e.getLocalizedMessage());
        }
    }

    public void redeem(long id) {
        if (api == null) {
            api = apiClient.createService(AppApi.class);
        }

        redeem(api.redeem(id));
    }

    private void redeem(Observable<OfferDataResult> apiObservable) {
        getMvpView().showLoading();

        getCompositeDisposable().add(
                apiObservable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(offerDataResult -> isViewAttached())
                        .subscribe(offerDataResult -> {
                            try {
                                // Both the paging Offer and every item are deleted, so after a
                                // redeem the store holds only the redeemed item.
                                databaseManager.deleteByClass(Offer.class);
                                databaseManager.deleteByClass(OfferItem.class);

                                // The view receives the instance returned by createOrUpdate, not
                                // the one built from the response.
                                final OfferItem newOffer = databaseManager.createOrUpdate(new OfferItem(offerDataResult));
                                getMvpView().onOfferRedeemSuccessful(newOffer);
                            } catch (DatabaseManager.DatabaseManagerException e) {
                                Log.e(MainPresenter.class.getSimpleName(), e.getLocalizedMessage());
                                //Let's show general error
                                getMvpView().onError(e);
                            }

                            getMvpView().hideLoading();
                        }, throwable -> onErrorRequest(throwable)) // end subscribe
        ); //end addSubscription
    }

    /**
     * Posts an "offer expired" notification that opens MainActivity when tapped and is dismissed
     * on tap.
     */
    private void sendLocalNotification(String title) {
        NotificationCompat.Builder mBuilder;
        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        mBuilder = new NotificationCompat.Builder(context)
                .setContentTitle(title)
                .setContentText(context.getString(R.string.offer_expired))
                .setTicker(String.format(Locale.ENGLISH,
                        context.getString(R.string.offer_expired_short_s), title))
                .setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                        R.mipmap.ic_launcher_round))
                .setSound(notificationSound);
        mBuilder.setAutoCancel(true);
        //Set click action
        Intent notificationIntent;
        notificationIntent = MainActivity.getCallingIntent(context);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent for every such
        // notification, updating it instead of creating another.
        PendingIntent intent = PendingIntent.getActivity(context, 0,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(intent);
        // Gets an instance of the NotificationManager service
        NotificationManager mNotifyMgr = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Builds the notification and issues it.
        mNotifyMgr.notify(33, mBuilder.build());
    }

    /**
     * A stored UDID means the device was already registered, so offers are fetched straight away;
     * otherwise both a push token and a UDID are needed, and if either is empty neither
     * registration nor the offer fetch happens.
     */
    public void registerDevice() {
        if (isUserLoggedIn()) {
            if (!TextUtils.isEmpty(preferenceUtils.getUDID())) {
                requestAll(true); // Get current OfferData.
            } else {
                if (api == null) {
                    api = apiClient.createService(AppApi.class);
                }

                final String token = getToken();
                // Falls back to ANDROID_ID when no UDID is stored yet.
                final String udid = getUDID(preferenceUtils);
                // The token is also handed to the Facebook SDK's AppEventsLogger before
                // registration is attempted.
                if (!TextUtils.isEmpty(token)) {
                    //Set PushNotification RegistrationId.
                    AppEventsLogger.setPushNotificationsRegistrationId(token);

                    if (!TextUtils.isEmpty(udid)) {
                        registerDevice(api.devices(new DeviceModel(udid, token)), udid);
                    }
                }
            }
        }
    }

    /**
     * Registration problems are only logged; each path ends by fetching offers, so the screen
     * still loads when registration fails.
     */
    private void registerDevice(Observable<Response<Void>> apiObservable, final String udid) {
        getCompositeDisposable().add(
                apiObservable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(response -> isViewAttached())
                        .subscribe(response -> {
                            // Codes 200, 203 and 204 store the UDID, which makes later
                            // registerDevice calls skip registration; any other code leaves it
                            // unset, so registration is retried on the next attach.
                            switch (response.code()) {
                                case 200: //Success
                                case 203: //Success
                                case 204: //Success
                                    Log.i(MainPresenter.class.getSimpleName(), "Registering device OK");

                                    preferenceUtils.setUDID(udid);

                                    break;
                                default:
                                    //Something happen with the service, but it's not a critical issue. Let's log it.
                                    Log.e(MainPresenter.class.getSimpleName(), "Issue registering device" + response.errorBody());
                                    break;
                            }

                            // Offers are fetched whatever the response code.
                            requestAll(true); // Get current OfferData.
                        }, throwable -> {
                            //Something happen with the service, but it's not a critical issue. Let's log it.
                            Log.e(MainPresenter.class.getSimpleName(), "Issue registering device" + throwable.getLocalizedMessage());

                            requestAll(true); // Get current OfferData.
                        }) // end subscribe
        ); //end addSubscription
    }

    /**
     * Static so other classes can resolve the same identifier; the ANDROID_ID fallback is returned
     * but not stored here.
     */
    public static String getUDID(PreferenceUtils preferenceUtils) {
        // Use the stored UDID from Preference manager, falling back to the ANDROID_ID.
        String udid = preferenceUtils.getUDID();
        if (TextUtils.isEmpty(udid)) {
            udid = Settings.Secure.getString(Base.getContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }

        return udid;
    }

    private String getToken() {
        // May return null before Firebase has generated a token, which the TextUtils.isEmpty check
        // in registerDevice treats as missing.
        return FirebaseInstanceId.getInstance().getToken();
    }
}
