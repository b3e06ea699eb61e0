/*
 * Bottom camera bar that lets the user pick photo or video mode, fires the shoot callback and
 * shows or hides a stop button while recording. The mode lives in isVideo. The camera and video
 * click handlers flip it and start a half-turn of the shoot button, and isAnimating blocks further
 * switches until that turn ends or is cancelled. The shoot button reports the current mode to the
 * listener. startRecording and stopRecording only fade the stop button in and out. The host sets
 * the listener through setListener, and shoot clicks are dropped while it is null.
 */
package uk.co.veldarex.app.view.ui.camera;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.DrawableRes;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.view.ui.font.AppFontIcons;
import uk.co.veldarex.app.view.ui.font.AppFontUtil;

public class CameraShootView extends PercentRelativeLayout {

    /**
     * Length in milliseconds of the stop button's fade and scale in startRecording and
     * stopRecording.
     */
    private static final int ANIMATE_DURATION = 333;
    /**
     * True for video mode, false for photo. It is changed before the matching turn begins, so it
     * already holds the new mode while the button is still turning.
     */
    private boolean isVideo;
    private boolean isArSelected;
    /**
     * Set by the turn's start callback and cleared on its end or cancel; the mode-button clicks do
     * nothing while it is true.
     */
    private boolean isAnimating;

    /**
     * Host callbacks: onShootPressed receives the mode at the moment of the click, and
     * displayArDialog receives isArSelected.
     */
    public interface OnCameraShootViewListener {
        void onShootPressed(boolean isVideoSelected);
        void displayArDialog(boolean isArSelected);
    }

    @BindView(R.id.button_camera)
    ImageView cameraButton;

    @BindView(R.id.button_video)
    ImageView videoButton;

    @BindView(R.id.button_shoot)
    ImageView shootButton;

    @BindView(R.id.button_shoot_stop)
    ImageView stopShootButton;

    @BindView(R.id.button_ar)
    ImageView arButton;

    private OnCameraShootViewListener listener;

    public boolean isArSelected() {
        return isArSelected;
    }

    public CameraShootView(Context context) {
        super(context);
        initView();
    }

