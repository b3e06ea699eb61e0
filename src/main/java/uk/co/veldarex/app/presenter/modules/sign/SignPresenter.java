/*
 * Drives the sign-in and sign-up screens. It reads input from a SignMvpView, checks it field by
 * field and shows the first error; otherwise it sends a request through an AppApi service that is
 * built once, on demand, from ApiClient. Each request runs on the io scheduler, reports on the
 * main thread and is added to the presenter's CompositeDisposable. A success writes the returned
 * SignResult to preferences and the database before the view is told; a failure clears stored
 * credentials and turns the throwable into a message for the view. The newer endpoints also store
 * the returned token in ApiClient and decode server error bodies in getSignInErrorThrowable, while
 * the older ones use the inherited getErrorThrowable.
 */
package uk.co.veldarex.app.presenter.modules.sign;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;
import okio.BufferedSource;

import retrofit2.HttpException;
import retrofit2.Response;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.commons.di.qualifier.ApplicationContext;
import uk.co.veldarex.app.commons.utils.PreferenceUtils;
import uk.co.veldarex.app.commons.validations.EmptyInputValidation;
import uk.co.veldarex.app.commons.validations.LengthValidation;
import uk.co.veldarex.app.model.api.ApiClient;
import uk.co.veldarex.app.model.api.interfaces.AppApi;
import uk.co.veldarex.app.model.api.models.ErrorResultAlternative;
import uk.co.veldarex.app.model.api.models.ErrorSignIn;
import uk.co.veldarex.app.model.api.models.SignInFacebookModel;
import uk.co.veldarex.app.model.api.models.SignInModel;
import uk.co.veldarex.app.model.api.models.SignResult;
import uk.co.veldarex.app.model.api.models.SignUpModel;
import uk.co.veldarex.app.model.api.models.UserResult;
import uk.co.veldarex.app.model.db.DatabaseManager;
import uk.co.veldarex.app.model.db.models.User;
import uk.co.veldarex.app.presenter.Presenter;
import uk.co.veldarex.app.presenter.modules.feed.NewsFeedPresenter;
import uk.co.veldarex.app.presenter.modules.sign.validations.EmailValidation;
import uk.co.veldarex.app.presenter.modules.sign.validations.NameValidation;
import uk.co.veldarex.app.presenter.modules.sign.validations.PasswordValidation;
import uk.co.veldarex.app.presenter.modules.splash.SplashPresenter;
import uk.co.veldarex.app.view.analytics.AnalyticsTracker;

public class SignPresenter extends Presenter<SignMvpView> {

    /**
     * Character limit passed to NameValidation for both the first and the last name; a longer name
     * produces the name-too-long error.
     */
    public static final int MAX_LENGTH = 140;
    /**
     * Holds the factory for the AppApi service; it is used only the first time a request finds the
     * api field null.
     */
    private ApiClient apiClient;
    /**
     * Application context, used to resolve the string resources behind error messages.
     */
    private Context context;

    private PreferenceUtils preferenceUtils;
    private DatabaseManager databaseManager;
    private AnalyticsTracker analyticsTracker;
    /**
     * Stays null until the first request creates it from apiClient; after that every sign-in and
     * sign-up path reuses the same instance.
     */
    private AppApi api;

    /**
     * The AppApi is not a constructor argument; it is created on demand, so building the presenter
     * creates no network service.
     */
    public SignPresenter(CompositeDisposable compositeDisposable, @ApplicationContext Context context, ApiClient apiClient,
                         PreferenceUtils preferenceUtils, DatabaseManager databaseManager, AnalyticsTracker analyticsTracker) {
        super(compositeDisposable);
        this.context = context;
        this.apiClient = apiClient;
        this.preferenceUtils = preferenceUtils;
        this.databaseManager = databaseManager;
        this.analyticsTracker = analyticsTracker;
    }

    /**
     * Nothing is restored on attach; requests already in flight keep running, and a successful
     * result is dropped by the isViewAttached filter if the view is gone when it arrives.
     */
    @Override
    public void onViewAttached() {

    }

