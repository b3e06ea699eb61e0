/*
 * Sign in and sign up form whose button handlers log analytics and hand the work to SignPresenter.
 * getInput maps each InputType to its field, and results come back through the SignMvpView
 * callbacks. Facebook login runs through LoginManager. Its result arrives in onActivityResult and
 * goes to the CallbackManager. On success, a Graph request fetches the email before
 * presenter.signInFacebook is called. A sign-in error can arrive as two calls, a message with a
 * link and then a throwable, and signInErrorUrl holds the link between them. Success callbacks let
 * the presenter choose the next screen, and both launch methods finish this one.
 */
package uk.co.veldarex.app.view.modules.sign;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;

import javax.inject.Inject;

import uk.co.veldarex.app.AppFlavor;
import uk.co.veldarex.app.R;
import uk.co.veldarex.app.commons.di.ComponentsHelper;
import uk.co.veldarex.app.commons.di.module.ActivityModule;
import uk.co.veldarex.app.commons.utils.KeyboardUtils;
import uk.co.veldarex.app.commons.utils.PreferenceUtils;
import uk.co.veldarex.app.presenter.modules.sign.SignMvpView;
import uk.co.veldarex.app.presenter.modules.sign.SignPresenter;
import uk.co.veldarex.app.view.analytics.AnalyticsTracker;
import uk.co.veldarex.app.view.modules.BaseActivity;
import uk.co.veldarex.app.view.navigation.Navigator;
import uk.co.veldarex.app.view.ui.dialog.AppDialog;
import uk.co.veldarex.app.view.ui.font.AppFontIcons;
import uk.co.veldarex.app.view.ui.font.AppFontUtil;
import uk.co.veldarex.app.view.ui.spinner.SpinnerLoading;

/**
 * Sign in and sign up screen, with Facebook sign in. It only reads the fields and shows results;
 * validation, the requests and storing the credentials belong to the presenter.
 */
public class SignActivity extends BaseActivity implements SignMvpView {

    /**
     * Page name for the page view and for the button presses logged here.
     */
    private static final String PAGE_NAME = "Login/Register";

    @Inject
    PreferenceUtils preferenceUtils;

    @Inject
    SpinnerLoading spinnerLoading;

    @Inject
    SignPresenter presenter;

    @Inject
    Navigator navigator;

    @Inject
    AnalyticsTracker analyticsTracker;

    @BindView(R.id.inputSignInEmail)
    EditText signInEmailView;
    @BindView(R.id.inputSignInPassword)
    EditText signInPasswordView;
    @BindView(R.id.inputName)
    EditText nameView;
    @BindView(R.id.inputLastName)
    EditText lastNameView;
    @BindView(R.id.inputSignUpEmail)
    EditText signUpEmailView;
    @BindView(R.id.inputSignUpPassword)
    EditText signUpPasswordView;
    @BindView(R.id.inputConfirmPassword)
    EditText confirmPasswordView;

    /**
     * Created in setupFacebook during onCreate; every activity result is passed to it, so it has
     * to exist before any result arrives.
     */
    private CallbackManager callbackManager;
    /**
     * Link from the last onNewSignInError(String, String). The throwable overload reads and clears
     * it, and it is null when none is waiting.
     */
    private String signInErrorUrl;

    public static Intent getCallingIntent(@NonNull Context context) {
        return new Intent(context, SignActivity.class);
    }

    @Override
    protected void setupActivityComponent(ComponentsHelper componentsHelper) {
        componentsHelper.getAppComponent().plus(new ActivityModule(this)).inject(this);
    }

