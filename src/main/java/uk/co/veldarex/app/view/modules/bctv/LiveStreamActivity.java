/*
 * Plays one stream inside this screen with the Kaltura player SDK's PlayerViewController.
 * getCallingIntent stores the session id, customer id and entry id as optional extras, and the
 * getters read them back as null when they are absent. onCreate sets up the toolbar, then builds a
 * player config from those extras, loads the player, registers listeners and sends a play command.
 * The lifecycle hooks resume the player, save its position and remove it. Full-screen events from
 * the player toggle system UI flags and resize the player view.
 */
package uk.co.veldarex.app.view.modules.bctv;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.StateSet;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.BindView;

import com.kaltura.playersdk.KPPlayerConfig;
import com.kaltura.playersdk.PlayerViewController;
import com.kaltura.playersdk.events.KPErrorEventListener;
import com.kaltura.playersdk.events.KPEventListener;
import com.kaltura.playersdk.events.KPFullScreenToggledEventListener;
import com.kaltura.playersdk.events.KPPlayheadUpdateEventListener;
import com.kaltura.playersdk.events.KPStateChangedEventListener;
import com.kaltura.playersdk.events.KPlayerState;
import com.kaltura.playersdk.types.KPError;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.commons.di.ComponentsHelper;
import uk.co.veldarex.app.view.modules.BaseActivity;
import uk.co.veldarex.app.view.ui.dialog.AppDialog;

