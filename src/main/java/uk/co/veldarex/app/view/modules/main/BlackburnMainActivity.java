/*
 * The app's main hub screen. It builds a row of icon tabs, a side drawer menu read from a JSON
 * asset, and an offer banner, and sends each tab or menu choice to a fragment swap, a web page,
 * the camera, another screen or a presenter request. onCreate binds views, attaches itself as the
 * view of its presenters, clears fixture data and starts competition requests, then sets up the
 * views and the menu. onDestroy detaches the presenters again. Results come back through the MVP
 * view callbacks. Offer callbacks drive the banner and header background, and fixture and results
 * callbacks chain into further API calls or navigation. Fields for the last expanded menu group,
 * the live match id and the race-card flag carry state between these callbacks.
 */
package uk.co.veldarex.app.view.modules.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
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
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.notifications.NotificationsManager;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import uk.co.veldarex.app.AppFlavor;
import uk.co.veldarex.app.R;
import uk.co.veldarex.app.commons.di.ComponentsHelper;
import uk.co.veldarex.app.commons.di.module.ActivityModule;
import uk.co.veldarex.app.model.db.models.Low6Item;
import uk.co.veldarex.app.model.db.models.OfferItem;
import uk.co.veldarex.app.presenter.modules.augmented_reality.ArPresenter;
import uk.co.veldarex.app.presenter.modules.competitions.Low6MvpView;
import uk.co.veldarex.app.presenter.modules.competitions.Low6Presenter;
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
import uk.co.veldarex.app.view.modules.camera.CameraActivity;
import uk.co.veldarex.app.view.modules.competition.CompetitionFragment;
import uk.co.veldarex.app.view.modules.feed.FeedActivity;
import uk.co.veldarex.app.view.modules.feed.home.HomeNewsFragment;
import uk.co.veldarex.app.view.navigation.Navigator;
import uk.co.veldarex.app.view.ui.dialog.AppDialog;
import uk.co.veldarex.app.view.ui.offers.BristolOfferView;
import uk.co.veldarex.app.view.ui.spinner.SpinnerLoading;

/**
 * Serves as the view for six presenter contracts and as the drawer adapter's child-click listener,
 * so one instance receives callbacks from all of them.
 */
