/*
 * Shows a list of competition cards with a fixed header at adapter position 0, so every card sits
 * one position after its list index. getItemViewType picks a header, first-card or ordinary-card
 * layout, and onBindViewHolder sends both card types through one row binding. Row binding sets the
 * title and summary, loads the thumbnail with Glide, attaches a click callback and applies
 * flavor-specific colors. Those colors depend on the adapter position, so the header offset shifts
 * which card gets which color. LocalCompetition is the plain data holder for each card and is also
 * used by FragmentCompetitionListAdapter.
 */
package uk.co.veldarex.app.view.modules.competition;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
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

public class CompetitionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids: header at position 0, the first card at position 1, and every later card.
     */
    private static final int VIEW_TYPE_ROW = 0;
    private static final int VIEW_TYPE_ROW_FIRST = 1;
    private static final int VIEW_TYPE_HEADER = 2;

    private OnItemClickListener listener;
    /**
     * Adapter position p shows items.get(p - 1), because the header takes position 0. The list is
     * held by reference.
     */
    private List<LocalCompetition> items;

    public CompetitionListAdapter(@NonNull List<LocalCompetition> items, OnItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    /**
     * Replaces the whole list and rebinds every visible row, with no per-item change events.
     */
    public void updateItems(@NonNull List<LocalCompetition> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Number of competitions, without the header row.
     */
    public int getRealItemCount() {
        return items.size();
    }

    @Override
    public int getItemCount() {
        // Adds one for the header, so an empty list still shows the header alone.
        return getRealItemCount() + 1;
    }

    @Nullable
    public LocalCompetition getItem(int index) {
        // Returns null for the header and otherwise shifts by one; for example, adapter position 3
        // reads items.get(2).
        return (index == 0) ? null : items.get(index - 1);
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        // For example, positions 0, 1, 2 and 3 give header, first-card, row and row.
        switch (position) {
            case 0:
                viewType = VIEW_TYPE_HEADER;
                break;
            case 1:
                viewType = VIEW_TYPE_ROW_FIRST;
                break;
            default:
                viewType = VIEW_TYPE_ROW;
                break;
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Each view type inflates its own layout, and any type other than header or first card
        // falls to the plain row layout.
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                holder = new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.header_competition_list, parent, false));
                break;
            case VIEW_TYPE_ROW_FIRST:
                holder = new FirstMainViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_competition_first, parent, false));
                break;
            default:
                holder = new MainViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_competition, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int realPosition) {
        // FirstMainViewHolder extends MainViewHolder, so both card holders reach the same row
        // binding; only the header skips it.
        if (holder instanceof HeaderViewHolder) {
            onBindViewHolderHeader((HeaderViewHolder) holder);
        } else if (holder instanceof FirstMainViewHolder) {
            final LocalCompetition item = getItem(realPosition);
            onBindViewHolderRow((FirstMainViewHolder) holder, realPosition, item);
        } else if (holder instanceof MainViewHolder) {
            final LocalCompetition item = getItem(realPosition);
            onBindViewHolderRow((MainViewHolder) holder, realPosition, item);
        }
    }

    /**
     * The header needs no data, so it keeps the content of its inflated layout.
     */
    private void onBindViewHolderHeader(HeaderViewHolder holder) {
    }

    /**
     * The item is kept on the holder so the click callback reads the holder's item at click time.
     * The position passed on includes the header offset, so the first card reports 1.
     */
    private void onBindViewHolderRow(MainViewHolder holder, int position, LocalCompetition item) {
        holder.item = item;
        if (item != null) {
            holder.title.setText(item.getTitle());
            holder.description.setText(item.getSummary());
            loadThumbnail(item, holder);
        }
        // The listener is set again on every bind, so a recycled view never keeps the callback
        // from its earlier row.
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
        int fourth;
        final Context context = holder.itemView.getContext();
        final int colorPrimaryDark = ContextCompat.getColor(context, R.color.colorPrimaryDark);
        final int colorAccent = ContextCompat.getColor(context, R.color.colorAccent);
        if ("stratford".equalsIgnoreCase(AppFlavor.STRATFORD.getValue())) {
            // The arguments are background, title and description. Position 1 gives a primary-dark
            // background with white text, and position 2 gives a white background with accent
            // text. The pattern then alternates.
            second = (position % 2) == 1 ? Color.WHITE : colorAccent;
            third = (position % 2) == 1 ? colorPrimaryDark : Color.WHITE;
            fourth = (position % 2) == 1 ? Color.WHITE : colorAccent;
            onBindViewHolderRow(holder, third, second, fourth);
        } else if ("stratford".equalsIgnoreCase(AppFlavor.SHAKESPEARE.getValue())) {
            second = (position % 2) == 1 ? Color.WHITE : colorAccent;
            third = (position % 2) == 1 ? colorPrimaryDark : Color.WHITE;
            fourth = (position % 2) == 1 ? Color.WHITE : colorAccent;
            onBindViewHolderRow(holder, third, second, fourth);
        } else if ("stratford".equalsIgnoreCase(AppFlavor.OWLERTON.getValue())) {
            // Only position 2, the second card, gets a primary-dark background with white text.
            // All other cards get a white background with primary-dark text.
            third = (position == 2) ? Color.WHITE : colorPrimaryDark;
            fourth = (position == 2) ? Color.WHITE : colorPrimaryDark;
            first = (position == 2) ? colorPrimaryDark : Color.WHITE;
            onBindViewHolderRow(holder, first, third, fourth);
        } else if ("stratford".equalsIgnoreCase(AppFlavor.BGCRACING.getValue())) {
            // Same alternation as above, with primary-dark text on even positions in place of
            // accent.
            second = (position % 2) == 1 ? Color.WHITE : colorPrimaryDark;
            third = (position % 2) == 1 ? colorPrimaryDark : Color.WHITE;
            fourth = (position % 2) == 1 ? Color.WHITE : colorPrimaryDark;
            onBindViewHolderRow(holder, third, second, fourth);
        } else if ("stratford".equalsIgnoreCase(AppFlavor.NORTHAMPTON.getValue())) {
            // Sets a pattern drawable on the title view in place of colors. Even positions use the
            // main pattern and odd positions the blue one, and the text colors are left as they
            // were.
            int drawable = (position % 2) == 0 ? R.drawable.bg_pattern_main : R.drawable.bg_pattern_main_blue;
            holder.title.setBackgroundResource(drawable);
        } else if ("stratford".equalsIgnoreCase(AppFlavor.TOWCESTER.getValue())) {
            onBindTowcesterView(holder, position, colorPrimaryDark, colorAccent);
        } else if ("stratford".equalsIgnoreCase(AppFlavor.SWINDON.getValue())) {
            // Odd positions get an accent background with white text. Even positions get a white
            // background, a colorButton title and a colorPrimaryText description.
            final int colorButton = ContextCompat.getColor(context, R.color.colorButton);
            final int colorPrimaryText = ContextCompat.getColor(context, R.color.colorPrimaryText);
            second = (position % 2) == 1 ? Color.WHITE : colorButton;
            third = (position % 2) == 1 ? Color.WHITE : colorPrimaryText;
            first = (position % 2) == 1 ? colorAccent : Color.WHITE;
            onBindViewHolderRow(holder, first, second, third);
        }
    }

    /**
     * The background is accent at positions 1 and 3, primary dark at 4 and white everywhere else.
     * Position 2 gets an accent title and a black description; all other positions get white text.
     */
    private void onBindTowcesterView(MainViewHolder holder, int position, @ColorInt int colorPrimaryDark, @ColorInt int colorAccent) {
        int second;
        int third;
        int first;
        first = Color.WHITE;
        if (position == 1) {
            first = colorAccent;
        } else if (position == 3) {
            first = colorAccent;
        } else if (position == 4) {
            first = colorPrimaryDark;
        }
        second = position == 2 ? colorAccent : Color.WHITE;
        third = position == 2 ? Color.BLACK : Color.WHITE;
        onBindViewHolderRow(holder, first, second, third);
    }

    /**
     * The background color goes on the title container only, not on the whole card.
     */
    private void onBindViewHolderRow(MainViewHolder holder, @ColorInt int backgroundColor, @ColorInt int titleColor, @ColorInt int descriptionColor) {
        holder.title.setTextColor(titleColor);
        holder.description.setTextColor(descriptionColor);
        holder.containerTitle.setBackgroundColor(backgroundColor);
    }

    /**
     * An empty or null URL loads the bundled drawable; otherwise the URL is loaded, with the
     * drawable as the error image. Both caches are off, so each bind loads the image again.
     */
    private void loadThumbnail(@NonNull LocalCompetition item, MainViewHolder holder) {
        Context context = holder.image.getContext();
        holder.progressBar.setVisibility(View.VISIBLE);
        RequestManager requestManager = Glide.with(context);
        if (TextUtils.isEmpty(item.getImageUrl())) {
            requestManager.load(item.getImageResId())
                    .crossFade()
                    .listener(new RequestListener<Integer, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, Integer model, Target<GlideDrawable> target, boolean isFirstResource) {
                            // The spinner is hidden on failure as well as success, so a card never
                            // keeps spinning after the request ends.
                            holder.progressBar.setVisibility(View.GONE);
                            // Returning false lets Glide still put the result or the error image
                            // into the target.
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
     * Holds the header's logo view; nothing in the binding changes it.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        private View logo;

        HeaderViewHolder(View view) {
            super(view);
            logo = view.findViewById(R.id.logo_header);
        }
    }

    /**
     * A separate type, so the first card uses the row_competition_first layout while keeping the
     * same fields and binding.
     */
    class FirstMainViewHolder extends MainViewHolder {
        FirstMainViewHolder(View view) {
            super(view);
        }
    }

    class MainViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set on every bind, and read by the click callback to supply the id and title.
         */
        public LocalCompetition item;
        private View containerTitle;

        private CardView cardView;
        private TextView title;
        private TextView description;
        private ImageView image;
        private ImageView placeholder;
        private View imageContainer;
        private ProgressBar progressBar;

        /**
         * The layout must contain a cardView view, because its background is set here; the other
         * lookups are only stored.
         */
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
     * Receives the clicked adapter position, which counts the header, along with the row view and
     * the competition's id and title.
     */
    public interface OnItemClickListener {
        void onItemClicked(int position, View view, int id, String title);
    }

    /**
     * Data for one card, set only through the constructor. imageResId is shown when there is no
     * URL and also serves as the error image for a URL.
     */
    public static class LocalCompetition {
        @DrawableRes
        private int imageResId;
        private String imageUrl;
        private String title;
        private String summary;
        private int id;

        public LocalCompetition(int id, int imageResId, String imageUrl, String title, String summary) {
            this.id = id;
            this.imageResId = imageResId;
            this.imageUrl = imageUrl;
            this.title = title;
            this.summary = summary;
        }

        public int getId() {
            return id;
        }

        public int getImageResId() {
            return imageResId;
        }

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