    @Override
    protected int getActivityLayoutRes() {
        return R.layout.activity_sign;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Facebook callback is registered before the presenter is attached and before any
        // login can be started.
        setupView();
        setupFacebook();
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Facebook login screen reports back here.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    private void setupView() {
        analyticsTracker.logPageViewed(PAGE_NAME);
        setupToolbar();

        // The email of the last signed in user is offered again.
        String userEmail = presenter.getUserEmail();
        if (!TextUtils.isEmpty(userEmail)) {
            signInEmailView.setText(userEmail);
        }
    }

    private void setupToolbar() {
        // The toolbar is looked up here instead of being a bound field.
        Toolbar toolbar = ButterKnife.findById(this, R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            Drawable upArrow = AppFontUtil.getDrawable(this, AppFontIcons.app_back_lo, AppFontIcons.app_back_hi,
                    ContextCompat.getColor(this, R.color.colorIcon));
            actionBar.setHomeAsUpIndicator(upArrow);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The activity title moves to the custom title view, and the action bar's own title is
        // blanked so it isn't shown twice.
        TextView toolbarTitleView = ButterKnife.findById(this, R.id.toolbarTitle);
        toolbarTitleView.setText(getTitle());
        setTitle("");
    }

    /**
     * A Facebook login hands its token to the presenter together with the account's email, which
     * is asked for from the Graph API first.
     */
    private void setupFacebook() {
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // Success alone doesn't sign in; the email request comes first.
                requestFacebookEmail(loginResult.getAccessToken());
            }

            @Override
            public void onCancel() {
                // The user closed the Facebook screen: the form stays as it was.
            }

            @Override
            public void onError(FacebookException error) {
                onFacebookError(error);
            }
        });
    }

    private void requestFacebookEmail(final AccessToken accessToken) {
        // The spinner covers the Graph request and is dismissed in its callback before the
        // presenter is called.
        showLoading();
        GraphRequest request = GraphRequest.newMeRequest(accessToken, (object, response) -> {
            hideLoading();
            // With no user object or no email field in the response, email is null and the
            // presenter is still called with the token and user id.
            String email = object != null ? object.optString("email", null) : null;
            presenter.signInFacebook(accessToken.getToken(), accessToken.getUserId(), email);
        });
        Bundle parameters = new Bundle();
        // Only id and email are asked for from the me request.
        parameters.putString("fields", "id,email");
        request.setParameters(parameters);
        request.executeAsync();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @OnClick(R.id.buttonSignIn)
    public void onSignInButtonClick() {
        analyticsTracker.logButtonPressed(PAGE_NAME, "Sign In");
        // Only this flavor value uses the newer endpoints, as ProfilePresenter does for sign out.
        if ("stratford".equalsIgnoreCase(AppFlavor.BRISTOL.getValue())) {
            presenter.newSignIn();
        } else {
            presenter.signIn();
        }
    }

    @OnClick(R.id.buttonSignUp)
    public void onSignUpButtonClick() {
        analyticsTracker.logButtonPressed(PAGE_NAME, "Sign Up");
        // Picks the sign-up endpoint by the same flavor check as sign in.
        if ("stratford".equalsIgnoreCase(AppFlavor.BRISTOL.getValue())) {
            presenter.newSignUp();
        } else {
            presenter.signUp();
        }
    }

    @OnClick(R.id.buttonSignInFacebook)
    public void onFacebookButtonClick() {
        analyticsTracker.logButtonPressed(PAGE_NAME, "Facebook");
        // The email permission asked for here is what lets the later Graph request return the
        // email.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
    }

    @OnClick(R.id.buttonForgottenPasswordLink)
    public void onForgottenPasswordClick() {
        // Unlike the other buttons, this one is not logged to analytics.
        navigator.navigateToForgottenPasswordView(this);
    }

    /**
     * Goes on to the home screen without an account; it asks for sign in where one is needed.
     */
    @OnClick(R.id.buttonSkip)
    public void onSkipButtonClick() {
        analyticsTracker.logButtonPressed(PAGE_NAME, "Skip");
        launchMainActivity();
    }

    /* - - - - - - - - - - - - - - - - - Sign MVP-View implementation - - - - - - - - - - - - - - - - - */

    @Override
    public String getInput(InputType inputType) {
        // Input types with no field here give null instead of throwing.
        EditText inputView = getInputView(inputType);
        return inputView != null ? inputView.getText().toString() : null;
    }

    private EditText getInputView(InputType inputType) {
        switch (inputType) {
            case kNameFromSignUp:
                return nameView;
            case KLastNameSignUp:
                return lastNameView;
            case kEmailFromSignUp:
                return signUpEmailView;
            case kPasswordFromSignUp:
                return signUpPasswordView;
            case kConfirmPasswordFromSignUp:
                return confirmPasswordView;
            case kEmailFromSignIn:
                return signInEmailView;
            case kPasswordFromSignIn:
                return signInPasswordView;
            default:
                return null;
        }
    }

    @Override
    public void hideErrors() {
        for (InputType inputType : InputType.values()) {
            getInputView(inputType).setError(null);
        }
    }

    @Override
    public void showValidationError(@NonNull ValidationError validationError) {
        // An error for an input type with no field is dropped without a message.
        EditText focusView = getInputView(validationError.getInputType());
        if (focusView != null) {
            focusView.setError(getString(validationError.getErrorResId()));
            focusView.requestFocus();
        }
    }

    @Override
    public void onSignUpSuccessful() {
        // Sign up, sign in and the Bctv sign in all leave the choice of next screen to
        // presenter.launchActivity.
        presenter.launchActivity();
    }

    @Override
    public void onSignInSuccessful() {
        presenter.launchActivity();
    }

    @Override
    public void onSignInSuccessfulBctv() {
        presenter.launchActivity();
    }

    @Override
    public void onError(@Nullable Throwable throwable) {
        // A null throwable shows no dialog.
        if (throwable != null) {
            onError(throwable.getLocalizedMessage());
        }
    }

    @Override
    public void onError(String error) {
        // Also used by the throwable overload and by onFacebookError, so all plain errors look
        // alike.
        new AppDialog.Builder(this)
                .setTitle(R.string.dialog_title_error)
                .setMessage(error)
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * The presenter follows this with onNewSignInError(Throwable) carrying the same message, so
     * only the link is kept here for that dialog.
     */
    @Override
    public void onNewSignInError(String message, String url) {
        signInErrorUrl = url;
    }

    @Override
    public void onNewSignInError(@Nullable Throwable throwable) {
        // The link is taken and cleared first, so it is used by at most one dialog, even when
        // throwable is null and nothing is shown.
        String url = signInErrorUrl;
        signInErrorUrl = null;
        if (throwable == null) {
            return;
        }
        AppDialog.Builder builder = new AppDialog.Builder(this);
        builder.setTitle(R.string.dialog_title_error)
                .setMessage(throwable.getLocalizedMessage())
                .setCancelable(true);
        if (TextUtils.isEmpty(url)) {
            // Without a link, the dialog has only an OK button that closes it.
            builder.setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss());
        } else {
            // With a link from the server, OK opens it.
            builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
                dialog.dismiss();
                navigator.navigateToWebView(this, url);
            });
            builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss());
        }
        builder.show();
    }

    @Override
    public void onFacebookError(Throwable throwable) {
        // The Facebook session is closed, so the next attempt starts a new login.
        LoginManager.getInstance().logOut();
        // Without a throwable, a generic Facebook sign-in message is shown.
        onError(throwable != null ? throwable.getLocalizedMessage() : getString(R.string.error_facebook_sign_in));
    }

    @Override
    public void launchMainActivity() {
        // finish removes this screen, so back from the home screen doesn't return to the form.
        navigator.navigateToMainView(this);
        finish();
    }

    /**
     * There is no onboarding screen: a user who has not seen it goes to the home screen as a new
     * user.
     */
    @Override
    public void launchOnBoardingActivity() {
        navigator.navigateToMainView(this, true);
        finish();
    }

    @Override
    public void hideKeyboard() {
        // Passes the view that currently has focus.
        KeyboardUtils.hideSoftInput(this, getCurrentFocus());
    }

    @Override
    public void showLoading() {
        spinnerLoading.show();
    }

    @Override
    public void hideLoading() {
        spinnerLoading.dismiss();
    }
}
