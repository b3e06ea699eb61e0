/*
 * Shows a selectable list of StarItem entries in a RecyclerView, framed by a header at position 0
 * and a vote footer at the last position. getItemViewType picks the kind of item for each
 * position, and onCreateViewHolder inflates the matching layout. onBindViewHolder routes each
 * position to the header, row or footer binder, and getItem maps positions back to list indices by
 * skipping the header. The selected id is shared state: rows show an overlay when their id matches
 * it, and the footer's vote button is enabled only while it is set. The adapter never changes the
 * selection itself; row and vote taps go to the OnItemClickListener, and the selection changes
 * only through setSelected.
 */
package uk.co.veldarex.app.view.modules.man_of_match;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

import java.util.Iterator;
import java.util.List;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.model.db.models.StarItem;

public class MomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Header and footer sit at fixed positions, so the row code 0 is returned for every index in
     * between.
     */
    protected static final int VIEW_TYPE_HEADER = 1;
    private static final int VIEW_TYPE_ROW = 0;
    protected static final int VIEW_TYPE_FOOTER = 2;
    List<StarItem> starItem;
    private String description;
    private String title;
    private String summary;
    private OnItemClickListener listener;
    /**
     * Pixel height read once from R.dimen.placeholder_height and applied to each row image when
     * its thumbnail arrives.
     */
    private int rowHeight;
    /**
     * Null means no selection: the vote button is disabled and no row shows its overlay.
     */
    private Integer selectedId;

    public MomAdapter(Activity activity, String title, String summary, String description, List<StarItem> starItem, OnItemClickListener listener) {
        this.title = title;
        this.summary = summary;
        this.description = description;
        this.starItem = starItem;
        this.listener = listener;
        this.rowHeight = activity.getResources().getDimensionPixelSize(R.dimen.placeholder_height);
        this.selectedId = null;

    }

    /**
     * Rebinds every item because the old selected row, the new selected row and the footer button
     * all depend on this value.
     */
    public void setSelected(Integer id) {
        this.selectedId = id;
        notifyDataSetChanged();
    }
    
    /**
     * Linear search by id over starItem; returns null when nothing is selected or when no item has
     * that id.
     */
    private String getPlayerName(){
        if (selectedId != null){
            for (StarItem item : this.starItem){
                if (selectedId.equals(item.getId())){
                    return item.getName();
                }
            }
        }
        return null;
    }

    /**
     * attachToRoot is false so RecyclerView attaches the view itself, while the view still gets
     * layout params from the parent.
     */
    private View inflateView(@LayoutRes int layoutResId, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                holder = new HeaderViewHolder(inflateView(R.layout.header_low6, parent));
                break;
            case VIEW_TYPE_FOOTER:
                holder = new FooterViewHolder(inflateView(R.layout.footer_low6, parent));
                break;
            default:
                holder = new RowViewHolder(inflateView(R.layout.row_competition_entry, parent));
                break;
        }

        return holder;
    }

    /**
     * The type is derived again from the position, not from the holder, so the casts depend on
     * getItemViewType giving the same answer as when the holder was created.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                onBindViewHolderHeader((HeaderViewHolder) holder);
                break;
            case VIEW_TYPE_FOOTER:
                onBindViewHolderFooter((FooterViewHolder) holder);
                break;
            default:
                onBindViewHolderRow((RowViewHolder) holder, position);
                break;
        }
    }

    private void onBindViewHolderFooter(FooterViewHolder holder) {
        holder.btnLeft.setVisibility(View.GONE);

        holder.voteButton.setText(R.string.vote);
        // Rebinding after each setSelected call keeps the button state in step with the selection.
        holder.voteButton.setEnabled(selectedId != null);
        holder.voteButton.setOnClickListener(view -> {
            if (listener != null) {
                listener.onVote();
            }
        });
        
    }

    private void onBindViewHolderHeader(HeaderViewHolder holder) {
        holder.description.setVisibility(View.GONE);
        holder.title.setVisibility(View.GONE);
        holder.subtitle.setVisibility(View.GONE);
    }

    /**
     * Rows use the StarItem id; header and footer, for which getItem returns null, fall back to
     * their view type codes 1 and 2.
     */
    @Override
    public long getItemId(int position) {
        StarItem item = getItem(position);
        return item != null ? item.getId() : getItemViewType(position);
    }

    @Nullable
    public StarItem getItem(int position) {
        // Example: with three stars the count is 5, so positions 0 and 4 return null and positions
        // 1 to 3 map to indices 0 to 2.
        if (position == 0 || position == getItemCount() - 1) {
            return null;
        }

        int i = position - 1;
        // The size check returns null for an index past the list instead of letting List.get
        // throw.
        return i < starItem.size() ? starItem.get(i) : null;
    }

    private void onBindViewHolderRow(RowViewHolder holder, int position) {
        holder.item = getItem(position);

        holder.videoOverlay.setVisibility(View.GONE);

        if (holder.item != null) {
            loadThumbnail(holder.item.getImage(), holder.image, holder.progressBar, false);
            // The overlay is shown only for the row whose id equals selectedId; every other row,
            // including one that was previously selected and is now rebound, gets GONE.
            holder.selectedOverlay.setVisibility((selectedId == null || !holder.item.getId().equals(selectedId)) ? View.GONE : View.VISIBLE);
            holder.name.setText(holder.item.getName());
            // The handler reads holder.item when the click happens, so it reports the item last
            // bound to that holder. Either way the listener receives the tapped row's id and
            // decides what selection follows.
            holder.itemView.setOnClickListener(view -> {
                if (listener != null) {
                    if (selectedId != null && holder.item.getId().equals(selectedId)){
                        listener.onItemClicked(holder.item.getId());
                    }else {
                        listener.onItemClicked(holder.item.getId());
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            // Header Content
            return VIEW_TYPE_HEADER;
        } else if (position == getItemCount() - 1) {
            // Footer Row
            return VIEW_TYPE_FOOTER;
        }

        // Rows
        return VIEW_TYPE_ROW;
    }

    /**
     * Before starting a new load, this cancels any pending load whose target is stored in the
     * view's R.id.image tag, so a recycled row cannot receive a late image meant for its previous
     * item. The new target is stored in that same tag. A null or empty URL clears the image and
     * hides the progress bar.
     */
    public void loadThumbnail(@Nullable String thumbnailUrl, ImageView imageView, ProgressBar progressBar, boolean resize) {
        Object previous = imageView.getTag(R.id.image);
        if (previous instanceof Target) {
            Glide.clear((Target<?>) previous);
            imageView.setTag(R.id.image, null);
        }
        if (TextUtils.isEmpty(thumbnailUrl)) {
            imageView.setImageDrawable(null);
            progressBar.setVisibility(View.GONE);
        } else {
            Context context = imageView.getContext();
            progressBar.setVisibility(View.VISIBLE);

            // On load the view's layout params are replaced with RelativeLayout.LayoutParams at
            // rowHeight, so the image's parent layout has to be a RelativeLayout.
            SimpleTarget<GlideDrawable> target = new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    imageView.setLayoutParams(
                            new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, rowHeight));

                    imageView.setImageDrawable(resource);
                }
            };

            imageView.setTag(R.id.image, target);
            Glide.with(context)
                    .load(thumbnailUrl)
                    .listener(
                            new RequestListener<String, GlideDrawable>() {
                                // Both callbacks only hide the progress bar and return false, so
                                // Glide still delivers the image or the error to the target.
                                @Override
                                public boolean onException(
                                        Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    progressBar.setVisibility(View.GONE);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(
                                        GlideDrawable resource,
                                        String model,
                                        Target<GlideDrawable> target,
                                        boolean isFromMemoryCache,
                                        boolean isFirstResource) {
                                    progressBar.setVisibility(View.GONE);
                                    return false;
                                }
                            })
                    .into(target);
        }
    }

    /**
     * The count is the stars plus one header and one footer. An empty list still yields 2 items:
     * the header followed directly by the footer.
     */
    public int getRealItemCount() {
        return starItem.size() + 2;
    }


    @Override
    public int getItemCount() {
        return getRealItemCount();
    }

    class RowViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView name;
        public StarItem item;
        private ProgressBar progressBar;
        private View videoOverlay;
        private View selectedOverlay;

        RowViewHolder(View itemView) {
            super(itemView);
            image = ButterKnife.findById(itemView, R.id.image);
            name = ButterKnife.findById(itemView, R.id.name);
            progressBar = ButterKnife.findById(itemView, R.id.progress_bar);
            videoOverlay = ButterKnife.findById(itemView, R.id.video_overlay);
            selectedOverlay = ButterKnife.findById(itemView, R.id.selected_overlay);
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {

        private TextView description;
        private TextView title;
        private TextView subtitle;

        HeaderViewHolder(View itemView) {
            super(itemView);
            description = ButterKnife.findById(itemView, android.R.id.summary);
            title = ButterKnife.findById(itemView, android.R.id.title);
            subtitle = ButterKnife.findById(itemView, R.id.subtitle);
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        private AppCompatButton btnLeft;
        private AppCompatButton voteButton;

        FooterViewHolder(View itemView) {
            super(itemView);
            btnLeft = ButterKnife.findById(itemView, R.id.button_left);
            voteButton = ButterKnife.findById(itemView, R.id.button_right);
        }
    }

    /**
     * Receives the id of a tapped row, and a signal when the footer's vote button is tapped.
     */
    public interface OnItemClickListener {
        void onItemClicked(Integer id);
        void onVote();
    }
}
