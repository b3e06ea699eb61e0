/*
 * Plays one video URL taken from its launching intent in a VideoView with a standard
 * MediaController. A toolbar up arrow behaves like Back. getCallingIntent stores the URL under an
 * extra key, and onCreate reads it back by that same literal string. Leaving by Back or by the up
 * arrow sets RESULT_OK, so a caller that started this for a result sees OK either way.
 */
package uk.co.veldarex.app.view.modules.bctv;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.StateSet;
import android.view.MenuItem;
import android.view.SurfaceView;
import android.widget.MediaController;
import android.widget.VideoView;

import uk.co.veldarex.app.R;

public class VideoActivity extends AppCompatActivity {


    public static final String TAG = VideoActivity.class.getSimpleName();

    /**
     * onCreate reads the URL with a matching string literal, not this constant, so both must
     * change together.
     */
    private static final String EXTRA_INTENT_VIDEO_URL = "vieoUrl";
    private MediaController mediaC;
    private MediaPlayer mediaPlayer;
    private SurfaceView vidSurface;
    private Toolbar toolbar;
    private VideoView videoView;

    public static Intent getCallingIntent(Context context, @NonNull String videoUrl) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra(EXTRA_INTENT_VIDEO_URL, videoUrl);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setupToolbar and the findViewById calls below can find
        // their views.
        setContentView(R.layout.activity_video);

        setupToolbar();

        // This literal must match EXTRA_INTENT_VIDEO_URL; a missing extra gives a null path.
        String vidUrl = getIntent().getStringExtra("vieoUrl");
        Log.v(TAG, "Video url is:"+vidUrl);

        videoView = findViewById(R.id.videoView);
        toolbar = findViewById(R.id.toolbar);

        // start is called before preparation finishes; VideoView records the request and plays
        // once the media is ready.
        videoView.setVideoPath(vidUrl);
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Only logs the duration once the media is prepared.
                Log.i("", "Duration = " + videoView.getDuration());
            }
        });
        videoView.start();
    }

    /**
     * Same selector as in LiveStreamActivity: iconHi when selected or pressed, otherwise iconLo;
     * the wildcard stays last.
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

        sld.addState(StateSet.WILD_CARD, iconLo);

        return sld;
    }

    private void setupToolbar() {
        // Looks up its own toolbar because setupToolbar runs before onCreate assigns the toolbar
        // field.
        Toolbar toolbar = findViewById(R.id.toolbar);

        //bind back action
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {

            Drawable drawable = getDrawable(ContextCompat.getDrawable(this, R.drawable.back_button),
                    ContextCompat.getDrawable(this, R.drawable.back_button));

            getSupportActionBar().setHomeAsUpIndicator(drawable);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setTitle("");
    }

    @Override
    public void onBackPressed() {
        // Sets the result before super finishes the activity, so the caller receives it.
        this.setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Routing up through onBackPressed means this path also sets RESULT_OK.
                onBackPressed();
                break;
            default:
                consumed = super.onOptionsItemSelected(item);
        }
        return consumed;
    }
}
