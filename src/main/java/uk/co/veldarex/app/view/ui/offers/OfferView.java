/*
 * Shows either a countdown for an active offer or, when none is running, a logo that flips back
 * and forth between a header image and a random offer's thumbnail. setData and setActiveOffer
 * store the offers and call updateUi, which picks the mode. A live active offer starts a
 * CountDownTimer that updates the countdown text and reports progress and the finish through
 * OnOfferViewListener. Otherwise a Handler reruns updateUi after each flip, so the two logo faces
 * alternate. The timer, the pending Handler callback and the logo animation are shared state that
 * updateUi and window detach cancel, and setGlide must be called before a random offer is shown.
 */
package uk.co.veldarex.app.view.ui.offers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.percent.PercentRelativeLayout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import uk.co.chrisjenx.calligraphy.CalligraphyTypefaceSpan;
import uk.co.chrisjenx.calligraphy.TypefaceUtils;
import uk.co.veldarex.app.R;
import uk.co.veldarex.app.model.db.models.OfferItem;

public class OfferView extends PercentRelativeLayout {
    /**
     * Minimum time, in milliseconds (10 s), that must pass between two remaining-time reports to
     * the listener.
     */
    private static final long UPDATE_FACTOR = 10 * 1000;

    @BindView(R.id.logo)
    ImageView logoView;
    @BindView(R.id.offer_container)
    View offerContainerView;
    @BindView(R.id.offer_header)
    TextView headerView;
    @BindView(R.id.offer_title)
    TextView titleView;
    @BindView(R.id.offer_count_down)
    TextView countDownView;
    @BindView(R.id.offer_code)
    TextView codeView;

    private RequestManager glide;
    private OfferItem activeOfferItem;
    private OfferItem randomOfferItem;
    /**
     * Chooses the face of the next flip: true flips to the offer thumbnail and false flips back to
     * the logo header. It starts true and is toggled on each flip.
     */
    private boolean showLogo;
    private OnOfferViewListener listener;
    private CountDownTimer countDownTimer;
    /**
     * Remaining time at the last report to the listener, not the live value; onTick compares
     * against it to throttle the reports.
     */
    private long remainingMilliseconds;

    /**
     * Created on the first random-offer display. While it is null, the first display waits 2 s
     * before flipping and clearAnimations has nothing to remove.
     */
    private Handler handler;
    /**
     * The one callback posted to the handler, so that removeCallbacks can drop any pending rerun
     * of updateUi.
     */
    private Runnable runnable = this::updateUi;
    /**
     * Set on detach so that the next attach knows the timer and flip cycle were cancelled and must
     * be restarted.
     */
    private boolean stopped;

    public OfferView(Context context) {
        super(context);
        initView();
    }

    public OfferView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public OfferView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setGlide(RequestManager glide) {
        this.glide = glide;
    }

    /**
     * Restarts only after a detach; on the first attach the UI is driven by setData instead.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (stopped) {
            stopped = false;
            updateUi();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The timer, the pending rerun and the running flip are all stopped, so nothing touches
        // the views or the listener while detached.
        stopped = true;
        logoView.animate().cancel();
        clearAnimations();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDetachedFromWindow();
    }

    public void setData(OfferItem activeOfferItem, OfferItem randomOfferItem) {
        // The random offer is stored first so that the updateUi run by setActiveOffer can fall
        // back to it.
        this.randomOfferItem = randomOfferItem;
        setActiveOffer(activeOfferItem);
    }

    public View getLogoView() {
        return logoView;
    }

    public View timer() {
        return countDownView;
    }

    public View title() {
        return titleView;
    }

    public View header() {
        return headerView;
    }

    private void initView() {
        // With this view as root, inflate returns the OfferView itself, so the binding fills this
        // class's fields.
        View view = inflate(getContext(), R.layout.view_offer, this);
        ButterKnife.bind(view);

        showLogo = true;
    }

    public void setListener(OnOfferViewListener listener) {
        this.listener = listener;
    }

    public void setActiveOffer(OfferItem offerItem) {
        this.activeOfferItem = offerItem;
        updateUi();
    }

    /**
     * Reports the random offer, not the active one, when the logo is tapped. Taps are ignored
     * until both a listener and a random offer exist.
     */
    @OnClick(R.id.logo)
    public void onLogoButtonClick() {
        if (listener == null || randomOfferItem == null) {
            return;
        }
        listener.onOfferClick(randomOfferItem.getId(), randomOfferItem.getTitle(), randomOfferItem.getDescription());
    }

