/*
 * Binds news items from a Realm ordered collection to a RecyclerView list that begins with one
 * fixed header row, followed by one row per item. Each item row shows an uppercased, underlined
 * title and a description, plus an image fetched with Glide when the item has a usable photo or
 * video-thumbnail URL; video items also show an overlay. Because of the header, every adapter
 * position is one higher than its collection index. loadThumbnail sizes the image view from the
 * screen width measured in the constructor. A tapped row passes the item's fields and a relative
 * update time to the click listener.
 */
package uk.co.veldarex.app.view.modules.feed.home;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;

import io.realm.OrderedRealmCollection;

import java.util.Date;
import java.util.Locale;

import org.ocpsoft.prettytime.PrettyTime;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.model.db.models.NewsFeedItem;
import uk.co.veldarex.app.view.modules.feed.club_feed.ClubFeedAdapter;
import uk.co.veldarex.app.view.modules.feed.news.NewsFeedAdapter;

public class HomeClubNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Click callback for rows; when it is null, taps on rows are ignored.
     */
    private NewsFeedAdapter.OnItemClickListener listener;

    /**
     * Display width in pixels, read once in the constructor and used as the base width when sizing
     * loaded images.
     */
    private int screenWidth;

    /**
     * Only adapter position 0 gets TYPE_HEADER; every other position is TYPE_ITEM.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    /**
     * The adapter keeps this reference and reads size and items from it on every call, so changes
     * to the collection show up on the next bind.
     */
    private OrderedRealmCollection<NewsFeedItem> data;

    /**
     * Passing the parent applies its layout params to the inflated view, and attachToRoot is false
     * because RecyclerView attaches the row itself.
     */
    private View inflateView(@LayoutRes int layoutId, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    /**
     * Reads the pixel width of the activity's default display into screenWidth.
     */
    public HomeClubNewsAdapter(Activity context,
                               @Nullable OrderedRealmCollection<NewsFeedItem> data,
                               boolean updateOnModification,
                               NewsFeedAdapter.OnItemClickListener listener) {
        this.listener = listener;
        this.data = data;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        screenWidth = displayMetrics.widthPixels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        RecyclerView.ViewHolder vh;

        switch (viewType) {
            case TYPE_HEADER:
                vh = new HeaderViewHolder(inflateView(R.layout.header_club_news, parent));
                break;
            default:
                vh = new MainViewHolder(inflateView(R.layout.view_home_club_news, parent));
                break;
        }

        return vh;
    }

    /**
     * Returns Video when the item has a non-empty video URL, and Photo otherwise, including when
     * no item exists at that position.
     */
    private ClubFeedAdapter.MediaType getType(int position) {
        NewsFeedItem data = getItem(position);
        if (data != null) {
            return TextUtils.isEmpty(data.getVideoUrl()) ?
                    ClubFeedAdapter.MediaType.Photo : ClubFeedAdapter.MediaType.Video;
        } else {
            return ClubFeedAdapter.MediaType.Photo;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Header rows have no data to bind, so only item rows go on to onBindViewHolderRow.
        final int ITEM_TYPE = getItemViewType(position);

        switch (ITEM_TYPE) {
            case TYPE_HEADER:
                break;
            case TYPE_ITEM:
                onBindViewHolderRow((MainViewHolder) holder, position);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with three items there are positions 0 to 3: position 0 is the header and
        // positions 1 to 3 are the items.
        return position == 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // Adds one for the header, so an empty collection still gives a count of 1 and the header
        // stays visible.
        return getRealItemCount() + 1;
    }

    /**
     * Counts only the news items, without the header; the fragment uses this count to decide
     * whether to show its empty view.
     */
    public int getRealItemCount() {
        return data.size();
    }

    // Adapter position 0 is the header, so items are shifted by one
    @Nullable
    private NewsFeedItem getItem(int adapterPosition) {
        return data.get(adapterPosition - 1);
    }

    private void onBindViewHolderRow(final MainViewHolder holder, final int position) {
        NewsFeedItem data = getItem(position);

        // Stored on the holder so the click handler reads the item bound most recently to this
        // row.
        holder.item = data;

        if (data != null) {
            String title = data.getTitle();
            // Uppercasing with Locale.ENGLISH keeps the result the same whatever the device
            // locale, and the underline covers the whole string.
            SpannableString content = new SpannableString(title.toUpperCase(Locale.ENGLISH));
            content.setSpan(new UnderlineSpan(), 0, title.length(), 0);
            holder.title.setText(content);

            holder.description.setText(data.getDescription());

            // The overlay is shown only on video items.
            holder.overlayView.setVisibility(getType(position) == ClubFeedAdapter.MediaType.Video ?
                    View.VISIBLE : View.GONE);

            // Video items load their thumbnail URL and photo items load their image URL; an item
            // with video URL "v" and thumbnail "t" loads "t".
            String thumbnailUrl = getType(position) == ClubFeedAdapter.MediaType.Video ?
                    data.getThumbnailUrl() : data.getImageUrl();

            // When the chosen URL is empty, the whole image area is hidden and no load starts.
            holder.imageContainer.setVisibility(!TextUtils.isEmpty(thumbnailUrl) ? View.VISIBLE : View.GONE);

            if (holder.imageContainer.getVisibility() == View.VISIBLE) {
                loadThumbnail(thumbnailUrl, holder.image, holder.progressBar, holder.placeholderView);
            }
        } else {
            // Without an item, only the image area is hidden.
            holder.imageContainer.setVisibility(View.GONE);
        }

        // The handler reads holder.item when the tap happens and formats the update date as a
        // relative phrase with PrettyTime; the date stays null when the item has no update time.
        holder.itemView.setOnClickListener(view -> {
            if (listener != null && data != null) {
                String date = null;
                Date updated = holder.item.getUpdated();
                if (updated != null) {
                    date = new PrettyTime().format(updated);
                }
                // The arguments are passed in this order: thumbnail URL, image URL, then video
                // URL.
                listener.onItemClicked(
                        holder.item.getId(),
                        holder.item.getTitle(),
                        holder.item.getDescription(),
                        date,
                        holder.item.getThumbnailUrl(),
                        holder.item.getImageUrl(),
                        holder.item.getVideoUrl());
            }
        });
    }

    /**
     * Uses photo = true, so the image keeps its aspect ratio.
     */
    public void loadThumbnail(@Nullable String thumbnailUrl, ImageView target,
                              ProgressBar progressBar, View placeholderView) {
        loadThumbnail(thumbnailUrl, target, progressBar, placeholderView, true);
    }

    /**
     * When the URL is empty, this cancels any Glide request on the view, clears its image and
     * hides the progress bar, but leaves the placeholder's visibility unchanged.
     */
    public void loadThumbnail(@Nullable String thumbnailUrl, ImageView target,
                              ProgressBar progressBar, View placeholderView, boolean photo) {
        if (TextUtils.isEmpty(thumbnailUrl)) {
            Glide.clear(target);
            target.setImageDrawable(null);
            progressBar.setVisibility(View.GONE);
        } else {
            Context context = target.getContext();

            progressBar.setVisibility(View.VISIBLE);

            // Tied to the image view so a new load into a recycled view cancels the earlier one.
            ViewTarget<ImageView, GlideDrawable> simpleTarget = new ViewTarget<ImageView, GlideDrawable>(target) {
                @Override
                public void getSize(SizeReadyCallback cb) {
                    // Requesting SIZE_ORIGINAL makes Glide decode at the source's own size instead
                    // of the view size; the layout params set below then do the scaling.
                    cb.onSizeReady(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                }

                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    // Photos get a height that follows their aspect ratio; any other image gets a
                    // fixed strip a third of the screen width tall.
                    if (photo) {
                        // Keep the image's aspect ratio at full screen width
                        float width = resource.getIntrinsicWidth();
                        float height = resource.getIntrinsicHeight();

                        // For example, on a 1080-pixel-wide screen an 800x600 image gets a height
                        // of round(1080 * 600 / 800) = 810.
                        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                Math.round(screenWidth * height / width));

                        // These are RelativeLayout params, so the image view's parent must be a
                        // RelativeLayout for them to apply.
                        target.setLayoutParams(layoutParam);
                    } else {
                        // For example, a screen width of 1080 gives a height of 360.
                        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                Math.round(screenWidth / 3));

                        target.setLayoutParams(layoutParam);
                    }

                    // The placeholder is hidden and the drawable is set only after the view has
                    // been resized.
                    placeholderView.setVisibility(View.GONE);
                    target.setImageDrawable(resource);
                }
            };

            // The listener only toggles the progress bar and placeholder. It returns false so
            // Glide still delivers the result to simpleTarget. On failure the placeholder is shown
            // and the image view stays empty, as the earlier request's image is released.
            target.setImageDrawable(null);
            // Glide.with(context) ties the request to the lifecycle of the image view's context.
            Glide.with(context)
                    .load(thumbnailUrl)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            placeholderView.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            placeholderView.setVisibility(View.GONE);
                            progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(simpleTarget);
        }
    }

    @Override
    public long getItemId(int index) {
        // Goes through getItem, so the index is shifted by one for the header before the item's id
        // is returned.
        return getItem(index).getId();
    }

    /**
     * Holds the header layout, which has no data to bind.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {

        HeaderViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Looks up each row's child views once, when the row is inflated, so binds reuse them.
     */
    class MainViewHolder extends RecyclerView.ViewHolder {

        /**
         * Set on every bind, and null when no item existed at that position.
         */
        @Nullable
        public NewsFeedItem item;

        private View placeholderView;
        private View overlayView;
        private TextView title;
        private TextView description;
        private TextView date;

        private ImageView image;

        private View imageContainer;

        private ProgressBar progressBar;

        MainViewHolder(View view) {
            super(view);

            placeholderView = view.findViewById(R.id.placeholder);
            title = view.findViewById(R.id.tv_title);
            description = view.findViewById(R.id.tv_description);

            overlayView = view.findViewById(R.id.overlay);

            image = view.findViewById(R.id.image);

            imageContainer = view.findViewById(R.id.image_container);

            progressBar = view.findViewById(R.id.progress_bar);
        }
    }

    /**
     * Callback that receives a news item's id, title, description, formatted update date and its
     * three media URLs.
     */
    public interface OnItemClickListener {
        void onItemClicked(long id, String title, String description, String date,
                           String imageThumbnailUrl, String imagePhotoUrl, String videoUrl);
    }
}
