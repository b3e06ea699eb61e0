/*
 * Horse racing version of the racecard adapter. Each row shows the saddle cloth number, silk
 * image, name, jockey, form and fractional odds, with a green highlight for the flagged runner.
 * Selection works as in the dog adapter: a tap clears the other items' flags, toggles the tapped
 * one and reports either the runner or a null undo to the listener. It also supplies item ids
 * taken from the runner id, with the header and footer falling back to their view type numbers.
 */
package uk.co.veldarex.app.view.modules.competition.low_6;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.model.db.models.Low6RaceHorseItem;

public class Low6RacingHorseAdapter extends Low6RacingAdapter<Low6RaceHorseItem> {

    public Low6RacingHorseAdapter(Context context, String title, String description,
                                  OnItemClickListener listener) {
        super(context, title, description, listener);
    }

    @Override
    public String getRacerName() {
        // Returns the name of the first item whose id matches the stored selection, or null when
        // nothing is selected or no item matches.
        if (selectedId != null) {
            for (Low6RaceHorseItem item : items) {
                if (selectedId.equals(item.getId())){
                    return item.getName();
                }
            }
        }
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new HeaderViewHolder(inflateView(R.layout.header_low6_racecard, parent));
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        onBindViewHolderHeader((HeaderViewHolder) holder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateRowViewHolder(ViewGroup parent) {
        return new RowViewHolder(inflateView(R.layout.row_competition_low6, parent));
    }

    @Override
    public void onBindRowViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolderRow((RowViewHolder) holder, position);
    }

    private void onBindViewHolderHeader(HeaderViewHolder holder) {
        // Each text is written only when non-empty, so an empty subtitle leaves the previous one
        // in a reused header. Only the description's visibility is changed here.
        if (!TextUtils.isEmpty(description)) {
            holder.description.setVisibility(View.VISIBLE);
            holder.description.setText(description);
        }
        if (!TextUtils.isEmpty(title)) {
            holder.title.setText(title);
        }
        if (!TextUtils.isEmpty(subtitle)) {
            holder.subtitle.setText(subtitle);
        }
    }

    private void onBindViewHolderRow(final RowViewHolder holder, int position) {
        holder.item = getItem(position);
        if (holder.item != null) {

            loadThumbnail(holder.item.getThumbnailUrl(), holder.image, false);

            // The number is turned into text first, because a number passed straight to setText
            // would be read as a string resource id.
            holder.raceNo.setText(String.valueOf(holder.item.getSaddleClothNo()));
            holder.name.setText(holder.item.getName());
            holder.form.setText(holder.item.getForm());
            holder.jockey_name.setText(holder.item.getJockey());
            // Both branches set every styled view, so a recycled row never keeps the other state's
            // colours. When selected, the odds switch to black text on a white badge.
            if (holder.item.isSelected()) {
                holder.rowComp.setBackgroundColor(Color.parseColor("#93ca5f"));
                holder.raceNo.setBackgroundResource(R.drawable.green_circle);
                holder.name.setTextColor(Color.WHITE);
                holder.jockey_name.setTextColor(Color.WHITE);
                holder.form.setTextColor(Color.WHITE);
                holder.odds.setTextColor(Color.BLACK);
                holder.odds.setBackgroundResource(R.drawable.racecard_odds_white);
            } else {
                holder.rowComp.setBackgroundColor(Color.WHITE);
                holder.raceNo.setBackgroundResource(R.drawable.circle);
                holder.name.setTextColor(Color.parseColor("#808080"));
                holder.jockey_name.setTextColor(Color.parseColor("#808080"));
                holder.form.setTextColor(Color.parseColor("#808080"));
                holder.odds.setTextColor(Color.WHITE);
                holder.odds.setBackgroundResource(R.drawable.racaecard_odds);
            }

            // Odds show as not available only when both parts are null; otherwise they are joined
            // with a slash, so 5 and 2 show as 5/2.
            if (holder.item.getNumerator() == null
                    && holder.item.getDenominator() == null) {
                holder.odds.setText(R.string.not_available);
            } else {
                holder.odds.setText(holder.item.getNumerator()
                        + "/"
                        + holder.item.getDenominator());
            }

            // Flags are changed first and the listener is told afterwards. The undo check compares
            // against the caller-set selectedId, so a tap on the runner already stored as selected
            // reports nulls.
            holder.itemView.setOnClickListener(v -> {
                unSelectOthers(holder.item);
                holder.item.setSelected(!holder.item.isSelected());
                notifyDataSetChanged();
                if (listener != null) {
                    if (selectedId != null && holder.item.getId().equals(selectedId)) {
                        /*
                            This last check is to allow users the opportunity to undo the tap and
                            remove the selected option
                         */
                        listener.onItemClicked(raceId, null, null);
                    } else {
                        listener.onItemClicked(raceId, holder.item.getId(), holder.item.getName());
                    }
                }
            });
        }
    }

    /**
     * Clears the flag of every item whose id differs from the tapped one, so the tapped item is
     * the only one whose flag the toggle then sets.
     */
    private void unSelectOthers(Low6RaceHorseItem selectedItem) {
        for (Low6RaceHorseItem item : items) {
            if (!item.getId().equals(selectedItem.getId())) {
                item.setSelected(false);
            }
        }
    }

    @Override
    public long getItemId(int position) {
        Low6RaceHorseItem item = getItem(position);
        if (item != null) return item.getId();
        else return this.getItemViewType(position);
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {

        private TextView description;
        private TextView title;
        private TextView subtitle;

        HeaderViewHolder(View itemView) {
            super(itemView);
            description = ButterKnife.findById(itemView, android.R.id.summary);
            title = ButterKnife.findById(itemView, android.R.id.title);
            subtitle = ButterKnife.findById(itemView, R.id.subtitle);
        }

    }

    class RowViewHolder extends RecyclerView.ViewHolder {

        public Low6RaceHorseItem item;
        /**
         * raceNo shows the runner's saddle cloth number, and odds shows the fraction or the
         * not-available text.
         */
        private TextView raceNo, name, jockey_name, form, odds;
        private ImageView image;
        private LinearLayout rowComp;

        RowViewHolder(View itemView) {
            super(itemView);
            raceNo = (TextView) ButterKnife.findById(itemView, R.id.race_no);
            image = ButterKnife.findById(itemView, R.id.silk);
            name = (TextView) ButterKnife.findById(itemView, R.id.name);
            jockey_name = (TextView) ButterKnife.findById(itemView, R.id.jockey_name);
            form = (TextView) ButterKnife.findById(itemView, R.id.form);
            odds = (TextView) ButterKnife.findById(itemView, R.id.odds);
            rowComp = ButterKnife.findById(itemView, R.id.row_comp_low);
        }
    }
}
