/*
 * Shows either a live timed offer with a running countdown or, when none is active, a logo that
 * flips back and forth between a fixed header image and a fallback offer's thumbnail. setData and
 * setActiveOffer both go through updateUi, which picks the mode. An active offer with seconds left
 * starts a CountDownTimer that redraws the countdown every 10 ms and reports progress and
 * completion to the OnOfferViewListener. In fallback mode, updateUi is queued on a Handler so that
 * each run flips the logo once and queues the next run. Detaching cancels the timer and any
 * pending run, and reattaching after a detach restarts through updateUi.
 */
package uk.co.veldarex.app.view.ui.offers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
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
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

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

/**
 * Inflates its own layout into itself, so callers only need to supply data, a Glide RequestManager
 * and a listener.
 */
public class BristolOfferView extends PercentRelativeLayout {

    /**
     * Minimum elapsed countdown time between two remaining-time reports to the listener: 10 * 1000
     * ms = 10 s.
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

    /**
     * Offer whose countdown is shown; it is used only while its remaining seconds are above zero.
     */
    private OfferItem activeOfferItem;
    /**
     * Fallback offer whose thumbnail alternates with the header logo, and the offer that a logo
     * click reports.
     */
    private OfferItem randomOfferItem;
    private CountDownTimer countDownTimer;
    private OnOfferViewListener listener;
    /**
     * Countdown value at the last remaining-time report, starting at the full duration; onTick
     * measures elapsed time against it.
     */
    private long remainingMilliseconds;

    /**
     * Which image the next flip shows: false flips to the header drawable and true flips to the
     * fallback thumbnail; each flip inverts it.
     */
    private boolean showLogo;
    /**
     * Set on detach and cleared only on a later attach, so the first attach does not rerun
     * updateUi, and flip callbacks stop queuing runs while detached.
     */
    private boolean detached;
    private RequestManager glide;
    /**
     * Created by the first showRandomOffer call; while it is still null, that call knows to wait 2
     * s instead of flipping.
     */
    private Handler handler;
    /**
     * Posted to the handler to drive the fallback cycle; keeping a single instance lets
     * removeCallbacks drop any pending run.
     */
    private Runnable runnable = this::updateUi;

    public BristolOfferView(Context context) {
        super(context);
        initView();
    }

    public BristolOfferView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BristolOfferView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setGlide(RequestManager glide) {
        this.glide = glide;
    }

    public void setData(OfferItem activeOfferItem, OfferItem randomOfferItem) {
        this.randomOfferItem = randomOfferItem;
        setActiveOffer(activeOfferItem);
    }

    public View getLogoView() {
        return logoView;
    }

    public TextView timer() {
        return countDownView;
    }

    public TextView title() {
        return titleView;
    }

    public TextView header() {
        return headerView;
    }

    public TextView offerCode() {
        return codeView;
    }

    /**
     * Inflating with this view as root adds the layout's children here before ButterKnife binds
     * the fields, so every bound view exists once construction ends.
     */
    private void initView() {
        View view = inflate(getContext(), R.layout.view_offer_bristol, this);
        ButterKnife.bind(view);
        showLogo = false;
    }

    public void setListener(OnOfferViewListener listener) {
        this.listener = listener;
    }

    public void setActiveOffer(OfferItem offerItem) {
        this.activeOfferItem = offerItem;
        updateUi();
    }

    /**
     * Reports the fallback offer, not the active one, and does nothing without both a listener and
     * a fallback offer.
     */
    @OnClick(R.id.logo)
    public void onLogoButtonClick() {
        if (listener != null) {
            if (randomOfferItem != null) {
                listener.onOfferClick(randomOfferItem.getId(), randomOfferItem.getTitle(),
                        randomOfferItem.getDescription());
            }
        }
    }

