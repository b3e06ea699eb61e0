/*
 * Binds an ordered Realm collection of WhatsOnItem rows to RecyclerView rows through
 * BaseFeedAdapter, which supplies getItem and loadThumbnail. Each row shows a date-prefixed title,
 * the description and, when its image container is visible, a thumbnail. A row tap passes the
 * bound item's fields to the OnItemClickListener given to the constructor.
 */
package uk.co.veldarex.app.view.modules.whats_on;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import io.realm.OrderedRealmCollection;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.model.db.models.WhatsOnItem;
import uk.co.veldarex.app.view.modules.feed.BaseFeedAdapter;

public class WhatsOnAdapter extends BaseFeedAdapter<WhatsOnItem, WhatsOnAdapter.MainViewHolder> {

    /**
     * May be null; the click handler checks it before calling.
     */
    private OnItemClickListener listener;

    public WhatsOnAdapter(@NonNull final Activity activity,
                   @Nullable final OrderedRealmCollection<WhatsOnItem> data,
                   final boolean autoUpdate, final OnItemClickListener listener) {
        super(activity, data, autoUpdate);
        this.listener = listener;
    }

    @Override public MainViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_whats_on, parent, false);
        return new MainViewHolder(itemView);
    }

    /**
     * Example: an item dated 5 March titled Jazz Night gives "05/03 - Jazz Night"; an undated item
     * gives its title alone; a null item gives "".
     */
    private String getTitleDate(@Nullable final WhatsOnItem item) {
        String titleDate = "";
        if (item != null) {
            final Date date = item.getDate();
            if (date != null) {
                final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM", Locale.ENGLISH);
                titleDate = dateFormat.format(date);
                titleDate = String.format(Locale.ENGLISH, "%s - %s", titleDate, item.getTitle());
            } else {
                titleDate = item.getTitle();
            }
        }
        return titleDate;
    }

    @Override
    public void onBindViewHolder(final MainViewHolder holder, final int position) {
        final WhatsOnItem item = getItem(position);
        // The holder is reused across positions, so the bound item is stored on it each time and
        // the click handler reads that item.
        holder.item = item;

        final String titleDate = getTitleDate(item);

        if (item != null) {
            holder.title.setText(titleDate);
            holder.description.setText(item.getDescription());
            // The thumbnail is loaded only when the image container is visible; a hidden container
            // skips the load.
            if (holder.imageContainer.getVisibility() == View.VISIBLE) {
                loadThumbnail(item.getImageUrl(), holder.image, holder.progressBar, holder.placeholderView);
            }
        }

        // A new listener replaces the old one on every bind, and titleDate is the value computed
        // for this bind.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null && item != null) {
                listener.onItemClicked(holder.item.getId(), holder.item.getTitle(), titleDate, holder.item.getDescription(),
                        holder.item.getImageUrl(), holder.item.getUrl());
            }
        });
    }

    /**
     * The row id is the item's own id.
     */
    @Override public long getItemId(final int index) {
        return getItem(index).getId();
    }

    @FunctionalInterface
    public interface OnItemClickListener {
        void onItemClicked(long id, String rowTitle, String rowDate, String rowSummary, String rowImageUrl, String rowUrl);
    }

    /**
     * Looks each view up once when the row is inflated; the title and description use the platform
     * ids title and summary.
     */
    class MainViewHolder extends RecyclerView.ViewHolder {

        public WhatsOnItem item;
        private TextView title;
        private TextView description;
        private ImageView image;
        private View imageContainer;
        private ProgressBar progressBar;
        private View placeholderView;

        MainViewHolder(final View view) {
            super(view);

            placeholderView = view.findViewById(R.id.placeholder);
            title = view.findViewById(android.R.id.title);
            description = view.findViewById(android.R.id.summary);
            image = view.findViewById(R.id.image);
            imageContainer = view.findViewById(R.id.image_container);
            progressBar = view.findViewById(R.id.progress_bar);
        }
    }

}
