/*
 * Animates the camera screen's chrome. The header slides up and the footer slides down to hide
 * them, and both slide back to their laid-out positions to show them. When an activity is given,
 * the system bars are switched between immersive fullscreen and visible. The header's alpha
 * records the state: hide sets it to 0 when it ends and show sets it to 1, and toggleVisibility
 * reads it to choose a direction. startRecording and stopRecording reuse the same hide and show
 * paths on the carousel. They leave the system bars alone and fade the capture buttons and the
 * time label in opposite directions.
 */
package uk.co.veldarex.app.view.modules.camera;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.TextView;

public class CameraAnimation {
    /**
     * Milliseconds for the header and footer slides. The button and label fades in startRecording
     * and stopRecording set no duration, so they use the animator's default.
     */
    private static final int DURATION = 333;

    private CameraAnimation() {
    }

    /**
     * An exact comparison works because the alpha is only set to exactly 1 or 0 by the listeners
     * below. It is never faded through values in between.
     */
    private static boolean isToolbarVisible(View toolbar) {
        return toolbar.getAlpha() == 1F;
    }

    public static void showVisibility(Activity activity, View toolbar, @Nullable View bottomContainerView) {
        // A null activity leaves decorView null, so only the views move and the system bar flags
        // are not changed.
        View decorView = null;
        if (activity != null)
            decorView = activity.getWindow()
                    .getDecorView();
        show(decorView, toolbar, bottomContainerView);
    }

    public static void hideVisibility(Activity activity, View toolbar, @Nullable View bottomContainerView) {
        View decorView = null;
        if (activity != null)
            decorView = activity.getWindow()
                    .getDecorView();
        hide(decorView, toolbar, bottomContainerView);
    }

    /**
     * Returns the new state: true means the chrome was just shown, false means it was just hidden.
     */
    public static boolean toggleVisibility(Activity activity, View toolbar, @Nullable View bottomContainerView) {
        if (isToolbarVisible(toolbar)) {
            hideVisibility(activity, toolbar, bottomContainerView);
            return false;
        } else {
            showVisibility(activity, toolbar, bottomContainerView);
            return true;
        }
    }

    private static void hide(@Nullable final View decorView, final View header,
                             @Nullable final View footer) {
        // A footer that has not been measured yet reports 0, so it gets translationY 0 and does
        // not move.
        int footerHeight = 0;
        if (footer != null)
            footerHeight = footer.getMeasuredHeight();
        hide(decorView, header, footer, footerHeight);
    }

    private static void hide(@Nullable final View decorView, final View header,
                             @Nullable final View footer, int footerHeight) {
        // Accelerating out on hide pairs with the decelerating entry in show.
        final Interpolator interpolator = new AccelerateInterpolator(2);

        if (footer != null) {
            // The footer moves down by the given height. For example, 150 gives translationY 150,
            // which pushes a 150 px footer fully below its laid-out bottom.
            footer.animate()
                    .translationY(footerHeight)
                    .setDuration(DURATION)
                    .setInterpolator(interpolator)
                    .setListener(
                            new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    footer.requestLayout();
                                }

                                @Override
                                public void onAnimationStart(Animator animation) {
                                    super.onAnimationStart(animation);
                                    footer.requestLayout();
                                }
                            })
                    .start();
        }

        // A header measured at 168 px gets translationY -168, which places its bottom edge at its
        // original top.
        final int headerHeight = header.getMeasuredHeight();

        header.animate()
                .translationY(-headerHeight)
                .setDuration(DURATION)
                .setInterpolator(interpolator)
                .setListener(
                        new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                // Alpha drops to 0 only after the slide finishes. This is the
                                // value isToolbarVisible reads as hidden.
                                header.setAlpha(0F);
                                header.requestLayout();
                            }

                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);
                                // The alpha is reset to 1 at the start so the header stays drawn
                                // while it slides out.
                                header.setAlpha(1F);
                                header.requestLayout();
                            }
                        })
                .start();

        // Hide the system UI
        if (decorView != null)
            hideSystemUI(decorView);
    }

    private static void show(@Nullable final View decorView, final View header,
                             @Nullable final View footer) {
        final Interpolator interpolator = new DecelerateInterpolator(2);
        if (footer != null) {
            footer.animate()
                    .translationY(0F)
                    .setDuration(DURATION)
                    .setInterpolator(interpolator)
                    .setListener(
                            new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    footer.requestLayout();
                                }

                                @Override
                                public void onAnimationStart(Animator animation) {
                                    super.onAnimationStart(animation);
                                    footer.requestLayout();
                                }
                            })
                    .start();
        }

        header.animate()
                .translationY(0F)
                .setDuration(DURATION)
                .setInterpolator(interpolator)
                .setListener(
                        new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                // Alpha is 1 at both start and end, so isToolbarVisible reports
                                // visible as soon as the show begins.
                                header.setAlpha(1F);
                                header.requestLayout();
                            }

                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);
                                header.setAlpha(1F);
                                header.requestLayout();
                            }
                        })
                .start();

        // Show the system UI
        if (decorView != null)
            showSystemUI(decorView);
    }

    public static void startRecording(final View toolbar, final RecyclerView carouselRecyclerView, final View bottomContainerView, final View cameraButton,
                                      final View videoButton, final View timeLapseView) {

        // Passing no decor view keeps the system bars as they are. The carousel is the view that
        // moves, but it moves by the bottom container's height. For example, a 240 px container
        // sends the carousel down 240 px.
        hide(null, toolbar, carouselRecyclerView, bottomContainerView.getMeasuredHeight());

        // There is no start() call. A ViewPropertyAnimator begins on its own on the next frame.
        cameraButton.animate()
                .alpha(0F)
                .setListener(
                        new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                // INVISIBLE rather than GONE keeps the button's space, so nothing
                                // around it shifts during recording.
                                cameraButton.setVisibility(View.INVISIBLE);
                            }
                        });

        videoButton.animate()
                .alpha(0F)
                .setListener(
                        new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                videoButton.setVisibility(View.INVISIBLE);
                            }
                        });

        timeLapseView.animate()
                .alpha(1F)
                .setListener(
                        new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);
                                // The label is made visible as the fade starts so that the fade-in
                                // can be seen.
                                timeLapseView.setVisibility(View.VISIBLE);
                            }
                        });
    }

    public static void stopRecording(final View toolbar, final RecyclerView carouselRecyclerView, final View cameraButton, final View videoButton,
                                     final TextView timeLapseView) {
        // Translation 0 undoes the shift from startRecording whatever height was used, so no
        // height is needed here.
        show(null, toolbar, carouselRecyclerView);

        cameraButton.animate()
                .alpha(1F)
                .setListener(
                        new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);
                                cameraButton.setVisibility(View.VISIBLE);
                            }
                        });

        videoButton.animate()
                .alpha(1F)
                .setListener(
                        new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);
                                videoButton.setVisibility(View.VISIBLE);
                            }
                        });

        timeLapseView.animate()
                .alpha(0F)
                .setListener(
                        new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                timeLapseView.setVisibility(View.INVISIBLE);
                            }
                        });
    }

    private static void hideSystemUI(View decorView) {
        // Enables regular immersive mode.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                // Set the content to appear under the system bars so that the
                // content doesn't resize when the system bars hide and show.
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                // Hide status bar
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    private static void showSystemUI(View decorView) {
        // Dropping FULLSCREEN and IMMERSIVE brings the status bar back. The layout flags stay, so
        // the content keeps its place under the bar.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
}
