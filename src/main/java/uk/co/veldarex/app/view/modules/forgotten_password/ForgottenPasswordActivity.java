/*
 * Screen where a user enters an email address to ask for password recovery, acting as the view
 * side of a presenter pair. setupActivityComponent fills the presenter, spinner, navigator and
 * analytics tracker from an activity-scoped component. onCreate logs the page view, sets up the
 * toolbar and version text, then attaches this view to the presenter, and onDestroy detaches it. A
 * click on the recovery button hands control to the presenter, which reads the email through
 * getInput and answers through the view methods below: errors, spinner, success dialog or error
 * dialog.
 */
package uk.co.veldarex.app.view.modules.forgotten_password;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.commons.di.ComponentsHelper;
import uk.co.veldarex.app.commons.di.module.ActivityModule;
import uk.co.veldarex.app.commons.utils.KeyboardUtils;
import uk.co.veldarex.app.presenter.modules.forgotten_password.ForgottenPasswordMvpView;
import uk.co.veldarex.app.presenter.modules.forgotten_password.ForgottenPasswordPresenter;
import uk.co.veldarex.app.view.analytics.AnalyticsTracker;
import uk.co.veldarex.app.view.modules.BaseActivity;
import uk.co.veldarex.app.view.navigation.Navigator;
import uk.co.veldarex.app.view.ui.dialog.AppDialog;
import uk.co.veldarex.app.view.ui.font.AppFontIcons;
import uk.co.veldarex.app.view.ui.font.AppFontUtil;
import uk.co.veldarex.app.view.ui.spinner.SpinnerLoading;

public class ForgottenPasswordActivity extends BaseActivity implements ForgottenPasswordMvpView {


	@Inject
	ForgottenPasswordPresenter presenter;

	@Inject
	SpinnerLoading spinnerLoading;

	@Inject
	Navigator navigator;

	@Inject
	AnalyticsTracker analyticsTracker;


	@BindView(R.id.inputEmail)
	EditText emailView;

	@BindView(R.id.versionNumber)
	TextView versionNo;



	/**
	 * Builds an explicit intent for this screen with no extras, so callers need pass nothing but a
	 * context.
	 */
	public static Intent getCallingIntent(@NonNull Context context) {
		Intent intent = new Intent(context, ForgottenPasswordActivity.class);
		return intent;
	}

	@Override
	protected void setupActivityComponent(ComponentsHelper componentsHelper) {
		// Creates a child component around an ActivityModule bound to this activity and injects
		// the @Inject fields; the presenter, spinner, tracker and navigator stay null until this
		// has run.
		componentsHelper.getAppComponent().plus(new ActivityModule(this)).inject(this);
	}

	@Override
	protected int getActivityLayoutRes() {
		return R.layout.activity_forgotten_password;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The toolbar and version text are set up before attaching, so they are in place before
		// the presenter can call back into this view.
		setupView();

		presenter.attachView(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Pairs with attachView in onCreate, ending the span in which the presenter was handed
		// this view.
		presenter.detachView();
	}

	private void setupView() {
		analyticsTracker.logPageViewed("Password Recovery");
		setupToolbar();
		setVersionCode();
	}
	private void setVersionCode() {

		// Shows a fixed version string rather than one read from the installed package.
		versionNo.setText(String.valueOf("1.0.12"));
	}
	private void setupToolbar() {
		Toolbar toolbar = ButterKnife.findById(this, R.id.toolbar);

		setSupportActionBar(toolbar);

		ActionBar supportActionBar = getSupportActionBar();
		if (supportActionBar != null) {
			// Builds the back arrow from the app's icon font and uses it in place of the default
			// up indicator.
			final Drawable upArrow = AppFontUtil.getDrawable(this, AppFontIcons.app_back_lo, AppFontIcons.app_back_hi, -1);
			getSupportActionBar().setHomeAsUpIndicator(upArrow);
			supportActionBar.setDisplayHomeAsUpEnabled(true);
		}

		// An empty title leaves the toolbar showing only the up arrow.
		setTitle("");
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// The toolbar's up arrow arrives as android.R.id.home and behaves like the system back
			// button, closing this screen; any other item goes to the superclass.
			case android.R.id.home:
				onBackPressed();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@OnClick(R.id.buttonForgottenPassword)
	public void onForgottenPasswordButtonClick() {
		presenter.forgottenPassword();
	}

	/* - - - - - - - - - - - - - - - - - Forgotten Password MVP-View implementation - - - - - - - - - - - - - - - - - */

	@Override
	public String getInput(InputType inputType) {
		// Only the email field is mapped; any other input type falls out of the switch and returns
		// null.
		switch (inputType) {
			case kForgottenEmail:
				return emailView.getText().toString();
		}
		return null;
	}

	@Override
	public void hideErrors() {
		// Passing null to setError removes both the error icon and the message from the email
		// field.
		emailView.setError(null);
	}

	@Override
	public void onForgottenPasswordSuccessful() {
		// Confirmation dialog whose OK button only dismisses it; the user stays on this screen
		// with the email text still in place.
		new AppDialog.Builder(this)
				.setTitle(R.string.dialog_title_forgot_password_success)
				.setMessage(R.string.dialog_content_forgot_password_success)
				.setCancelable(true)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				})
				.show();
	}

	@Override
	public void showValidationError(@NonNull ValidationError validationError) {
		View focusView = null;

		// Maps the failing input to its field, shows the error string there and moves focus to it;
		// an input type with no field here leaves focusView null, so nothing is marked or focused.
		switch (validationError.getInputType()) {
			case kForgottenEmail:
				emailView.setError(getString(validationError.getErrorResId()));
				focusView = emailView;
				break;
		}

		if (focusView != null) {
			focusView.requestFocus();
		}
	}

	@Override
	public void onError(@Nullable Throwable throwable) {
		// A null throwable shows nothing; otherwise its localized message becomes the dialog body,
		// which is null when the throwable carries no message.
		if (throwable != null) {
			new AppDialog.Builder(this)
					.setTitle(R.string.dialog_title_error)
					.setMessage(throwable.getLocalizedMessage())
					.setCancelable(true)
					.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					})
					.show();
		}
	}

	@Override
	public void hideKeyboard() {
		KeyboardUtils.hideSoftInput(this, emailView);
	}

	@Override
	public void showLoading() {
		// showLoading and hideLoading are driven by the presenter and both act on the same
		// injected spinner.
		spinnerLoading.show();
	}

	@Override
	public void hideLoading() {
		spinnerLoading.dismiss();
	}
}
