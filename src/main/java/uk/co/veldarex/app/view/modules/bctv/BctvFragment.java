/*
 * Shows the TV screen, which has a login form that gates extra live content and a two-column grid
 * of category sections built from the TV presenter's result. Two injected presenters drive the
 * screen and report back through the TvMvpView and SignMvpView callbacks implemented here; both
 * are attached in onViewCreated and detached in onDestroyView. A stored logged-in flag or a
 * successful sign-in sets showBctvPlusContent and calls performApiCall, and onTvSuccess then
 * rebuilds the adapter with a local live section first. Tapping an item requests a stream for it.
 * For the two live feeds it instead asks for an access token, and the later callbacks
 * onKsessionJwt and onKSession use the stored identifier to open LiveStreamActivity.
 */
package uk.co.veldarex.app.view.modules.bctv;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.commons.di.ComponentsHelper;
import uk.co.veldarex.app.commons.di.module.FragmentModule;
import uk.co.veldarex.app.commons.utils.KeyboardUtils;
import uk.co.veldarex.app.commons.utils.PreferenceUtils;
import uk.co.veldarex.app.model.api.ApiClient;
import uk.co.veldarex.app.model.api.models.BctvCategoryListResult;
import uk.co.veldarex.app.model.api.models.SignInModel;
import uk.co.veldarex.app.model.api.models.Thumbnail;
import uk.co.veldarex.app.model.api.models.TvStreamResult;
import uk.co.veldarex.app.model.db.models.TvCategoryItem;
import uk.co.veldarex.app.model.db.models.TvHighlightsCategoryItem;
import uk.co.veldarex.app.model.db.models.TvInterviewsCategoryItem;
import uk.co.veldarex.app.model.db.models.TvItem;
import uk.co.veldarex.app.model.db.models.TvPlusCategoryItem;
import uk.co.veldarex.app.model.db.models.TvUnder18CategoryItem;
import uk.co.veldarex.app.model.db.models.TvUnder23CategoryItem;
import uk.co.veldarex.app.presenter.modules.bristol_tv.BristolTVPresenter;
import uk.co.veldarex.app.presenter.modules.bristol_tv.TvMvpView;
import uk.co.veldarex.app.presenter.modules.main.MainPresenter;
import uk.co.veldarex.app.presenter.modules.sign.SignMvpView;
import uk.co.veldarex.app.presenter.modules.sign.SignPresenter;
import uk.co.veldarex.app.view.modules.BaseFragment;
import uk.co.veldarex.app.view.modules.main.BristolMainActivity;
import uk.co.veldarex.app.view.navigation.Navigator;
import uk.co.veldarex.app.view.ui.dialog.AppDialog;
import uk.co.veldarex.app.view.ui.spinner.SpinnerLoading;

/**
 * Acts as the click listener for every BctvAdapter section it creates, so item and show-more taps
 * from any section arrive in onTvItemClicked and onShowMore.
 */
public class BctvFragment extends BaseFragment implements TvMvpView, BctvAdapter.OnItemClickListener, SignMvpView {