    public CameraShootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CameraShootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @SuppressLint("NewApi")
    private void initView() {
        isVideo = false;

        // Inflating with this view as root attaches the layout's children here and returns this
        // view, so the bind call fills the annotated fields of this object; every field use below
        // depends on that.
        View view = inflate(getContext(), R.layout.view_camera_shoot, this);
        ButterKnife.bind(view);

        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorShootBackground));
        // Being clickable and focusable, the bar consumes touches on its background so they do not
        // reach views behind it.
        setClickable(true);
        setFocusable(true);

        int size = 32;

        cameraButton.setImageDrawable(AppFontUtil.getDrawable(getContext(),
                AppFontIcons.app_camera_lo,
                AppFontIcons.app_camera_hi, Color.WHITE, size, true));

        videoButton.setImageDrawable(AppFontUtil.getDrawable(getContext(),
                AppFontIcons.app_video_lo,
                AppFontIcons.app_video_hi, Color.WHITE, size, true));

        // Context.getDrawable(int) exists from API 21 on, and that is the lint check covered by
        // the NewApi suppression on this method.
        arButton.setImageDrawable(AppFontUtil.getDrawable(getContext(),
                getContext().getDrawable(R.drawable.ar_button_lo),
                getContext().getDrawable(R.drawable.ar_button_white_hi)));

        // Marks the camera button as selected, since isVideo starts false.
        updateButtonSelection();
    }

    public void setListener(OnCameraShootViewListener listener) {
        this.listener = listener;
    }

    public void setCameraSelected() {
    }

    /**
     * Puts the view into video mode at once, with no visible turn. It returns early only when
     * video is already set and no turn is running.
     */
    public void setVideoSelected() {
        if (isVideo && !isAnimating) {
            return;
        }
        // Any running turn is stopped and the button set back to the photo angle, so the turn
        // below always ends at the video angle.
        shootButton.animate().cancel();
        shootButton.setRotation(0f);
        // Zero duration makes the half-turn jump straight to 180 degrees, and its end callback
        // then sets the video icon.
        animateToVideo(0);
    }

    @OnClick(R.id.button_camera)
    public void onCameraButtonClick() {
        // Only switches from video back to camera, and ignores the click while a turn is running
        // so that two turns cannot stack.
        if (!isAnimating && isVideo) {
            animateToCamera();
        }
    }

    @OnClick(R.id.button_video)
    public void onVideoButtonClick() {
        if (!isAnimating && !isVideo) {
            animateToVideo();
        }
    }

    @OnClick(R.id.button_shoot)
    public void onShootButtonClick() {
        // Reports the mode held in isVideo, which already reflects a switch that is still being
        // animated.
        if (listener != null) {
            listener.onShootPressed(isVideoSelected());
        }
    }

    @SuppressLint("NewApi")
    @OnClick(R.id.button_ar)
    public void arModeClicked() {
        listener.displayArDialog(isArSelected());
    }

    /**
     * Runs a zero-length step that shrinks and hides the stop button. Its end callback then makes
     * the button visible and grows it back to full size over ANIMATE_DURATION.
     */
    public void startRecording() {
        stopShootButton.animate()
                .scaleX(0.0f)
                .scaleY(0.0f)
                .alpha(0.0f)
                .setDuration(0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        stopShootButton.setVisibility(View.VISIBLE);
                        // The view's animator keeps its listener between animations, so the empty
                        // adapter set below replaces this one. Otherwise the end of the grow step
                        // would call this callback again and restart it.
                        stopShootButton.animate()
                                .setDuration(ANIMATE_DURATION)
                                .scaleX(1.0f)
                                .scaleY(1.0f)
                                .alpha(1.0f)
                                .setListener(new AnimatorListenerAdapter(){
                                })
                                .start();
                    }
                })
                .start();
    }

    /**
     * Shrinks and fades the stop button over ANIMATE_DURATION, then sets it INVISIBLE, which keeps
     * its space in the layout.
     */
    public void stopRecording() {
        stopShootButton.animate()
                .setDuration(ANIMATE_DURATION)
                .scaleX(0.0f)
                .scaleY(0.0f)
                .alpha(0.0f)
                .setListener(new AnimatorListenerAdapter() {
                     @Override
                     public void onAnimationEnd(Animator animation) {
                         super.onAnimationEnd(animation);
                         stopShootButton.setVisibility(View.INVISIBLE);
                     }
                 }
                )
                .start();
    }

    public boolean isVideoSelected() {
        return isVideo;
    }

    /**
     * Keeps the two mode buttons' selected states opposite to each other and in step with isVideo.
     */
    private void updateButtonSelection() {
        cameraButton.setSelected(!isVideo);
        videoButton.setSelected(isVideo);
    }

    private void animateToCamera() {
        // Uses the platform's medium animation time for a tapped switch; setVideoSelected passes
        // its own duration instead.
        int duration = getResources().getInteger(android.R.integer.config_mediumAnimTime);
        animateToCamera(duration);
    }

    /**
     * The turn runs counterclockwise, -180 degrees, undoing the clockwise turn made for video.
     */
    private void animateToCamera(int duration) {
        isVideo = false;
        animate(-180f, R.drawable.ic_camera, duration);
    }

    private void animateToVideo() {
        int duration = getResources().getInteger(android.R.integer.config_mediumAnimTime);
        animateToVideo(duration);
    }

    private void animateToVideo(int duration) {
        isVideo = true;
        animate(180f, R.drawable.ic_video, duration);
    }

    /**
     * Turns the shoot button by rotationBy from wherever it stands, and swaps in resId when the
     * turn ends or is cancelled, so the icon changes only after the motion. For example, camera to
     * video and back again goes from 0 to 180 degrees, then from 180 back to 0.
     */
    private void animate(float rotationBy, @DrawableRes final int resId, int duration) {
        updateButtonSelection();

        // A tension of 1.2 makes the turn pull back slightly before it starts and swing a little
        // past the target before it settles.
        TimeInterpolator interpolator = new AnticipateOvershootInterpolator(1.2f);

        shootButton.animate().setInterpolator(interpolator).rotationBy(rotationBy).setDuration(duration)
                .setListener(new Animator.AnimatorListener() {

                    // isAnimating is raised here, when the animator reports its start, and not
                    // when start() is called.
                    @Override
                    public void onAnimationStart(Animator animation) {
                        isAnimating = true;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        isAnimating = false;
                        shootButton.setImageResource(resId);
                    }

                    // A cancel, as in setVideoSelected, still clears the lock and sets this
                    // animation's icon, so a cancelled turn never leaves isAnimating stuck at
                    // true.
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        isAnimating = false;
                        shootButton.setImageResource(resId);
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }

                }).start();
    }
}
