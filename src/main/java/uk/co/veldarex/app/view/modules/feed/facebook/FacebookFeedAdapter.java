/*
 * Binds Facebook feed items from a Realm ordered collection into list rows, using the inherited
 * getItem and loadThumbnail. onCreateViewHolder inflates a row and caches its child views in a
 * MainViewHolder. onBindViewHolder stores the item on the holder and fills the title, message,
 * image and date, hiding each part that has no value. A row tap sends the holder's current
 * position, the row view and the item's id and link to the OnItemClickListener given at
 * construction.
 */
package uk.co.veldarex.app.view.modules.feed.facebook;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import io.realm.OrderedRealmCollection;

import java.util.Date;
import java.util.Locale;

import org.ocpsoft.prettytime.PrettyTime;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.model.db.models.FacebookFeedItem;
import uk.co.veldarex.app.view.modules.feed.BaseFeedAdapter;

public class FacebookFeedAdapter extends BaseFeedAdapter<FacebookFeedItem, FacebookFeedAdapter.MainViewHolder> {

    /**
     * Receives the adapter position read at tap time, the tapped row view, and the id and link of
     * the item bound to that row.
     */
    public interface OnItemClickListener {
        void onItemClicked(int position, View v, String id, String link);
    }

    private OnItemClickListener listener;

    /**
     * The collection may be null; it and the autoUpdate flag are passed straight to the
     * superclass.
     */
    public FacebookFeedAdapter(Activity activity, @Nullable OrderedRealmCollection<FacebookFeedItem> data,
                               boolean autoUpdate, OnItemClickListener listener) {
        super(activity, data, autoUpdate);
        this.listener = listener;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the returned row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_feed_facebook, parent, false);
        view.setBackgroundResource(R.drawable.ripple_white);
        return new MainViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MainViewHolder viewHolder, int position) {
        FacebookFeedItem item = getItem(position);
        // The item is kept on the holder so the click handler reads whatever item is bound when
        // the tap happens, not one captured here.
        viewHolder.item = item;

        if (item != null) {
            updateViewHolder(viewHolder, item);
        } else {
            // With no item, only the image container is hidden; the title, description and date
            // are not changed here.
            viewHolder.imageContainer.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind. The position passed on is the holder's current
        // adapter position at click time.
        viewHolder.itemView.setOnClickListener(v -> {
            // The position is read when the tap happens; it is NO_POSITION if the holder is no
            // longer bound to an adapter item, and such taps are dropped.
            int adapterPosition = viewHolder.getAdapterPosition();
            if (listener != null && viewHolder.item != null && adapterPosition != RecyclerView.NO_POSITION) {
                listener.onItemClicked(adapterPosition, viewHolder.itemView,
                        viewHolder.item.getId(), viewHolder.item.getLink());
            }
        });
    }

    /**
     * Each part sets visibility in both branches because holders are recycled, so a row showing an
     * earlier item's title or image must be hidden again when the new item lacks one.
     */
    private void updateViewHolder(MainViewHolder viewHolder, @NonNull FacebookFeedItem item) {
        String title = item.getName();
        if (TextUtils.isEmpty(title)) {
            viewHolder.title.setVisibility(View.GONE);
        } else {
            // Upper-casing with Locale.ENGLISH gives the same result whatever the device's locale.
            SpannableString spannableString = new SpannableString(title.toUpperCase(Locale.ENGLISH));
            spannableString.setSpan(new UnderlineSpan(), 0, title.length(), 0);
            viewHolder.title.setText(spannableString);
            viewHolder.title.setVisibility(View.VISIBLE);
        }

        String description = item.getMessage();
        if (TextUtils.isEmpty(description)) {
            viewHolder.description.setVisibility(View.GONE);
        } else {
            viewHolder.description.setText(description);
            viewHolder.description.setVisibility(View.VISIBLE);
            viewHolder.description.setLinkTextColor(ContextCompat.getColor(
                    viewHolder.description.getContext(), R.color.colorFacebook));
            // LinkMovementMethod lets link spans in the message respond to taps; the colour above
            // applies to those links.
            viewHolder.description.setMovementMethod(LinkMovementMethod.getInstance());
        }

        String imageUrl = item.getImageUrl();
        if (TextUtils.isEmpty(imageUrl)) {
            viewHolder.imageContainer.setVisibility(View.GONE);
        } else {
            // The container is shown once loading of the thumbnail into the image view has been
            // started, along with its progress bar and placeholder.
            loadThumbnail(imageUrl, viewHolder.image, viewHolder.progressBar, viewHolder.placeholderView);
            viewHolder.imageContainer.setVisibility(View.VISIBLE);
        }

        // Prefer the last update time, falling back to the creation time
        Date date = item.getUpdated();
        if (date == null) {
            date = item.getCreated();
        }

        // If neither updated nor created is set, the date view is hidden; otherwise PrettyTime
        // renders the date relative to now.
        if (date == null) {
            viewHolder.date.setVisibility(View.GONE);
        } else {
            viewHolder.date.setText(new PrettyTime().format(date));
            viewHolder.date.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The id is the position itself, so an item's id changes whenever items before it are inserted
     * or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Looks up the row's child views once per holder; the title and message use the framework ids
     * title and summary rather than app ids.
     */
    class MainViewHolder extends RecyclerView.ViewHolder {

        /**
         * Set on every bind and may be null when getItem returns null.
         */
        public FacebookFeedItem item;

        private View placeholderView;
        private TextView date;
        private TextView title;
        private TextView description;
        private View imageContainer;
        private ImageView image;
        private ProgressBar progressBar;

        MainViewHolder(View itemView) {
            super(itemView);
            placeholderView = itemView.findViewById(R.id.placeholder);
            date = itemView.findViewById(R.id.date);
            title = itemView.findViewById(android.R.id.title);
            description = itemView.findViewById(android.R.id.summary);
            image = itemView.findViewById(R.id.image);
            imageContainer = itemView.findViewById(R.id.image_container);
            progressBar = itemView.findViewById(R.id.progress_bar);
        }

    }

}
