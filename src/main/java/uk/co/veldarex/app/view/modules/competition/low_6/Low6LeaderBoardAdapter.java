/*
 * Adapter that shows a leaderboard list in a RecyclerView, one inflated row per entry. Each row
 * shows the name in upper case, the score and a rank capped at 999. The row background is picked
 * by list position: gold for position 0, then silver, bronze and a default for the rest. The gold
 * badge is a two-layer drawable, a background with an inset icon, built once in the constructor
 * and reused for every bind. update swaps in a new list and rebinds every row.
 */
package uk.co.veldarex.app.view.modules.competition.low_6;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.List;
import java.util.Locale;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.presenter.modules.competitions.Low6Presenter;

public class Low6LeaderBoardAdapter extends RecyclerView.Adapter<Low6LeaderBoardAdapter.MainViewHolder> {

    /**
     * Built once in the constructor. It is set on whichever holder is bound at position 0.
     */
    private LayerDrawable goldDrawable;

    private List<Low6Presenter.LeaderBoard> items;

    private Context context;

    Drawable drawableFront;

    public Low6LeaderBoardAdapter(Context context, @NonNull List<Low6Presenter.LeaderBoard> items) {
        this.context = context;
        this.items = items;

        Drawable drawableBg = ContextCompat.getDrawable(context, R.drawable.bg_low6_gold);

        // The cast below requires this resource to inflate as a BitmapDrawable.
        Drawable drawableFront = ContextCompat.getDrawable(context, R.drawable.ic_leaderboard_no1);

        // Scales the icon to a square of grid_8 pixels before it is layered over the background.
        drawableFront = resize(context, (BitmapDrawable) drawableFront, context.getResources().getDimensionPixelSize(R.dimen.grid_8));

        Drawable[] layers = new Drawable[2];
        layers[0] = drawableBg;
        layers[1] = drawableFront;

        goldDrawable = new LayerDrawable(layers);
        // Layer 0, the background, fills the whole bounds. Layer 1, the icon, is inset 24 px on
        // each side so the background shows around it.
        goldDrawable.setLayerInset(0, 0, 0, 0, 0);
        goldDrawable.setLayerInset(1, 24, 24, 24, 24);
    }

    /**
     * Scales to unconvertedSize by unconvertedSize pixels with filtering off, so a non-square
     * source is stretched to a square.
     */
    private Drawable resize(Context c, BitmapDrawable image, int unconvertedSize) {
        Bitmap b = Bitmap.createScaledBitmap(image.getBitmap(), unconvertedSize, unconvertedSize, false);
        return new BitmapDrawable(c.getResources(), b);
    }


    /**
     * Keeps the given list reference and calls notifyDataSetChanged, so every visible row is
     * rebound.
     */
    public void update(@NonNull List<Low6Presenter.LeaderBoard> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Nullable
    public Low6Presenter.LeaderBoard getItem(int position) {
        return items.get(position);
    }

    @Override
    public MainViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_low6_leaderboard, parent, false);
        return new MainViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        // The bound entry is also stored on the holder.
        Low6Presenter.LeaderBoard item = holder.item = getItem(position);
        if (item != null) {
            // A null name shows as empty. Upper-casing uses Locale.ENGLISH so the device locale
            // cannot change letters such as 'i'.
            final String name = item.getName() != null ? item.getName() : "";
            holder.nameView.setText(name.toUpperCase(Locale.ENGLISH));

            final String score = item.getScore() != null ? String.valueOf(item.getScore()) : "";
            holder.scoreView.setText(score);

            String rank = "";
            if (item.getRank() != null) {
                // Ranks above 999 show as "+999". For example, 1500 gives "+999", 999 gives "999"
                // and a null rank gives "".
                rank = item.getRank().intValue() > 999 ? "+999" : String.valueOf(item.getRank());
            }
            holder.rankingView.setText(rank);

            // The rank text is hidden on the first row, which shows the gold badge instead.
            holder.rankingView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            // The current-user background is set only when isRanking is true. Resource id 0 clears
            // a background left on a recycled row.
            holder.itemView.setBackgroundResource(item.isRanking() ? R.drawable.bg_current_user_low6 : 0);

            // Medals follow adapter position, not the entry's rank value. Every branch sets an
            // image, so a recycled holder never keeps the previous row's badge.
            switch (position) {
                case 0:
                    holder.rankingBg.setImageDrawable(goldDrawable);
                    break;
                case 1:
                    holder.rankingBg.setImageResource(R.drawable.bg_low6_silver);
                    break;
                case 2:
                    holder.rankingBg.setImageResource(R.drawable.bg_low6_bronze);
                    break;
                default:
                    holder.rankingBg.setImageResource(R.drawable.bg_low6_default);
                    break;
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // Uses the entry's rank as the row id.
        return getItem(position).getRank().intValue();
    }

    class MainViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;
        private TextView scoreView;
        private TextView scorePrefixView;
        private TextView rankingView;

        public Low6Presenter.LeaderBoard item;

        private AppCompatImageView rankingBg;

        /**
         * Looks each view up once, when the row is inflated, so binding does no view searches.
         */
        MainViewHolder(View view, int viewType) {
            super(view);
            nameView = ButterKnife.findById(view, R.id.name);
            scoreView = ButterKnife.findById(view, R.id.score);
            scorePrefixView = ButterKnife.findById(view, R.id.score_prefix);
            rankingView = ButterKnife.findById(view, R.id.rank);
            rankingBg = ButterKnife.findById(view, R.id.bg_rank);
        }
    }
}
