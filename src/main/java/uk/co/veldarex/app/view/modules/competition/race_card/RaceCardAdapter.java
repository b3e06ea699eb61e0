/*
 * Shows a race card as a scrolling list. Adapter position 0 is a fixed header, and each later
 * position shows one race from the Low6Item given to the constructor, so list positions always run
 * one ahead of race indexes. Each race row shows the start time, the name, the runner count and
 * the odds of the horse that getFavouriteHorse picks. Tapping a row reports the race index and
 * start time to the OnItemClickListener. The race list is read once in the constructor and no
 * other code assigns it.
 */
package uk.co.veldarex.app.view.modules.competition.race_card;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.model.db.models.Low6Item;
import uk.co.veldarex.app.model.db.models.Low6RaceHorseItem;
import uk.co.veldarex.app.model.db.models.Low6RaceItem;
import uk.co.veldarex.app.presenter.modules.competitions.Low6Presenter;

public class RaceCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type constants. getItemViewType also uses TYPE_HEADER as the header's adapter position,
     * so it must stay 0.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    @Inject
    Low6Presenter presenter;
    public Context context;
    private List<Low6RaceItem> items;

    protected OnItemClickListener listener;

    public RaceCardAdapter(Context context, @NonNull Low6Item low6Item, OnItemClickListener listener) {
        this.context = context;
        // Races are shown in the order this list holds them, with index 0 at adapter position 1.
        this.items = low6Item.getRaceItems();
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        // Any view type other than TYPE_HEADER falls to the default branch and gets a race row
        // layout.
        switch (viewType) {
            case TYPE_HEADER:
                holder = new HeaderViewHolder(inflateView(R.layout.racecard_header, parent));
                break;
            default:
                holder = new RaceCardViewHolder(inflateView(R.layout.row_racecard, parent));
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only race rows carry data, so the header type falls to the default branch and nothing is
        // bound.
        int viewType = getItemViewType(position);

        switch (viewType) {
            case TYPE_ITEM:
                // The cast holds because onCreateViewHolder builds a RaceCardViewHolder for every
                // type except the header.
                onBindViewHolder((RaceCardViewHolder) holder, position);
                break;
            default:
                break;
        }
    }

    private View inflateView(@LayoutRes int layoutResId, ViewGroup parent) {
        // The parent is passed so the row gets its layout parameters, but attachToRoot is false
        // because RecyclerView attaches the row itself.
        return LayoutInflater.from(parent.getContext())
                .inflate(layoutResId, parent, false);
    }

    /**
     * Binds one race row. position is the adapter position, so getItem subtracts one to skip the
     * header.
     */
    public void onBindViewHolder(RaceCardViewHolder holder, final int position) {
        final Low6RaceItem low6RaceItem = getItem(position);

        if (low6RaceItem != null) {
            holder.raceTime.setText(low6RaceItem.getStartTime());
            holder.raceName.setText(low6RaceItem.getName() != null ?
                    low6RaceItem.getName() : "N/A");

            // The runner count is the size of the race's horse list, so 8 horses shows 8.
            holder.noOfRunners.setText(String.valueOf(low6RaceItem.getHorses().size()));
            // The favourite's fraction odds stand in for the race's odds column.
            Low6RaceHorseItem low6RaceHorseItem = getFavouriteHorse(low6RaceItem);

            if (low6RaceHorseItem != null) {
                // The text shows not available when there is no favourite or when both parts of
                // the fraction are null. Otherwise the numerator and denominator are joined with a
                // slash, so 5 and 2 show as 5/2.
                if (low6RaceHorseItem.getNumerator() == null && low6RaceHorseItem.getDenominator() == null) {
                    holder.racingOdds.setText(R.string.not_available);
                } else {
                    holder.racingOdds.setText(low6RaceHorseItem.getNumerator() + "/" + low6RaceHorseItem.getDenominator());
                }
            } else {
                holder.racingOdds.setText(R.string.not_available);
            }


            // The listener is checked when the click happens, so with a null listener a tap does
            // nothing. The position used is the one captured at bind time.
            holder.listItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        //adjust 1 here because of header
                        listener.onItemClicked(position - 1, low6RaceItem.getStartTime());
                    }
                }
            });
        }
    }


    /**
     * Picks the horse with the lowest favourite position. The first horse starts as the pick, and
     * a later horse replaces it when its position is smaller or the current pick has none. If any
     * horse after the first has no favourite position, the result is null and the loop stops. An
     * empty horse list also gives null. Example: positions 3, 1, 2 pick the second horse, while 3,
     * null, 1 give null.
     */
    private Low6RaceHorseItem getFavouriteHorse(Low6RaceItem race) {
        Low6RaceHorseItem item = null;

        for (Low6RaceHorseItem low6RaceHorseItem : race.getHorses()) {
            if (item == null) {
                item = low6RaceHorseItem;
            } else {
                Integer favouritePosition = low6RaceHorseItem.getFavouritePosition();
                if (favouritePosition == null) {
                    item = null;
                    break;
                } else if (item.getFavouritePosition() == null || favouritePosition.compareTo(item.getFavouritePosition()) < 0) {
                    item = low6RaceHorseItem;
                }
            }
        }

        return item;
    }

    public void updateItems(@NonNull List<Low6Item> horseItems) {
        // Makes the RecyclerView rebind every row from the current items list.
        notifyDataSetChanged();
    }

    @Nullable
    private Low6RaceItem getItem(int position) {
        // Position 0 would give index -1, so this is only reached for race rows.
        return items.get(position - 1);  //adjust 1 here because of the header
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every other position is a race row.
        return position == TYPE_HEADER ? TYPE_HEADER : TYPE_ITEM;
    }

    public int getRealItemCount() {
        return items.size();
    }

    @Override
    public int getItemCount() {
        return getRealItemCount() + 1; //header
    }

    /**
     * Receives the race index with the header already excluded, and the race start time.
     */
    public interface OnItemClickListener {

        void onItemClicked(int position, String title);

    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {


        HeaderViewHolder(View view) {
            super(view);
        }

    }

    class RaceCardViewHolder extends RecyclerView.ViewHolder {

        /**
         * These views are looked up once per holder with ButterKnife and reused when rows are
         * recycled.
         */
        private LinearLayout listItem;
        private TextView raceTime;
        private TextView raceName;
        private TextView noOfRunners;
        private TextView racingOdds;

        RaceCardViewHolder(View view) {
            super(view);
            listItem = ButterKnife.findById(view, R.id.rowItem);
            raceTime = ButterKnife.findById(view, R.id.race_time);
            raceName = ButterKnife.findById(view, R.id.name);
            noOfRunners = ButterKnife.findById(view, R.id.runners);
            racingOdds = ButterKnife.findById(view, R.id.odds);
        }

    }
}
