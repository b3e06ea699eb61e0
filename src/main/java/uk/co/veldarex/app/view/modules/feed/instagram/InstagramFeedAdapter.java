/*
 * Binds feed items to RecyclerView rows: onCreateViewHolder inflates a row, MainViewHolder looks
 * up its child views once, and onBindViewHolder fills them through updateViewHolder. Every field
 * is reset on each bind, so a recycled row keeps nothing from its previous item. A tap on a row
 * goes to the OnItemClickListener given to the constructor, with the position, the row view, the
 * item id and its link.
 */
package uk.co.veldarex.app.view.modules.feed.instagram;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import io.realm.OrderedRealmCollection;

import java.util.Date;
import java.util.Locale;

import org.ocpsoft.prettytime.PrettyTime;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.commons.utils.StringUtils;
import uk.co.veldarex.app.model.db.models.InstagramFeedItem;
import uk.co.veldarex.app.view.modules.feed.BaseFeedAdapter;
import uk.co.veldarex.app.view.ui.font.AppFontIcons;
import uk.co.veldarex.app.view.ui.font.AppFontUtil;

public class InstagramFeedAdapter extends BaseFeedAdapter<InstagramFeedItem, InstagramFeedAdapter.MainViewHolder> {
  /**
   * May be null, in which case taps are ignored.
   */
  private OnItemClickListener listener;

  public InstagramFeedAdapter(Activity activity,
                              @Nullable final OrderedRealmCollection<InstagramFeedItem> data,
                              boolean autoUpdate, OnItemClickListener listener) {
    // Data and autoUpdate go to BaseFeedAdapter, which also supplies getItem and loadThumbnail
    // used below.
    super(activity, data, autoUpdate);
    this.listener = listener;
  }

  @Override
  public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
    // passed so the row's layout params are resolved against it.
    View v = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.row_feed_instagram, parent, false);

    v.setBackgroundResource(R.drawable.ripple_white);

    return new MainViewHolder(v);
  }

  @Override
  public void onBindViewHolder(MainViewHolder holder, final int position) {

    // getItem can yield null, which hides the image area instead of binding.
    final InstagramFeedItem item = getItem(position);
    holder.item = item;

    if (null != item) {
      holder.imageContainer.setVisibility(View.VISIBLE);
      updateViewHolder(holder, item);
    } else {
      // No item to show
      holder.imageContainer.setVisibility(View.GONE);
    }

    // position is captured at bind time while holder.item is read at tap time, so a row whose item
    // is null reports nothing.
    holder.itemView.setOnClickListener(v -> {
      if (listener != null && holder.item != null) {
        listener.onItemClicked(position, holder.itemView, holder.item.getId(), holder.item.getLink());
      }
    });
  }

  private void updateViewHolder(MainViewHolder holder, @NonNull InstagramFeedItem item) {

    String profileUrl = item.getProfileUrl();
    // The profile image is requested when a URL is present; otherwise a null load clears the icon.
    if (!TextUtils.isEmpty(profileUrl)) {
      loadProfile(holder.profileIcon, profileUrl);
    } else {
      // Clearing matters because a recycled row would otherwise keep the previous user's icon.
      loadProfile(holder.profileIcon, null);
    }

    String profileStr = item.getUsername();
    if (!TextUtils.isEmpty(profileStr)) {
      holder.profile.setText(profileStr);
    } else {
      // Blanked rather than skipped, so a recycled row does not keep an old name.
      holder.profile.setText("");
    }

    Date date = item.getCreated();
    // The date is made visible again in the else branch because a previous item without a date may
    // have hidden it on this recycled row.
    if (date == null) {
      holder.date.setVisibility(View.GONE);
    } else {
      // PrettyTime renders the date relative to now, so the text only changes when the row is
      // bound again.
      holder.date.setText(new PrettyTime().format(date));
      holder.date.setVisibility(View.VISIBLE);
    }

    Context context = holder.likes.getContext();
    final Resources res = context.getResources();

    holder.likesIcon.setImageDrawable(AppFontUtil.getDrawable(context, AppFontIcons.app_likes, Color.BLACK));
    Long likes = item.getLikes();
    // A missing count is shown as zero rather than hiding the likes line.
    if (likes == null) {
      likes = 0L;
    }
    String likesStr = StringUtils.floatFormat(likes);
    // The formatted count fills the string resource template, and Locale.ENGLISH keeps the
    // template formatting the same on every device locale.
    holder.likes.setText(String.format(Locale.ENGLISH,
        res.getString(R.string.instagram_s_likes),
        likesStr));

    holder.commentsIcon.setImageDrawable(AppFontUtil.getDrawable(context, AppFontIcons.app_comments, Color.BLACK));
    Long comments = item.getComments();
    if (comments == null) {
      comments = 0L;
    }
    String commentsStr = StringUtils.floatFormat(comments);
    holder.comments.setText(String.format(Locale.ENGLISH,
        res.getString(R.string.instagram_s_comments),
        commentsStr));

    String lowResolutionUrl = item.getLowResolutionUrl();
    loadThumbnail(lowResolutionUrl, holder.image, holder.progressBar, holder.placeholderView);
  }

  @Override
  public long getItemId(int index) {
    // Ids equal positions, so an item's id changes when it moves in the collection.
    return index;
  }

  private void loadProfile(ImageView target, String url) {
    Context context = target.getContext();
    // Glide is keyed to the ImageView's context, which ties the request to that screen's
    // lifecycle.
    Glide.with(context).load(url).into(target);
  }

  @FunctionalInterface
  public interface OnItemClickListener {
    /**
     * itemId and itemUrl come from the bound item's getId and getLink.
     */
    void onItemClicked(int position, View v, String itemId, String itemUrl);
  }

  /**
   * Caches the row's child views so binding does not search the layout each time.
   */
  class MainViewHolder extends RecyclerView.ViewHolder {

    private View placeholderView;

    private TextView date;

    private TextView profile;

    private ImageView profileIcon;

    private TextView likes;

    private TextView comments;

    private ImageView likesIcon;

    private ImageView commentsIcon;

    private ImageView image;

    private View imageContainer;

    private ProgressBar progressBar;

    /**
     * Set on each bind and read when the row is tapped.
     */
    public InstagramFeedItem item;

    MainViewHolder(View view) {
      super(view);

      placeholderView = view.findViewById(R.id.placeholder);

      date = view.findViewById(R.id.date);

      profile = view.findViewById(R.id.profile);

      // The profile picture uses the framework id android.R.id.icon, not an app id.
      profileIcon = view.findViewById(android.R.id.icon);

      likes = view.findViewById(R.id.likes);

      comments = view.findViewById(R.id.comments);

      likesIcon = view.findViewById(R.id.icon_likes);

      commentsIcon = view.findViewById(R.id.icon_comments);

      image = view.findViewById(R.id.image);

      imageContainer = view.findViewById(R.id.image_container);

      progressBar = view.findViewById(R.id.progress_bar);
    }
  }
}
