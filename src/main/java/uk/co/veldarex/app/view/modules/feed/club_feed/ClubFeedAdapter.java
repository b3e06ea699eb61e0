/*
 * Binds club feed items to grid cells that show a thumbnail, plus an overlay only when the item
 * has a video URL. Each holder caches its child views once, and each bind stores the current item
 * on the holder and installs a new click handler. On click, the item's fields and a relative
 * upload time go to the OnItemClickListener given at construction, so the adapter itself does no
 * navigation.
 */
package uk.co.veldarex.app.view.modules.feed.club_feed;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import io.realm.OrderedRealmCollection;

import java.util.Date;

import org.ocpsoft.prettytime.PrettyTime;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.model.db.models.ClubFeedItem;
import uk.co.veldarex.app.view.modules.feed.BaseFeedAdapter;

public class ClubFeedAdapter extends BaseFeedAdapter<ClubFeedItem, ClubFeedAdapter.MainViewHolder> {

  public enum MediaType {
    Photo,
    Video
  }

  private OnItemClickListener listener;

  public ClubFeedAdapter(Activity activity,
                         @Nullable OrderedRealmCollection<ClubFeedItem> collection,
                         boolean autoUpdate,
                         OnItemClickListener listener) {
    super(activity, collection, autoUpdate);
    this.listener = listener;
  }

  @Override
  public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Inflating against the parent with attachToRoot false gives the row the parent's layout
    // params and leaves attaching it to the RecyclerView.
    View itemView = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.row_feed_club, parent, false);
    itemView.setBackgroundResource(R.drawable.ripple_white);
    return new MainViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(MainViewHolder holder, int position) {
    ClubFeedItem item = getItem(position);
    holder.item = item;
    // getItem can return null, and then the thumbnail load is skipped. The overlay below is still
    // set, because getType treats a missing item as Photo.
    if (item != null) {
      loadThumbnail(item.getThumbnailUrl(), holder.image, holder.progressBar, holder
          .placeholderView, false);
    }
    holder.overlayView.setVisibility(getType(position) == MediaType.Video ? View.VISIBLE : View.GONE);
    // The listener is replaced on every bind, so a recycled holder never reports its previous
    // item. The date is formatted relative to the moment of the click, and stays null when the
    // item has no upload date.
    holder.itemView.setOnClickListener(v -> {
      if (listener != null && item != null) {
        String dateFormatted = null;
        Date uploaded = holder.item.getUploaded();
        if (uploaded != null) {
          dateFormatted = new PrettyTime().format(uploaded);
        }
        listener.onItemClicked(holder.item.getId(),
                holder.item.getUser(),
                holder.item.getCaption(),
                dateFormatted,
                holder.item.getThumbnailUrl(),
                holder.item.getVideoUrl(),
                holder.item.getImageUrl());
      }
    });
  }

  /**
   * A missing item, or a null or empty video URL, gives Photo; any non-empty video URL gives
   * Video.
   */
  private MediaType getType(int position) {
    ClubFeedItem item = getItem(position);
    return item != null
            ? (TextUtils.isEmpty(item.getVideoUrl()) ? MediaType.Photo : MediaType.Video)
            : MediaType.Photo;
  }

  @Override
  public long getItemId(int index) {
    return getItem(index).getId();
  }

  class MainViewHolder extends RecyclerView.ViewHolder {

    private View placeholderView;
    private View overlayView;
    private ImageView image;
    private ProgressBar progressBar;

    public ClubFeedItem item;

    MainViewHolder(View view) {
      super(view);
      placeholderView = view.findViewById(R.id.placeholder);
      overlayView = view.findViewById(R.id.overlay);
      image = view.findViewById(R.id.image);
      progressBar = view.findViewById(R.id.progress_bar);
    }

  }

  public interface OnItemClickListener {
    void onItemClicked(long itemId,
                       String user,
                       String caption,
                       String dateFormatted,
                       String thumbnailUrl,
                       String videoUrl,
                       String imageUrl);

  }

}
