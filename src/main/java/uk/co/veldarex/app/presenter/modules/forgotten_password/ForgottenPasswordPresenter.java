/*
 * Validates the email entered on the forgotten-password screen and, if it passes, sends a
 * password-recovery request, reporting the outcome to both the view and analytics. The public
 * no-argument forgottenPassword reads the input, maps validation exceptions to a ValidationError,
 * trims the email, creates the API service on first use, and then calls the overload. The overload
 * prepares the view and subscribes on the IO scheduler, with results handled on the main thread.
 * The subscription is added to the shared CompositeDisposable.
 */
package uk.co.veldarex.app.presenter.modules.forgotten_password;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;

import javax.net.ssl.HttpsURLConnection;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.commons.di.qualifier.ApplicationContext;
import uk.co.veldarex.app.commons.validations.EmptyInputValidation;
import uk.co.veldarex.app.commons.validations.LengthValidation;
import uk.co.veldarex.app.model.api.ApiClient;
import uk.co.veldarex.app.model.api.interfaces.AppApi;
import uk.co.veldarex.app.model.api.models.ForgottenPasswordModel;
import uk.co.veldarex.app.presenter.Presenter;
import uk.co.veldarex.app.presenter.modules.sign.validations.EmailValidation;
import uk.co.veldarex.app.view.analytics.AnalyticsTracker;

public class ForgottenPasswordPresenter extends Presenter<ForgottenPasswordMvpView> {
    private Context context;
    private AnalyticsTracker analyticsTracker;

    private AppApi api;
    private ApiClient apiClient;

    public ForgottenPasswordPresenter(CompositeDisposable compositeDisposable,
                                      @ApplicationContext Context mContext,
                                      ApiClient apiClient,
                                      AnalyticsTracker analyticsTracker) {
        super(compositeDisposable);

        this.context = mContext;
        this.apiClient = apiClient;
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    public void onViewAttached() {
        // no implemented
    }


    /**
     * Callers learn of failures through the exceptions thrown here; checkValidationEmail does not
     * read the returned boolean.
     */
    private boolean isEmailValid(String email) throws Exception {
        EmailValidation emailValidation = new EmailValidation(email);
        return emailValidation.isValid();
    }

    /**
     * Returns null when no exception is thrown. An empty input maps to field-required, an
     * over-long input to the long-email message, and any other exception to invalid-email. The
     * specific catches come first so that the generic Exception branch only receives the remaining
     * failures.
     */
    private ForgottenPasswordMvpView.ValidationError checkValidationEmail(@NonNull ForgottenPasswordMvpView.InputType inputType, String emailEntered) {
        ForgottenPasswordMvpView.ValidationError validationError = null;

        try {
            isEmailValid(emailEntered);
        } catch (EmptyInputValidation.EmptyInputException ex) {
            validationError = new ForgottenPasswordMvpView.ValidationError(inputType, R.string.error_field_required);
        } catch (LengthValidation.LengthMaxException ex) {
            validationError = new ForgottenPasswordMvpView.ValidationError(inputType, R.string.error_invalid_email_long);
        } catch (Exception ex) {
            validationError = new ForgottenPasswordMvpView.ValidationError(inputType, R.string.error_invalid_email);
        }

        return validationError;
    }

    /**
     * There is only one field, so one check decides the whole form.
     */
    private ForgottenPasswordMvpView.ValidationError checkValidation(String emailEntered) {
        return checkValidationEmail(ForgottenPasswordMvpView.InputType.kForgottenEmail, emailEntered);
    }

    public void forgottenPassword() {
        String emailEntered = getMvpView().getInput( ForgottenPasswordMvpView.InputType.kForgottenEmail );

        ForgottenPasswordMvpView.ValidationError validError = checkValidation(emailEntered);
        if (validError != null) {
            getMvpView().showValidationError(validError);
        } else {
            String email = emailEntered.trim();

            if (api == null) {
                api = apiClient.createService(AppApi.class);
            }
            forgottenPassword(email, api);
        }
    }

    /**
     * Lets tests pass their own AppApi. The email is expected to be already validated and trimmed.
     */
    @VisibleForTesting
    public void forgottenPassword(@NonNull String email, @NonNull AppApi api) {
        getMvpView().hideKeyboard();
        getMvpView().hideErrors();
        getMvpView().showLoading();

        // Responses are dropped while no view is attached.
        getCompositeDisposable().add( api.forgottenPassword(new ForgottenPasswordModel(email))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> isViewAttached())
                .subscribe(response -> {

                    // Status 200, 203 and 204 count as success. Any other code, such as 404, is
                    // wrapped in an HttpException and sent to both the view and analytics as a
                    // failure.
                    switch (response.code()) {
                        case HttpsURLConnection.HTTP_OK:
                        case HttpsURLConnection.HTTP_NOT_AUTHORITATIVE:
                        case HttpsURLConnection.HTTP_NO_CONTENT:
                            getMvpView().onForgottenPasswordSuccessful();
                            analyticsTracker.logApiEventSuccess("API Password Recovery", null);
                            break;
                        default: // ERROR
                            onErrorRequest(new HttpException(response));
                            analyticsTracker.logApiEventFailure("API Password Recovery", new HttpException(response));
                            break;
                    }

                    // Runs after either branch; on failure onErrorRequest has already hidden the
                    // indicator.
                    getMvpView().hideLoading();
                }, throwable -> {
                    // Transport failures reach this path. The view gets the converted error, and
                    // analytics gets the same conversion.
                    onErrorRequest(throwable);
                    analyticsTracker.logApiEventFailure("API Password Recovery", getErrorThrowable(context, throwable));
                }) );
    }

    /**
     * Converts the throwable with the application context before showing it, then hides the
     * loading indicator.
     */
    private void onErrorRequest(Throwable throwable) {
        getMvpView().onError( getErrorThrowable(context, throwable) );
        getMvpView().hideLoading();
    }
}
