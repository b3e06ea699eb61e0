/*
 * Hosts the app's main screen: a left drawer menu, a bottom tab bar and a fragment container, and
 * it acts as the view for several presenters whose callbacks it receives. onCreate binds the
 * views, attaches the presenters, builds the toolbar, tabs and drawer, loads the drawer items from
 * a JSON asset, and asks for a session when one is stored. Drawer group clicks, submenu clicks and
 * tab selections each either swap the fragment in content_main_frame, open another screen through
 * Navigator, or start a presenter request whose outcome arrives in onSuccess, onError,
 * onFixtureError, onMatchInfoSuccess or onMomSuccess. The fields matchID, continueIfError and
 * previousGroupPosition carry state between these calls, and onDestroy detaches the presenters.
 */
package uk.co.veldarex.app.view.modules.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.StateSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.notifications.NotificationsManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.commons.di.ComponentsHelper;
import uk.co.veldarex.app.commons.di.module.ActivityModule;
import uk.co.veldarex.app.commons.utils.PreferenceUtils;
import uk.co.veldarex.app.model.api.models.BctvCategoryListResult;
import uk.co.veldarex.app.model.db.models.OfferItem;
import uk.co.veldarex.app.model.db.models.TvItem;
import uk.co.veldarex.app.presenter.modules.augmented_reality.ArPresenter;
import uk.co.veldarex.app.presenter.modules.bristol_tv.BristolTVPresenter;
import uk.co.veldarex.app.presenter.modules.bristol_tv.TvMvpView;
import uk.co.veldarex.app.presenter.modules.fixtures.FixMvpView;
import uk.co.veldarex.app.presenter.modules.fixtures.FixturesPresenter;
import uk.co.veldarex.app.presenter.modules.main.MainMvpView;
import uk.co.veldarex.app.presenter.modules.main.MainPresenter;
import uk.co.veldarex.app.presenter.modules.man_of_the_match.MotmMvpView;
import uk.co.veldarex.app.presenter.modules.man_of_the_match.MotmPresenter;
import uk.co.veldarex.app.presenter.modules.match_results.ResultsMvpView;
import uk.co.veldarex.app.presenter.modules.match_results.ResultsPresenter;
import uk.co.veldarex.app.presenter.modules.profile.ProfileMvpView;
import uk.co.veldarex.app.presenter.modules.profile.ProfilePresenter;
import uk.co.veldarex.app.view.analytics.AnalyticsTracker;
import uk.co.veldarex.app.view.modules.BaseActivity;
import uk.co.veldarex.app.view.modules.bctv.BctvFragment;
import uk.co.veldarex.app.view.modules.camera.CameraActivity;
import uk.co.veldarex.app.view.modules.competition.CompetitionFragment;
import uk.co.veldarex.app.view.modules.feed.FeedActivity;
import uk.co.veldarex.app.view.navigation.Navigator;
import uk.co.veldarex.app.view.ui.dialog.AppDialog;
import uk.co.veldarex.app.view.ui.offers.BristolOfferView;
import uk.co.veldarex.app.view.ui.spinner.SpinnerLoading;

/**
 * Many of the view callbacks below have empty bodies; only the ones with code change this screen.
 */