    /**
     * Validates the email with an EmailValidation object.
     * EmailValidation.isValid() can throw an EmptyInputException or a LengthMaxException
     *
     * @param email the email introduced in the presenter
     * @return true, if the email is valid
     * @throws Exception may throw a exception
     */
    private boolean isEmailValid(String email) throws Exception {
        EmailValidation emailValidation = new EmailValidation(email);
        return emailValidation.isValid();
    }

    /**
     * Validates the password with a PasswordValidation object.
     * PasswordValidation.isValid() can throw an EmptyInputException, a LengthMinException or a LengthMaxException
     *
     * @param password the password introduced in the presenter
     * @return true, if the password is valid
     */
    private boolean isPasswordValid(String password) throws Exception {
        PasswordValidation passwordValidation = new PasswordValidation(password);

        return passwordValidation.isValid();
    }


    /**
     * Validates the name with a NameValidation object limited to MAX_LENGTH characters.
     * NameValidation.isValid() can throw an EmptyInputException or a LengthMaxException
     *
     * @param name the name introduced in the presenter
     * @return true, if the name is valid
     */
    private boolean isNameValid(String name) throws Exception {
        NameValidation nameValidation = new NameValidation(name, MAX_LENGTH);
        return nameValidation.isValid();
    }

    /**
     * Turns the validator's exceptions into a ValidationError for the given field, or null when
     * nothing is thrown; the boolean that isEmailValid returns is not examined. Catch order
     * matters: the specific exception types come before the catch-all Exception, which maps any
     * other failure to the generic invalid-email message.
     */
    private SignMvpView.ValidationError checkValidationEmail(SignMvpView.InputType inputType, String emailEntered) {
        SignMvpView.ValidationError validationError = null;

        try {
            isEmailValid(emailEntered);
        } catch (EmptyInputValidation.EmptyInputException e) {
            validationError = new SignMvpView.ValidationError(inputType, R.string.error_field_required);
        } catch (LengthValidation.LengthMaxException e) {
            validationError = new SignMvpView.ValidationError(inputType, R.string.error_invalid_email_long);
        } catch (Exception e) {
            validationError = new SignMvpView.ValidationError(inputType, R.string.error_invalid_email);
        }
        return validationError;
    }

    /**
     * Same mapping for passwords with an extra too-short case; the inputType argument lets one
     * method report against either the password field or the confirmation field.
     */
    private SignMvpView.ValidationError checkValidationPassword(SignMvpView.InputType inputType, String passwordEntered) {
        SignMvpView.ValidationError validationError = null;
        try {
            isPasswordValid(passwordEntered);
        } catch (EmptyInputValidation.EmptyInputException e) {
            validationError = new SignMvpView.ValidationError(inputType, R.string.error_field_required);
        } catch (LengthValidation.LengthMinException e) {
            validationError = new SignMvpView.ValidationError(inputType, R.string.error_invalid_password_short);
        } catch (LengthValidation.LengthMaxException e) {
            validationError = new SignMvpView.ValidationError(inputType, R.string.error_invalid_password_long);
        } catch (Exception e) {
            validationError = new SignMvpView.ValidationError(inputType, R.string.error_invalid_password);
        }

        return validationError;
    }

    /**
     * Same mapping for names under the MAX_LENGTH limit; it serves both the first-name and the
     * last-name fields.
     */
    private SignMvpView.ValidationError checkValidationName(SignMvpView.InputType inputType, String nameEntered) {

        SignMvpView.ValidationError validationError = null;

        try {
            isNameValid(nameEntered);
        } catch (EmptyInputValidation.EmptyInputException e) {
            validationError = new SignMvpView.ValidationError(inputType, R.string.error_field_required);
        } catch (LengthValidation.LengthMaxException e) {
            validationError = new SignMvpView.ValidationError(inputType, R.string.error_invalid_name_long);
        } catch (Exception e) {
            validationError = new SignMvpView.ValidationError(inputType, R.string.error_invalid_name);
        }

        return validationError;
    }

