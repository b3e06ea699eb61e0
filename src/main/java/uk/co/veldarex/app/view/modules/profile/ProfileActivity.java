/*
 * Lets the user view and edit a name and an email, and sign out. The activity is the view side of
 * ProfilePresenter, which is attached in onCreate after the views are set up and detached in
 * onDestroy. The presenter pushes the stored name and email through onUsername and onEmail, reads
 * field text through getInput, and reports back through onUpdateProfileSuccessful,
 * showValidationError, onError and onSignedOut. The username and email fields hold the last known
 * saved values, and the update button is enabled only after an edit makes a field differ from
 * them. Signing out goes through a confirmation dialog, then unregisters the device and opens the
 * sign-in screen.
 */
package uk.co.veldarex.app.view.modules.profile;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import uk.co.veldarex.app.AppFlavor;
import uk.co.veldarex.app.R;
import uk.co.veldarex.app.commons.di.ComponentsHelper;
import uk.co.veldarex.app.commons.di.module.ActivityModule;
import uk.co.veldarex.app.commons.utils.KeyboardUtils;
import uk.co.veldarex.app.presenter.modules.profile.ProfileMvpView;
import uk.co.veldarex.app.presenter.modules.profile.ProfilePresenter;
import uk.co.veldarex.app.view.analytics.AnalyticsTracker;
import uk.co.veldarex.app.view.modules.BaseActivity;
import uk.co.veldarex.app.view.navigation.Navigator;
import uk.co.veldarex.app.view.ui.dialog.AppDialog;
import uk.co.veldarex.app.view.ui.font.AppFontIcons;
import uk.co.veldarex.app.view.ui.font.AppFontUtil;
import uk.co.veldarex.app.view.ui.spinner.SpinnerLoading;

public class ProfileActivity extends BaseActivity implements ProfileMvpView {

    @Inject
    SpinnerLoading spinnerLoading;
    @Inject
    ProfilePresenter presenter;
    @Inject
    Navigator navigator;
    @Inject
    AnalyticsTracker analyticsTracker;

    @BindView(R.id.inputName)
    EditText nameView;
    @BindView(R.id.inputEmail)
    EditText emailView;
    @BindView(R.id.buttonUpdateProfile)
    View updateProfileButton;

    /**
     * These are the baseline values that the field text is compared against. They stay null until
     * the presenter supplies a non-empty value or an update succeeds, and while a baseline is null
     * its watcher never enables the button.
     */
    private String username, email;

    public static Intent getCallingIntent(@NonNull Context context) {
        Intent intent = new Intent(context, ProfileActivity.class);
        return intent;
    }

    @Override
    protected int getActivityLayoutRes() {
        return R.layout.activity_profile;
    }

    @Override
    protected void setupActivityComponent(ComponentsHelper componentsHelper) {
        componentsHelper.getAppComponent().plus(new ActivityModule(this)).inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupView();
        // Attaching after setupView means that any field values pushed during attachment already
        // reach the registered watchers.
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    private void setupView() {
        analyticsTracker.logPageViewed("Profile");
        setupToolbar();
        setupEditText();
    }

    private void setupToolbar() {
        setSupportActionBar((Toolbar) ButterKnife.findById(this, R.id.toolbar));
        final ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            Drawable drawable = AppFontUtil.getDrawable(
                    this,
                    AppFontIcons.app_back_lo,
                    AppFontIcons.app_back_hi,
                    ContextCompat.getColor(this, R.color.colorIcon)
            );
            getSupportActionBar().setHomeAsUpIndicator(drawable);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        TextView toolbarTitleView = ButterKnife.findById(this, R.id.toolbarTitle);
        // The activity title is copied into the custom title view before setTitle("") below clears
        // the toolbar's own title. Reversing that order would show an empty title.
        toolbarTitleView.setText(getTitle());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbarTitleView.setLetterSpacing(0.2f);
        }
        // When the BRISTOL flavor value equals "stratford" ignoring case, the title uses the
        // typeface from the font_app_nav_drawer asset path.
        if ("stratford".equalsIgnoreCase(AppFlavor.BRISTOL.getValue())) {
            Typeface typeface = Typeface.createFromAsset(getAssets(), getString(R.string.font_app_nav_drawer));
            toolbarTitleView.setTypeface(typeface);
        }

        setTitle("");
    }