public class LiveStreamActivity extends BaseActivity implements KPErrorEventListener, KPPlayheadUpdateEventListener,
        KPStateChangedEventListener, KPFullScreenToggledEventListener {

    /**
     * These three keys must stay identical between getCallingIntent and the getters that read
     * them.
     */
    private static final String ENTRY_ID = "entryId";
    private static final String K_SESSION_ID = "ksessionid";
    private static final String CUSTOMER_ID = "CustomerId";



    @BindView(R.id.player)
    PlayerViewController playerViewController;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Set in setUpVideo from the entry id before the player config is built.
     */
    String uiConfidId;

    /**
     * Registered through setOnKPStateChangedEventListener but does nothing; state logging happens
     * in the anonymous listener in setUpVideo.
     */
    @Override
    public void onKPlayerStateChanged(PlayerViewController playerViewController, final KPlayerState state) {
    }

    /**
     * Registered through setOnKPPlayheadUpdateEventListener but does nothing.
     */
    @Override
    public void onKPlayerPlayheadUpdate(PlayerViewController playerViewController, final long currentTimeMilliSeconds) {
    }

    /**
     * Errors arriving here are ignored; the error dialog comes from the anonymous listener added
     * in setUpVideo.
     */
    @Override
    public void onKPlayerError(PlayerViewController playerViewController, final KPError error) {
    }

    /**
     * Null or empty values are not stored, so the matching getter later returns null for them.
     */
    public static Intent getCallingIntent(@NonNull Context context, String ksessionId, String customerId , String entryId) {
        Intent intent = new Intent(context, LiveStreamActivity.class);
        if (!TextUtils.isEmpty(ksessionId)) {
            intent.putExtra(K_SESSION_ID, ksessionId);
        }
        if (!TextUtils.isEmpty(customerId)) {
            intent.putExtra(CUSTOMER_ID, customerId);
        }
        if (!TextUtils.isEmpty(entryId)) {
            intent.putExtra(ENTRY_ID, entryId);
        }
        return intent;
    }

    private String getStringExtra(String extra) {
        // hasExtra is checked first so a missing key yields null.
        return getIntent().hasExtra(extra) ? getIntent().getStringExtra(extra) : null;
    }

    public String getkSessionId() {
        return getStringExtra(K_SESSION_ID);
    }

    public String getCustomerId() {
        return getStringExtra(CUSTOMER_ID);
    }

    public String getEntryId() {
        return getStringExtra(ENTRY_ID);
    }

    @Override
    protected void setupActivityComponent(ComponentsHelper componentsHelper) {
    }

    @Override
    protected int getActivityLayoutRes() {
        return R.layout.activity_live_stream;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        // Runs after super.onCreate because setUpView uses the bound toolbar and player fields.
        setUpView();
    }

    private void setUpView() {
        setupToolbar();
        setUpVideo();
    }

    private void setUpVideo(){

        // Case-insensitive match on the entry id; a null entry id selects the else branch, since
        // equalsIgnoreCase(null) returns false.
        if("0_lf7ao6rh".equalsIgnoreCase(getEntryId())){
            uiConfidId = "30025712";
        }else{
            uiConfidId = "30023677";
        }

        // The entry id from the intent names the stream; a null entry id is passed straight
        // through.
        KPPlayerConfig config =
                new KPPlayerConfig("https://open.http.mp.streamamg.com", uiConfidId, "YOUR_PARTNER_ID")
                        .setEntryId(getEntryId());

        //set multiple config values sent to player
        config.setAutoPlay(true);

        //set KS
        config.setKS(getkSessionId());

        // pass the customer session to the player's configuration:
        config.addConfig("izsession", getCustomerId());

        // Order: attach the player to this activity, apply the config, register listeners, make it
        // visible, and then request playback.
        playerViewController.loadPlayerIntoActivity(this);
        playerViewController.initWithConfiguration(config);
        playerViewController.setOnKPFullScreenToggledEventListener(this);

        playerViewController.setOnKPPlayheadUpdateEventListener(this);
        playerViewController.setOnKPStateChangedEventListener(this);
        playerViewController.setVisibility(View.VISIBLE);

        // Sends an explicit play command in addition to the autoplay setting above.
        playerViewController.sendNotification("doPlay", null);

        // This listener is the only one here that reacts to errors, by showing the
        // stream-unavailable dialog.
        playerViewController.addEventListener(new KPEventListener() {
            @Override
            public void onKPlayerStateChanged(PlayerViewController playerViewController, KPlayerState state) {
                Log.i("playerViewController", "State Changed");
                if (state == KPlayerState.READY) {
                    //Player is ready for api calls
                }
            }

            @Override
            public void onKPlayerError(PlayerViewController playerViewController, KPError error) {
                Log.i("playerViewController", "ERROR");
                streamNaDialog();
            }

            @Override
            public void onKPlayerPlayheadUpdate(PlayerViewController playerViewController, float currentTime) {
                Log.i("playerViewController", "Update");
            }

            @Override
            public void onKPlayerFullScreenToggeled(PlayerViewController playerViewController, boolean isFullscrenn) {
                Log.i("playerViewController", "Full screen");
            }
        });
    }

    /**
     * OK dismisses the dialog and finishes the activity; because the dialog is cancelable, Back
     * dismisses it without finishing.
     */
    private void streamNaDialog() {
        new AppDialog.Builder(this)
                .setTitle(R.string.dialog_title_error)
                .setMessage(R.string.stream_not_available)
                .setCancelable(true)
                .setNegativeButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    finish();
                })
                .show();
    }

    /**
     * A drawable that uses iconHi when selected or pressed and iconLo otherwise.
     */
    public static Drawable getDrawable(
            Drawable iconLo, Drawable iconHi) {
        StateListDrawable sld = new StateListDrawable();

        sld.addState(
                new int[]{android.R.attr.state_selected},
                iconHi);

        sld.addState(
                new int[]{android.R.attr.state_pressed},
                iconHi);

        // The first matching state wins, so the wildcard must come last or it would hide the
        // selected and pressed entries.
        sld.addState(StateSet.WILD_CARD, iconLo);

        return sld;
    }

    private void setupToolbar() {
        //bind back action
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {

            // Both states get the same back_button image, so pressing does not change the icon.
            Drawable drawable = getDrawable(ContextCompat.getDrawable(this, R.drawable.back_button),
                    ContextCompat.getDrawable(this, R.drawable.back_button));

            getSupportActionBar().setHomeAsUpIndicator(drawable);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Empty title so the toolbar shows only the back arrow.
        setTitle("");
    }

    /**
     * Checks for orientation changes to adjust the view accordingly
     *
     * @param newConfig New configuration of the device.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Checks the orientation of the screen from current configuration
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape hides the toolbar and portrait shows it; any other orientation value
            // leaves it as it is.
            toolbar.setVisibility(View.GONE);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            toolbar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        //resume player
        if (playerViewController != null) {
            // Resumes playback on every resume, including the first one after onCreate.
            playerViewController.resumePlayer();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (playerViewController != null) {
            // The player is removed before super.onDestroy runs.
            playerViewController.removePlayer();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        //release and save position for later
        if (playerViewController != null) {
            // Saves the playback position before pausing, so onResume can continue from it.
            playerViewController.releaseAndSavePosition(true);
        }

        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow behaves exactly like the system Back button.
                onBackPressed();
                break;
            default:
                consumed = super.onOptionsItemSelected(item);
        }
        return consumed;
    }

    @Override
    public void onKPlayerFullScreenToggled(PlayerViewController playerViewController, boolean isFullscreen) {
        // Called by the player on each full-screen change; the flag says which way it went.
        fullscreenToggle(isFullscreen);
    }

    private void fullscreenToggle(boolean isFullScreen) {

        // The flags are flipped with XOR against the current decor state, and both branches apply
        // that flipped value, so entering and leaving rely on calls alternating.
        int uiOptions = this.getWindow().getDecorView().getSystemUiVisibility();
        int newUiOptions = uiOptions;

        //toggle the fullscreen, hidden navigation and sticky immersive flags
        newUiOptions ^= View.SYSTEM_UI_FLAG_FULLSCREEN;
        newUiOptions ^= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        newUiOptions ^= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

        if (isFullScreen) {

            playerViewController.sendNotification("onOpenFullScreen", null);

            // Only in portrait, the player is stretched to the full display. Example: a 1080×1920
            // px display gives a 1080×1920 player.
            if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                DisplayMetrics dm = new DisplayMetrics();
                this.getWindowManager().getDefaultDisplay().getMetrics(dm);
                ViewGroup.LayoutParams layoutParams = playerViewController.getLayoutParams();
                layoutParams.width = dm.widthPixels;
                layoutParams.height = dm.heightPixels;
                playerViewController.setLayoutParams(layoutParams);
            }

            // Below API 19, window flags are used instead of the immersive system UI flags, which
            // need API 19.
            if (Build.VERSION.SDK_INT < 19) { // below api 19
                this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            } else {
                this.getWindow().getDecorView().setSystemUiVisibility(newUiOptions);
            }

            getSupportActionBar().hide();
        } else {
            //state off


            playerViewController.sendNotification("onCloseFullScreen", null);

            //setting the player to be in 4:3 ratio in portrait mode
            if (this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {

                DisplayMetrics dm = new DisplayMetrics();
                this.getWindowManager().getDefaultDisplay().getMetrics(dm);

                ViewGroup.LayoutParams playerViewControllerParams = playerViewController.getLayoutParams();
                // Example: at density 2.0 the player becomes 800×600 px.
                playerViewControllerParams.width = (int) (400 * dm.density);
                playerViewControllerParams.height = (int) (300 * dm.density);
                playerViewController.setLayoutParams(playerViewControllerParams);
            }

            if (Build.VERSION.SDK_INT < 19) { // below api 19
                // The window flags are set back in the opposite order to the enter branch.
                this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                this.getWindow().getDecorView().setSystemUiVisibility(newUiOptions);
            }
            getSupportActionBar().show();
        }
    }
}