    /**
     * Checks the email, then the password, and returns the first error, or null when both pass; a
     * bad email hides any password problem until it is corrected.
     */
    public SignMvpView.ValidationError checkValidationSignIn(String emailEntered, String passwordEntered) {
        SignMvpView.ValidationError validationError;

        validationError = checkValidationEmail(SignMvpView.InputType.kEmailFromSignIn, emailEntered);

        if (validationError == null) {

            validationError = checkValidationPassword(SignMvpView.InputType.kPasswordFromSignIn, passwordEntered);
        }

        return validationError;
    }

    /**
     * Stops at the first failing step in the order name, email, password, confirmation, match, so
     * the view only ever receives one error at a time.
     */
    public SignMvpView.ValidationError checkValidationSignUp(String nameEntered, String emailEntered,
                                                             String passwordEntered, String confirmPasswordEntered) {
        SignMvpView.ValidationError validationError;

        validationError = checkValidationName(SignMvpView.InputType.kNameFromSignUp, nameEntered);

        if (validationError == null) {

            validationError = checkValidationEmail(SignMvpView.InputType.kEmailFromSignUp, emailEntered);
        }

        if (validationError == null) {

            validationError = checkValidationPassword(SignMvpView.InputType.kPasswordFromSignUp, passwordEntered);
        }

        if (validationError == null) {

            // The confirmation first gets the full password rules, so a too-short confirmation is
            // reported as short rather than as a mismatch.
            validationError = checkValidationPassword(SignMvpView.InputType.kConfirmPasswordFromSignUp, confirmPasswordEntered);
        }

        if (validationError == null) {

            // Example: password "secret12" with confirmation "secret13" passes both field checks,
            // then equals is false and the mismatch error is placed on the confirmation field. The
            // comparison is case-sensitive and uses the untrimmed text.
            if (!passwordEntered.equals(confirmPasswordEntered)) {

                validationError = new SignMvpView.ValidationError(SignMvpView.InputType.kConfirmPasswordFromSignUp,
                        R.string.error_password_match);
            }
        }

        return validationError;
    }

    /**
     * Five-field variant for the newer sign-up form: the same chain, with the last name checked
     * right after the first name under the same NameValidation limit.
     */
    public SignMvpView.ValidationError checkValidationSignUp(String nameEntered, String lastName, String emailEntered,
                                                             String passwordEntered, String confirmPasswordEntered) {
        SignMvpView.ValidationError validationError;

        validationError = checkValidationName(SignMvpView.InputType.kNameFromSignUp, nameEntered);

        if (validationError == null) {
            validationError = checkValidationName(SignMvpView.InputType.KLastNameSignUp, lastName);
        }

        if (validationError == null) {
            validationError = checkValidationEmail(SignMvpView.InputType.kEmailFromSignUp, emailEntered);
        }

        if (validationError == null) {
            validationError = checkValidationPassword(SignMvpView.InputType.kPasswordFromSignUp, passwordEntered);
        }

        if (validationError == null) {
            validationError = checkValidationPassword(SignMvpView.InputType.kConfirmPasswordFromSignUp, confirmPasswordEntered);
        }

        if (validationError == null) {
            if (!passwordEntered.equals(confirmPasswordEntered)) {
                validationError = new SignMvpView.ValidationError(SignMvpView.InputType.kConfirmPasswordFromSignUp,
                        R.string.error_password_match);
            }
        }

        return validationError;
    }

    /**
     * Reads both fields from the view and shows the first validation error if there is one;
     * otherwise it sends a SignInModel to the older sign-in endpoint. Validation sees the
     * untrimmed text, and trimming happens only after it has passed.
     */
    public void signIn() {
        String emailEntered = getMvpView().getInput(SignMvpView.InputType.kEmailFromSignIn);
        String passwordEntered = getMvpView().getInput(SignMvpView.InputType.kPasswordFromSignIn);

        SignMvpView.ValidationError validationError = checkValidationSignIn(emailEntered, passwordEntered);

        if (validationError != null) {
            getMvpView().showValidationError(validationError);
        } else {
            emailEntered = emailEntered.trim();
            passwordEntered = passwordEntered.trim();
            signIn(new SignInModel(emailEntered, passwordEntered));
        }
    }