public class BristolMainActivity extends BaseActivity implements MainMvpView, ProfileMvpView, FixMvpView, ResultsMvpView,
        TvMvpView, MotmMvpView, NavigationListAdapter.OnChildClickListener {

    /**
     * Of these titles, SOCIAL and FIXTURES are the ones matched in onSubMenuClick, so they must
     * equal the exact submenu titles the adapter passes there.
     */
    private static final String COMPETITIONS = "Competitions";
    private static final String CAMERA = "Camera";
    private static final String VIDEO = "Video";
    private static final String FIXTURES = "Fixtures";
    private static final String TICKETS = "Tickets";
    private static final String SHOPPING = "Shopping";
    private static final String TERMS_AND_CONDITIONS = "T&C";
    private static final String        LOGOUT                = "Logout";
    private static final String        LOGIN                 = "Login";
    private static final String SOCIAL ="News" ;
    private static final String        PROFILE               = "Profile";
    private static final String PLAYER_PROFILES ="Player Profiles" ;
    private static final String        MATCH_CENTER          = "Match Centre";
    private static final String        AR                    = "Ar";
    public static final String TAG = BristolMainActivity.class.getSimpleName();

    /**
     * Assigned in onCreate after setupView and read in onSuccess to fetch string resources.
     */
    private Context context;

    @Inject
    MainPresenter presenter;

    @Inject
    ProfilePresenter profilePresenter;

    @Inject
    ArPresenter arPresenter;

    @Inject
    Navigator navigator;

    @Inject
    AnalyticsTracker analyticsTracker;

    @Inject
    FixturesPresenter fixturesPresenter;
    @BindView(R.id.navigationmenu)
    ExpandableListView navigationMenu;
    /**
     * This is the preferences field the class reads and writes: the session id and the BCTV login
     * flag.
     */
    @Inject
    PreferenceUtils sharedPreferences;
    @Inject
    PreferenceUtils preferenceUtils;
    @Inject
    SpinnerLoading spinnerLoading;

    @BindView(R.id.toolbar)
    Toolbar           toolbar;
    @BindView(R.id.drawer_layout)
    DrawerLayout      drawerLayout;

    @BindView(R.id.tabLayout)
    TabLayout bottomNavigationView;

    @BindView(R.id.drawer_btn)
    ImageButton       btnDrawer;

    @BindView(R.id.btn_profile_or_logout)
    ImageButton       logout;

    @BindView(R.id.offerView)
    BristolOfferView offerView;

    @Inject
    MotmPresenter motmPresenter;

    /**
     * NEW_TASK together with CLEAR_TASK clears any existing task, so this screen becomes the only
     * activity in it and Back from here leaves the app.
     */
    public static Intent getCallingIntent(@NonNull Context context) {
        final Intent result = new Intent(context, BristolMainActivity.class);
        result.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return result;
    }

    /**
     * The extra is read back in setupView into isNewuser and defaults to false when absent.
     */
    public static Intent getCallingIntent(@NonNull Context context, boolean hasUserJustSignedUp) {
        final Intent result = new Intent(context, BristolMainActivity.class);
        result.putExtra("hasUserJustSignedUp", hasUserJustSignedUp);
        result.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return result;
    }

    /**
     * Set to true only while goToFixtures runs from tab 6. onError checks it to fall back to a
     * results request and clears it afterwards.
     */
    boolean continueIfError;
    @Inject
    BristolTVPresenter bristolTVPresenter;

    /**
     * Filled from the "hasUserJustSignedUp" intent extra in setupView.
     */
    Boolean isNewuser;
    @BindView(R.id.happy_hour)
    ImageView appyHour;
    @Inject
    ResultsPresenter resultsPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before setupView and parseJsonFromAssets, since both use the
        // bound views. Presenters are attached before their first calls here (clearDatabase,
        // getKSession).
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        presenter.attachView(this);
        profilePresenter.attachView(this);
        fixturesPresenter.attachView(this);
        resultsPresenter.attachView(this);
        bristolTVPresenter.attachView(this);
        motmPresenter.attachView(this);
        fixturesPresenter.clearDatabase();
        setupView();
        context = this;
        parseJsonFromAssets();
        // With this flag false, the first onResume after creation only flips it, so requestAll
        // runs on later resumes and not on the initial start.
        shouldExecuteOnResume=false;
        // The session request runs only when a session id is stored; the first argument is a fixed
        // id passed as given.
        if (sharedPreferences.getSessionId() != null) {
            bristolTVPresenter.getKSession("0_lf7ao6rh", sharedPreferences.getSessionId());
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Every stop writes "1" to the BCTV login flag; unAuthenticated is the only place here
        // that writes "0".
        sharedPreferences.setUserLoggedIntoBctv("1");
    }



    @Override
    protected void setupActivityComponent(ComponentsHelper componentsHelper) {
        // Builds an activity-scoped component with an ActivityModule for this activity and fills
        // in the @Inject fields.
        componentsHelper.getAppComponent().plus(new ActivityModule(this)).inject(this);
    }

    /**
     * Switches the toolbar button's icon and click action to match the login state. It runs from
     * setUpToolBar and from every onResume, so a sign-in or sign-out on another screen shows here
     * on return.
     */
    public void checkIfUserIsLoggedIn() {
        if (presenter.isUserLoggedIn()) {
            logout.setImageResource(R.drawable.ic_bristol_profile_icon);
            logout.setOnClickListener(v -> navigator.navigateToProfileView(this));


        } else {
            logout.setImageResource(R.drawable.ic_bristol_login_button);
            logout.setOnClickListener(v -> navigator.navigateToSignInView(this));

        }
    }

    /**
     * setupTabLayout runs before setUpNavigationView, so the BCTV fragment and tab 2 are in place
     * before the drawer is wired.
     */
    private void setupView() {
        setUpToolBar();
        setupTabLayout();
        setUpNavigationView(this);
        setUpBottomNavigation();
        // Glide.with(this) ties the offer view's image loads to this activity's lifecycle.
        offerView.setGlide(Glide.with(this));
        // Alpha 0 hides the logo while it still takes up its layout space.
        offerView.getLogoView().setAlpha(0f);
        appyHour.setBackgroundResource(R.drawable.ic_bristol_appy_hour_run_out);
        setupNotifications();
        isNewuser = getIntent().getBooleanExtra("hasUserJustSignedUp", false);

    }

    /**
     * If the launching intent carries a "push" bundle, a push-open event is logged with that
     * intent's action; then NotificationsManager is asked to present any card carried by the
     * notification.
     */
    private void setupNotifications() {
        final Intent startingIntent = getIntent();

        // Push notifications
        final Bundle pushData = startingIntent.getBundleExtra("push");
        if (pushData != null) {
            AppEventsLogger logger = AppEventsLogger.newLogger(this);
            logger.logPushNotificationOpen(pushData, startingIntent.getAction());
        }

        // Card notifications
        NotificationsManager.presentCardFromNotification(this);
    }
 /**
  * Drawer group positions index straight into this list in onGroupClick, so the order of entries
  * in nav_items.json decides which switch case a group runs.
  */
 List<NavModel> navItems;
    /**
     * Reads the whole asset, parses it with Gson and installs the drawer adapter. If opening or
     * reading throws IOException, the stack trace is printed and the adapter is still built with
     * whatever navItems holds, which is null on the first call.
     */
    private void parseJsonFromAssets() {
        String json = null;
        try {
            InputStream input = getAssets().open("nav_items.json");
            // The buffer length comes from available(), and a single read() call fills it.
            int size = input.available();
            byte[] buffer = new byte[size];
            input.read(buffer);
            input.close();
            json = new String(buffer, "UTF-8");
            // The TypeToken keeps the generic List<NavModel> type, which erasure would otherwise
            // hide from Gson.
            Type listType = new TypeToken<List<NavModel>>() {}.getType();
            GsonBuilder gsonBuilder = new GsonBuilder();
            Gson gson = gsonBuilder.create();
            navItems = gson.fromJson(json.toString(), listType);
        } catch (IOException e) {
            e.printStackTrace();

        }
        // The adapter receives the login state at this moment; it is built only here, in onCreate.
        adapter = new NavigationListAdapter(this, presenter.isUserLoggedIn(), navItems, this);
        navigationMenu.setAdapter(adapter);

        // A child click closes the drawer here; onSubMenuClick also closes it when it runs.
        adapter.setOnNavChildClickListener((groupPosition, childPosition) -> {
            drawerLayout.closeDrawer(Gravity.LEFT);
        });


    }

    // Toggles the drawer; returns true if it was open and has been closed
    private boolean isDrawerOpen(DrawerLayout drawer) {
        boolean isClose = false;
        if (drawer.isDrawerOpen(Gravity.LEFT)) {
            drawer.closeDrawer(Gravity.LEFT);

            isClose = true;
        } else {
            drawer.openDrawer(Gravity.LEFT);
        }
        return isClose;
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        NotificationsManager.presentCardFromNotification(this);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only a Back with the drawer closed reaches the default
        // handling.
        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected int getActivityLayoutRes() {
        return R.layout.activity_bristol_main;
    }

    private void setUpToolBar() {
        checkIfUserIsLoggedIn();

    }

    private boolean shouldExecuteOnResume;

    /**
     * Example: create, then onResume sets the flag without a request. Open the profile screen and
     * return, and onResume now calls requestAll(false). The login button is refreshed on both.
     */
    @Override
    public void onResume() {
        super.onResume();
        checkIfUserIsLoggedIn();
        if (!shouldExecuteOnResume) {
            shouldExecuteOnResume = true;
        } else {
            presenter.requestAll(false);
        }
    }


    /**
     * -1 means no group has been clicked yet; after that it holds the position of the last clicked
     * group.
     */
    private int previousGroupPosition = -1;

    public NavigationListAdapter adapter;

    private void setUpNavigationView(Activity activity) {
        // The expression lambda discards the boolean that isDrawerOpen returns; only the toggle
        // matters.
        btnDrawer.setOnClickListener(view ->
                isDrawerOpen(drawerLayout)
        );
        // Works like an accordion. Clicking group 3 first expands it, clicking 3 again collapses
        // it, and then clicking 5 expands 5 and collapses 3. Returning true consumes the click, so
        // the list's own expand toggle does not also run.
        navigationMenu.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {

                if (previousGroupPosition == -1) {
                    navigationMenu.expandGroup(groupPosition);

                } else {
                    if (groupPosition == previousGroupPosition) {
                        if (parent.isGroupExpanded(groupPosition)) {
                            navigationMenu
                                    .collapseGroup(groupPosition);
                        } else {
                            navigationMenu
                                    .expandGroup(groupPosition);
                        }
                    } else {
                        navigationMenu.expandGroup(groupPosition);
                        navigationMenu
                                .collapseGroup(previousGroupPosition);
                    }

                }
                previousGroupPosition = groupPosition;

                // Only groups whose child array is empty act as direct links. Groups with children
                // just expand and leave the drawer open. Position 0 and positions above 13 match
                // no case but still close the drawer.
                if (navItems.get(groupPosition).getArray().size() == 0) {
                    switch (groupPosition) {
                        case 1:
                            replaceFragment(new CompetitionFragment());
                            break;
                        case 2:
                            navigator.navigateToShootView(BristolMainActivity.this, CameraActivity.ShootType.Camera);
                            break;
                        case 3:
                            navigator.navigateToShootView(BristolMainActivity.this, CameraActivity.ShootType.Video);
                            break;
                        case 4:
                            launchAr();
                            break;
                        case 5:

                            // Selecting tab 3 goes through the tab listener to setUpNavigationTabs
                            // case 3, which opens the tickets web view; onTabReselected does the
                            // same if tab 3 is already selected.
                            bottomNavigationView.getTabAt(3).select();

                            break;
                        case 6:

                            // The fragment is replaced here, and selecting tab 2 then calls
                            // setUpNavigationTabs case 2, which replaces it again with a new
                            // BctvFragment.
                            replaceFragment(new BctvFragment());
                            bottomNavigationView.getTabAt(2).select();
                            break;
                        case 7:
                            // This is the same two-argument request that tab 5 makes.
                            resultsPresenter.clearDatabase();
                            fixturesPresenter.performApiCall(getResources().getString(R.string.auth_key), getResources().getString(R.string.contestant_id));
                            break;

                        case 8:
                            navigator.navigateToFixtures(BristolMainActivity.this);

                            break;
                        case 9:
                            navigator.navigateToWebView(BristolMainActivity.this, R.string.tickets_url);
                            break;
                        case 10:
                            navigator.navigateToWebView(BristolMainActivity.this, R.string.shop_url);
                            break;
                        case 11:
                            // Signed-in users get their profile; otherwise the sign-in screen
                            // opens.
                            if (presenter.isUserLoggedIn()) {
                                navigator.navigateToProfileView(BristolMainActivity.this);
                            } else {
                                navigator.navigateToSignInView(BristolMainActivity.this);
                            }

                            break;
                        case 12:
                            navigator.navigateToTAndCsView(BristolMainActivity.this);
                            break;
                        case 13:
                            // Signed-in users get a sign-out confirmation; otherwise this entry
                            // opens sign-in.
                            if (presenter.isUserLoggedIn()) {
                                signOut();
                            } else {
                                navigator.navigateToSignInView(BristolMainActivity.this);
                            }
                            break;

                    }
                    // Reached after every leaf group click, whatever its position.
                    drawerLayout.closeDrawer(Gravity.LEFT);
                }

                return true;
            }


        });



    }

    private void setUpBottomNavigation() {

    }

    /**
     * Shows a cancelable confirmation. profilePresenter.signOut runs only on the positive button;
     * when onSignedOut is called, it unregisters the device and opens sign-in.
     */
    public void signOut() {
        hideKeyboard();
        new AppDialog.Builder(this)
                .setTitle(R.string.dialog_title_sign_out)
                .setMessage(R.string.dialog_content_sign_out)
                .setCancelable(true)
                .setPositiveButton(R.string.action_sign_out, (dialog, which) -> { dialog.dismiss();
                    profilePresenter.signOut(); })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * StateListDrawable uses the first entry whose states match, so selected or pressed shows
     * iconHi and anything else falls through to WILD_CARD and iconLo. The wildcard must stay last,
     * or it would match first. Tabs 1 and 2 use this, so they stay highlighted while selected.
     */
    public static Drawable getDrawable(final Drawable iconLo, final Drawable iconHi) {
        final StateListDrawable sld = new StateListDrawable();
        sld.addState(new int[] { android.R.attr.state_selected }, iconHi);
        sld.addState(new int[] { android.R.attr.state_pressed }, iconHi);
        sld.addState(StateSet.WILD_CARD, iconLo);
        return sld;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each presenter attached in onCreate is detached here.
        presenter.detachView();
        profilePresenter.detachView();
        arPresenter.detachView();
        fixturesPresenter.detachView();
        resultsPresenter.detachView();
        bristolTVPresenter.detachView();
        motmPresenter.detachView();
    }

    /**
     * replace removes whatever fragment is in content_main_frame. commit() is asynchronous, and
     * nothing is added to the back stack, so Back does not return to the previous fragment.
     * commit() throws IllegalStateException if it runs after the activity's state has been saved.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main_frame, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Only the pressed state shows iconHi, so tabs built with this drawable return to iconLo while
     * they stay selected.
     */
    public static Drawable getDrawableToggle(final Drawable iconLo, final Drawable iconHi) {
        final StateListDrawable sld = new StateListDrawable();
        sld.addState(new int[] { android.R.attr.state_pressed }, iconHi);
        sld.addState(StateSet.WILD_CARD, iconLo);
        return sld;
    }



    // Navigation Tabs/Items Highlight in State Change
    private void setupTabLayout() {

        // Tab positions 0 to 6 follow this order of addTab calls; setUpNavigationTabs and the
        // getTabAt(2) and getTabAt(3) calls depend on it.
        bottomNavigationView.addTab(bottomNavigationView.newTab()
                .setIcon(getDrawableToggle(ContextCompat.getDrawable(this, R.drawable.news_button_lo),
                        ContextCompat.getDrawable(this, R.drawable.ic_bristol_news_button_hi))));
        bottomNavigationView.addTab(bottomNavigationView.newTab()
                .setIcon(getDrawable(ContextCompat.getDrawable(this, R.drawable.competition_button_lo),
                        ContextCompat.getDrawable(this, R.drawable.ic_bristol_competitions_button_hi))));
        bottomNavigationView.addTab(bottomNavigationView.newTab()
                .setIcon(getDrawable(ContextCompat.getDrawable(this, R.drawable.bctv_button_lo),
                        ContextCompat.getDrawable(this, R.drawable.ic_bristol_bctv_button_hi))));
        bottomNavigationView.addTab(bottomNavigationView.newTab()
                .setIcon(getDrawableToggle(ContextCompat.getDrawable(this, R.drawable.ticket_button_lo),
                        ContextCompat.getDrawable(this, R.drawable.ic_bristol_ticket_button_hi))));
        bottomNavigationView.addTab(bottomNavigationView.newTab()
                .setIcon(getDrawableToggle(ContextCompat.getDrawable(this, R.drawable.basket_button_lo),
                        ContextCompat.getDrawable(this, R.drawable.ic_bristol_basket_button_hi))));
        bottomNavigationView.addTab(bottomNavigationView.newTab()
                .setIcon(getDrawableToggle(ContextCompat.getDrawable(this, R.drawable.match_centre_button_lo),
                        ContextCompat.getDrawable(this, R.drawable.ic_bristol_match_centre_hi))));
        bottomNavigationView.addTab(bottomNavigationView.newTab()
                .setIcon(getDrawableToggle(ContextCompat.getDrawable(this, R.drawable.fixtures_button_lo),
                        ContextCompat.getDrawable(this, R.drawable.ic_bristol_fixtures_button_hi))));

        // GRAVITY_FILL spreads the seven tabs across the full bar width.
        bottomNavigationView.setTabGravity(TabLayout.GRAVITY_FILL);
        bottomNavigationView.setSelected(false);
        // The initial BCTV fragment and tab 2 are set before the listener is added, so this first
        // selection does not trigger setUpNavigationTabs and a second replace.
        replaceFragment(new BctvFragment());
        bottomNavigationView.getTabAt(2).select();
        bottomNavigationView.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setUpNavigationTabs(tab);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                setUpNavigationTabs(tab);
            }
        });
    }

    /**
     * Runs on both select and reselect, so tapping the current tab repeats its action, for example
     * reopening the shop web view from tab 4.
     */
    private void setUpNavigationTabs(TabLayout.Tab tab) {
        switch (tab.getPosition()) {
            case 0:
                navigator.navigateToFeedView(BristolMainActivity.this, FeedActivity.FeedTab.News);
                break;
            case 1:
                replaceFragment(new CompetitionFragment());
                break;

            case 2:
               replaceFragment(new BctvFragment());
                break;

            case 3:
                navigator.navigateToWebView(BristolMainActivity.this, R.string.tickets_url);
                break;

            case 4:
                navigator.navigateToWebView(BristolMainActivity.this, R.string.shop_url);
                break;
            case 5:
                resultsPresenter.clearDatabase();
                fixturesPresenter.performApiCall(getResources().getString(R.string.auth_key), getResources().getString(R.string.contestant_id));
                break;

            case 6:
                // The flag is true only for the duration of the goToFixtures call and is reset as
                // soon as it returns.
                continueIfError = true;
                goToFixtures();
                continueIfError = false;
                break;

        }
    }

    /**
     * Clears stored results, then sends the fixtures request with a third argument of true; tab 5
     * and drawer case 7 use the two-argument form.
     */
    private void goToFixtures() {
        resultsPresenter.clearDatabase();
        fixturesPresenter.performApiCall(getResources().getString(R.string.auth_key), getResources().getString(R.string.contestant_id), true);
    }

    @Override
    public void showLoading() {
        // One spinner serves every presenter attached to this view.
        spinnerLoading.show();
    }

    @Override
    public void hideLoading() {
        spinnerLoading.dismiss();

    }

    @Override
    public String getInput(InputType inputType) {
        return null;
    }

    @Override
    public void hideErrors() {

    }

    @Override
    public void onUpdateProfileSuccessful(String username, String email) {

    }

    @Override
    public void showValidationError(@NonNull ValidationError error) {

    }

    /**
     * The offer view gets both offers first, and then remainingSeconds picks the mode. Null
     * attaches a listener for clicks, countdown and finish. A value above 0 shows the offer with
     * no listener. A value of 0 hides it and shows the run-out header. A negative value matches
     * none of the branches, so only setData takes effect.
     */
    @Override
    public void onOffersSuccessful(OfferItem activeOffer, OfferItem inactiveOffer, Integer remainingSeconds) {

        offerView.setData(activeOffer, inactiveOffer);
        if (remainingSeconds == null) {
            appyHour.setBackgroundResource(R.drawable.ic_bristol_appy_hour);
            offerView.setListener(new BristolOfferView.OnOfferViewListener() {

                @Override
                public void onOfferClick(long offerId, String title, String body) {
                    BristolMainActivity.this.showOffersPopup(offerId, title, body);
                }

                @Override
                public void onOfferFinish(long offerId) {
                    presenter.offerFinish(offerId);
                    // This listener is installed only when remainingSeconds was null, so the
                    // captured value here is null and this branch runs on every finish.
                    if (remainingSeconds == null || remainingSeconds == 0) {
                        offerView.setListener(null);
                        hideOffer();
                        appyHour.setBackgroundResource(R.drawable.ic_bristol_appy_hour_run_out);
                    }
                }

                @Override
                public void onOfferUpdateRemainingTime(long offerId, long millis) {
                    appyHour.setBackgroundResource(R.drawable.bg_header_main);
                    // The conversion truncates; 90500 ms becomes 90 seconds.
                    presenter.updateRemainingSeconds(offerId, TimeUnit.MILLISECONDS.toSeconds(millis));
                }
            });
        } else if (remainingSeconds > 0) {
            appyHour.setBackgroundResource(R.drawable.bg_header_main);
            showOffer();
            offerView.setListener(null);
        } else if (remainingSeconds == 0 || remainingSeconds == 0 ) {
            hideOffer();
            offerView.setListener(null);
            appyHour.setBackgroundResource(R.drawable.ic_bristol_appy_hour_run_out);
        }
    }

    private void showOffer() {
        offerView.getOfferContainerView().setVisibility(View.VISIBLE);
    }

    /**
     * The four text fields are emptied before the container is set to GONE, which also removes it
     * from the layout.
     */
    final void hideOffer() {
        offerView.timer().setText("");
        offerView.offerCode().setText("");
        offerView.title().setText("");
        offerView.header().setText("");
        offerView.getOfferContainerView().setVisibility(View.GONE);
    }

    /**
     * The format string gets the title with an English locale. A non-empty description is placed
     * above it after a blank line; for example, description "Two for one" and message "Start
     * Deal?" give "Two for one\n\nStart Deal?". Start logs a second event and calls redeem, and
     * onOfferRedeemSuccessful handles a redeemed offer.
     */
    final void showOffersPopup(final long id, final String title, final String description) {
        analyticsTracker.logButtonPressed("Home", "Offer");
        String message = String.format(Locale.ENGLISH, getString(R.string.dialog_content_offer_s), title);

        if (!TextUtils.isEmpty(description)) {
            message = String.format("%s\n\n%s", description, message);
        }

        new AppDialog.Builder(this)
                .setTitle(R.string.dialog_title_offer)
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton(R.string.action_start, (dialog, which) -> { dialog.dismiss();
                    analyticsTracker.logButtonPressed("Home", "Offer Start");
                    presenter.redeem(id); })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }


    @Override
    public void onOfferRedeemSuccessful(OfferItem offer) {
        // A null offer leaves the view unchanged; otherwise the title and code are shown and the
        // container background is made transparent.
        if (offer != null) {
            appyHour.setBackgroundResource(R.drawable.bg_header_main);
            offerView.header().setVisibility(View.VISIBLE);
            offerView.title().setVisibility(View.VISIBLE);
            offerView.title().setText(offer.getTitle());

            offerView.offerCode().setVisibility(View.VISIBLE);
            offerView.offerCode().setText(offer.getCode());

            offerView.setActiveOffer(offer);
            offerView.getOfferContainerView().setVisibility(View.VISIBLE);
            offerView.getOfferContainerView().setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void onOfferUpdated() {
        // Re-reads the active offer from the presenter rather than taking it as a parameter.
        offerView.setActiveOffer(presenter.getActiveOffer());
    }

    @Override
    public void onTvSuccess(TvItem tvItem) {

    }

    @Override
    public void onError(@Nullable Throwable error) {
        // This callback is shared by the presenters attached here. With the flag set, a results
        // request goes out first and the flag is cleared; a null error then shows no dialog, only
        // that fallback.
        if (continueIfError) {
            resultsPresenter.performApiCall(getResources().getString(R.string.auth_key), getResources().getString(R.string.contestant_id));
            continueIfError = false;
        }
        if (error != null) {
            new AppDialog.Builder(this)
                    .setTitle(R.string.dialog_title_error)
                    .setMessage(error.getLocalizedMessage())
                    .setCancelable(true)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                    .show();
        }
    }

    @Override
    public void onMomSuccess(String title, String summary, String description, boolean alreadyVoted) {
        // The vote data in the parameters is not used; this only opens the match centre.
        navigator.navigateToMatchCenter(this);
    }

    @Override
    public void onVoteSuccess() {

    }

    @Override
    public void onTvStreamSuccess(String url) {

    }

    @Override
    public void onTvListSuccess(BctvCategoryListResult tvStreamItems) {

    }

    @Override
    public void onLiveStreamSuccess(String url) {

    }

    @Override
    public void onStartSession(String authenticationToken) {

    }

    @Override
    public void onKSession(String kSession, String customerId, String entryId) {


    }

    @Override
    public void unAuthenticated() {
        // Writes "0", which the next onStop overwrites with "1".
        sharedPreferences.setUserLoggedIntoBctv("0");
    }

    @Override
    public void onNoSubscription(String message) {

    }

    @Override
    public void onSessionSuccess() {

    }

    @Override
    public void onIncorrectCredentials() {

    }

    @Override
    public void onSetSession() {

    }

    @Override
    public void onKsessionJwt(String ksession) {

    }

    @Override
    public void onMatchInfoSuccess() {
        navigator.navigateToFixtures(this);
    }

    @Override
    public void onFixtureError(@Nullable Throwable error) {
        // A null error means the season notice, not a failure dialog.
        if (error == null) {
            displayCheckBackNextSeason();
        } else {
            new AppDialog.Builder(this)
                    .setTitle(R.string.dialog_title_error)
                    .setMessage(error.getLocalizedMessage())
                    .setCancelable(true)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                    .show();
        }
    }

    private void displayCheckBackNextSeason() {
        new AppDialog.Builder(this)
                .setTitle(R.string.dialog_title_notice)
                .setMessage(R.string.dialog_match_center_not_available)
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Set by onMatchLive and read by onSuccess. If onSuccess(false) arrives for a signed-in user
     * before any onMatchLive, String.format writes "null" into the path.
     */
    private String matchID;

    @Override
    public void onSuccess(boolean hasData) {
        // With data, results are requested. Without data, a signed-in user gets a man-of-the-match
        // request; for matchID "123" the path is
        // "/api/star-contests/by-feed-id/123?includes=leaderboard", and onMomSuccess then opens
        // the match centre. A signed-out user goes straight to the match centre.
        if (hasData) {
            resultsPresenter.performApiCall(context.getString(R.string.auth_key), context.getString(R.string.contestant_id));
        } else {
            if (motmPresenter.isUserLoggedIn()) {
                final String path = String.format("/api/star-contests/by-feed-id/%s?includes=leaderboard", matchID);
                motmPresenter.getManOfTheMatch(path);
            } else {
                navigator.navigateToMatchCenter(BristolMainActivity.this);
            }
        }
    }

    @Override
    public void onSubMenuClick(String title, int position) {
        // Titles are compared as exact strings. SOCIAL opens the feed with the child position as
        // "tabPosition", FIXTURES runs goToFixtures without setting continueIfError, and any other
        // title only closes the drawer.
        switch (title) {
            case SOCIAL:
                Intent feedIntent = new Intent(this, FeedActivity.class);
                feedIntent.putExtra("tabPosition", position);
                startActivity(feedIntent);

                break;


            case FIXTURES:
                goToFixtures();
                break;

        }
        drawerLayout.closeDrawer(Gravity.LEFT);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onMatchLive(String feedId) {
        // The feed id is stored before the request so that onSuccess can build the contest path
        // from it.
        matchID = feedId;
        fixturesPresenter.getLiveGameInfo(this, feedId);
    }
    @Override
    public void hideKeyboard() {

    }

    @Override
    public void onUsername(String username) {

    }

    @Override
    public void onEmail(String email) {

    }

@Override

    public void onSignedOut() {
        // Unregisters the device, then opens sign-in.
        presenter.unregisterDevice();

        navigator.navigateToSignInView(this);
    }

    private void launchAr() {
        // Opens the camera screen with the flag set to true; drawer case 4 is the only caller
        // here.
        startActivity(CameraActivity.getCallingIntent(this, true));

    }

}