    private static final String TAG = BctvFragment.class.getSimpleName();
    /**
     * Keys of the credentials map that getCredentials builds for performTvLogin.
     */
    private static final String PASSWORD = "password";
    private static final String EMAIL_ADDRESS = "emailaddress";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.bctv_login_screen)
    LinearLayout bctvLoginScren;

    @Inject
    BristolTVPresenter bristolTVPresenter;

    @Inject
    SpinnerLoading spinnerLoading;

    @Inject
    SignPresenter signPresenter;

    @Inject
    Navigator navigator;

    @BindView(R.id.emptyView)
    View emptyView;

    @BindView(R.id.inputEmail)
    EditText email;

    @BindView(R.id.inputPassword)
    EditText password;

    @BindView(R.id.free_content)
    AppCompatButton plusContentBtn;

    @BindView(R.id.content_free)
    AppCompatButton freeContentBtn;

    /**
     * When true, setUpRecyclerView prepends the hard-coded live section. It is set by the stored
     * login flag, a successful sign-in or onLiveStreamSuccess, and nothing in this class sets it
     * back to false.
     */
    public boolean showBctvPlusContent;
    @Inject
    PreferenceUtils preferenceUtils;
    /**
     * Null until the first successful TV load; onError checks it before switching the empty view.
     */
    SectionedRecyclerViewAdapter sectionAdapter;
    /**
     * Identifier of the last tapped item, kept because the live-stream callbacks arrive later and
     * need it.
     */
    String identifier;

    @Inject
    MainPresenter mainPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bctv, container, false);
        return view;
    }

    @Override
    protected void setupFragmentComponent(ComponentsHelper componentsHelper) {
        // Builds a fragment-scoped subcomponent around the activity and fills the @Inject fields,
        // which onViewCreated uses immediately.
        componentsHelper.getAppComponent()
                .plus(new FragmentModule(getActivity()))
                .inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Presenters are attached before any click listener or the automatic load below can call
        // them, so their callbacks reach this view.
        bristolTVPresenter.attachView(this);
        signPresenter.attachView(BctvFragment.this);

        // Loads content without signing in; the live section appears only if showBctvPlusContent
        // is already true.
        freeContentBtn.setOnClickListener(v -> {
            bristolTVPresenter.performApiCall();
        });

        plusContentBtn.setOnClickListener(v -> {

            // Sends the typed email and password as they are, with no local validation here.
            signPresenter.newSignInBctv(new SignInModel(email.getText().toString(), password.getText().toString()));

        });

        // The preference is a string flag: "1" means logged in and "0" is written by
        // unAuthenticated. Null or any other value leaves the form as it is and skips the
        // automatic load.
        if ((preferenceUtils.isUserLoggedIntoBctv())!=null && preferenceUtils.isUserLoggedIntoBctv().equals("1")) {
            showBctvPlusContent = true;
            bctvLoginScren.setVisibility(View.GONE);
            bristolTVPresenter.performApiCall();

        }
    }

    /**
     * Builds a fresh sectioned adapter on each call, so repeated loads replace the sections
     * instead of adding to them. The live section comes first when enabled, then categories in the
     * order returned, keeping only the five listed subtypes; any other TvCategoryItem subtype is
     * dropped.
     */
    private void setUpRecyclerView(TvItem tvItem) {
        sectionAdapter = new SectionedRecyclerViewAdapter();

        if (showBctvPlusContent) {
            // The live section is built locally rather than from tvItem. Its two items use
            // thumbnail URLs equal to the adapter's Audio and Video markers, so they render
            // bundled icons.
            List<TvStreamResult> tvStreamResult = new ArrayList<>();

            Thumbnail audioThumbnail = new Thumbnail("Audio");
            Thumbnail videoThumbNail = new Thumbnail("Video");

            tvStreamResult.add(new TvStreamResult(49182, "0_lf7ao6rh",
                    "Club Audio Feed", true, audioThumbnail, "vr", ""));
            tvStreamResult.add(new TvStreamResult(49189, "0_3krv6v3l",
                    "Club Video Feed", true, videoThumbNail, "vr", ""));

            TvCategoryItem tvPlusCategoryItem = new TvCategoryItem(null, null,
                    false, "Live Content", 0, tvStreamResult);

            sectionAdapter.addSection(new BctvAdapter(getContext(), getActivity(), tvPlusCategoryItem, BctvFragment.this));
        }

        for (TvCategoryItem tvCategoryItem : tvItem.getTvCategoryItems()) {
            if (tvCategoryItem instanceof TvPlusCategoryItem) {
                sectionAdapter.addSection(new BctvAdapter(getContext(), getActivity(), tvCategoryItem, BctvFragment.this));

            } else if (tvCategoryItem instanceof TvHighlightsCategoryItem) {
                sectionAdapter.addSection(new BctvAdapter(getContext(), getActivity(), tvCategoryItem, BctvFragment.this));

            } else if (tvCategoryItem instanceof TvInterviewsCategoryItem) {
                sectionAdapter.addSection(new BctvAdapter(getContext(), getActivity(), tvCategoryItem, BctvFragment.this));

            } else if (tvCategoryItem instanceof TvUnder23CategoryItem) {
                sectionAdapter.addSection(new BctvAdapter(getContext(), getActivity(), tvCategoryItem, BctvFragment.this));

            } else if (tvCategoryItem instanceof TvUnder18CategoryItem) {
                sectionAdapter.addSection(new BctvAdapter(getContext(), getActivity(), tvCategoryItem, BctvFragment.this));

            }
        }
        // The layout manager is set before the adapter; its span lookup reads sectionAdapter,
        // which has already been assigned above.
        setLayoutManager();
        recyclerView.setAdapter(sectionAdapter);

        sectionAdapter.notifyDataSetChanged();
    }

    private void setLayoutManager() {
        int spanCount = 2;

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), spanCount);

        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Asks the sectioned adapter what kind of row sits at this global position. With
                // spanCount 2, a header or footer returns 2 and each item returns 1, so items pair
                // up two per row.
                int sectionItemViewType = sectionAdapter.getSectionItemViewType(position);

                // Section headers and footers span the full row
                switch (sectionItemViewType) {
                    case 0:
                    case 1:
                        return spanCount;
                    default:
                        return 1;
                }
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    @Override
    public void showLoading() {
        spinnerLoading.show();
    }

    @Override
    public void hideLoading() {
        spinnerLoading.dismiss();
    }

    @Override
    public void onTvSuccess(TvItem tvItem) {
        // Hides the login form and shows the list on every successful load, including a load
        // started from the content-free button.
        bctvLoginScren.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        setUpRecyclerView(tvItem);
    }

    @Override
    public void onError(String errorMessage) {
        // Reports the message in a plain dialog; unlike onError(Throwable), it does not switch the
        // empty view.
        new AppDialog.Builder(getActivity())
                .setTitle("Error")
                .setMessage(errorMessage)
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public void onNewSignInError(String errorMessage, String url) {
    }

    @Override
    public String getInput(InputType inputType) {
        return null;
    }

    @Override
    public void hideErrors() {
    }

    @Override
    public void onSignInSuccessful() {

    }

    @Override
    public void onSignInSuccessfulBctv() {
        // Stores the logged-in flag so later views load automatically, then reloads so the live
        // section is added. It also asks the host to refresh its login state, and the cast
        // requires the host activity to be BristolMainActivity.
        hideKeyboard();
        showBctvPlusContent = true;
        preferenceUtils.setUserLoggedIntoBctv("1");
        bristolTVPresenter.performApiCall();
        ((BristolMainActivity)getActivity()).checkIfUserIsLoggedIn();

    }

    @Override
    public void onSignUpSuccessful() {
    }

    @Override
    public void showValidationError(@NonNull ValidationError validationError) {
    }

    @Override
    public void onError(Throwable throwable) {
        // The empty-view switch runs only once an adapter exists.
        if (sectionAdapter != null) {
            onAdapterDataChanged(sectionAdapter);
        }
        // A null throwable skips the dialog.
        if (throwable != null) {
            new AppDialog.Builder(getActivity())
                    .setTitle(R.string.dialog_title_error)
                    .setMessage(throwable.getLocalizedMessage())
                    .setCancelable(true)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                    .show();
        }
    }

    @Override
    public void onNewSignInError(@Nullable Throwable throwable) {
    }

    @Override
    public void onFacebookError(Throwable throwable) {
    }

    @Override
    public void hideKeyboard() {
        KeyboardUtils.hideSoftInput(getActivity(), email);
        KeyboardUtils.hideSoftInput(getActivity(), password);
    }

    @Override
    public void launchMainActivity() {
    }

    @Override
    public void launchOnBoardingActivity() {
    }

    private void onAdapterDataChanged(SectionedRecyclerViewAdapter sectionAdapter) {
        // getItemCount counts every row of every section, headers and footers included.
        boolean isEmptyViewVisible = sectionAdapter.getItemCount() == 0;
        emptyView.setVisibility(isEmptyViewVisible ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(!isEmptyViewVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onTvStreamSuccess(String url) {
        navigator.navigateToVideoView(getActivity(), url);
    }

    @Override
    public void onTvListSuccess(BctvCategoryListResult tvStreamItems) {

    }

    @Override
    public void onLiveStreamSuccess(String Id) {
        // Stores the session id and the logged-in flag, then reloads with the live section.
        preferenceUtils.setSessionID(Id);
        preferenceUtils.setUserLoggedIntoBctv("1");
        showBctvPlusContent = true;
        bristolTVPresenter.performApiCall();
    }

    @Override
    public void onStartSession(String authenticationToken) {
        bristolTVPresenter.performStartSession(authenticationToken);
    }

    @Override
    public void onKSession(String kSession, String customerId, String entryId) {
        // Opens the live player only when both the session and the customer id are present. The id
        // passed is the identifier field from the last tap, not entryId.
        if (kSession != null && customerId != null) {
            startActivity(LiveStreamActivity.getCallingIntent(getContext(), kSession, customerId, identifier));
        }
    }

    @Override
    public void onNoSubscription(String errorMessage) {
        new AppDialog.Builder(getActivity())
                .setTitle("BCTV Live Content")
                .setMessage(errorMessage)
                .setCancelable(true)
                .setNegativeButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    private Map<String, String> getCredentials() {
        // Builds a new map on each call from the current form text.
        Map<String, String> credentials = new HashMap<>();
        credentials.put(EMAIL_ADDRESS, email.getText().toString());
        credentials.put(PASSWORD, password.getText().toString());
        return credentials;
    }

    @Override
    public void onSessionSuccess() {

        // Once a session starts, it logs into TV with the credentials currently in the form.
        bristolTVPresenter.performTvLogin(getCredentials());

    }

    @Override
    public void onIncorrectCredentials() {

        showIncorrectCredentialsDialog();
    }

    private void showIncorrectCredentialsDialog() {

        new AppDialog.Builder(getActivity())
                .setTitle(R.string.dialog_title_error)
                .setMessage("These credentials do not match our records")
                .setCancelable(true)
                .setNegativeButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public void onSetSession() {
        // Writes the flag that onViewCreated checks to decide on an automatic load.
        preferenceUtils.setUserLoggedIntoBctv("1");
    }

    @Override
    public void unAuthenticated() {
        preferenceUtils.setUserLoggedIntoBctv("0");
    }

    @Override
    public void onKsessionJwt(String access_token) {
        // Uses the identifier stored by the last onTvItemClicked, which is null if no item has
        // been tapped.
        bristolTVPresenter.getKSession(identifier, access_token);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching stops presenter callbacks from reaching views that no longer exist; the null
        // checks skip presenters that were never injected.
        if (bristolTVPresenter != null) {
            bristolTVPresenter.detachView();
        }
        if (signPresenter != null) {
            signPresenter.detachView();
        }
    }

    @Override
    public void onTvItemClicked(String identifier, String sessionID) {
        // Stored first because the live-feed path finishes in later callbacks that read it.
        this.identifier = identifier;

        // The live audio and video feeds need an access token instead of a stream request
        if (identifier.equalsIgnoreCase("0_3krv6v3l") || identifier.equalsIgnoreCase("0_lf7ao6rh")) {
            bristolTVPresenter.getAccessToken(ApiClient.getTOKEN());
        } else {
            // Other items pass along the session id that the adapter generated on the tap.
            bristolTVPresenter.requestTvStream(identifier, sessionID);
        }
    }

    @Override
    public void onShowMore(String category) {

        // The category is the section's raw title, as passed by the adapter's footer button.
        navigator.navigateToBctvList(getContext(), category);
    }
}