    /**
     * Creates the API service on first use and hands the model to the overload that takes the
     * service.
     */
    private void signIn(@NonNull SignInModel signInModel) {

        if (api == null) {
            api = apiClient.createService(AppApi.class);
        }
        signIn(signInModel, api);
    }

    /**
     * Hides the keyboard and earlier errors and shows the loading indicator before subscribing, so
     * the view is busy while the call runs. The call runs on the io scheduler and results are
     * delivered on the main thread because both callbacks touch the view.
     */
    @VisibleForTesting
    public void signIn(@NonNull SignInModel signInModel, @NonNull AppApi accountApi) {
        getMvpView().hideKeyboard();
        getMvpView().hideErrors();
        getMvpView().showLoading();
        // Adding the subscription to the CompositeDisposable lets the base Presenter dispose of
        // it. The filter drops a successful result when the view has detached, so in that case no
        // credentials are persisted and no view method is called.
        getCompositeDisposable().add(
                accountApi.accountSignIn(signInModel)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(response -> isViewAttached())
                        .subscribe(signResult -> {
                            // Credentials are stored before the view hears of the success, so
                            // whatever the view does next can already read them; the loading
                            // indicator is hidden after the success callback.
                            persistCredentials(signResult);
                            getMvpView().onSignInSuccessful();
                            getMvpView().hideLoading();
                            // Analytics records the user id only when the response carries a user;
                            // a result without one still counts as a success but logs nothing
                            // here.
                            if (signResult.getUserResult() != null) {
                                analyticsTracker.logApiEventSuccess("API Login", Long.valueOf(signResult.getUserResult().getId()));
                            }
                        }, throwable -> {
                            // Errors are not removed by the filter, so this branch runs even when
                            // the view is no longer attached; it clears credentials and reports
                            // through the inherited getErrorThrowable.
                            onErrorRequest(throwable);
                            analyticsTracker.logApiEventFailure("API Login", getErrorThrowable(context, throwable));

                        }));
    }

    /**
     * Same input reading and validation as signIn(), but the trimmed model goes to the newer
     * sign-in endpoint.
     */
    public void newSignIn() {
        String emailEntered = getMvpView().getInput(SignMvpView.InputType.kEmailFromSignIn);
        String passwordEntered = getMvpView().getInput(SignMvpView.InputType.kPasswordFromSignIn);

        SignMvpView.ValidationError validationError = checkValidationSignIn(emailEntered, passwordEntered);

        if (validationError != null) {
            getMvpView().showValidationError(validationError);
        } else {
            emailEntered = emailEntered.trim();
            passwordEntered = passwordEntered.trim();
            newSignIn(new SignInModel(emailEntered, passwordEntered));
        }
    }

    /**
     * Entry point for callers that already hold a SignInModel; no field validation is applied on
     * this path.
     */
    public void newSignIn(SignInModel signInModel) {
        if (api == null) {
            api = apiClient.createService(AppApi.class);
        }
        newSignIn(signInModel, api);
    }

    /**
     * Same pipeline as the older sign-in. It differs in the endpoint, in storing the returned
     * token, and in sending failures through onNewSignErrorHandler, which decodes the server's
     * error body.
     */
    @VisibleForTesting
    public void newSignIn(@NonNull SignInModel signInModel, @NonNull AppApi accountApi) {
        getMvpView().hideKeyboard();
        getMvpView().hideErrors();
        getMvpView().showLoading();
        getCompositeDisposable().add(
                accountApi.newAccountSignIn(signInModel)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(response -> isViewAttached())
                        .subscribe(signResult -> {
                            persistCredentials(signResult);
                            // Stores the returned token through ApiClient's static setter, after
                            // persistCredentials has written the rest of the result.
                            ApiClient.setTOKEN(signResult.getToken());
                            getMvpView().onSignInSuccessful();
                            getMvpView().hideLoading();
                            if (signResult.getUserResult() != null) {
                                analyticsTracker.logApiEventSuccess("API Login", Long.valueOf(signResult.getUserResult().getId()));
                            }
                        }, throwable -> {
                            // Runs before the analytics call below, which reads the same error
                            // body a second time through getErrorThrowable.
                            onNewSignErrorHandler(throwable);
                            analyticsTracker.logApiEventFailure("API Login", getErrorThrowable(context, throwable));

                        }));
    }

