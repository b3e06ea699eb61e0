/*
 * Shows the same competition cards without a header, so adapter positions map straight to list
 * indices and every row uses one layout. Binding follows CompetitionListAdapter: text, a Glide
 * thumbnail, a click callback, then flavor-specific colors. The palette and flavor set here
 * differ, and positions start at 0, so "position 1" means the second card. Items are
 * CompetitionListAdapter.LocalCompetition objects, and the same bound holder supplies the id and
 * title to the listener.
 */
package uk.co.veldarex.app.view.modules.competition;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

import uk.co.veldarex.app.AppFlavor;
import uk.co.veldarex.app.R;

public class FragmentCompetitionListAdapter extends RecyclerView.Adapter<FragmentCompetitionListAdapter.MainViewHolder> {
    /**
     * The only view type; every position is a plain card.
     */
    private static final int VIEW_TYPE_ROW = 0;

    private OnItemClickListener listener;
    private List<CompetitionListAdapter.LocalCompetition> items;

    public FragmentCompetitionListAdapter(@NonNull List<CompetitionListAdapter.LocalCompetition> items, OnItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    /**
     * Replaces the list by reference and rebinds all visible rows.
     */
    public void updateItems(@NonNull List<CompetitionListAdapter.LocalCompetition> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // No header row, so the count equals the list size, and an empty list shows nothing.
        return items.size();
    }

    @Nullable
    public CompetitionListAdapter.LocalCompetition getItem(int index) {
        // Reads the list with no header offset, unlike CompetitionListAdapter.getItem.
        return (index > items.size()) ? null : items.get(index);
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_ROW;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MainViewHolder holder;
        holder = new MainViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_competition, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        final CompetitionListAdapter.LocalCompetition item = getItem(position);
        holder.item = item;
        if (item != null) {
            holder.title.setText(item.getTitle());
            holder.description.setText(item.getSummary());
            loadThumbnail(item, holder);
        }
        // Set again on each bind so a recycled row reports its current item and position.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClicked(position, holder.itemView, holder.item.getId(), holder.item.getTitle());
            }
        });
        onBindSpecialCases(holder, position);
    }

    @SuppressWarnings("Duplicates")
    private void onBindSpecialCases(MainViewHolder holder, int position) {

        int second;
        int third;
        int first;
        final Context context = holder.itemView.getContext();
        // Holds R.color.colorButton, which is used only as the Bristol title color.
        final int second_colorPrimaryDark = ContextCompat.getColor(context, R.color.colorButton);
        final int colorAccent = ContextCompat.getColor(context, R.color.colorAccent);
        final int colorAccentDark = ContextCompat.getColor(context, R.color.colorAccentDark);

        if ("stratford".equalsIgnoreCase(AppFlavor.OWLERTON.getValue())) {
            int secondaryDark = ContextCompat.getColor(context, R.color.secondPrimaryDark);
            // Position 1 (the second card) gets a secondPrimaryDark background with white text.
            // Other cards get a white background, a secondPrimaryDark title and a black
            // description.
            second = (position == 1) ? Color.WHITE : secondaryDark;
            third = (position == 1) ? Color.WHITE : Color.BLACK;
            first = (position == 1) ? secondaryDark : Color.WHITE;
            onBindViewHolderRow(holder, first, second, third);
        } else if ("stratford".equalsIgnoreCase(AppFlavor.BARNSLEY.getValue())) {
            // Same pattern as above with colorAccent in place of secondPrimaryDark.
            second = (position == 1) ? Color.WHITE : colorAccent;
            third = (position == 1) ? Color.WHITE : Color.BLACK;
            first = (position == 1) ? colorAccent : Color.WHITE;
            onBindViewHolderRow(holder, first, second, third);
        } else if ("stratford".equalsIgnoreCase(AppFlavor.BRISTOL.getValue())) {
            // Every card looks the same: an accent background, a colorButton title and a white
            // description.
            second = second_colorPrimaryDark;
            third = Color.WHITE;
            first = colorAccent;
            onBindViewHolderRow(holder, first, second, third);
        } else if ("stratford".equalsIgnoreCase(AppFlavor.BRISTOLBEARS.getValue())) {
            // Position 1 gets an accent background with white text. Other cards get a white
            // background, a colorAccentDark title and a black description.
            second = (position == 1) ? Color.WHITE : colorAccentDark;
            third = (position == 1) ? Color.WHITE : Color.BLACK;
            first = (position == 1) ? colorAccent : Color.WHITE;
            onBindViewHolderRow(holder, first, second, third);
        }
    }

    /**
     * Colors only the title container's background and the two text views.
     */
    private void onBindViewHolderRow(MainViewHolder holder, @ColorInt int backgroundColor, @ColorInt int titleColor, @ColorInt int descriptionColor) {
        holder.title.setTextColor(titleColor);
        holder.description.setTextColor(descriptionColor);
        holder.containerTitle.setBackgroundColor(backgroundColor);
    }

    /**
     * Same loading as CompetitionListAdapter: the bundled drawable when the URL is empty,
     * otherwise the URL with the drawable as the error image. The progress bar is hidden on either
     * outcome, and caching is off.
     */
    private void loadThumbnail(@NonNull CompetitionListAdapter.LocalCompetition item, MainViewHolder holder) {
        Context context = holder.image.getContext();
        holder.progressBar.setVisibility(View.VISIBLE);
        RequestManager requestManager = Glide.with(context);
        if (TextUtils.isEmpty(item.getImageUrl())) {
            requestManager.load(item.getImageResId())
                    .crossFade()
                    .listener(new RequestListener<Integer, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, Integer model, Target<GlideDrawable> target, boolean isFirstResource) {
                            holder.progressBar.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, Integer model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            holder.progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(holder.image);
        } else {
            requestManager.load(item.getImageUrl())
                    .crossFade()
                    .error(item.getImageResId())
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            holder.progressBar.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            holder.progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(holder.image);
        }
    }

    /**
     * Looks up the row views once per holder, and gives the card view a ripple background at
     * creation rather than at each bind.
     */
    class MainViewHolder extends RecyclerView.ViewHolder {
        public CompetitionListAdapter.LocalCompetition item;
        private View containerTitle;

        private CardView cardView;
        private TextView title;
        private TextView description;
        private ImageView image;
        private ImageView placeholder;
        private View imageContainer;
        private ProgressBar progressBar;

        MainViewHolder(View view) {
            super(view);
            containerTitle = view.findViewById(R.id.container_title);
            cardView = view.findViewById(R.id.cardView);
            //Set the ripple drawable as the background.
            cardView.setBackgroundResource(R.drawable.ripple_white);
            title = view.findViewById(android.R.id.title);
            description = view.findViewById(android.R.id.summary);
            image = view.findViewById(R.id.image);
            placeholder = view.findViewById(R.id.placeholder);
            imageContainer = view.findViewById(R.id.image_container);
            progressBar = view.findViewById(R.id.progress_bar);
        }
    }

    /**
     * The position is the list index, since this adapter has no header.
     */
    public interface OnItemClickListener {
        void onItemClicked(int position, View view, int id, String title);
    }
}
