/*
 * Drives a RecyclerView list that puts one header at position 0 and one row for each contest
 * choice item after it, so row position p shows items[p - 1]. The header shows the title, the
 * description and up to three leaderboard entries. Header entries and rows are filled the same
 * way: first reset to blank, then given the user name, a voted overlay, a video overlay and a
 * thumbnail from loadThumbnail. Clicks go to OnItemClickListener with the item's fields and its
 * upload date formatted as relative time by PrettyTime.
 */
package uk.co.veldarex.app.view.modules.competition.media_contest;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;

import java.util.Date;
import java.util.List;

import org.ocpsoft.prettytime.PrettyTime;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.model.db.models.MediaContestChoiceItem;
import uk.co.veldarex.app.model.db.models.MediaContestLeaderboardItem;

public class MediaContestAdapter extends RecyclerView.Adapter<MediaContestAdapter.MainViewHolder> {
    /**
     * Position 0 always maps to VIEW_TYPE_HEADER and every other position maps to VIEW_TYPE_ROW.
     */
    private static final int VIEW_TYPE_ROW = 0;
    public static final int VIEW_TYPE_HEADER = 1;

    private List<MediaContestChoiceItem> items;
    private List<MediaContestLeaderboardItem> leaderBoardItems;
    private String title;
    private String description;
    private OnItemClickListener listener;
    /**
     * Display width in pixels, read once in the constructor; loadThumbnail uses it to work out the
     * height of resized images.
     */
    private int screenWidth;

    public MediaContestAdapter(Activity activity, String title, String description, @NonNull List<MediaContestChoiceItem> items, @NonNull List<MediaContestLeaderboardItem> leaderBoardItems,
                               OnItemClickListener listener) {
        this.title = title;
        this.description = description;
        this.items = items;
        this.leaderBoardItems = leaderBoardItems;
        this.listener = listener;

        DisplayMetrics metrics = new DisplayMetrics();
        // The activity is only used here to read the default display's width and is not stored.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
    }

    /**
     * Replaces both lists and rebinds every position, header included, so the leaderboard is
     * redrawn along with the rows.
     */
    public void updateItems(@NonNull List<MediaContestChoiceItem> items, @NonNull List<MediaContestLeaderboardItem> leaderBoardItems) {
        this.items = items;
        this.leaderBoardItems = leaderBoardItems;
        notifyDataSetChanged();
    }

    /**
     * A full rebind is needed because the description lives in the header holder at position 0.
     */
    public void setDescription(String description) {
        this.description = description;
        notifyDataSetChanged();
    }

    /**
     * Counts only the choice rows, not the header.
     */
    public int getRealItemCount() {
        return items.size();
    }

    @Override
    public int getItemCount() {
        // The extra position is the header, so an empty item list still gives a count of 1.
        int addition = 1;
        return getRealItemCount() + addition;
    }