    /**
     * Takes a ready-made model, with no field validation, and builds the API service on first use
     * like the other entry points.
     */
    public void newSignInBctv(SignInModel data) {
        if (api == null) {
            api = apiClient.createService(AppApi.class);
        }
        newSignInBctv(data, api);
    }

    /**
     * Identical to the newer sign-in pipeline except that success ends in onSignInSuccessfulBctv
     * instead of onSignInSuccessful.
     */
    @VisibleForTesting
    public void newSignInBctv(@NonNull SignInModel data, @NonNull AppApi accountApi) {
        getMvpView().hideKeyboard();
        getMvpView().hideErrors();
        getMvpView().showLoading();
        getCompositeDisposable().add(
                accountApi.newAccountSignIn(data)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(response -> isViewAttached())
                        .subscribe(signResult -> {
                            persistCredentials(signResult);
                            ApiClient.setTOKEN(signResult.getToken());
                            getMvpView().onSignInSuccessfulBctv();
                            getMvpView().hideLoading();
                            if (signResult.getUserResult() != null) {
                                analyticsTracker.logApiEventSuccess("API Login", Long.valueOf(signResult.getUserResult().getId()));
                            }
                        }, throwable -> {
                            onNewSignErrorHandler(throwable);
                            analyticsTracker.logApiEventFailure("API Login", getErrorThrowable(context, throwable));

                        }));
    }

    /**
     * Wraps the id token, user id and email from the external login in a SignInFacebookModel; no
     * local validation is applied.
     */
    public void signInFacebook(String idToken, String id, String email) {
        SignInFacebookModel signInModel = new SignInFacebookModel(idToken, id, email);
        signInFacebook(signInModel);
    }

    /**
     * Creates the API service on first use, then delegates to the overload that takes the service.
     */
    private void signInFacebook(@NonNull SignInFacebookModel signInModel) {

        if (api == null) {
            api = apiClient.createService(AppApi.class);
        }
        signInFacebook(signInModel, api);
    }

    /**
     * Unlike the email paths, a successful Facebook sign-in also records the email against the
     * Facebook user id, and failures go to the view's Facebook-specific error callback.
     */
    @VisibleForTesting
    public void signInFacebook(@NonNull SignInFacebookModel signInModel, @NonNull AppApi accountApi) {
        getMvpView().hideKeyboard();
        getMvpView().hideErrors();
        getMvpView().showLoading();
        getCompositeDisposable().add(
                accountApi.accountSignInFacebook(signInModel)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(response -> isViewAttached())
                        .subscribe(signResult -> {
                            persistCredentials(signResult);
                            getMvpView().onSignInSuccessful();
                            getMvpView().hideLoading();
                            if (signResult.getUserResult() != null) {
                                analyticsTracker.logApiEventSuccess("API Facebook Login", Long.valueOf(signResult.getUserResult().getId()));
                            }
                            // Written only on success, after analytics, and keyed by the user id
                            // and email from the request model rather than from the server result.
                            preferenceUtils.setFacebookEmail(signInModel.getUserId(), signInModel.getEmail());

                        }, throwable -> {
                            onFacebookErrorRequest(throwable);
                            analyticsTracker.logApiEventFailure("API Facebook Login", getErrorThrowable(context, throwable));

                        }));
    }

