/*
 * Dog racing version of the racecard adapter, which uses its own header and row layouts to show
 * each runner's trap image, name and form. Tapping a row clears the other items' selected flags,
 * toggles the tapped one, redraws everything and reports the choice to the listener. Positions and
 * the footer come from the base class. getRacerName looks up the name that goes with the base
 * class's stored selection id.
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

public class Low6RacingDogAdapter extends Low6RacingAdapter<Low6RaceHorseItem> {

    public Low6RacingDogAdapter(Context context, String title, String description, OnItemClickListener listener) {
        super(context, title, description, listener);
    }

    @Override
    public String getRacerName() {
        // Searches the current items in order for the stored selection. It returns null when
        // nothing is selected or the id is no longer in the list, and with duplicate ids the first
        // match wins.
        if (selectedId != null){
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
        return new HeaderViewHolder(inflateView(R.layout.header_low6_dog_racecard, parent));
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        onBindViewHolderHeader((HeaderViewHolder) holder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateRowViewHolder(ViewGroup parent) {
        return new RowViewHolder(inflateView(R.layout.low6_dog_race_row, parent));
    }

    @Override
    public void onBindRowViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolderRow((RowViewHolder) holder, position);
    }

    private void onBindViewHolderHeader(final HeaderViewHolder holder) {
        // Description and subtitle are made visible only when they are non-empty, and nothing here
        // hides them again, so a reused header keeps them shown. The title is always shown, and
        // when empty it keeps its previous text.
        if (!TextUtils.isEmpty(description)) {
            holder.description.setVisibility(View.VISIBLE);
            holder.description.setText(description);
        }
        if (!TextUtils.isEmpty(title)) {
            holder.title.setText(title);
        }
        holder.title.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(subtitle)){
            holder.subtitle.setVisibility(View.VISIBLE);
        }
        // The subtitle text is set even when empty, so a null or empty subtitle clears the text
        // shown before.
        holder.subtitle.setText(subtitle);
    }

    private void onBindViewHolderRow(final RowViewHolder holder, int position) {
        holder.item = getItem(position);
        if (holder.item != null) {
            loadThumbnail(holder.item.getThumbnailUrl(), holder.image, false);

            holder.name.setText(holder.item.getName());
            holder.form.setText(holder.item.getForm());
            // Row colours follow the item's own selected flag, not the adapter's selectedId.
            if (holder.item.isSelected()) {
                holder.rowComp.setBackgroundColor(Color.parseColor("#93ca5f"));
                holder.name.setTextColor(Color.WHITE);
                holder.form.setTextColor(Color.WHITE);
            } else {
                holder.rowComp.setBackgroundColor(Color.WHITE);
                holder.name.setTextColor(Color.BLACK);
                holder.form.setTextColor(Color.BLACK);
            }
            // unSelectOthers runs before the toggle, so at most one item stays flagged, and
            // tapping a flagged item turns it off.
            holder.itemView.setOnClickListener(v -> {
                unSelectOthers(holder.item);
                holder.item.setSelected(!holder.item.isSelected());
                notifyDataSetChanged();
                if (listener != null) {
                    // selectedId is the id set by the caller, not the flag just toggled. If the
                    // tapped item is already the stored selection, the listener gets nulls to undo
                    // it: with selectedId 7, a tap on item 7 reports raceId, null, null, while a
                    // tap on item 8 reports 8 and its name.
                    if (selectedId != null && holder.item.getId().equals(selectedId)) {
                        listener.onItemClicked(raceId, null, null);
                    } else {
                        listener.onItemClicked(raceId, holder.item.getId(), holder.item.getName());
                    }
                }
            });
        }
    }

    /**
     * Items are matched by id, so any item sharing the tapped item's id keeps its flag.
     */
    private void unSelectOthers(Low6RaceHorseItem selectedItem) {
        for (Low6RaceHorseItem item : items) {
            if (!item.getId().equals(selectedItem.getId())) {
                item.setSelected(false);
            }
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {

        protected TextView description;
        private TextView title;
        private TextView subtitle;

        HeaderViewHolder(View itemView) {
            super(itemView);
            // Description and title are found under the platform's summary and title ids.
            description = ButterKnife.findById(itemView, android.R.id.summary);
            title = ButterKnife.findById(itemView, android.R.id.title);
            subtitle = ButterKnife.findById(itemView, R.id.subtitle);
        }

    }

    class RowViewHolder extends RecyclerView.ViewHolder {

        public Low6RaceHorseItem item;
        public TextView name;
        public ImageView image;
        public TextView form;
        public LinearLayout rowComp;

        RowViewHolder(View itemView) {
            super(itemView);
            name = ButterKnife.findById(itemView, R.id.dog_name);
            image = ButterKnife.findById(itemView, R.id.trap_image);
            form = ButterKnife.findById(itemView, R.id.form);
            rowComp = ButterKnife.findById(itemView, R.id.row_comp_low);
        }
    }
}