public class BlackburnMainActivity extends BaseActivity implements MainMvpView, ProfileMvpView,
        FixMvpView, ResultsMvpView, Low6MvpView, MotmMvpView, NavigationListAdapter.OnChildClickListener {

    /**
     * Group clicks and sub-menu clicks switch on the menu item's text, so these labels must match
     * the text values in nav_items.json exactly, including case; a label that matches nothing does
     * nothing in the switch.
     */
    private static final String TERMS_AND_CONDITIONS = "T&C";
    public static final String TAG = BlackburnMainActivity.class.getSimpleName();
    private static final String MATCH_CENTER = "Match Centre";
    private static final String COMPETITIONS = "Competitions";
    private static final String SOCIAL = "Social";
    private static final String TICKETS = "Tickets";
    private static final String SHOPPING = "Shopping";
    private static final String PLAYER_PROFILES = "Player Profiles";
    private static final String PROFILE = "Profile";
    private static final String LOGIN = "Login";
    private static final String LOGOUT = "Logout";
    private static final String CAMERA = "Camera";
    private static final String VIDEO = "Video";
    private static final String AR = "Ar";
    private static final String HOME = "Home";
    private static final String FIXTURES = "Fixtures";

    /**
     * Built in parseJsonFromAssets from navItems and the login state at that moment.
     */
    public NavigationListAdapter adapter;
    @BindView(R.id.drawer_btn)
    ImageButton btnDrawer;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.navigationmenu)
    ExpandableListView navigationMenu;
    @BindView(R.id.navigationView)
    NavigationView navigationView;
    @BindView(R.id.btn_profile_or_logout)
    ImageButton logout;
    @BindView(R.id.offerView)
    BristolOfferView offerView;
    @BindView(R.id.happy_hour)
    ImageView appyHour;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @Inject
    Navigator navigator;
    @Inject
    MainPresenter presenter;
    @Inject
    ProfilePresenter profilePresenter;
    /**
     * Stays null until parseJsonFromAssets runs, and stays null if reading the asset fails, yet
     * group clicks index into it by group position.
     */
    List<NavModel> navItems;
    @Inject
    FixturesPresenter fixturesPresenter;
    @Inject
    ResultsPresenter resultsPresenter;
    @Inject
    MotmPresenter motmPresenter;
    /**
     * Typed the same as presenter and attached and detached alongside it.
     */
    @Inject
    MainPresenter mainPresenter;
    @Inject
    Low6Presenter low6Presenter;
    @Inject
    AnalyticsTracker analyticsTracker;
    @Inject
    ArPresenter arPresenter;
    @Inject
    SpinnerLoading spinnerLoading;

    private Context context;
    /**
     * Set to false at the end of onCreate so the first onResume after creation skips the refresh;
     * every later resume calls requestAll(false).
     */
    private boolean shouldExecuteOnResume;
    /**
     * Set to true only by onEventIdsSuccess when it gets a non-empty list; onRaceCardClicked reads
     * it to choose between opening the competition view and showing the not-available dialog.
     */
    private boolean isRaceCardAvailable;
    /**
     * Stored by onMatchLive and later put into the man-of-the-match request path in onSuccess.
     */
    private String matchID;
    /**
     * -1 means no group has been clicked yet; otherwise it holds the last clicked group, which the
     * accordion logic collapses when a different group is opened.
     */
    private int previousGroupPosition = -1;

    /**
     * CLEAR_TASK together with NEW_TASK removes every activity in the task, so this screen becomes
     * the root and Back from it leaves the app.
     */
    public static Intent getCallingIntent(@NonNull Context context) {
        Intent callingIntent = new Intent(context, BlackburnMainActivity.class);
        callingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        return callingIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for onSuccess, which reads string resources through this field.
        context = this;
        // Views must be bound before setupView touches them. The presenter fields are used right
        // after super.onCreate, so setupActivityComponent must already have injected them by this
        // point.
        ButterKnife.bind(this);
        presenter.attachView(this);
        profilePresenter.attachView(this);
        fixturesPresenter.attachView(this);
        resultsPresenter.attachView(this);
        motmPresenter.attachView(this);
        mainPresenter.attachView(this);

        // Clears stored fixtures on every creation, so fixture screens start from fresh API data.
        fixturesPresenter.clearDatabase();

        low6Presenter.attachView(this);
        low6Presenter.request(true);
        if ("stratford".equalsIgnoreCase(AppFlavor.OWLERTON.getValue())) {
            // Event ids are only requested under this flavor condition; their arrival is the only
            // thing that sets isRaceCardAvailable.
            low6Presenter.requestEventIds(true,false);
        }

        // setupView runs before parseJsonFromAssets. The group-click listener installed here reads
        // navItems, which is only filled afterwards, so it relies on no click arriving before
        // onCreate returns.
        setupView();
        parseJsonFromAssets();

        shouldExecuteOnResume = false;
    }

    @Override
    protected void setupActivityComponent(ComponentsHelper componentsHelper) {
        componentsHelper.getAppComponent()
                .plus(new ActivityModule(this))
                .inject(this);
    }

    /**
     * Decides what the header button does. When logged in it shows the profile icon and opens the
     * profile; otherwise it only swaps the listener to sign-in and leaves the current image as it
     * is. Called from setUpToolBar and on every onResume, so the button follows login changes made
     * on other screens.
     */
    private void checkIfUserIsLoggedIn() {
        if (presenter.isUserLoggedIn()) {
            logout.setImageResource(R.drawable.profile_button);
            logout.setOnClickListener(view -> navigator.navigateToProfileView(this));
        } else {
            logout.setOnClickListener(view -> navigator.navigateToSignInView(this));
        }
    }

    private void setupView() {
        setUpToolBar();
        setupTabLayout();
        setUpNavigationView();
        offerView.setGlide(Glide.with(this));
        // Alpha 0 hides the logo while it still takes its place in the layout.
        offerView.getLogoView().setAlpha(0.0F);
        if (!"stratford".equalsIgnoreCase(AppFlavor.OWLERTON.getValue())) {
            // Under any other flavor the header starts with the run-out image; the offer callbacks
            // replace it later.
            appyHour.setBackgroundResource(R.drawable.ic_bristol_appy_hour_run_out);
        }
        setupNotifications();
    }

    /**
     * A "push" bundle extra marks a launch from a notification and is logged as a push open
     * together with the intent action. The notification card is presented whether or not that
     * extra exists.
     */
    private void setupNotifications() {
        Intent intent = getIntent();
        Bundle extras = intent.getBundleExtra("push");
        if (extras != null) {
            AppEventsLogger logger = AppEventsLogger.newLogger(this);
            logger.logPushNotificationOpen(extras, intent.getAction());
        }
        NotificationsManager.presentCardFromNotification(this);
    }


    /**
     * Reads the whole asset into a buffer sized by available(), decodes it as UTF-8 and lets Gson
     * map it to a list of NavModel. TypeToken is needed because the generic list type is erased at
     * runtime. On IOException only the stack trace is printed and the adapter is still built with
     * a null list.
     */
    private void parseJsonFromAssets() {
        try {
            InputStream is = getAssets().open("nav_items.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            String json = new String(buffer, "UTF-8");
            Type listType = new TypeToken<List<NavModel>>() {
            }.getType();
            navItems = new GsonBuilder().create().fromJson(json.toString(), listType);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The adapter gets the login state once, at creation, together with the parsed items and
        // this activity as its child-click listener.
        adapter = new NavigationListAdapter(this, presenter.isUserLoggedIn(), navItems, this);
        navigationMenu.setAdapter(adapter);
        // This listener only closes the drawer. The routing for child items is in onSubMenuClick.
        adapter.setOnNavChildClickListener(new NavigationListAdapter.OnNavChildClick
                () {
            @Override
            public void onChildClick(int groupPosition, int childPosition) {
                drawerLayout.closeDrawer(Gravity.LEFT);
            }
        });
    }

    /**
     * Despite its name, it toggles the drawer. It closes an open drawer and returns true, or opens
     * a closed one and returns false. The only caller ignores the result.
     */
    private boolean isDrawerOpen(DrawerLayout drawerlayout) {
        boolean isDrawerOpen;
        if (drawerlayout.isDrawerOpen(Gravity.LEFT)) {
            drawerlayout.closeDrawer(Gravity.LEFT);
            isDrawerOpen = true;
        } else {
            drawerlayout.openDrawer(Gravity.LEFT);
            isDrawerOpen = false;
        }
        return isDrawerOpen;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this new intent rather than the one the
        // activity was first started with. Push opens are logged only in onCreate, so here the
        // card is presented without logging.
        setIntent(intent);
        NotificationsManager.presentCardFromNotification(this);
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the Back press first, so Back closes the drawer before it can
        // finish the activity.
        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * title and body are passed on to the competition view when isRaceCardAvailable is true;
     * otherwise a dialog explains that no race card is available.
     */
    private void onRaceCardClicked(String title, String body, Low6Item result) {
        if (isRaceCardAvailable) { //check if race-card is available
            navigator.navigateToCompetitionView(this, 4,
                    getString(R.string.competition_title_prize_draw), title, body, null);
        } else {
            displayRaceCardNotAvailableAlert();
        }
    }

    private void displayRaceCardNotAvailableAlert() {
        new AppDialog.Builder(this)
                .setTitle(R.string.dialog_title_racecard)
                .setMessage(R.string.dialog_content_no_racecard_available)
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    protected int getActivityLayoutRes() {
        return R.layout.activity_blackburn_main;
    }

    private void setUpToolBar() {
        checkIfUserIsLoggedIn();
    }

    /**
     * checkIfUserIsLoggedIn runs on every resume, but the presenter refresh is skipped once,
     * straight after onCreate, through shouldExecuteOnResume.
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

    private void displayNotLoggedInAlert(String title) {
        new AppDialog.Builder(this)
                .setTitle(title)
                .setMessage(R.string.dialog_content_required_logged_in)
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Checks login before anything else. It then calls onRacecardClicked (lower-case c), which
     * passes the presenter's result on to onRaceCardClicked with null title and body.
     */
    private void navigateToRaceCard() {
        if (!presenter.isUserLoggedIn()) {
            displayNotLoggedInAlert(getResources().getString(R.string.dialog_title_racecard));
        } else {
            onRacecardClicked();
        }
    }

    private void setUpNavigationView() {
        // The button's listener toggles the drawer both ways through isDrawerOpen.
        btnDrawer.setOnClickListener(view -> {
            // toggle the drawer
            isDrawerOpen(drawerLayout);
        });

        // Keeps at most one group expanded, like an accordion. Example: with group 2 open, a click
        // on 5 expands 5, collapses 2 and stores 5; a second click on 5 finds it expanded and
        // collapses it. Returning true at the end tells ExpandableListView the click is handled,
        // so its default toggle does not undo this.
        navigationMenu.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            if (previousGroupPosition == -1) { // no row is yet expanded
                navigationMenu.expandGroup(groupPosition); // expand current row
            } else if (groupPosition == previousGroupPosition) { // same row is pressed
                if (parent.isGroupExpanded(groupPosition)) { // already expanded ..so need to be collapsed
                    navigationMenu.collapseGroup(groupPosition); //collapsed current row
                } else {
                    navigationMenu.expandGroup(groupPosition); //expand current row
                }
            } else { // some other row is expanded
                navigationMenu.expandGroup(groupPosition); // expand current row
                navigationMenu.collapseGroup(previousGroupPosition); // collapse previous row
            }
            previousGroupPosition = groupPosition;
            // Only groups without children navigate and close the drawer. A group with children
            // just expands or collapses, and its children are handled through onSubMenuClick.
            if (navItems.get(groupPosition).getArray().size() == 0) {
                switch (navItems.get(groupPosition).getText()) {
                    case CAMERA:
                        navigator.navigateToShootView(BlackburnMainActivity.this, CameraActivity.ShootType.Camera);
                        break;
                    case AR:
                        launchAr();
                        break;
                    case MATCH_CENTER:
                        // Results data is cleared before the fixtures call. The outcome arrives
                        // through onMatchLive, onSuccess or onFixtureError rather than here.
                        resultsPresenter.clearDatabase();
                        fixturesPresenter.performApiCall(getResources().getString(R.string.auth_key),
                                getResources().getString(R.string.contestant_id));
                        break;
                    case FIXTURES:
                        goToFixtures();
                        break;
                    case COMPETITIONS:
                        replaceFragment(new CompetitionFragment());
                        break;
                    case HOME:
                        replaceFragment(new HomeNewsFragment());
                        break;
                    case TICKETS:
                        navigator.navigateToWebView(this, R.string.tickets_url);
                        break;
                    case SHOPPING:
                        navigator.navigateToWebView(this, R.string.shop_url);
                        break;
                    case VIDEO:
                        navigator.navigateToShootView(this, CameraActivity.ShootType.Video);
                        break;
                    // No action for this label beyond closing the drawer below.
                    case PLAYER_PROFILES:
                        break;
                    case PROFILE:
                        navigator.navigateToProfileView(this);
                        break;
                    case TERMS_AND_CONDITIONS:
                        navigator.navigateToWebView(BlackburnMainActivity.this, R.string.terms_and_conditions);
                        break;
                    // LOGIN and LOGOUT behave the same and both read the current login state, so
                    // either label signs in when logged out and asks to sign out when logged in.
                    case LOGIN:
                        if (!presenter.isUserLoggedIn()) {
                            navigator.navigateToSignInView(this);
                        } else {
                            signOut();
                        }
                        break;
                    case LOGOUT:
                        if (!presenter.isUserLoggedIn()) {
                            navigator.navigateToSignInView(this);
                        } else {
                            signOut();
                        }
                        break;
                }
                drawerLayout.closeDrawer(Gravity.LEFT);
            }
            return true;
        });
    }

    /**
     * Asks for confirmation first. Only the positive button calls profilePresenter.signOut, whose
     * completion comes back through onSignedOut.
     */
    public void signOut() {
        hideKeyboard();
        new AppDialog.Builder(this)
                .setTitle(R.string.dialog_title_sign_out)
                .setMessage(R.string.dialog_content_sign_out)
                .setCancelable(true)
                .setPositiveButton(R.string.action_sign_out, (dialog, which) -> {
                    dialog.dismiss();
                    profilePresenter.signOut();
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * A StateListDrawable uses the first state in the order added that matches, so selected or
     * pressed shows iconHi and anything else falls through to iconLo. WILD_CARD matches every
     * state, so it must be added last or it would hide the other entries.
     */
    public static Drawable getDrawable(Drawable iconLo, Drawable iconHi) {
        StateListDrawable img = new StateListDrawable();
        img.addState(new int[]{android.R.attr.state_selected}, iconHi);
        img.addState(new int[]{android.R.attr.state_pressed}, iconHi);
        img.addState(StateSet.WILD_CARD, iconLo);
        return img;
    }

    /**
     * Each presenter is checked for null before detaching, so a teardown after a failed injection
     * does not throw. arPresenter is detached here although onCreate never attaches it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }

        if (profilePresenter != null) {
            profilePresenter.detachView();
        }
        if (arPresenter != null)
            arPresenter.detachView();

        if (fixturesPresenter != null) {
            fixturesPresenter.detachView();
        }
        if (resultsPresenter != null) {
            resultsPresenter.detachView();
        }
        if (motmPresenter != null) {
            motmPresenter.detachView();
        }
        if (mainPresenter != null) {
            mainPresenter.detachView();
        }
        if (low6Presenter != null) {
            low6Presenter.detachView();
        }

    }

    /**
     * Method to replace the fragment
     *
     * @param fragment fragment to replace
     */
    private void replaceFragment(Fragment fragment) {
        // commit() schedules the swap instead of running it at once. Calling it after the
        // activity's state has been saved throws IllegalStateException.
        final FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        t.replace(R.id.content_main_frame, fragment);
        t.commit();
    }

    /**
     * Reacts only to state_pressed. Tabs built with this icon show iconHi while held down and go
     * back to iconLo even when they stay selected.
     */
    public static Drawable getDrawableToggle(Drawable iconLo, Drawable iconHi) {
        StateListDrawable img = new StateListDrawable();
        img.addState(new int[]{android.R.attr.state_pressed}, iconHi);
        img.addState(StateSet.WILD_CARD, iconLo);
        return img;
    }

    /**
     * Setup the buttons for the navigation
     */
    private void setupTabLayout() {
        // The order of addTab calls sets the tab positions, which must match the cases in
        // setUpNavigationTabs (0 news feed through 9 video). Tabs 1 to 3 highlight while selected;
        // the others highlight only while pressed.
        tabLayout.addTab(tabLayout.newTab().setIcon(getDrawableToggle(ContextCompat.getDrawable(this, R.drawable.news_button_lo), ContextCompat.getDrawable(this, R.drawable.news_button_hi))));
        tabLayout.addTab(tabLayout.newTab().setIcon(getDrawable(ContextCompat.getDrawable(this, R.drawable.competitions_button_lo), ContextCompat.getDrawable(this, R.drawable.competitions_button_hi))));
        tabLayout.addTab(tabLayout.newTab().setIcon(getDrawable(ContextCompat.getDrawable(this, R.drawable.home_lo), ContextCompat.getDrawable(this, R.drawable.home_hi))));
        tabLayout.addTab(tabLayout.newTab().setIcon(getDrawable(ContextCompat.getDrawable(this, R.drawable.ar_button_lo), ContextCompat.getDrawable(this, R.drawable.ar_button_hi))));
        tabLayout.addTab(tabLayout.newTab().setIcon(getDrawableToggle(ContextCompat.getDrawable(this, R.drawable.ticket_button_lo), ContextCompat.getDrawable(this, R.drawable.ticket_button_hi))));
        tabLayout.addTab(tabLayout.newTab().setIcon(getDrawableToggle(ContextCompat.getDrawable(this, R.drawable.basket_button_lo), ContextCompat.getDrawable(this, R.drawable.basket_button_hi))));
        tabLayout.addTab(tabLayout.newTab().setIcon(getDrawableToggle(ContextCompat.getDrawable(this, R.drawable.match_centre_button_lo), ContextCompat.getDrawable(this, R.drawable.match_centre_button_hi))));
        tabLayout.addTab(tabLayout.newTab().setIcon(getDrawableToggle(ContextCompat.getDrawable(this, R.drawable.fixtures_button_lo), ContextCompat.getDrawable(this, R.drawable.fixtures_button_hi))));
        tabLayout.addTab(tabLayout.newTab().setIcon(getDrawableToggle(ContextCompat.getDrawable(this, R.drawable.camera_button_lo), ContextCompat.getDrawable(this, R.drawable.camera_button_hi))));
        tabLayout.addTab(tabLayout.newTab().setIcon(getDrawableToggle(ContextCompat.getDrawable(this, R.drawable.video_button_lo), ContextCompat.getDrawable(this, R.drawable.video_button_hi))));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // Home content is shown at start-up without going through the tab listener.
        replaceFragment(new HomeNewsFragment());

        // The first child of TabLayout holds the tab views in the order they were added, so
        // indices 5, 6 and 7 are the shop, match-centre and fixtures tabs hidden under this
        // flavor.
        if ("stratford".equalsIgnoreCase(AppFlavor.OWLERTON.getValue())) {
            ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(6).setVisibility(View.GONE);
            ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(7).setVisibility(View.GONE);
            ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(5).setVisibility(View.GONE);
        }
        // Added after the tabs. TabLayout selects the first tab added, so tab 0 starts selected
        // without navigating. Reselect is routed the same way as select, so tapping tab 0, or any
        // tab already selected, still acts.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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
     * Positions map to the order of addTab in setupTabLayout. The match-centre and fixtures cases
     * start the same presenter calls as the matching drawer items.
     */
    private void setUpNavigationTabs(TabLayout.Tab tab) {
        switch (tab.getPosition()) {
            case 0:
                navigator.navigateToFeedView(this, FeedActivity.FeedTab.News);
                break;
            case 1:
                replaceFragment(new CompetitionFragment());
                break;
            case 2:
                replaceFragment(new HomeNewsFragment());
                break;
            case 3:
                launchAr();
                break;
            case 4:
                navigator.navigateToWebView(this, R.string.tickets_url);
                break;
            case 5:
                navigator.navigateToWebView(this, R.string.shop_url);
                break;
            case 6:
                resultsPresenter.clearDatabase();
                fixturesPresenter.performApiCall(getResources().getString(R.string.auth_key), getResources().getString(R.string.contestant_id));
                break;
            case 7:
                goToFixtures();
                break;
            case 8:
                navigator.navigateToShootView(BlackburnMainActivity.this, CameraActivity.ShootType.Camera);
                break;
            case 9:
                navigator.navigateToShootView(BlackburnMainActivity.this, CameraActivity.ShootType.Video);
                break;
        }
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
    public String getInput(ProfileMvpView.InputType inputType) {
        return null;
    }

    @Override
    public void hideErrors() {

    }

    @Override
    public void onUpdateProfileSuccessful(String username, String email) {
    }

    @Override
    public void showValidationError(@NonNull ProfileMvpView.ValidationError validationError) {

    }

    /**
     * True for null or for an object whose toString is blank once trimmed, so for an OfferItem the
     * result depends on its toString.
     */
    public static boolean isEmpty(Object object){
        return (object == null || object.toString().trim().isEmpty());
    }

    /**
     * Branches on remainingDuration. When it is null, the banner gets a listener and drives its
     * own countdown. A positive value shows the offer container without a listener, and zero hides
     * the offer and shows the run-out header. A negative value matches no branch, so only setData
     * and the header change at 590 apply.
     */
    @Override
    public void onOffersSuccessful(OfferItem activeOffer, OfferItem offerItem, Integer remainingDuration) {
        offerView.setData(activeOffer, offerItem);
        // A non-empty offer switches the header to the active image; the null branch below sets
        // the same image again.
        if(!isEmpty(offerItem)) {
            appyHour.setBackgroundResource(R.drawable.ic_bristol_appy_hour);
        }

        if (remainingDuration == null) {
            appyHour.setBackgroundResource(R.drawable.ic_bristol_appy_hour);
            offerView.setListener(new BristolOfferView.OnOfferViewListener() {
                @Override
                public void onOfferClick(long id, String title, String info) {
                    showOffersPopup(id, title, info);
                }

                @Override
                public void onOfferFinish(long id) {
                    BlackburnMainActivity.this.presenter.offerFinish(id);
                    // Inside this branch remainingDuration is null, so every finish clears the
                    // listener, hides the offer and shows the run-out header after telling the
                    // presenter.
                    if (remainingDuration == null || remainingDuration == 0) {
                        offerView.setListener(null);
                        hideOffer();
                        appyHour.setBackgroundResource(R.drawable.ic_bristol_appy_hour_run_out);
                    }
                }

                @Override
                public void onOfferUpdateRemainingTime(long id, long millis) {
                    appyHour.setBackgroundResource(R.drawable.bg_header_main);
                    // Millis are truncated to whole seconds before being stored; for example 90500
                    // ms becomes 90.
                    BlackburnMainActivity.this.presenter.updateRemainingSeconds(id, TimeUnit.MILLISECONDS.toSeconds(millis));
                }
            });
        } else if (remainingDuration > 0) {
            appyHour.setBackgroundResource(R.drawable.bg_header_main);
            showOffer();
            offerView.setListener(null);
        } else if (remainingDuration == 0 || remainingDuration == 0) {
            hideOffer();
            offerView.setListener(null);
            appyHour.setBackgroundResource(R.drawable.ic_bristol_appy_hour_run_out);
        }
    }

    private void showOffer() {
        offerView.getOfferContainerView().setVisibility(View.VISIBLE);
    }

    /**
     * The texts are cleared before the container is hidden, so a later showOffer does not show
     * leftover values.
     */
    private void hideOffer() {
        offerView.timer().setText("");
        offerView.offerCode().setText("");
        offerView.title().setText("");
        offerView.header().setText("");
        offerView.getOfferContainerView().setVisibility(View.GONE);
    }

    /**
     * The offer title is put into the dialog template with Locale.ENGLISH. Non-empty info goes
     * first, followed by a blank line: info "Two for one" gives "Two for one\n\n" followed by the
     * templated text. Start logs the press and redeems; the result comes back through
     * onOfferRedeemSuccessful.
     */
    private void showOffersPopup(long id, String title, String info) {
        analyticsTracker.logButtonPressed("Home", "Offer");
        String message = String.format(Locale.ENGLISH, getString(R.string.dialog_content_offer_s), title);
        if (!TextUtils.isEmpty(info)) {
            message = String.format("%s\n\n%s", info, message);
        }
        new AppDialog.Builder(this)
                .setTitle(R.string.dialog_title_offer)
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton(R.string.action_start, (dialog, which) ->  {
                    dialog.dismiss();
                    analyticsTracker.logButtonPressed("Home", "Offer Start");
                    presenter.redeem(id);
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public void onOfferRedeemSuccessful(OfferItem activeOffer) {
        // A null offer returns before any view changes apart from leaving the header as it was.
        if(activeOffer != null) {
            appyHour.setBackgroundResource(R.drawable.bg_header_main);
        }
        if (activeOffer == null) {
            return;
        }
        offerView.header().setVisibility(View.VISIBLE);
        offerView.title().setVisibility(View.VISIBLE);
        offerView.title().setText(activeOffer.getTitle());
        offerView.offerCode().setVisibility(View.VISIBLE);
        offerView.offerCode().setText(activeOffer.getCode());
        offerView.setActiveOffer(activeOffer);
        offerView.getOfferContainerView().setVisibility(View.VISIBLE);
        // The container is made visible with a transparent background so the header image behind
        // it shows through.
        offerView.getOfferContainerView().setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onOfferUpdated() {
        // Reloads the banner from the presenter's current active offer instead of from a callback
        // argument.
        offerView.setActiveOffer(presenter.getActiveOffer() );
    }

    @Override
    public void onError(@Nullable Throwable throwable) {
        // When continueIfError is set, a failure leads to a single results API call, and the flag
        // is then cleared so later errors do not repeat it. Any non-null throwable is then shown
        // in a dialog.
        if (continueIfError) {
            resultsPresenter.performApiCall(getResources().getString(R.string.auth_key),
                    getResources().getString(R.string.contestant_id));
            continueIfError = false;
        }
        if (throwable != null) {
            new AppDialog.Builder(this)
                    .setTitle(R.string.dialog_title_error)
                    .setMessage(throwable.getLocalizedMessage())
                    .setCancelable(true)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                    .show();
        }
    }

    @Override
    public void onMomSuccess(String title, String summary, String description, boolean alreadyVoted) {
        // The vote data passed in is ignored; a successful man-of-the-match load always opens the
        // match centre.
        navigator.navigateToMatchCenter(this);
    }

    @Override
    public void onVoteSuccess() {
    }

    private void onRacecardClicked() {
        Low6Item best = low6Presenter.getResult();
        onRaceCardClicked(null, null, best);
    }

    @Override
    public void onLow6Successful(String title, String description, Low6Item best, List<Low6Presenter.LeaderBoard> leaderBoards) {

    }

    @Override
    public void onPostLow6Successful(String s) {

    }

    @Override
    public void onImageSavedSuccessfully() {

    }

    @Override
    public void onRaceCardSuccess(List<Low6Item> result) {
    }

    /**
     * goToFixtures clears it; onError reads it to decide whether to retry the results call once.
     */
    boolean continueIfError;

    @Override
    public void onEventIdsSuccess(List<Long> result) {
        // An empty list leaves isRaceCardAvailable as it was.
        if (!result.isEmpty()) {
            isRaceCardAvailable = true;
        }
    }

    @Override
    public void onMatchInfoSuccess() {
        navigator.navigateToFixtures(this);
    }

    @Override
    public void onFixtureError(@Nullable Throwable throwable) {
        // A null throwable means no usable fixture rather than a failure, so a notice is shown
        // instead of an error dialog.
        if (throwable == null) {
            displayCheckBackNextSeason();
        } else {
            new AppDialog.Builder(this)
                    .setTitle(R.string.dialog_title_error)
                    .setMessage(throwable.getLocalizedMessage())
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
     * tryNextFixture asks for another results call, made with the strings read through context.
     * Otherwise a logged-in user under one of the listed flavor conditions gets a man-of-the-match
     * request for matchID, a logged-in user under any other condition gets nothing, and a
     * logged-out user goes straight to the match centre.
     */
    @Override
    public void onSuccess(boolean tryNextFixture) {
        if (tryNextFixture) {
            resultsPresenter.performApiCall(context.getString(R.string.auth_key), context.getString(R.string.contestant_id));
        } else {
            if(motmPresenter.isUserLoggedIn()) {
                if ("stratford".equalsIgnoreCase(AppFlavor.BARNSLEY.getValue())
                        || "stratford".equalsIgnoreCase(AppFlavor.BRISTOLBEARS.getValue())
                        || "stratford".equalsIgnoreCase(AppFlavor.BLACKBURN.getValue())) {
                    motmPresenter.getManOfTheMatch(String.format("/api/star-contests/by-feed-id/%s?includes=leaderboard", matchID));
                }
            } else {
                navigator.navigateToMatchCenter(this);
            }
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onMatchLive(String gameId) {
        // The id is kept for onSuccess, which builds the man-of-the-match path from it after the
        // live game info loads.
        this.matchID = gameId;
        fixturesPresenter.getLiveGameInfo(this, gameId);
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
        // The device is unregistered before the sign-in screen opens, once profilePresenter
        // reports the sign-out.
        presenter.unregisterDevice();
        navigator.navigateToSignInView(this);
    }

    private void launchAr() {
        // The AR tab and the drawer AR item share this launch path, which passes true to
        // CameraActivity.
        startActivity(CameraActivity.getCallingIntent(this, true));
    }

    /**
     * Clears stored fixtures, then asks for fresh ones with the extra true argument, and resets
     * continueIfError so a failure from this request does not trigger the results retry in
     * onError.
     */
    private void goToFixtures() {
        fixturesPresenter.clearDatabase();
        fixturesPresenter.performApiCall(
                getResources().getString(R.string.auth_key),
                getResources().getString(R.string.contestant_id),
                true
        );
        continueIfError = false;
    }

    /**
     * position holds the parent group's label text, not an index. Social children open the feed
     * with the child index as the starting tab. The drawer closes for every sub-item, including
     * labels with no case.
     */
    @Override
    public void onSubMenuClick(String position, int childPosition) {
        switch (position) {
            case SOCIAL:
                Intent intent = new Intent(this, FeedActivity.class);
                intent.putExtra("tabPosition", childPosition);
                startActivity(intent);
                break;
            case FIXTURES:
                goToFixtures();
                break;
        }
        drawerLayout.closeDrawer(Gravity.LEFT);
    }
}