    @Nullable
    public MediaContestChoiceItem getItem(int position) {
        // Shifts past the header, e.g. position 3 gives items.get(2).
        int index = position - 1;
        // Position 0 is the header and has no choice item.
        if (position == 0) {
            return null;
        } else {
            return items.get(index);
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (position) {
            case 0:
                return VIEW_TYPE_HEADER;
            default:
                return VIEW_TYPE_ROW;
        }
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type gets its own layout, and MainViewHolder looks up only the views that
        // belong to that type.
        MainViewHolder holder = null;
        View view;
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_media_contest, parent, false);
                holder = new MainViewHolder(view, viewType);
                break;
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_competition_entry, parent, false);
                holder = new MainViewHolder(view, viewType);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        // For the header this is null, and the header binder does not use it.
        MediaContestChoiceItem item = getItem(position);
        int viewType = getItemViewType(position);
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                onBindViewHolderHeader(holder);
                break;
            default:
                onBindViewHolderRow(holder, position, item);
                break;
        }
    }

    private void onBindViewHolderHeader(MainViewHolder holder) {
        // An empty value leaves whatever text the view already shows.
        if (!TextUtils.isEmpty(description)) {
            holder.description.setText(description);
        }
        if (!TextUtils.isEmpty(title)) {
            holder.title.setText(title);
        }
        // The whole leaderboard block is hidden when the list is null or empty.
        boolean isLeaderBoardContainerVisible = leaderBoardItems != null && !leaderBoardItems.isEmpty();
        holder.leaderBoardContainer.setVisibility(isLeaderBoardContainerVisible ? View.VISIBLE : View.GONE);
        if (isLeaderBoardContainerVisible) {
            // Unused entry slots are made INVISIBLE rather than GONE, so they keep their layout
            // space and the filled entries stay in place.
            switch (leaderBoardItems.size()) {
                case 1:
                    holder.mostPopularEntry1.setVisibility(View.VISIBLE);
                    populateLeaderboardItem(leaderBoardItems.get(0), holder.mostPopularEntry1);
                    holder.mostPopularEntry2.setVisibility(View.INVISIBLE);
                    holder.mostPopularEntry3.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    holder.mostPopularEntry1.setVisibility(View.VISIBLE);
                    populateLeaderboardItem(leaderBoardItems.get(0), holder.mostPopularEntry1);
                    holder.mostPopularEntry2.setVisibility(View.VISIBLE);
                    populateLeaderboardItem(leaderBoardItems.get(1), holder.mostPopularEntry2);
                    holder.mostPopularEntry3.setVisibility(View.INVISIBLE);
                    break;
                case 3:
                    holder.mostPopularEntry1.setVisibility(View.VISIBLE);
                    populateLeaderboardItem(leaderBoardItems.get(0), holder.mostPopularEntry1);
                    holder.mostPopularEntry2.setVisibility(View.VISIBLE);
                    populateLeaderboardItem(leaderBoardItems.get(1), holder.mostPopularEntry2);
                    holder.mostPopularEntry3.setVisibility(View.VISIBLE);
                    populateLeaderboardItem(leaderBoardItems.get(2), holder.mostPopularEntry3);
                    break;
            }
        }
    }

    @SuppressWarnings("ResourceAsColor")
    private void populateLeaderboardItem(final MediaContestLeaderboardItem item, final View view) {
        final View videoOverlay = ButterKnife.findById(view, R.id.video_overlay);
        videoOverlay.setVisibility(View.GONE);

        final View selectedOverlay = ButterKnife.findById(view, R.id.selected_overlay);
        selectedOverlay.setVisibility(View.GONE);

        final ImageView image = ButterKnife.findById(view, R.id.image);
        image.setImageDrawable(null);

        final TextView name = ButterKnife.findById(view, R.id.name);
        name.setText("");

        final ProgressBar progressBar = ButterKnife.findById(view, R.id.progress_bar);
        progressBar.setVisibility(View.GONE);

        // A null item leaves the entry blank with no click listener set.
        if (item != null) {
            // resize is false, so the thumbnail gets the fixed placeholder height.
            loadThumbnail(item.getThumbnailUrl(), image, progressBar, false);

            name.setText(item.getUser());
            // A null alreadyVoted counts as not voted.
            selectedOverlay.setVisibility(isAlreadyVoted(item.getAlreadyVoted()) ? View.VISIBLE : View.GONE);
            // The video overlay appears only when the item has a non-empty video URL.
            videoOverlay.setVisibility(!TextUtils.isEmpty(item.getVideoUrl()) ? View.VISIBLE : View.GONE);

            // Set on item click listener.
            view.setOnClickListener(v -> {
                if (listener != null) {
                    // Stays null when the item has no upload date; it is formatted as relative
                    // time at the moment of the click.
                    String dateFormatted = null;
                    Date uploaded = item.getUploaded();
                    if (uploaded != null) {
                        PrettyTime p = new PrettyTime();
                        dateFormatted = p.format(uploaded);
                    }
                    // Leaderboard entries always report position 0 and the entry view itself, not
                    // an adapter row position.
                    listener.onItemClicked(0, view, item.getId(), item.getUser(), item.getCaption(),
                            dateFormatted, item.getThumbnailUrl(), item.getVideoUrl(), item.getImageUrl());
                }
            });
        }
    }

    private boolean isAlreadyVoted(Boolean alreadyVoted) {
        // Null-safe unboxing, so a null Boolean gives false.
        return alreadyVoted != null && alreadyVoted;
    }

    @SuppressWarnings("ResourceAsColor")
    private void onBindViewHolderRow(MainViewHolder holder, int position, MediaContestChoiceItem item) {
        // Kept on the holder so the click handler reads the item bound most recently to this
        // reused view.
        holder.item = item;

        // Holders are reused, so every view is reset before the new item's values are applied.
        holder.videoOverlay.setVisibility(View.GONE);
        holder.selectedOverlay.setVisibility(View.GONE);
        holder.image.setImageDrawable(null);
        holder.name.setText("");
        holder.progressBar.setVisibility(View.GONE);

        // A null item leaves the row blank and unclickable.
        if (item != null) {
            loadThumbnail(item.getThumbnailUrl(), holder.image, holder.progressBar, false);

            holder.name.setText(item.getUser());
            holder.selectedOverlay.setVisibility(isAlreadyVoted(item.getAlreadyVoted()) ? View.VISIBLE : View.GONE);
            holder.videoOverlay.setVisibility(!TextUtils.isEmpty(item.getVideoUrl()) ? View.VISIBLE : View.GONE);

            // Set on item click listener.
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    String dateFormatted = null;
                    Date uploaded = holder.item.getUploaded();
                    if (uploaded != null) {
                        PrettyTime p = new PrettyTime();
                        dateFormatted = p.format(uploaded);
                    }
                    // Passes the position captured when the row was bound and the row's root view.
                    listener.onItemClicked(position, holder.itemView, holder.item.getId(), holder.item.getUser(), holder.item.getCaption(),
                            dateFormatted, holder.item.getThumbnailUrl(), holder.item.getVideoUrl(), holder.item.getImageUrl());
                }
            });
        }
    }

    /**
     * Overload that always resizes the image to the screen width.
     */
    public void loadThumbnail(@Nullable String url, final ImageView imageView, final ProgressBar progressBar) {
        loadThumbnail(url, imageView, progressBar, true);
    }

    public void loadThumbnail(@Nullable String url, final ImageView imageView, final ProgressBar progressBar, boolean resize) {
        // Tags the view with the latest URL requested, so a late result for an older URL can be
        // spotted when it arrives.
        imageView.setTag(R.id.image, url);
        // No request is made for a null or empty URL; the image is cleared and the spinner hidden.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageDrawable(null);
            progressBar.setVisibility(View.GONE);
            return;
        }

        final Context context = imageView.getContext();
        progressBar.setVisibility(View.VISIBLE);
        SimpleTarget<GlideDrawable> target = new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                // Drops a result whose URL no longer matches the tag, for example after the view
                // was reused for another item. The url is non-empty here because of the early
                // return above.
                if (!url.equals(imageView.getTag(R.id.image))) {
                    return;
                }
                if (resize) {
                    // Keeps the aspect ratio at full screen width: for a 1080-pixel screen and an
                    // 800x600 image, the height is round(1080 * 600 / 800) = 810.
                    float width = resource.getIntrinsicWidth();
                    float height = resource.getIntrinsicHeight();
                    imageView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(screenWidth * height / width)));
                } else {
                    // Without resizing, the image takes the full width and the placeholder_height
                    // dimension.
                    imageView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelSize(R.dimen.placeholder_height)));
                }

                imageView.setImageDrawable(resource);
            }
        };

        // The request listener hides the spinner on both success and failure. Returning false lets
        // Glide go on to deliver the result to the target.
        Glide.with(context).load(url).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                return false;
            }
        }).into(target);
    }

    @Override
    public long getItemId(int position) {
        // Row positions map to the id of items[position - 1].
        return getItem(position).getId();
    }

    /**
     * One holder class serves both view types; only the fields for its own type are looked up, and
     * the others stay null.
     */
    class MainViewHolder extends RecyclerView.ViewHolder {
        // View type - row
        public MediaContestChoiceItem item;
        private View videoOverlay;
        private View selectedOverlay;
        private ImageView image;
        private TextView name;
        private ProgressBar progressBar;

        // View type - header
        private TextView description;
        private TextView title;
        private View leaderBoardContainer;
        private View mostPopularEntry1;
        private View mostPopularEntry2;
        private View mostPopularEntry3;

        /**
         * The header's description and title use the platform ids android.R.id.summary and
         * android.R.id.title, while rows use app-defined ids.
         */
        MainViewHolder(View itemView, int viewType) {
            super(itemView);

            switch (viewType) {
                case VIEW_TYPE_HEADER:
                    description = ButterKnife.findById(itemView, android.R.id.summary);
                    title = ButterKnife.findById(itemView, android.R.id.title);
                    leaderBoardContainer = ButterKnife.findById(itemView, R.id.leaderboard_container);
                    mostPopularEntry1 = ButterKnife.findById(itemView, R.id.most_popular_entry1);
                    mostPopularEntry2 = ButterKnife.findById(itemView, R.id.most_popular_entry2);
                    mostPopularEntry3 = ButterKnife.findById(itemView, R.id.most_popular_entry3);
                    break;
                default:
                    videoOverlay = ButterKnife.findById(itemView, R.id.video_overlay);
                    selectedOverlay = ButterKnife.findById(itemView, R.id.selected_overlay);
                    image = ButterKnife.findById(itemView, R.id.image);
                    name = ButterKnife.findById(itemView, R.id.name);
                    progressBar = ButterKnife.findById(itemView, R.id.progress_bar);
                    break;
            }
        }
    }

    public interface OnItemClickListener {
        /**
         * uploaded is a relative time string or null; position is 0 for leaderboard entries and
         * the bound row position for rows.
         */
        void onItemClicked(int position, View view, long id, String user, String caption, String uploaded, String thumbnailUrl, String videoUrl, String imageUrl);
    }
}
