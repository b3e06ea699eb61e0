/*
 * Drives the profile screen: it fills the view from the stored User on attach, validates and sends
 * profile edits, unregisters the device and signs the user out. Network calls go through one
 * AppApi built lazily from apiClient, run on an io thread and report back on the main thread. Each
 * subscription is held in the shared CompositeDisposable. Validation stops at the first failing
 * field and trims input only after it passes. A successful update is saved as the stored User
 * before the view is told. Sign-out clears stored credentials on both a successful and a failed
 * server call, and picks one of two endpoints by flavour.
 */
package uk.co.veldarex.app.presenter.modules.profile;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.Profile;
import com.facebook.login.LoginManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.net.CookieManager;

import retrofit2.Response;

import uk.co.veldarex.app.AppFlavor;
import uk.co.veldarex.app.R;
import uk.co.veldarex.app.commons.di.qualifier.ApplicationContext;
import uk.co.veldarex.app.commons.utils.PreferenceUtils;
import uk.co.veldarex.app.commons.validations.EmptyInputValidation;
import uk.co.veldarex.app.commons.validations.LengthValidation;
import uk.co.veldarex.app.model.api.ApiClient;
import uk.co.veldarex.app.model.api.interfaces.AppApi;
import uk.co.veldarex.app.model.api.models.ProfileResult;
import uk.co.veldarex.app.model.api.models.SignOutModel;
import uk.co.veldarex.app.model.api.models.UpdateProfileModel;
import uk.co.veldarex.app.model.db.DatabaseManager;
import uk.co.veldarex.app.model.db.models.User;
import uk.co.veldarex.app.presenter.Presenter;
import uk.co.veldarex.app.presenter.modules.feed.NewsFeedPresenter;
import uk.co.veldarex.app.presenter.modules.main.MainPresenter;
import uk.co.veldarex.app.presenter.modules.sign.validations.EmailValidation;
import uk.co.veldarex.app.presenter.modules.sign.validations.NameValidation;
import uk.co.veldarex.app.presenter.modules.splash.SplashPresenter;

/**
 * <p>
 * <b> Profile Presenter </b> - validates and updates the user's profile, unregisters the device
 * and signs the user out, on error notifies {@link ProfileMvpView}; when the view is attached
 * notifies {@link ProfileMvpView} to fill the stored user's info
 * </p>
 */
public class ProfilePresenter extends Presenter<ProfileMvpView> {

    private Context context;
    private DatabaseManager databaseManager;
    private PreferenceUtils preferenceUtils;
    /**
     * Created on first use by whichever of unregisterDevice, the private updateProfile or signOut
     * runs first, then shared by all of them.
     */
    private AppApi api;
    private ApiClient apiClient;

    public ProfilePresenter(CompositeDisposable compositeDisposable,
                            @ApplicationContext Context context,
                            ApiClient apiClient,
                            PreferenceUtils preferenceUtils,
                            DatabaseManager databaseManager) {
        super(compositeDisposable);
        this.context = context;
        this.apiClient = apiClient;
        this.preferenceUtils = preferenceUtils;
        this.databaseManager = databaseManager;
    }

    public void unregisterDevice() {

        if (api == null) {
            api = apiClient.createService(AppApi.class);
        }

        // The device is identified by the UDID held in PreferenceUtils.
        unregisterDevice(api.devices(preferenceUtils.getUDID()));
    }

    /**
     * Without an attached view the observable is never subscribed. Any reply is ignored, and only
     * a failed request reaches the view.
     */
    private void unregisterDevice(Observable<Response<Void>> observable) {
        if (isViewAttached()) {
            getCompositeDisposable().add(observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(response -> isViewAttached())
                    .subscribe(response -> {
                            }, throwable ->
                                    onErrorRequest(throwable))
            );
        }
    }

    private boolean isNameValid(String nameEntered) throws Exception {
        // 140 is the limit passed to NameValidation.
        NameValidation nameValidation = new NameValidation(nameEntered, 140);
        return nameValidation.isValid();
    }

