/*
 * Builds a RecyclerView list for one match with a header row first, one row per key event, and a
 * footer row last, so the row count is always the event count plus two. getItemViewType picks the
 * row kind from the position alone, onCreateViewHolder inflates the matching layout and holder,
 * and onBindViewHolder casts the holder back and hands it to the bind method for that kind. The
 * header shows a man-of-the-match panel whose state depends on the login and voted flags and on
 * where the current time falls against the competition start and end times. Event rows turn each
 * event code into an icon plus HTML-styled text on the home or away side. The footer shows the
 * match details given to the constructor.
 */
package uk.co.veldarex.app.view.modules.match_center;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.List;

import org.joda.time.DateTime;

import uk.co.veldarex.app.AppFlavor;
import uk.co.veldarex.app.R;
import uk.co.veldarex.app.commons.utils.TimeUtils;
import uk.co.veldarex.app.model.api.models.KeyEvents;
import uk.co.veldarex.app.model.db.models.MomLeaderBoardItem;

/**
 * All match data arrives through the constructor and is kept in fields; only the two competition
 * time strings are changed later, when the header is bound.
 */
public class KeyEventsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = KeyEventsAdapter.class.getSimpleName();
    /**
     * These three constants are the only view types; onCreateViewHolder treats anything other than
     * header or footer as an event row.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    /**
     * Boxed flags: isUserLoggedIn is unboxed with ! while the header binds, so it must be non-null
     * then, while a null hasUserVoted just leaves the vote button text as it was.
     */
    private Boolean isUserLoggedIn;
    private Boolean hasUserVoted;
    private List<KeyEvents> keyEvents;
    private MomLeaderBoardItem manOfTheMatch;
    private String compName;
    private String longName;
    private String date;
    private String matchAttendance;
    private String referee;
    private String matchStatus;
    /**
     * Parsed as Joda DateTime strings in onBindHeaderView, which first strips any "+0100" text and
     * writes the result back into these fields.
     */
    private String startCompTime;
    private String endCompTime;
    private OnItemClickListener listener;
    Context context;
    /**
     * The event list is kept as the same reference that was passed in, and getItemCount and
     * getItemViewType read its size at call time.
     */
    public KeyEventsAdapter(Context context, Boolean isUserLoggedIn, Boolean hasUserVoted, List<KeyEvents> keyEvents, MomLeaderBoardItem manOfTheMatch, String compName, String longName, String date, String matchAttendance, String referee, String matchStatus, String startCompTime, String endCompTime, OnItemClickListener listener) {
        this.context = context;
        this.isUserLoggedIn = isUserLoggedIn;
        this.hasUserVoted = hasUserVoted;
        this.keyEvents = keyEvents;
        this.manOfTheMatch = manOfTheMatch;
        this.compName = compName;
        this.longName = longName;
        this.date = date;
        this.matchAttendance = matchAttendance;
        this.referee = referee;
        this.matchStatus = matchStatus;
        this.startCompTime = startCompTime;
        this.endCompTime = endCompTime;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case TYPE_HEADER: {
                holder = new HeaderViewHolder(inflateView(R.layout.key_events_header, parent));
                break;
            }
            case TYPE_FOOTER: {
                holder = new FooterViewHolder(inflateView(R.layout.footer_key_events, parent));
                break;
            }
            default: {
                holder = new ViewHolder(inflateView(R.layout.row_key_event, parent));
            }
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        } else if (position == (keyEvents.size() + 1))
            return TYPE_FOOTER;
        else
            return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_HEADER: {
                onBindHeaderView((HeaderViewHolder) holder);
                break;
            }
            case TYPE_ITEM: {
                // This goes to the typed overload below, which subtracts one from the position to
                // skip the header.
                onBindViewHolder((ViewHolder) holder, position);
                break;
            }
            case TYPE_FOOTER: {
                onBindFooterHolder((FooterViewHolder) holder);
                break;
            }
        }
    }

    /**
     * Sets up the man-of-the-match header for three phases: voting open, result available, or not
     * yet started, plus a fallback when there is no man-of-the-match data.
     */
    private void onBindHeaderView(final HeaderViewHolder holder) {

        // The listener gets the button's current text, so the caller tells vote, vote cast, full
        // result and sign-in apart by that label.
        holder.mom_btn.setOnClickListener(v -> {
            if (listener != null) {
                listener.onFullResultClicked(holder.mom_btn.getText().toString());
            }
        });
        // Serialised only for the debug log, before the null check, so it also runs when there is
        // no man-of-the-match data.
        String json = new Gson().toJson(manOfTheMatch);
        Log.d(TAG,"Json for motm is: "+ json);
        if (manOfTheMatch != null) {

            // The stripped values are written back into the fields, so the replacement happens on
            // the first bind and later binds find nothing to remove.
            if (startCompTime != null && startCompTime.contains("+0100")) {
                startCompTime = startCompTime.replace("+0100", "");
            }
            if (endCompTime != null && endCompTime.contains("+0100")) {
                endCompTime = endCompTime.replace("+0100", "");
            }

            // Logged-out users never see the result container here, though a later branch that
            // sets visibility can still override this.
            if (!isUserLoggedIn) {
                holder.mom_container.setVisibility(View.GONE);
                holder.motmHeader.setVisibility(View.VISIBLE);
            }

            DateTime now = new DateTime(TimeUtils.getNowJoda());
            DateTime endTime = new DateTime(endCompTime);

            if (startCompTime != null && endCompTime != null) {
                DateTime start = new DateTime(startCompTime);
                DateTime end = new DateTime(endCompTime);

                // Voting phase when TimeUtils.isInSchoolYear accepts now against start and end:
                // the button shows vote cast or vote now and the result panel stays hidden.
                if (TimeUtils.isInSchoolYear(now, start, end)) {
                    if (hasUserVoted != null) {
                        if (hasUserVoted) {
                            holder.mom_btn.setText(R.string.vote_cast);
                        } else {
                            holder.mom_btn.setText(R.string.action_vote_now);
                        }
                    }
                    holder.mom_container.setVisibility(View.GONE);
                } else if (now.isAfter(endTime)) {
                    holder.mom_btn.setText(R.string.full_result);
                    holder.mom_container.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load(manOfTheMatch.getImage())
                            .into(holder.playerImage);
                    holder.playerName.setText(manOfTheMatch.getName());

                    // Multiplying before dividing keeps integer precision: 37 votes out of 120
                    // gives 3700 / 120 = 30, shown as "30%".
                    int votes = manOfTheMatch.getVotes();
                    int asd = votes*100;
                    int percent = asd/manOfTheMatch.getTotalOfVotes().intValue();

                    holder.percent.setText(String.valueOf(percent)+"%");
                    // A SeekBar's default maximum is 100, so the percentage maps straight onto the
                    // bar.
                    holder.seekBar.setProgress(percent);
                    // Consume touches so the bar is display-only
                    holder.seekBar.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            return true;
                        }
                    });
                } else if (start.isAfter(now)) {
                    if (!TimeUtils.isInSchoolYear(now, start, end)) {
                        holder.mom_container.setVisibility(View.GONE);
                        holder.motmHeader.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            // Without man-of-the-match data the result panel is always hidden; logged-in users
            // also lose the header, while logged-out users get a sign-in header only when the
            // literal matches one of the four listed flavor values.
            holder.mom_container.setVisibility(View.GONE);
            if (!isUserLoggedIn) {
                if ("stratford".equalsIgnoreCase(AppFlavor.BARNSLEY.getValue()) ||
                        "stratford".equalsIgnoreCase(AppFlavor.BRISTOLBEARS.getValue()) ||
                        "stratford".equalsIgnoreCase(AppFlavor.BRISTOL.getValue()) ||
                        "stratford".equalsIgnoreCase(AppFlavor.BLACKBURN.getValue())) {
                    holder.motmHeader.setVisibility(View.VISIBLE);
                    holder.mom_btn.setText(R.string.sign_in);
                }
            } else {
                holder.motmHeader.setVisibility(View.GONE);
            }
        }
    }

    /**
     * attachToRoot is false because RecyclerView adds the row to the parent itself; the parent is
     * still passed so its layout params apply.
     */
    private View inflateView(@LayoutRes int layoutResId, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext())
                .inflate(layoutResId, parent, false);
    }

    /**
     * Each event code sets its icon and fills one side while setting the other to empty text,
     * since recycled holders would otherwise keep text from an earlier event.
     */
    public void onBindViewHolder(ViewHolder holder, int position) {
        KeyEvents keyEvents = getItem(position);
        switch (keyEvents.getType()) {
            case "KO": {
                holder.keyEventImage.setBackgroundResource(R.drawable.ko);
                holder.awayEvent.setText("");
                holder.homeEvent.setText("");
                break;
            }
            // Half and full time put only the minute, bold red with a trailing apostrophe, on the
            // away side; if the minute is null both text views keep their previous contents.
            case "HT": {
                holder.keyEventImage.setBackgroundResource(R.drawable.ht);
                if (keyEvents.getMinute() != null) {
                    String sourceString = "<b><font color='#d1001a'>" + keyEvents.getMinute() + "'</font> </b>";
                    holder.awayEvent.setText(Html.fromHtml(sourceString));
                    holder.homeEvent.setText("");
                }
                break;
            }
            case "FT": {
                holder.keyEventImage.setBackgroundResource(R.drawable.ft);
                if (keyEvents.getMinute() != null) {
                    String sourceString = "<b><font color='#d1001a'>" + keyEvents.getMinute() + "'</font> </b>";
                    holder.awayEvent.setText(Html.fromHtml(sourceString));
                    holder.homeEvent.setText("");
                }
                break;
            }
            case "Sub": {
                holder.keyEventImage.setBackgroundResource(R.drawable.arrows);
                String sourceString;
                // Home entries end with the minute and away entries start with it; the player
                // coming on is on the first line and the player going off is in grey on the line
                // below.
                if (keyEvents.isTeamHome()) {
                    sourceString = keyEvents.getPlayerOnName() + "<b><font color='#d1001a'> '" + keyEvents.getMinute() + "</font> </b> <br>"
                            + "<font color = '#A9A9A9'> " + keyEvents.getPlayerOffName() + "</font></br>";
                    holder.homeEvent.setText(Html.fromHtml(sourceString));
                    holder.awayEvent.setText("");

                } else {
                    // The non-breaking spaces indent the away side's player-off line.
                    sourceString = "<b><font color='#d1001a'>" + keyEvents.getMinute() + "'</font> </b>" + keyEvents.getPlayerOnName() + " <br> &nbsp; &nbsp; &nbsp; &nbsp;<font color = '#A9A9A9'>" + keyEvents.getPlayerOffName() + "</font></br>";
                    holder.awayEvent.setText(Html.fromHtml(sourceString));
                    holder.homeEvent.setText("");
                }
                break;
            }
            // Red card, goal, penalty goal, yellow and second yellow all use the same
            // player-and-minute layout and differ only in icon and in which name getter they read.
            case "RC": {
                holder.keyEventImage.setBackgroundResource(R.drawable.red_card);
                if (keyEvents.isTeamHome()) {
                    String sourceString = keyEvents.getPlayerName() + "<b><font color='#d1001a'> '" + keyEvents.getMinute() + "</font> </b>";
                    holder.homeEvent.setText(Html.fromHtml(sourceString));
                    holder.awayEvent.setText("");

                } else {
                    String sourceString = "<b><font color='#d1001a'>" + keyEvents.getMinute() + "'</font> </b>" + keyEvents.getPlayerName();
                    holder.awayEvent.setText(Html.fromHtml(sourceString));
                    holder.homeEvent.setText("");

                }
                break;
            }
            case "G": {
                holder.keyEventImage.setBackgroundResource(R.drawable.goal);
                if (keyEvents.isTeamHome()) {
                    String sourceString = keyEvents.getScorerName() + "<b><font color='#d1001a'> '" + keyEvents.getMinute() + "</font> </b>";
                    holder.homeEvent.setText(Html.fromHtml(sourceString));
                    holder.awayEvent.setText("");

                } else {
                    String sourceString = "<b><font color='#d1001a'>" + keyEvents.getMinute() + "'</font> </b>" + keyEvents.getScorerName();
                    holder.awayEvent.setText(Html.fromHtml(sourceString));
                    holder.homeEvent.setText("");

                }
                break;
            }
            // A penalty goal reuses the goal icon and the same text format as a normal goal.
            case "PG": {
                holder.keyEventImage.setBackgroundResource(R.drawable.goal);
                if (keyEvents.isTeamHome()) {
                    String sourceString = keyEvents.getScorerName() + "<b><font color='#d1001a'> '" + keyEvents.getMinute() + "</font> </b>";
                    holder.homeEvent.setText(Html.fromHtml(sourceString));
                    holder.awayEvent.setText("");

                } else {
                    String sourceString = "<b><font color='#d1001a'>" + keyEvents.getMinute() + "'</font> </b>" + keyEvents.getScorerName();
                    holder.awayEvent.setText(Html.fromHtml(sourceString));
                    holder.homeEvent.setText("");
                }
                break;
            }
            case "YC": {
                holder.keyEventImage.setBackgroundResource(R.drawable.yellow_card);
                if (keyEvents.isTeamHome()) {
                    String sourceString = keyEvents.getPlayerName() + "<b><font color='#d1001a'> '" + keyEvents.getMinute() + "</font> </b>";
                    holder.homeEvent.setText(Html.fromHtml(sourceString));
                    holder.awayEvent.setText("");
                } else {
                    String sourceString = "<b><font color='#d1001a'>" + keyEvents.getMinute() + "'</font> </b>" + keyEvents.getPlayerName();
                    holder.awayEvent.setText(Html.fromHtml(sourceString));
                    holder.homeEvent.setText("");
                }
                break;
            }
            case "Y2C": {
                holder.keyEventImage.setBackgroundResource(R.drawable.nd_yellow_card);
                if (keyEvents.isTeamHome()) {
                    String sourceString = keyEvents.getPlayerName() + "<b><font color='#d1001a'> '" + keyEvents.getMinute() + "</font> </b>";
                    holder.homeEvent.setText(Html.fromHtml(sourceString));
                    holder.awayEvent.setText("");
                } else {
                    String sourceString = "<b><font color='#d1001a'>" + keyEvents.getMinute() + "'</font> </b>" + keyEvents.getPlayerName();
                    holder.awayEvent.setText(Html.fromHtml(sourceString));
                    holder.homeEvent.setText("");
                }
                break;
            }
            case "OG": {
                holder.keyEventImage.setBackgroundResource(R.drawable.goal);
                // An own goal is shown on the opposing team's side
                if (keyEvents.isTeamHome()) {
                    // The scorer's name gets an "(og)" suffix, and the minute sits on the opposite
                    // side to a normal goal.
                    String sourceString = "<b><font color='#d1001a'>" + keyEvents.getMinute() + "'</font> </b>" + keyEvents.getScorerName() + " (og)";
                    holder.awayEvent.setText(Html.fromHtml(sourceString));
                    holder.homeEvent.setText("");
                } else {
                    String sourceString = keyEvents.getScorerName() + " (og) <b><font color='#d1001a'> '" + keyEvents.getMinute() + "</font> </b>";
                    holder.homeEvent.setText(Html.fromHtml(sourceString));
                    holder.awayEvent.setText("");
                }
                break;
            }
            default:
                break;


        }

        // INVISIBLE rather than GONE keeps the line's space, so rows stay aligned whether or not
        // the line is drawn.
        if (!keyEvents.isShowLine()) {
            holder.verticalLine.setVisibility(View.INVISIBLE);
        } else {
            holder.verticalLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the date goes through TimeUtils.getMatchStartTime for formatting; the other footer
     * fields are shown exactly as passed in.
     */
    private void onBindFooterHolder(FooterViewHolder holder) {
        String time = TimeUtils.getMatchStartTime(date);
        holder.date.setText(time);
        holder.competition.setText(compName);
        holder.venue.setText(longName);
        holder.attendance.setText(matchAttendance);
        holder.referee.setText(referee);
    }
    /**
     * This is the number of event rows only, without the header and footer.
     */
    public int getRealItemCount() {
        return keyEvents.size();
    }

    // Adapter positions are offset by one for the header row
    @Nullable
    private KeyEvents getItem(int position) {
        // Position 1 maps to index 0; only event positions come here, because position 0 and the
        // footer position would fall outside the list.
        return keyEvents.get(position - 1);
    }

    @Override
    public int getItemCount() {
        // The two extra rows are the header and footer, which getItemViewType places at the first
        // and last positions.
        return getRealItemCount() + 2;
    }

    /**
     * Finds the views once when the row is created, so each bind only sets text, images and
     * visibility.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        public TextView homeEvent;
        public TextView awayEvent;
        public ImageView keyEventImage;
        public View verticalLine;

        public ViewHolder(final View view) {
            super(view);
            homeEvent = ButterKnife.findById(view, R.id.home_event);
            awayEvent = ButterKnife.findById(view, R.id.away_event);
            keyEventImage = ButterKnife.findById(view, R.id.key_event_image);
            verticalLine = ButterKnife.findById(view, R.id.verticalLineView);
        }
    }

    /**
     * Holds the five text views for match date, competition, venue, attendance and referee.
     */
    private class FooterViewHolder extends RecyclerView.ViewHolder {
        public TextView date;
        public TextView competition;
        public TextView venue;
        public TextView attendance;
        public TextView referee;

        public FooterViewHolder(View view) {
            super(view);
            date = ButterKnife.findById(view, R.id.date);
            competition = ButterKnife.findById(view, R.id.competition);
            venue = ButterKnife.findById(view, R.id.venue);
            attendance = ButterKnife.findById(view, R.id.attendance);
            referee = ButterKnife.findById(view, R.id.referee);

        }
    }

    /**
     * Holds the vote/result button, the header and result containers, and the player image, name,
     * percentage and progress bar.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView mom_btn;
        RelativeLayout motmHeader, mom_container;
        ImageView playerImage;
        TextView playerName,percent;
        SeekBar seekBar;

        HeaderViewHolder(View view) {
            super(view);
            mom_btn = ButterKnife.findById(view, R.id.mom_fullResult);
            motmHeader = (RelativeLayout) ButterKnife.findById(view, R.id.mom_header_container);
            mom_container = (RelativeLayout) ButterKnife.findById(view, R.id.manOfMatch_container);
            playerImage =ButterKnife.findById(view, R.id.playerImage);
            playerName = (TextView) ButterKnife.findById(view, R.id.mom_name);
            seekBar = ButterKnife.findById(view, R.id.seekBar);
            percent = (TextView) ButterKnife.findById(view,R.id.playerPercent);
        }
    }


    /**
     * Callback for the header button; buttonText is the label at click time.
     */
    public interface OnItemClickListener {
        void onFullResultClicked(String buttonText);
    }

}
