// Stand-in for SectionedRecyclerViewAdapter (io.github.luizgrp): a RecyclerView adapter that lays out
// its sections one after another, each as its header row (if it has one), its content rows, then its
// footer row (if it has one). Written from the app's calls only.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Row kinds within a section, as getSectionItemViewType reports them. */
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_FOOTER = 1;
    private static final int VIEW_TYPE_ITEM = 2;
    private static final int TYPES_PER_SECTION = 3;

    private final List<StatelessSection> sections = new ArrayList<>();

    public void addSection(StatelessSection section) {
        sections.add(section);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (StatelessSection section : sections) {
            count += section.getSectionItemsTotal();
        }
        return count;
    }

    /** For the row at this adapter position: 0 header, 1 footer, 2 content row. */
    public int getSectionItemViewType(int position) {
        return getItemViewType(position) % TYPES_PER_SECTION;
    }

    /** Each section has its own view types, so rows inflate the layouts of their own section. */
    @Override
    public int getItemViewType(int position) {
        int start = 0;
        for (int index = 0; index < sections.size(); index++) {
            StatelessSection section = sections.get(index);
            int end = start + section.getSectionItemsTotal();
            if (position < end) {
                int kind = VIEW_TYPE_ITEM;
                if (section.hasHeader() && position == start) {
                    kind = VIEW_TYPE_HEADER;
                } else if (section.hasFooter() && position == end - 1) {
                    kind = VIEW_TYPE_FOOTER;
                }
                return index * TYPES_PER_SECTION + kind;
            }
            start = end;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        StatelessSection section = sections.get(viewType / TYPES_PER_SECTION);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType % TYPES_PER_SECTION) {
            case VIEW_TYPE_HEADER:
                return section.getHeaderViewHolder(inflate(inflater, section.getHeaderResourceId(), parent));
            case VIEW_TYPE_FOOTER:
                return section.getFooterViewHolder(inflate(inflater, section.getFooterResourceId(), parent));
            default:
                return section.getItemViewHolder(inflate(inflater, section.getItemResourceId(), parent));
        }
    }

    private static View inflate(LayoutInflater inflater, int layout, ViewGroup parent) {
        return inflater.inflate(layout, parent, false);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int start = 0;
        for (StatelessSection section : sections) {
            int end = start + section.getSectionItemsTotal();
            if (position < end) {
                if (section.hasHeader() && position == start) {
                    section.onBindHeaderViewHolder(holder);
                } else if (section.hasFooter() && position == end - 1) {
                    section.onBindFooterViewHolder(holder);
                } else {
                    // Content rows count from 0 after the header.
                    section.onBindItemViewHolder(holder, position - start - (section.hasHeader() ? 1 : 0));
                }
                return;
            }
            start = end;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }
}