    /**
     * Cancels any pending rerun, then prefers the active offer while it has seconds left.
     * Otherwise it stops any countdown and continues the logo cycle. With neither offer, the views
     * are left as they are.
     */
    private void updateUi() {
        clearAnimations();

        if (activeOfferItem != null && activeOfferItem.getRemainingSeconds() > 0) {
            showActiveOffer();
        } else if (randomOfferItem != null) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            showRandomOffer();
        }
    }

    /**
     * Replaces any running countdown with one that starts from the offer's remaining seconds and
     * ticks every 10 ms. It then fills the header, title and code texts and hides the container
     * and logo; INVISIBLE keeps their layout space.
     */
    private void showActiveOffer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // Casting before multiplying keeps the product in long.
        remainingMilliseconds = (long) activeOfferItem.getRemainingSeconds() * 1000;

        Toast.makeText(getContext(), "" + remainingMilliseconds, Toast.LENGTH_SHORT).show();

        countDownTimer = new CountDownTimer(remainingMilliseconds, 10) {
            public void onTick(long millisUntilFinished) {
                updateCountDown(millisUntilFinished);

                // Reports only once more than 10 s have passed since the last report. Example:
                // starting at 60000 ms, a tick at 49990 ms gives 10010 > 10000, so 49990 is
                // reported and becomes the new baseline.
                if (listener != null && activeOfferItem != null &&
                        (remainingMilliseconds - millisUntilFinished) > UPDATE_FACTOR) {
                    remainingMilliseconds = millisUntilFinished;

                    // An IllegalStateException from the listener is printed and does not stop the
                    // countdown.
                    try {
                        listener.onOfferUpdateRemainingTime(activeOfferItem.getId(), millisUntilFinished);
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
            }

            public void onFinish() {
                // The last tick may fire above zero, so the display is set to all zeros explicitly
                // before the finish is reported.
                String text = String.format(Locale.ENGLISH, "%02d:%02d:%02d", 0, 0, 0);
                SpannableString spannable = new SpannableString(text);
                spannable.setSpan(new UnderlineSpan(), 0, spannable.length(), 0);
                countDownView.setText(spannable);

                if (listener != null && activeOfferItem != null) {
                    try {
                        listener.onOfferFinish(activeOfferItem.getId());
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        countDownTimer.start();

        setHeaderTitle();
        setOfferTitle();
        setOfferCode();

        offerContainerView.setVisibility(View.INVISIBLE);
        logoView.setVisibility(View.INVISIBLE);
    }

    public View getOfferContainerView() {
        return offerContainerView;
    }

    private void setHeaderTitle() {
        // Upper-casing uses the English locale, so the result does not depend on the device
        // locale.
        String headerTitle = getContext().getString(R.string.appy_hour_title).toUpperCase(Locale.ENGLISH);
        SpannableString spannable = new SpannableString(headerTitle);
        spannable.setSpan(new UnderlineSpan(), 0, spannable.length(), 0);
        headerView.setText(spannable);
    }

    private CalligraphyTypefaceSpan getTypefaceSpanBold() {
        return new CalligraphyTypefaceSpan(TypefaceUtils.load(getContext().getAssets(),
                getContext().getString(R.string.font_app_bold)));
    }

    private void setOfferTitle() {
        String prefix = getContext().getString(R.string.appy_hour_offer).toUpperCase(Locale.ENGLISH);
        String suffix = activeOfferItem.getTitle().toUpperCase(Locale.ENGLISH);
        SpannableStringBuilder sBuilder = new SpannableStringBuilder();
        sBuilder.append(prefix).append(" ").append(suffix);
        // The bold span starts at the end of the prefix, so it covers the separating space and the
        // whole title. The prefix keeps the view's own typeface.
        sBuilder.setSpan(getTypefaceSpanBold(), prefix.length(), sBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleView.setText(sBuilder, TextView.BufferType.SPANNABLE);
    }

    /**
     * Same layout as the title: a regular prefix, then the code in bold.
     */
    private void setOfferCode() {
        String prefix = getContext().getString(R.string.appy_hour_code).toUpperCase(Locale.ENGLISH);
        String suffix = activeOfferItem.getCode().toUpperCase(Locale.ENGLISH);
        SpannableStringBuilder sBuilder = new SpannableStringBuilder();
        sBuilder.append(prefix).append(" ").append(suffix);
        sBuilder.setSpan(getTypefaceSpanBold(), prefix.length(), sBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        codeView.setText(sBuilder, TextView.BufferType.SPANNABLE);
    }

    /**
     * Splits the remaining time into minutes, seconds and hundredths. Example: 83456 ms gives 1
     * minute, 23 seconds and 456 ms, shown as 01:23:45. Minutes are not capped at 59.
     */
    private void updateCountDown(long millisUntilFinished) {
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));
        long milliSeconds = millisUntilFinished - TimeUnit.MINUTES.toMillis(minutes) -
                TimeUnit.SECONDS.toMillis(seconds);
        String text = String.format(Locale.ENGLISH, "%02d:%02d:%02d", minutes, seconds, milliSeconds / 10);
        SpannableString content = new SpannableString(text);
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        countDownView.setText(content);
    }

    /**
     * The first call creates the handler and only schedules updateUi after 2 s, leaving showLogo
     * unchanged. Every later call flips the logo to the face showLogo selects and toggles
     * showLogo. It then schedules the next updateUi 6 s after the first half of the flip ends, so
     * the faces alternate for as long as no active offer is live.
     */
    private void showRandomOffer() {
        preloadThumbnail();
        int initialDelay = handler == null ? 2000 : 0;

        if (handler == null) {
            handler = new Handler();
        }

        offerContainerView.setVisibility(View.VISIBLE);
        logoView.setVisibility(View.VISIBLE);

        if (showLogo) {
            if (initialDelay > 0) {
                handler.postDelayed(runnable, initialDelay);
            } else {
                showLogo = false;

                flip(null, new OnFlipListener() {
                    @Override
                    public void onFlipEnd() {
                        handler.postDelayed(runnable, 6000);
                    }
                });
            }
        } else {
            if (initialDelay > 0) {
                handler.postDelayed(runnable, initialDelay);
            } else {
                showLogo = true;

                flip(R.drawable.logo_header, new OnFlipListener() {
                    @Override
                    public void onFlipEnd() {
                        handler.postDelayed(runnable, 6000);
                    }
                });
            }
        }
    }

    /**
     * Downloads the thumbnail at the logo's measured size ahead of the flip that shows it. If the
     * request throws an IllegalArgumentException, the trace is printed and the flip still loads
     * the image itself, with the logo as placeholder and error image.
     */
    private void preloadThumbnail() {
        try {
            //noinspection ResultOfMethodCallIgnored
            glide.load(randomOfferItem.getThumbnailUrl())
                    .downloadOnly(logoView.getMeasuredWidth(), logoView.getMeasuredHeight());
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removing the pending rerun stops the flip cycle. Before the first random offer the handler
     * is null, and the resulting exception is swallowed.
     */
    private void clearAnimations() {
        try {
            handler.removeCallbacks(runnable);
        } catch (Exception ignored) { }
    }

    /**
     * Turns the logo edge-on (rotating to -90 degrees while shrinking to 85%, accelerating, 500
     * ms), swaps the image, then jumps to +90 and turns back to 0 at full size (decelerating, 500
     * ms). A null drawable means the random offer's thumbnail, with the logo drawable shown until
     * it loads.
     */
    private void flip(final @DrawableRes Integer drawableResId, @NonNull final OnFlipListener listener) {
        final ImageView imageView = logoView;
        imageView.setRotationY(0);

        imageView.animate().rotationY(-90).scaleX(0.85f).scaleY(0.85f).setInterpolator(new AccelerateInterpolator())
                .setDuration(500).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {

            }

            public void onAnimationEnd(Animator animation) {
                if (drawableResId != null) {
                    imageView.setImageResource(drawableResId);
                } else {
                    imageView.setImageResource(R.drawable.appy_logo);

                    glide.fromString().asBitmap().format(DecodeFormat.PREFER_ARGB_8888)
                            .encoder(new BitmapEncoder(Bitmap.CompressFormat.PNG, 100))
                            .load(randomOfferItem.getThumbnailUrl())
                            .placeholder(R.drawable.appy_logo).error(R.drawable.appy_logo)
                            .into(imageView);
                }

                // Starting the second half from +90 makes the new face appear to continue the same
                // turn instead of reversing.
                imageView.setRotationY(90);
                imageView.setScaleX(0.85f);
                imageView.setScaleY(0.85f);
                imageView.requestLayout();
                // The listener is cleared so that the end of this second half does not swap the
                // image again.
                imageView.animate().rotationY(0).scaleX(1.0f).scaleY(1.0f).setInterpolator(new DecelerateInterpolator())
                        .setDuration(500).setListener(null);

                // Called as the second half starts, so the caller's 6 s delay runs from that
                // point.
                listener.onFlipEnd();
            }
        }).start();
    }

    private interface OnFlipListener {
        void onFlipEnd();
    }

    /**
     * Callbacks to the host: a logo tap with the random offer's details, the end of the active
     * offer, and periodic remaining-time updates in milliseconds.
     */
    public interface OnOfferViewListener {
        void onOfferClick(long id, String title, String description);

        void onOfferFinish(long id);

        void onOfferUpdateRemainingTime(long id, long remainingMilliseconds);
    }
}
