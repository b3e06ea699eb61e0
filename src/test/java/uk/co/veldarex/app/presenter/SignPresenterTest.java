/*
 * Builds a SignPresenter through ActivityModule from the Robolectric application's dependency
 * graph, then attaches a fake view that records what the presenter shows. The test fills the
 * view's input map, calls signUp and then signIn, and checks the recorded validation error after
 * each call. The fake keeps only the most recent error, so each assertion sees the error from the
 * call just made. Its loadingShown flag stays false unless showLoading is called, and the final
 * assertion treats that as the sign that no request started.
 */
package uk.co.veldarex.app.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import io.reactivex.disposables.CompositeDisposable;

import java.util.EnumMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.veldarex.app.App;
import uk.co.veldarex.app.R;
import uk.co.veldarex.app.commons.di.component.AppComponent;
import uk.co.veldarex.app.commons.di.module.ActivityModule;
import uk.co.veldarex.app.commons.utils.PreferenceUtils;
import uk.co.veldarex.app.presenter.modules.sign.SignMvpView;
import uk.co.veldarex.app.presenter.modules.sign.SignPresenter;
import uk.co.veldarex.app.view.analytics.AnalyticsTracker;

/**
 * SignPresenter built from the app's graph, as ActivityModule builds it, with a recording view.
 */
@RunWith(RobolectricTestRunner.class)
public class SignPresenterTest {

    private SignPresenter presenter;
    private final FakeSignView view = new FakeSignView();

    @Before
    public void setUp() {
        App app = (App) RuntimeEnvironment.getApplication();
        AppComponent graph = app.getComponentsHelper().getAppComponent();
        PreferenceUtils preferenceUtils = new PreferenceUtils(graph.getSharedPreferences());
        presenter = new ActivityModule(app).provideSignPresenter(new CompositeDisposable(), app,
                graph.getApiClient(), preferenceUtils, graph.getDatabaseManager(),
                new AnalyticsTracker(app, preferenceUtils, graph.getDatabaseManager()));
        presenter.attachView(view);
    }

    @Test
    public void badInputStopsAtTheFirstBadFieldBeforeAnyRequest() {
        // Name, email and password are all filled and the two passwords differ only in their last
        // character, so the confirm-password field is the one the test expects to fail.
        view.inputs.put(SignMvpView.InputType.kNameFromSignUp, "Ann");
        view.inputs.put(SignMvpView.InputType.kEmailFromSignUp, "ann@mail.example");
        view.inputs.put(SignMvpView.InputType.kPasswordFromSignUp, "secret12");
        view.inputs.put(SignMvpView.InputType.kConfirmPasswordFromSignUp, "secret13");
        presenter.signUp();
        assertEquals(SignMvpView.InputType.kConfirmPasswordFromSignUp, view.validationError.getInputType());
        assertEquals(R.string.error_password_match, view.validationError.getErrorResId());

        // The sign-up entries stay in the map, but sign-in reads its own keys. An empty email is
        // expected to be reported as a required field, not as an invalid address.
        view.inputs.put(SignMvpView.InputType.kEmailFromSignIn, "");
        view.inputs.put(SignMvpView.InputType.kPasswordFromSignIn, "secret12");
        presenter.signIn();
        assertEquals(SignMvpView.InputType.kEmailFromSignIn, view.validationError.getInputType());
        assertEquals(R.string.error_field_required, view.validationError.getErrorResId());

        // loadingShown is never reset, so this one check covers both signUp and signIn.
        assertFalse("no request may start", view.loadingShown);
    }

    private static class FakeSignView implements SignMvpView {
        /**
         * Keyed by InputType. A key that was never put makes getInput return null.
         */
        final Map<InputType, String> inputs = new EnumMap<>(InputType.class);
        /**
         * Holds the last error shown. If signIn showed no error, this would still hold the sign-up
         * error, and the sign-in assertions would fail.
         */
        ValidationError validationError;
        boolean loadingShown;

        @Override public String getInput(InputType inputType) { return inputs.get(inputType); }
        @Override public void showValidationError(ValidationError validationError) { this.validationError = validationError; }
        @Override public void onError(Throwable throwable) { }
        @Override public void showLoading() { loadingShown = true; }
        @Override public void onUnauthorisedResponse() { }
        @Override public void hideLoading() { }
        @Override public void hideErrors() { }
        @Override public void hideKeyboard() { }
        @Override public void onSignUpSuccessful() { }
        @Override public void onSignInSuccessful() { }
        @Override public void onSignInSuccessfulBctv() { }
        @Override public void onError(String error) { }
        @Override public void onNewSignInError(String emailRegistered, String message) { }
        @Override public void onNewSignInError(Throwable throwable) { }
        @Override public void onFacebookError(Throwable throwable) { }
        @Override public void launchMainActivity() { }
        @Override public void launchOnBoardingActivity() { }
    }
}