    /**
     * Any queued fallback run is removed first, so a direct call and a queued one cannot both
     * flip. An active offer wins whenever it has time left; otherwise the timer is cancelled and
     * the fallback cycle runs. With neither offer, the view is left as it was.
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

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (detached) {
            detached = false;
            updateUi();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        detached = true;
        // Stopping both the queued run and the timer keeps callbacks from touching views or the
        // listener while the view is off screen.
        clearAnimations();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDetachedFromWindow();
    }

    private void showActiveOffer() {
        // Cancelling first keeps a single timer ticking when the active offer is set again.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // The long literal keeps the product in long arithmetic; for example, 90 remaining seconds
        // become a 90000 ms timer ticking every 10 ms.
        remainingMilliseconds = activeOfferItem.getRemainingSeconds() * 1000L;
        countDownTimer = new CountDownTimer(remainingMilliseconds, 10) {

            @Override
            public void onTick(long millisUntilFinished) {
                updateCountDown(millisUntilFinished);
                // Reports at most once per UPDATE_FACTOR of elapsed time: starting from 60000, the
                // first report comes at the first tick below 50000, say 49990, which becomes the
                // new reference, so the next report comes below 39990.
                if (listener != null && activeOfferItem != null &&
                        remainingMilliseconds - millisUntilFinished > UPDATE_FACTOR ) {
                    remainingMilliseconds = millisUntilFinished;
                    // An IllegalStateException from the listener is printed and ignored so the
                    // countdown keeps running.
                    try {
                        listener.onOfferUpdateRemainingTime(activeOfferItem.getId(), millisUntilFinished);
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFinish() {
                // The last tick can stop short of zero, so the final text is written here in the
                // same underlined format.
                String text = String.format(Locale.ENGLISH, "%02d:%02d:%02d", 0, 0, 0);
                SpannableString spannable =  new SpannableString(text);
                spannable.setSpan(new UnderlineSpan(), 0, spannable.length(), 0);
                countDownView.setText(spannable);
                if (listener != null && activeOfferItem != null) {
                    try {
                        listener.onOfferFinish(activeOfferItem.getId());
                        // Runs only if the listener returns normally; if it throws, the container
                        // keeps its current visibility.
                        offerContainerView.setVisibility(View.GONE);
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
        // While the timed offer is active, the offer container is removed from layout and the logo
        // is hidden but keeps its space.
        offerContainerView.setVisibility(View.GONE);
        logoView.setVisibility(View.INVISIBLE);
    }

    public View getOfferContainerView() {
        return offerContainerView;
    }

    private void setHeaderTitle() {
        // The header is underlined twice over, through both a span and the paint flag.
        String headerTitle = getContext().getString(R.string.appy_hour_title).toUpperCase(Locale.ENGLISH);
        SpannableString spannable = new SpannableString(headerTitle);
        spannable.setSpan(new UnderlineSpan(), 0, spannable.length(), 0);
        headerView.setPaintFlags(headerView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        headerView.setText(spannable);
    }

    /**
     * Builds a new span on each call from the font asset path held in a string resource, loading
     * the typeface from the app's assets.
     */
    private CalligraphyTypefaceSpan getTypefaceSpanBold() {
        return new CalligraphyTypefaceSpan(TypefaceUtils.load(getContext().getAssets(),
                getContext().getString(
                        R.string.font_app_nav_drawer)));
    }