    private boolean isEmailValid(String emailEntered) throws Exception {
        EmailValidation emailValidation = new EmailValidation(emailEntered);
        return emailValidation.isValid();
    }

    /**
     * Catch order matters: the empty and too-long exceptions must come before the general
     * Exception, which would otherwise catch them first. Any other failure becomes
     * error_invalid_name. Example: an empty name yields error_field_required on kName.
     */
    private ProfileMvpView.ValidationError checkValidationName(ProfileMvpView.InputType inputType, String nameEntered) {
        ProfileMvpView.ValidationError error;

        // Only a thrown exception marks the name invalid; the boolean that isNameValid returns is
        // not read.
        try {
            isNameValid(nameEntered);
            error = null;
        } catch (EmptyInputValidation.EmptyInputException ex) {
            error = new ProfileMvpView.ValidationError(inputType, R.string.error_field_required);
        } catch (LengthValidation.LengthMaxException ex) {
            error = new ProfileMvpView.ValidationError(inputType, R.string.error_invalid_name_long);
        } catch (Exception e) {
            error = new ProfileMvpView.ValidationError(inputType, R.string.error_invalid_name);
        }

        return error;
    }

    /**
     * Uses the same mapping as the name check, with email-specific messages for the too-long and
     * other-failure cases.
     */
    private ProfileMvpView.ValidationError checkValidationEmail(ProfileMvpView.InputType inputType, String emailEntered) {
        ProfileMvpView.ValidationError error;
        try {
            isEmailValid(emailEntered);
            error = null;
        } catch (EmptyInputValidation.EmptyInputException ex) {
            error = new ProfileMvpView.ValidationError(inputType, R.string.error_field_required);
        } catch (LengthValidation.LengthMaxException ex) {
            error = new ProfileMvpView.ValidationError(inputType, R.string.error_invalid_email_long);
        } catch (Exception e) {
            error = new ProfileMvpView.ValidationError(inputType, R.string.error_invalid_email);
        }
        return error;
    }

    /**
     * Returns at most one error. The name is checked first and the email only when the name
     * passes, so with both fields blank only the kName error is shown. Null means both fields
     * passed.
     */
    private ProfileMvpView.ValidationError checkValidation(String nameEntered, String emailEntered) {
        ProfileMvpView.ValidationError errorFirstName = checkValidationName(ProfileMvpView.InputType.kName, nameEntered);
        ProfileMvpView.ValidationError erroremailEntered;
        if (errorFirstName != null) {
            return errorFirstName;
        } else {
            erroremailEntered = checkValidationEmail(ProfileMvpView.InputType.kEmail, emailEntered);
        }
        return erroremailEntered;
    }

    /**
     * Needs an attached view, since it reads input and reports errors through getMvpView without
     * checking.
     */
    public void updateProfile() {

        String nameEntered = getMvpView().getInput(ProfileMvpView.InputType.kName);
        String emailEntered = getMvpView().getInput(ProfileMvpView.InputType.kEmail);
        ProfileMvpView.ValidationError error = checkValidation(nameEntered, emailEntered);

        if (error != null) {
            getMvpView().showValidationError(error);
        } else {
            // Validation saw the untrimmed text; only the values sent to the server are trimmed.
            nameEntered = nameEntered.trim();
            emailEntered = emailEntered.trim();
            updateProfile(new UpdateProfileModel(nameEntered, emailEntered));
        }
    }

    private void updateProfile(UpdateProfileModel model) {
        if (api == null) {
            api = apiClient.createService(AppApi.class);
        }
        updateProfile(model, api);
    }

