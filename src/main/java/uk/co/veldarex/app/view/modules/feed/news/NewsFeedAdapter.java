/*
 * Binds news items from a Realm-backed collection into feed rows, showing an underlined upper-case
 * title, the description, a relative "time ago" date and an optional image. getType decides per
 * position whether an item is a video or a photo, and onBindViewHolder uses that to pick the image
 * URL and to show or hide the play overlay. Row clicks send the bound item's fields to the
 * OnItemClickListener given at construction. MainViewHolder looks up the row's child views once,
 * and each bind writes into them.
 */
package uk.co.veldarex.app.view.modules.feed.news;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.realm.OrderedRealmCollection;

import java.util.Date;
import java.util.Locale;

import org.ocpsoft.prettytime.PrettyTime;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.model.db.models.NewsFeedItem;
import uk.co.veldarex.app.view.modules.feed.BaseFeedAdapter;
import uk.co.veldarex.app.view.modules.feed.club_feed.ClubFeedAdapter;

public class NewsFeedAdapter extends BaseFeedAdapter<NewsFeedItem, NewsFeedAdapter.MainViewHolder> {

    /**
     * Receives row clicks; it may be null, in which case the click handler does nothing.
     */
    private OnItemClickListener listener;

    public NewsFeedAdapter(Activity activity,
                           @Nullable OrderedRealmCollection<NewsFeedItem> data,
                           boolean autoUpdate,
                           OnItemClickListener listener) {
        super(activity, data, autoUpdate);
        this.listener = listener;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false leaves attaching the row to the RecyclerView.
        final View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.row_feed_news, parent, false);

        itemView.setBackgroundResource(R.drawable.ripple_white);
        return new MainViewHolder(itemView);
    }

    /**
     * A non-empty video URL makes the row a Video; an empty or null URL, or a null item, makes it
     * a Photo.
     */
    private ClubFeedAdapter.MediaType getType(int position) {
        NewsFeedItem item = getItem(position);

        return item != null ?
                (TextUtils.isEmpty(item.getVideoUrl()) ?
                        ClubFeedAdapter.MediaType.Photo : ClubFeedAdapter.MediaType.Video)
                : ClubFeedAdapter.MediaType.Photo;
    }

    @Override
    public void onBindViewHolder(final MainViewHolder holder, int position) {
        NewsFeedItem item = getItem(position);

        // Kept on the holder so the click handler reads the item from this same binding.
        holder.item = item;

        if (item != null) {
            String title = item.getTitle();

            // Upper-casing with a fixed English locale keeps the title the same on every device,
            // and the underline covers the whole title.
            SpannableString spanString = new SpannableString(title.toUpperCase(Locale.ENGLISH));
            spanString.setSpan(new UnderlineSpan(), 0, title.length(), 0);

            holder.title.setText(spanString);
            holder.description.setText(item.getDescription());

            // Video rows show the overlay view over the image; photo rows hide it.
            holder.overlayView.setVisibility(
                    getType(position) == ClubFeedAdapter.MediaType.Video ?
                            View.VISIBLE : View.GONE);
            // Video rows show the thumbnail URL and photo rows show the full image URL, so a video
            // with no thumbnail gets no image even if it has an image URL.
            String imageLink = getType(position) == ClubFeedAdapter.MediaType.Video ?
                    item.getThumbnailUrl() : item.getImageUrl();

            // The image area is collapsed when there is no URL to show.
            holder.imageContainer.setVisibility(
                    !TextUtils.isEmpty(imageLink) ?
                            View.VISIBLE : View.GONE);

            // The image is loaded only into a visible container, so rows without a URL start no
            // load.
            if (holder.imageContainer.getVisibility() == View.VISIBLE) {
                loadThumbnail(imageLink, holder.image, holder.progressBar, holder.placeholderView);
            }

            // PrettyTime gives a relative phrase such as "3 days ago"; a null date sets empty text
            // so a recycled row drops its old date.
            Date date = item.getUpdated();
            holder.date.setText(
                    date != null ?
                            new PrettyTime().format(date) : "");
        } else {
            // With no item, only the image container is hidden.
            holder.imageContainer.setVisibility(View.GONE);
        }

        // Each bind sets a new click handler on the row. The date is formatted again at click
        // time, and the thumbnail, image and video URLs are passed as stored, whatever the media
        // type.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null && item != null) {
                String dateFormatted = null;
                Date updated = holder.item.getUpdated();
                if (updated != null) {
                    dateFormatted = new PrettyTime().format(updated);
                }
                listener.onItemClicked(
                        holder.item.getId(),
                        holder.item.getTitle(),
                        holder.item.getDescription(),
                        dateFormatted,
                        holder.item.getThumbnailUrl(),
                        holder.item.getImageUrl(),
                        holder.item.getVideoUrl());
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Each row's id is the news item's own id.
        return getItem(position).getId();
    }

    /**
     * Finds each child view once when the row is created, so binding does not search the view tree
     * again.
     */
    class MainViewHolder extends RecyclerView.ViewHolder {

        public NewsFeedItem item;

        private ImageView icon;
        private View placeholderView;
        private TextView date;
        RelativeLayout topContainer;
        private TextView title;
        private TextView description;
        private View overlayView;
        private ImageView image;
        private View imageContainer;
        private ProgressBar progressBar;

        MainViewHolder(View itemView) {
            super(itemView);

            // The icon, title and summary use Android's built-in ids, so row_feed_news must define
            // views with those ids.
            icon = itemView.findViewById(android.R.id.icon);
            placeholderView = itemView.findViewById(R.id.placeholder);
            date = itemView.findViewById(R.id.date);
            title = itemView.findViewById(android.R.id.title);
            description = itemView.findViewById(android.R.id.summary);
            overlayView = itemView.findViewById(R.id.overlay);
            image = itemView.findViewById(R.id.image);
            imageContainer = itemView.findViewById(R.id.image_container);
            progressBar = itemView.findViewById(R.id.progress_bar);
        }
    }

    /**
     * Gets everything a detail screen needs, with the date already formatted, or null if the item
     * had no update date.
     */
    public interface OnItemClickListener {
        void onItemClicked(long itemId, String title, String text, String date,
                           String thumbnail, String imageUrl, String videoUrl);
    }
}