    /**
     * Validates the four sign-up fields and sends a trimmed SignUpModel to the older registration
     * endpoint; the confirmation is used only for validation and is not sent.
     */
    public void signUp() {
        String nameEntered = getMvpView().getInput(SignMvpView.InputType.kNameFromSignUp);
        String emailEntered = getMvpView().getInput(SignMvpView.InputType.kEmailFromSignUp);
        String passwordEntered = getMvpView().getInput(SignMvpView.InputType.kPasswordFromSignUp);
        String confirmPasswordEntered = getMvpView().getInput(SignMvpView.InputType.kConfirmPasswordFromSignUp);

        SignMvpView.ValidationError validationError = checkValidationSignUp(nameEntered, emailEntered, passwordEntered, confirmPasswordEntered);

        if (validationError != null) {
            getMvpView().showValidationError(validationError);
        } else {
            emailEntered = emailEntered.trim();
            passwordEntered = passwordEntered.trim();
            nameEntered = nameEntered.trim();
            signUp(new SignUpModel(emailEntered, passwordEntered, nameEntered));
        }
    }

    /**
     * Creates the API service on first use, then hands the model to the overload that takes the
     * service.
     */
    private void signUp(@NonNull SignUpModel signUpModel) {
        if (api == null) {
            api = apiClient.createService(AppApi.class);
        }
        signUp(signUpModel, api);
    }

    /**
     * Five-field sign-up for the newer endpoint; the last name is validated with the same rules as
     * the first name and passed to the four-argument SignUpModel constructor.
     */
    public void newSignUp() {
        String nameEntered = getMvpView().getInput(SignMvpView.InputType.kNameFromSignUp);

        String lastnameEntered = getMvpView().getInput(SignMvpView.InputType.KLastNameSignUp);

        String emailEntered = getMvpView().getInput(SignMvpView.InputType.kEmailFromSignUp);
        String passwordEntered = getMvpView().getInput(SignMvpView.InputType.kPasswordFromSignUp);
        String confirmPasswordEntered = getMvpView().getInput(SignMvpView.InputType.kConfirmPasswordFromSignUp);

        SignMvpView.ValidationError validationError = checkValidationSignUp(nameEntered, lastnameEntered, emailEntered, passwordEntered, confirmPasswordEntered);

        if (validationError != null) {
            getMvpView().showValidationError(validationError);
        } else {
            emailEntered = emailEntered.trim();
            passwordEntered = passwordEntered.trim();
            nameEntered = nameEntered.trim();
            newSignUp(new SignUpModel(emailEntered, passwordEntered, nameEntered, lastnameEntered));
        }
    }

    /**
     * Creates the API service on first use, then delegates to the overload that takes the service.
     */
    private void newSignUp(@NonNull SignUpModel signUpModel) {
        if (api == null) {
            api = apiClient.createService(AppApi.class);
        }
        newSignUp(signUpModel, api);
    }

    /**
     * Registration counterpart of the older sign-in pipeline: the same view and credential
     * handling, ending in onSignUpSuccessful and logging under the register event name.
     */
    @VisibleForTesting
    public void signUp(@NonNull SignUpModel signUpModel, @NonNull AppApi accountApi) {
        getMvpView().hideKeyboard();
        getMvpView().hideErrors();
        getMvpView().showLoading();
        getCompositeDisposable().add(
                accountApi.accountSignUp(signUpModel)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(response -> isViewAttached())
                        .subscribe(signResult -> {
                            persistCredentials(signResult);
                            getMvpView().onSignUpSuccessful();
                            getMvpView().hideLoading();
                            if (signResult.getUserResult() != null) {
                                analyticsTracker.logApiEventSuccess("API Register", Long.valueOf(signResult.getUserResult().getId()));
                            }
                        }, throwable -> {
                            onErrorRequest(throwable);
                            analyticsTracker.logApiEventFailure("API Register", getErrorThrowable(context, throwable));

                        }));
    }

    /**
     * Registration on the newer endpoint: it stores the returned token like the newer sign-in and
     * sends failures through onNewSignErrorHandler.
     */
    @VisibleForTesting
    public void newSignUp(@NonNull SignUpModel signUpModel, @NonNull AppApi accountApi) {
        getMvpView().hideKeyboard();
        getMvpView().hideErrors();
        getMvpView().showLoading();
        getCompositeDisposable().add(
                accountApi.newAccountSignUp(signUpModel)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(response -> isViewAttached())
                        .subscribe(signResult -> {
                            persistCredentials(signResult);
                            ApiClient.setTOKEN(signResult.getToken());
                            getMvpView().onSignUpSuccessful();
                            getMvpView().hideLoading();
                            if (signResult.getUserResult() != null) {
                                analyticsTracker.logApiEventSuccess("API Register", Long.valueOf(signResult.getUserResult().getId()));
                            }
                        }, throwable -> {
                            onNewSignErrorHandler(throwable);
                            analyticsTracker.logApiEventFailure("API Register", getErrorThrowable(context, throwable));

                        }));
    }