    /**
     * Public so tests can supply their own AppApi instead of the lazily created one.
     */
    @VisibleForTesting
    public void updateProfile(UpdateProfileModel model, @NonNull AppApi api) {
        // The keyboard and earlier errors are hidden and loading is shown before the request
        // starts.
        getMvpView().hideKeyboard();
        getMvpView().hideErrors();
        getMvpView().showLoading();

        Observable<ProfileResult> retrieveObservable = api.updateProfile(model);
        getCompositeDisposable().add(retrieveObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> isViewAttached())
                .subscribe(profileResult -> {
                            // The user returned by the server is saved first. The view is told of
                            // success only if that write succeeds, and it gets the name and email
                            // that were sent rather than those in the reply. A write failure goes
                            // to onErrorRequest instead.
                            try {
                                databaseManager.createOrUpdate(new User(profileResult.getUser()));
                                getMvpView().onUpdateProfileSuccessful(model.getName(), model.getEmail());
                            } catch (DatabaseManager.DatabaseManagerException e) {
                                Log.e(NewsFeedPresenter.class.getSimpleName(), e.getLocalizedMessage());
                                onErrorRequest(e);
                            }
                            // Runs after both the success branch and the database-failure branch.
                            getMvpView().hideLoading();
                        },
                        this::onErrorRequest));
    }

    private void onErrorRequest(Throwable throwable) {
        getMvpView().onError(getErrorThrowable(context, throwable));
        getMvpView().hideLoading();
    }

    /**
     * Reads the first stored User and returns null when none is stored; onViewAttached passes that
     * null on to the view unchanged.
     */
    private String getUsername() {
        User user = databaseManager.findFirst(User.class);
        return user != null ? user.getName() : null;
    }

    private String getEmail() {
        User user = databaseManager.findFirst(User.class);
        return user != null ? user.getEmail() : null;
    }

    @Override
    public void onViewAttached() {
        getMvpView().onUsername(getUsername());
        getMvpView().onEmail(getEmail());

    }

    public void signOut() {

        // The Facebook session is logged out only when both an access token and a profile are
        // present.
        if (AccessToken.getCurrentAccessToken() != null && Profile.getCurrentProfile() != null) {
            LoginManager.getInstance().logOut();
        }

        if (api == null)
            api = apiClient.createService(AppApi.class);

        // The newer endpoint is used only when the BRISTOL flavour value is "stratford", ignoring
        // case.
        if ("stratford".equalsIgnoreCase(AppFlavor.BRISTOL.getValue())) {
            newSignOut(api);
        } else {
            signOut(api);
        }

    }

    private void clearCredentials() {
        SplashPresenter.clearCredentials(preferenceUtils, databaseManager);
    }

    private void clearCookies() {
        CookieManager cookieManager = new CookieManager();
        cookieManager.getCookieStore().removeAll();
    }

    /**
     * A failed request still clears credentials and reports the user as signed out, so local
     * sign-out does not depend on the server. Cookies are cleared only after a successful reply. A
     * successful reply that arrives with no view attached is dropped by the filter, and then
     * nothing is cleared.
     */
    private void signOut(AppApi api) {
        getMvpView().hideKeyboard();
        getMvpView().showLoading();

        SignOutModel model = new SignOutModel(MainPresenter.getUDID(preferenceUtils));
        Observable<Response<Void>> signOutObservable = api.accountSignOut(model);
        getCompositeDisposable().add(signOutObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> isViewAttached())
                .subscribe(voidResponse -> {
                            clearCredentials();
                            clearCookies();
                            getMvpView().onSignedOut();
                            getMvpView().hideLoading();
                        },
                        throwable -> {
                            clearCredentials();
                            getMvpView().onSignedOut();
                            getMvpView().hideLoading();
                        }));
    }

    /**
     * Works like signOut but calls newAccountSignOut and never clears cookies.
     */
    private void newSignOut(AppApi api) {
        getMvpView().hideKeyboard();
        getMvpView().showLoading();

        SignOutModel model = new SignOutModel(MainPresenter.getUDID(preferenceUtils));
        Observable<Response<Void>> signOutObservable = api.newAccountSignOut(model);
        getCompositeDisposable().add(signOutObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> isViewAttached())
                .subscribe(voidResponse -> {
                            clearCredentials();
                            getMvpView().onSignedOut();
                            getMvpView().hideLoading();
                        },
                        throwable -> {
                            clearCredentials();
                            getMvpView().onSignedOut();
                            getMvpView().hideLoading();
                        }));
    }
}
