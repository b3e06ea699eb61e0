/*
 * Shows one row per match statistic, pairing the home and away StatItem at the same index and
 * drawing the home share as a read-only SeekBar. The two lists come from the first two LineUpItems
 * given to the constructor. Every bind parses the stat values as doubles, so each value must be
 * numeric text. Possession rows get their away figure worked out from the home value instead of
 * the stored one.
 */
package uk.co.veldarex.app.view.modules.match_center;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.List;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.model.db.models.LineUpItem;
import uk.co.veldarex.app.model.db.models.StatItem;

public class MatchStatsAdapter extends RecyclerView.Adapter<MatchStatsAdapter.MyViewHolder> {

    private List<StatItem> homeTeamStats;
    private List<StatItem> awayTeamStats;


    /**
     * Index 0 is taken as home and index 1 as away, so the list needs at least two entries or get
     * throws.
     */
    public MatchStatsAdapter(List<LineUpItem> lineUpItems) {
        this.homeTeamStats = lineUpItems.get(0).getStateItems();
        this.awayTeamStats = lineUpItems.get(1).getStateItems();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_match_stats, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        final StatItem homeStats = getHomeItem(position);
        final StatItem awayStats = getAwayItem(position);

        holder.statType.setText(homeStats.getType());
        getPercentage(homeStats, awayStats);

        holder.home.setText(homeStats.getValue());
        holder.away.setText(awayStats.getValue());

        // Progress is the home share of the two values, truncated to an int: home 6 and away 4
        // give 6 / 10 * 100 = 60.
        holder.seekBar.setProgress((int) getPercentage(homeStats, awayStats));
        holder.seekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });

        // A home value of "58" makes the away text 100 - 58, shown as "42.0" because a double is
        // turned into text.
        if (homeStats.getType().equalsIgnoreCase("Possession %")) {
            holder.away.setText(String.valueOf(getAwayPossesion(homeStats.getValue())));
        }
    }

    public double getAwayPossesion(String homeValue) {
        return 100 - Double.valueOf(homeValue);
    }


    private double getPercentage(StatItem homeStats, StatItem awayStats) {
        // If both values are zero this is 0 / 0, which is NaN, and the int cast in
        // onBindViewHolder turns that into progress 0.
        double total = Double.parseDouble(homeStats.getValue()) + Double.parseDouble(awayStats.getValue());
        double percent = Double.parseDouble(homeStats.getValue()) / total;
        return percent * 100;
    }

    @Override
    public int getItemCount() {
        return getRealItemCount();
    }

    @Nullable
    public StatItem getHomeItem(int id) {
        return homeTeamStats.get(id);
    }

    @Nullable
    public StatItem getAwayItem(int id) {
        return awayTeamStats.get(id);
    }

    public int getRealItemCount() {
        // Equal lists give their common size. Otherwise two rows are taken off the home count, so
        // home 10 and away 9 give 8 rows.
        return homeTeamStats.size() == awayTeamStats.size() ? homeTeamStats.size() : homeTeamStats.size() - 2;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView statType, home, away;
        SeekBar seekBar;

        public MyViewHolder(View view) {
            super(view);
            statType = ButterKnife.findById(view, R.id.statType);
            seekBar = ButterKnife.findById(view, R.id.seekBar);
            home = ButterKnife.findById(view, R.id.percentHome);
            away = ButterKnife.findById(view, R.id.percentAway);
        }
    }
}