    /**
     * Delegates to SplashPresenter's static routine with the same preferences and database, so
     * both presenters wipe stored credentials the same way.
     */
    private void clearCredentials() {
        SplashPresenter.clearCredentials(preferenceUtils, databaseManager);
    }

    /**
     * Clears any earlier session first so values from a previous user cannot survive beside the
     * new ones. It then stores the authorization and, when the result carries a user, that user's
     * email and a User record.
     */
    private void persistCredentials(SignResult signResult) {
        clearCredentials();

        preferenceUtils.setAuthorization(signResult);
        UserResult userApiModel = signResult.getUserResult();
        if (userApiModel != null) {
            String userEmail = userApiModel.getEmail();
            preferenceUtils.setUserEmail(userEmail);
            // A database failure is only logged and not rethrown, so the success callback still
            // runs with preferences written but no User record.
            try {
                databaseManager.createOrUpdate(new User(userApiModel));
            } catch (DatabaseManager.DatabaseManagerException e) {
                Log.e(NewsFeedPresenter.class.getSimpleName(), e.getLocalizedMessage());
            }
        }
    }

    /**
     * Maps a failure from a newer endpoint to the Throwable the view shows, or null when there is
     * nothing to show. Connection-type IO errors become a check-your-connection message, HTTP
     * errors are decoded from their JSON error body, and anything else yields null.
     */
    @Nullable
    public Throwable getSignInErrorThrowable(Context context, Throwable throwable) {
        Throwable errorThrowable = throwable;
        // Branch order matters: FileNotFoundException is a subclass of IOException, so it is
        // tested first and returned unchanged instead of being replaced by the connection message.
        if (throwable == null) {
            errorThrowable = null;
        } else if (throwable instanceof FileNotFoundException) {
            // returned unchanged
        } else if (throwable instanceof IOException) {
            errorThrowable = new Throwable(context.getString(R.string.error_check_internet_connection));
        } else if (throwable instanceof UnknownHostException) {
            errorThrowable = new Throwable(context.getString(R.string.error_check_internet_connection));
        } else {
            String errorMessage = null;
            if (throwable instanceof HttpException) {
                HttpException exception = (HttpException) throwable;
                Response response = exception.response();
                String errorResultMessage = null;
                if (response.errorBody() != null) {
                    Log.d("Presenter", "Status code is: " + response.code());
                    // A 404 returns null at once, before the body is read, so the view gets no
                    // message; this check is reached only when an error body exists.
                    if (response.code() == 404) {
                        return null;
                    }

                    ResponseBody bodyResp = response.errorBody();
                    Gson gson = new Gson();
                    String errorBody = null;

                    try {
                        // Read without consuming, so getErrorThrowable can read the body again.
                        BufferedSource source = bodyResp.source();
                        // request(Long.MAX_VALUE) pulls the rest of the stream into the buffer and
                        // returns once the body ends, so the clone below holds the complete text.
                        source.request(Long.MAX_VALUE);
                        errorBody = source.buffer().clone().readUtf8();

                        ErrorSignIn errorResult = gson.fromJson(errorBody, ErrorSignIn.class);

                        // When ErrorSignIn has a non-empty error list, its first entry becomes the
                        // message: errors ["A", "B"] give "A". The view is also told directly,
                        // with the URL from the body, so it can receive this call and then the
                        // Throwable overload from onNewSignErrorHandler.
                        if (errorResult != null) {
                            if (errorResult.getErrors() != null && !errorResult.getErrors().isEmpty()) {
                                errorResultMessage = errorResult.getErrors().get(0);

                                if (errorResult.getUrl() == null) {
                                    getMvpView().onNewSignInError(errorResultMessage, null);
                                } else {
                                    getMvpView().onNewSignInError(errorResultMessage, errorResult.getUrl());
                                }
                            }
                        }

                        // Fallback for bodies whose error list is null, empty or missing: the same
                        // text is parsed again as ErrorResultAlternative.
                        if (errorResultMessage == null) {
                            errorResultMessage = parseAlternativeError(errorBody, gson);
                        }
                    } catch (IOException | JsonParseException e) {
                        Log.e(Presenter.class.getSimpleName(), e.getLocalizedMessage());
                        // After a JSON failure errorBody is already set for the fallback parse; if
                        // reading failed before errorBody was assigned, the fallback receives
                        // null, Gson returns null for it, and no message results.
                        errorResultMessage = parseAlternativeError(errorBody, gson);
                    }

                    errorMessage = errorResultMessage;
                }
            }
            // A null or empty message gives a null Throwable, so an HTTP error without a body, a
            // body that yields no message, and any other exception type all reach the view as
            // null.
            if (!TextUtils.isEmpty(errorMessage)) {
                errorThrowable = new Throwable(errorMessage);
            } else {
                errorThrowable = null;
            }
        }
        return errorThrowable;
    }

