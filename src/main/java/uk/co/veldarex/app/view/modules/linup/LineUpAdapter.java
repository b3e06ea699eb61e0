/*
 * Shows a team's players as one section of a sectioned RecyclerView: a header row titled with the
 * starting-eleven string, then one row per player. The section library asks getContentItemsTotal
 * how many rows to build, then calls the holder factories and the bind methods. The row positions
 * it passes are relative to this section, so they index straight into the stored player list.
 */
package uk.co.veldarex.app.view.modules.linup;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import java.util.List;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.model.db.models.PlayerItem;

public class LineUpAdapter extends StatelessSection {

    private List<PlayerItem> playerItems;

    public LineUpAdapter(List<PlayerItem> list) {
        super(new SectionParameters.Builder(R.layout.row_linup)
                .headerResourceId(R.layout.row_lineup_header)
                .build());

        // The list is kept by reference, not copied, so changes the caller makes to it show on the
        // next bind.
        playerItems = list;
    }

    /**
     * The row count is capped at 18 and never exceeds the list size.
     */
    public int getRealItemCount() {
        // For example, 22 players give 18 rows and 11 players give 11. An empty list gives no
        // rows, so only the header shows.
        return Math.min(18, playerItems.size());
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new rowViewHolder(view);
    }

    @Override
    public int getContentItemsTotal() {
        return getRealItemCount();
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        final HeaderViewHolder headerHolder = (HeaderViewHolder) holder;

        // The header always shows the same string resource, whatever the list holds.
        headerHolder.headerTitle.setText(R.string.starting_eleven);
    }

    @Nullable
    private PlayerItem getItem(final int position) {
        return this.playerItems.get(position);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        final rowViewHolder itemHolder = (rowViewHolder) holder;

        final PlayerItem item = getItem(position);
        // Formatting to a String means setText gets text. A numeric value passed straight to
        // setText(int) would be read as a resource id.
        itemHolder.playerNumber.setText(String.format("%s", item.getShirtNumber()));

        // The name ends with " / " so it reads as a prefix to the position, which is shown in the
        // separate playerPosition view.
        itemHolder.playerName.setText(item.getFirstName() + " " + item.getLastName() + " / ");
        itemHolder.playerPosition.setText(item.getPosition());

    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView headerTitle;

        HeaderViewHolder(View itemView) {
            super(itemView);

            // findById looks the view up once, when the holder is created, so each bind reuses the
            // stored reference.
            headerTitle = ButterKnife.findById(itemView, R.id.linup_header_title);
        }
    }

    class rowViewHolder extends RecyclerView.ViewHolder {

        Button playerNumber;
        TextView playerName;
        TextView playerPosition;

        rowViewHolder(View view) {
            super(view);
            // The number goes into a Button, not a TextView, so the row layout must declare
            // playerNo as a Button or this assignment fails with a ClassCastException.
            playerNumber = ButterKnife.findById(view, R.id.playerNo);
            playerName = ButterKnife.findById(view, R.id.playerName);
            playerPosition = ButterKnife.findById(view, R.id.playerPosition);
        }
    }
}
