/*
 * Overlays a camera/video mode switch and a shoot button on the camera screen. ButterKnife binds
 * the three image views from an inflated layout and routes their clicks to the annotated handlers.
 * isVideo holds the mode; a mode change refreshes the two selector buttons and spins the shoot
 * button half a turn, swapping its image when the spin ends. isAnimating blocks mode clicks during
 * a spin, and the optional listener hears a click-driven mode change before the spin and gets the
 * current mode on shoot.
 */
package uk.co.veldarex.app.view.ui.share;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.view.ui.font.AppFontIcons;
import uk.co.veldarex.app.view.ui.font.AppFontUtil;

/**
 * Implementation of the shoot button; toggles between camera and video
 */
public class ShareView extends RelativeLayout {

    @BindView(R.id.button_camera)
    ImageView cameraButton;
    @BindView(R.id.button_video)
    ImageView videoButton;
    @BindView(R.id.button_shoot)
    ImageView shootButton;

    /**
     * True in video mode; it starts false, and each selection change writes it before the buttons
     * are refreshed.
     */
    private boolean isVideo;
    /**
     * Written only by the animator listener, so it tracks whether a spin is running.
     */
    private boolean isAnimating;
    private OnCameraShootViewListener listener;

    public ShareView(Context context) {
        super(context);
        initView();
    }

    public ShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ShareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public interface OnCameraShootViewListener {

        void onVideoSelected();

        void onCameraSelected();

        void onShootPressed(boolean isVideo);
    }

    private void initView() {
        isVideo = false;

        // With this as root, the layout's children attach to this view and the call returns this
        // view, so binding it fills the three button fields; they stay null before this line.
        final View v = View.inflate(getContext(), R.layout.view_camera_shoot, this);
        ButterKnife.bind(v);

        setBackgroundColor(Color.TRANSPARENT);
        setClickable(false);
        setFocusable(false);

        final int defaultSizeIcon = 32;
        cameraButton.setImageDrawable(AppFontUtil.getDrawable(getContext(), AppFontIcons.app_camera_lo,
                AppFontIcons.app_camera_hi, Color.WHITE, defaultSizeIcon));
        videoButton.setImageDrawable(AppFontUtil.getDrawable(getContext(), AppFontIcons.app_video_lo,
                AppFontIcons.app_video_hi, Color.WHITE, defaultSizeIcon));

        updateButtonSelection();

    }

    public void setListener(OnCameraShootViewListener listener) {
        this.listener = listener;
    }

    public void setCameraSelected() {
    }

    /**
     * Switches to video with a zero-length spin and no listener callback, unlike a user click.
     */
    public void setVideoSelected() {
        animateToVideo(0);
    }

    @OnClick(R.id.button_camera)
    public void onCameraButtonClick() {
        // Acts only when leaving video mode, so tapping the already selected camera button does
        // nothing.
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
        if (listener != null) {
            // Reports the mode at click time; shooting is not blocked while a spin runs.
            listener.onShootPressed(isVideoSelected());
        }
    }

    public boolean isCameraSelected() {
        return !isVideoSelected();
    }

    public boolean isVideoSelected() {
        return isVideo;
    }

    private void updateButtonSelection() {
        cameraButton.setSelected(!isVideo);
        videoButton.setSelected(isVideo);
    }

    private void animateToCamera() {
        if (listener != null) {
            listener.onCameraSelected();
        }

        final int duration = getResources().getInteger(android.R.integer.config_mediumAnimTime);
        animateToCamera(duration);
    }

    private void animateToCamera(int duration) {
        isVideo = false;
        // Rotation is relative: camera turns -180 and video +180, so toggling to video and back
        // takes the shoot button from 0 to 180 and back to 0 degrees.
        animate(-180f, R.drawable.ic_camera, duration);
    }

    private void animateToVideo() {
        if (listener != null) {
            listener.onVideoSelected();
        }

        final int duration = getResources().getInteger(android.R.integer.config_mediumAnimTime);
        animateToVideo(duration);
    }

    private void animateToVideo(int duration) {
        isVideo = true;
        animate(180f, R.drawable.ic_video, duration);
    }

    private void animate(float rotationBy, @DrawableRes final int resId, int duration) {
        // The selector state changes at once, before the spin, since the caller has already set
        // isVideo.
        updateButtonSelection();

        // A tension of 1.2 makes the spin pull back a little before turning and overshoot its
        // target before settling.
        TimeInterpolator interpolator = new AnticipateOvershootInterpolator(1.2f);
        shootButton.animate()
                .setInterpolator(interpolator)
                .rotationBy(rotationBy)
                .setDuration(duration)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        isAnimating = true;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        isAnimating = false;
                        // The new image appears only after the spin; cancel does the same, so a
                        // cut-short spin still leaves the icon matching the mode.
                        shootButton.setImageResource(resId);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        isAnimating = false;
                        shootButton.setImageResource(resId);
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                })
                .start();
    }

}