    private void setupEditText() {
        // When the BRISTOL or BRISTOLBEARS flavor value equals "stratford", the profile is
        // read-only: the button is hidden and both fields are disabled.
        if ("stratford".equalsIgnoreCase(AppFlavor.BRISTOL.getValue()) || "stratford".equalsIgnoreCase(AppFlavor.BRISTOLBEARS.getValue())) {
            updateProfileButton.setVisibility(View.GONE);
            emailView.setEnabled(false);
            nameView.setEnabled(false);
        }
        updateProfileButton.setEnabled(false);
        nameView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Once the button is enabled, typing never turns it off again, so editing back to
                // the saved value leaves it on. Only onUpdateProfileSuccessful disables it again.
                // For example, a saved name "abc" edited to "ab" enables the button, and retyping
                // "abc" keeps it enabled.
                if (!updateProfileButton.isEnabled()) {
                    if (username != null) {
                        updateProfileButton.setEnabled(!username.equals(s.toString()));
                    }
                }
            }
        });

        emailView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Applies the same rule as the name watcher, this time against the saved email.
                if (!updateProfileButton.isEnabled()) {
                    if (email != null) {
                        updateProfileButton.setEnabled(!email.equals(s.toString()));
                    }
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.profile, menu);

        Drawable drawable = AppFontUtil.getDrawable(
                this,
                AppFontIcons.app_logout_lo,
                AppFontIcons.app_logout_hi,
                ContextCompat.getColor(this, R.color.colorIcon)
        );
        // Replaces the menu resource's sign-out icon with an icon-font drawable built from the low
        // and high glyph pair.
        menu.findItem(R.id.action_sign_out).setIcon(drawable);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean returnValue;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                returnValue = true;
                break;
            case R.id.action_sign_out:
                signOut();
                returnValue = true;
                break;
            default:
                returnValue = super.onOptionsItemSelected(item);
                break;
        }
        return returnValue;
    }

    @OnClick(R.id.buttonUpdateProfile)
    public void onUpdateProfileButtonClick() {
        // The view passes no values here; the presenter can read the field text through getInput.
        presenter.updateProfile();
    }

    @Override
    public void showLoading() {
        spinnerLoading.show();
    }

    @Override
    public void hideLoading() {
        spinnerLoading.dismiss();
    }

    /**
     * The keyboard is hidden before the dialog opens. Sign-out happens only from the positive
     * button, and cancel or back just dismisses the dialog.
     */
    public void signOut() {
        hideKeyboard();
        new AppDialog.Builder(this)
                .setTitle(R.string.action_sign_out)
                .setMessage(R.string.dialog_content_sign_out)
                .setCancelable(true)
                .setPositiveButton(R.string.action_sign_out, (dialog, which) -> {
                    dialog.dismiss();
                    presenter.signOut();
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public String getInput(InputType inputType) {
        String input = null;
        // No case matches any other input type, so that input type returns null.
        switch (inputType) {
            case kName:
                input = nameView.getText().toString();
                break;
            case kEmail:
                input = emailView.getText().toString();
                break;
        }
        return input;
    }

    @Override
    public void hideErrors() {
        nameView.setError(null);
        emailView.setError(null);
    }

    @Override
    public void onUpdateProfileSuccessful(String username, String email) {
        // The submitted values become the new baseline, and disabling the button re-arms both
        // watchers for the next edit.
        this.username = username;
        this.email = email;
        updateProfileButton.setEnabled(false);

        hideKeyboard();
        new AppDialog.Builder(this)
                .setTitle(R.string.dialog_title_profile_updated)
                .setMessage(R.string.dialog_content_profile_updated)
                .setCancelable(true)
                .show();
    }

    @Override
    public void showValidationError(@NonNull ValidationError validationError) {
        // Only the field named by the error gets the message and the focus. An input type with no
        // case leaves focus unchanged.
        View focusView = null;
        switch (validationError.getInputType()) {
            case kName:
                nameView.setError(getString(validationError.getErrorResId()));
                focusView = nameView;
                break;
            case kEmail:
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
        hideKeyboard();
        // A null throwable shows no dialog, although the keyboard is still hidden.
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
        // Both fields are passed so the keyboard is dismissed whichever of them holds focus.
        KeyboardUtils.hideSoftInput(this, nameView);
        KeyboardUtils.hideSoftInput(this, emailView);
    }

    @Override
    public void onUsername(String username) {
        // The baseline is stored before setText because setText fires the name watcher, and since
        // the baseline already equals the new text, the button stays disabled. Empty or null input
        // leaves both the field and the baseline untouched.
        if (!TextUtils.isEmpty(username)) {
            this.username = username;
            nameView.setText(username);
        }
    }

    @Override
    public void onEmail(String email) {
        if (!TextUtils.isEmpty(email)) {
            this.email = email;
            emailView.setText(email);
        }
    }

    @Override
    public void onSignedOut() {
        // Runs after the presenter reports sign-out, and unregisterDevice is called before the
        // sign-in screen is opened.
        presenter.unregisterDevice();
        navigator.navigateToSignInView(this);
    }
}