    private void setOfferTitle() {
        String prefix = getContext().getString(R.string.appy_hour_offer).toUpperCase(Locale.ENGLISH);
        String suffix = activeOfferItem.getTitle().toUpperCase(Locale.ENGLISH);
        Log.i("Title", "" + suffix);
        SpannableStringBuilder sBuilder = new SpannableStringBuilder();
        sBuilder.append(prefix).append(" ").append(suffix);
        // The span starts at prefix.length(), so it covers the separating space and the uppercased
        // title; with a 5-character prefix it runs from index 5 to the end.
        sBuilder.setSpan(getTypefaceSpanBold(), prefix.length(), sBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleView.setText(sBuilder, TextView.BufferType.SPANNABLE);
    }

    /**
     * Same prefix, space and bold-suffix layout as setOfferTitle, applied to the offer code.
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
     * Formats minutes, seconds and hundredths, and minutes do not wrap at 60. For 125430 ms:
     * minutes 2, seconds 125 - 120 = 5, remainder 430 ms shown as 43, giving 02:05:43.
     */
    private void updateCountDown(long millisUntilFinished) {
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));
        long millis = millisUntilFinished - TimeUnit.MINUTES.toMillis(minutes) - TimeUnit.SECONDS.toMillis(seconds);
        String text = String.format(Locale.ENGLISH, "%02d:%02d:%02d", minutes, seconds, millis / 10);
        SpannableString content = new SpannableString(text);
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        countDownView.setText(content);
    }

    private void showRandomOffer() {
        // The first call only creates the handler and queues updateUi 2 s later without flipping,
        // while later calls flip at once. Each flip's midpoint queues the next run 6 s on, so the
        // logo alternates between the two images while the view stays attached.
        int initialDelay = (handler == null) ? 2000 : 0;
        if (handler == null) {
            handler = new Handler();
        }
        // Shows both the container and the logo, which showActiveOffer hides.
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
                        // This check ends the cycle after a detach; onAttachedToWindow restarts
                        // it.
                        if (!detached) {
                            handler.postDelayed(runnable, 6000);
                        }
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
                        if (!detached) {
                            handler.postDelayed(runnable, 6000);
                        }
                    }
                });
            }
        }
    }

    /**
     * Until showRandomOffer creates the handler, this call throws on the null field and the catch
     * swallows it, so nothing happens.
     */
    private void clearAnimations() {
        try {
            handler.removeCallbacks(runnable);
        } catch (Exception ignored) {

        }
    }

    /**
     * Performs a two-step flip: rotate edge-on to -90 degrees while shrinking, swap the image,
     * then turn from 90 back to 0 at full size, each half taking 500 ms. A null drawable id loads
     * the fallback thumbnail through Glide, which needs setGlide to have been called first. The
     * listener fires when the first half ends, not when the second half ends.
     */
    private void flip(final @DrawableRes Integer drawableResId, @NonNull final OnFlipListener listener) {
        final ImageView imageView = logoView;
        imageView.setRotationY(0.0f);
        imageView.animate()
                .rotationY(-90.0f)
                .scaleX(0.85f)
                .scaleY(0.85f)
                .setInterpolator(new AccelerateInterpolator())
                .setDuration(500)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (drawableResId != null) {
                            imageView.setImageResource(drawableResId);
                        } else {
                            // The default logo is set before the Glide request so it shows at
                            // once; Glide also uses it as the placeholder and on load failure.
                            imageView.setImageResource(R.drawable.appy_logo);
                            glide
                                    .fromString()
                                    .asBitmap()
                                    .format(DecodeFormat.PREFER_ARGB_8888)
                                    .encoder(new BitmapEncoder(Bitmap.CompressFormat.PNG, 100))
                                    .load(randomOfferItem.getThumbnailUrl())
                                    .placeholder(R.drawable.appy_logo)
                                    .error(R.drawable.appy_logo)
                                    .into(imageView);
                        }
                        // Starting the second half from +90 makes the new image turn in from the
                        // far side.
                        imageView.setRotationY(90.0f);
                        imageView.setScaleX(0.85f);
                        imageView.setScaleY(0.85f);
                        imageView.requestLayout();
                        // The view's animator keeps its listener between animations, so clearing
                        // it stops the second half from running this end handler again.
                        imageView
                                .animate()
                                .rotationY(0.0f)
                                .scaleX(1.0f)
                                .scaleY(1.0f)
                                .setInterpolator(new DecelerateInterpolator())
                                .setDuration(500)
                                .setListener(null);
                        listener.onFlipEnd();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }
                }).start();
    }

    /**
     * Flip callback at the midpoint, used to queue the next fallback run.
     */
    private interface OnFlipListener {
        void onFlipEnd();
    }

    /**
     * Host callbacks: onOfferClick from a logo click with the fallback offer, onOfferFinish when
     * the countdown ends, and onOfferUpdateRemainingTime after each 10 s or more of countdown,
     * with the milliseconds left.
     */
    public interface OnOfferViewListener {

        void onOfferClick(long offerId, String offerTitle, String description);

        void onOfferFinish(long id);

        void onOfferUpdateRemainingTime(long id, long milliSeconds);

    }

}