    /**
     * Reads the body as an ErrorResultAlternative and returns its message. Returns null if the
     * body is null JSON or fails to parse.
     */
    private String parseAlternativeError(String errorBody, Gson gson) {
        // The returned message is whatever Gson set, which is null when the body has no matching
        // field.
        try {
            ErrorResultAlternative errorResultAlternative = gson.fromJson(errorBody, ErrorResultAlternative.class);
            if (errorResultAlternative != null) {
                return errorResultAlternative.getMessage();
            }
        } catch (JsonParseException e) {
            Log.e(Presenter.class.getSimpleName(), e.getLocalizedMessage());
        }
        return null;
    }

    /**
     * Failure handler for the newer endpoints: clears credentials, passes the decoded error
     * (possibly null) to the view, then hides the loading indicator.
     */
    public void onNewSignErrorHandler(Throwable throwable) {
        clearCredentials();
        getMvpView().onNewSignInError(getSignInErrorThrowable(context, throwable));
        getMvpView().hideLoading();
    }


    /**
     * Failure handler for the older sign-in and sign-up; it uses the inherited getErrorThrowable
     * rather than the body decoding in getSignInErrorThrowable.
     */
    private void onErrorRequest(Throwable throwable) {
        clearCredentials();
        getMvpView().onError(getErrorThrowable(context, throwable));
        getMvpView().hideLoading();
    }

    /**
     * Same steps as onErrorRequest, but the error goes to the view's Facebook-specific callback.
     */
    private void onFacebookErrorRequest(Throwable throwable) {
        clearCredentials();
        getMvpView().onFacebookError(getErrorThrowable(context, throwable));
        getMvpView().hideLoading();
    }

    /**
     * Opens the main screen once onboarding has been visited and onboarding otherwise; it does
     * nothing when no view is attached.
     */
    public void launchActivity(boolean isFirstLaunch) {
        if (isViewAttached()) {
            if (preferenceUtils.isOnBoardingVisited()) {
                getMvpView().launchMainActivity();
            } else {
                getMvpView().launchOnBoardingActivity();
            }
        }
    }

    /**
     * No-argument form with the same routing and the same attached-view guard.
     */
    public void launchActivity() {
        if (isViewAttached()) {
            if (preferenceUtils.isOnBoardingVisited()) {
                getMvpView().launchMainActivity();
            } else {
                getMvpView().launchOnBoardingActivity();
            }
        }
    }

    /**
     * Reads the email from preferences, which persistCredentials writes after a successful sign-in
     * whose result includes a user.
     */
    public String getUserEmail() {
        return preferenceUtils.getUserEmail();
    }

    /**
     * Callback shape for an error message plus an optional URL, the same pair
     * getSignInErrorThrowable passes to the view's two-argument onNewSignInError.
     */
    public interface NewSignInErrorInterface {

        void newSignInError(String errorMessage, String errorUrl);
    }

}
