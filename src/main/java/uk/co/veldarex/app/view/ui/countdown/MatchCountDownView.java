/*
 * Shows a live countdown to a match's kick-off, split into days, hours, minutes and seconds, and
 * reports progress to a listener. setCountDownTimer stores the match and calls updateUi, which
 * starts a fresh CountDownTimer only when the match has a positive time left. Each tick redraws
 * the text fields and, roughly every ten seconds, reports the remaining time. When the timer ends,
 * the view shows zeros and, if a listener is set, notifies it and hides the offer container.
 * Detaching from the window cancels the timer.
 */
package uk.co.veldarex.app.view.ui.countdown;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.percent.PercentRelativeLayout;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.model.db.models.MatchInfoItem;

public class MatchCountDownView extends PercentRelativeLayout {

    /**
     * onCountDownRemainingTime gets the match id and the milliseconds left. onCountDownFinish gets
     * the match's stored kick-off value unchanged.
     */
    public interface OnCountDownViewListener {
        void onCountDownFinish(long millisWentOver);
        void onCountDownRemainingTime(String matchId, long millisRemaining);
    }

    @BindView(R.id.offer_count_down)
    TextView countDownView;

    @BindView(R.id.offer_header)
    TextView headerView;

    @BindView(R.id.days)
    TextView daysLeft;

    @BindView(R.id.hours)
    TextView hoursLeft;

    @BindView(R.id.mins)
    TextView minsLeft;

    @BindView(R.id.seconds)
    TextView secsLeft;

    /**
     * Minimum gap, 10000 ms, between remaining-time reports to the listener.
     */
    private static final long UPDATE_FACTOR = 10 * 1000L;

    private Handler handler;
    /**
     * Starts as the full timer length and then holds the remaining time at the last report; ticks
     * compare against it to space out the reports.
     */
    private long remainingMilliseconds;
    private CountDownTimer countDownTimer;
    private OnCountDownViewListener listener;
    private MatchInfoItem matchInfo;
    private RequestManager glide;

    @BindView(R.id.offer_container)
    View offerContainerView;

    public MatchCountDownView(Context context) {
        super(context);
        initView();
    }

    public MatchCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MatchCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setGlide(RequestManager glide) {
        this.glide = glide;
    }

    public TextView timer() {
        return countDownView;
    }

    public TextView header() {
        return headerView;
    }

    private void initView() {
        View view = inflate(getContext(), R.layout.view_countdown, this);
        ButterKnife.bind(view);
    }

    public void setListener(OnCountDownViewListener listener) {
        // Only the first listener set is kept; later calls are ignored while one is held.
        if (this.listener == null) {
            this.listener = listener;
        }
    }

    public void setCountDownTimer(MatchInfoItem matchInfo) {
        this.matchInfo = matchInfo;
        updateUi();
    }

    /**
     * Requires setCountDownTimer to have stored a match first. A null, zero or negative kick-off
     * value leaves everything as it is, including any timer already running.
     */
    public void updateUi() {
        if ((matchInfo.getMillisecondTilKickOff() != null) && matchInfo.getMillisecondTilKickOff() > 0) {
            showCountDown();
        }
    }

    private void showCountDown() {
        // Cancelling the old timer first keeps a single timer ticking when the match is set again.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // The kick-off value is multiplied by 1000 to get the timer length; a value of 90 gives a
        // 90000 ms timer, one minute thirty seconds.
        remainingMilliseconds = matchInfo.getMillisecondTilKickOff() * 1000L;

        // The 10 ms interval redraws the text often; the reports to the listener are thinned out
        // separately below.
        countDownTimer = new CountDownTimer(remainingMilliseconds, 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                updateCountDown(millisUntilFinished);

                // Reports only once more than UPDATE_FACTOR has passed since the last report.
                // Starting from 60000 ms, a tick at 49990 ms gives a gap of 10010, so it reports
                // and 49990 becomes the new mark.
                if (listener != null && matchInfo != null &&
                        (remainingMilliseconds - millisUntilFinished) > UPDATE_FACTOR) {
                    remainingMilliseconds = millisUntilFinished;

                    // An IllegalStateException from the listener is printed and swallowed, so the
                    // timer keeps ticking.
                    try {
                        listener.onCountDownRemainingTime(matchInfo.getId(), millisUntilFinished);
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFinish() {
                // The finished text has three zero fields, for hours, minutes and seconds, and is
                // underlined across its whole length.
                String timeout = String.format(Locale.ENGLISH, "%02d:%02d:%02d", 0, 0, 0);
                SpannableString underlinedTimer = new SpannableString(timeout);
                underlinedTimer.setSpan(new UnderlineSpan(), 0, underlinedTimer.length(), 0);
                countDownView.setText(underlinedTimer);

                if (listener != null && matchInfo != null) {
                    try {
                        // If this callback throws IllegalStateException, the hide below is skipped
                        // along with it.
                        listener.onCountDownFinish(matchInfo.getMillisecondTilKickOff());
                        offerContainerView.setVisibility(GONE);
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        countDownTimer.start();
        // The offer container is hidden as soon as the countdown starts.
        offerContainerView.setVisibility(GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer's callbacks from reaching the listener and these views once the view
        // leaves the window.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDetachedFromWindow();
    }

    public View getOfferContainerView() {
        return offerContainerView;
    }

    private void updateCountDown(long millisUntilFinished) {
        // Each unit is the total in that unit minus the whole larger units already counted:
        // 90061000 ms gives 1 day, 1 hour, 1 minute and 1 second.
        long days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
        long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished) - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millisUntilFinished));
        long mins = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished));
        long secs = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));

        String timer = String.format(Locale.ENGLISH, "%02d  :  %02d  :  %02d  :  %02d", days, hours, mins, secs);

        SpannableString underlinedTimer = new SpannableString(timer);

        // UI
        countDownView.setText(underlinedTimer);

        // The separate fields show plain numbers without zero padding, unlike the %02d fields of
        // the combined text.
        daysLeft.setText(new SpannableString(String.format("%d", days)));
        hoursLeft.setText(new SpannableString(String.format("%d", hours)));
        minsLeft.setText(new SpannableString(String.format("%d", mins)));
        secsLeft.setText(new SpannableString(String.format("%d", secs)));
    }
}
