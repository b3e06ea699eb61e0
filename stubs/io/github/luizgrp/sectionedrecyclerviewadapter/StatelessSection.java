// Stand-in for SectionedRecyclerViewAdapter's StatelessSection (io.github.luizgrp): one section of a
// SectionedRecyclerViewAdapter, made of an optional header row, its content rows and an optional
// footer row. Written from the app's calls only.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class StatelessSection {

    private final SectionParameters parameters;

    public StatelessSection(SectionParameters parameters) {
        this.parameters = parameters;
    }

    /** Number of content rows, not counting the header. */
    public abstract int getContentItemsTotal();

    public abstract RecyclerView.ViewHolder getItemViewHolder(View view);

    /** position counts the content rows of this section from 0. */
    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new RecyclerView.ViewHolder(view) { };
    }

    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
    }

    public RecyclerView.ViewHolder getFooterViewHolder(View view) {
        return new RecyclerView.ViewHolder(view) { };
    }

    public void onBindFooterViewHolder(RecyclerView.ViewHolder holder) {
    }

    final boolean hasHeader() {
        return parameters.headerResourceId != null;
    }

    final int getHeaderResourceId() {
        return parameters.headerResourceId;
    }

    final boolean hasFooter() {
        return parameters.footerResourceId != null;
    }

    final int getFooterResourceId() {
        return parameters.footerResourceId;
    }

    final int getItemResourceId() {
        return parameters.itemResourceId;
    }

    /** Rows this section takes in the list: the header, the content rows, then the footer. */
    final int getSectionItemsTotal() {
        return (hasHeader() ? 1 : 0) + getContentItemsTotal() + (hasFooter() ? 1 : 0);
    }
}
