/*
 * Feeds the filter carousel: row 0 is a fixed "none" entry and rows from 1 onward show the given
 * items shifted by one. Each row's image is loaded through Glide, and its icon font drawable is
 * used while the image loads or if it fails. When a row view is first laid out it reports its
 * width through the size listener, and taps are reported through the click listener. Both
 * listeners are read when the event happens, so they can be set after the adapter is attached.
 */
package uk.co.veldarex.app.view.modules.camera;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.model.db.models.AssetItem;
import uk.co.veldarex.app.view.ui.font.AppFontIcons;
import uk.co.veldarex.app.view.ui.font.AppFontUtil;
import uk.co.veldarex.app.view.ui.image.CropCircleTransformation;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ViewHolder> {
    private final Context context;
    /**
     * The list reference is kept as passed. Changes made to it outside the adapter show up only
     * after a notify call.
     */
    private List<AssetItem> items;

    /**
     * Both icons are built once in the constructor and shared by all rows.
     */
    private Drawable filterDrawable;
    private Drawable filterOffDrawable;

    private OnItemSizeListener onItemSizeListener;
    private OnItemClickListener onItemClickListener;

    public FilterAdapter(@NonNull Context context, @NonNull List<AssetItem> items) {
        this.context = context;
        this.items = items;

        int colorDefault = Color.WHITE;
        int colorRed = ContextCompat.getColor(context, android.R.color.holo_red_dark);

        filterDrawable = AppFontUtil.getDrawable(context, AppFontIcons.app_no_filters, colorDefault);
        filterOffDrawable = AppFontUtil.getDrawable(context, AppFontIcons.app_filter_off, colorRed);
    }

    /**
     * Replaces the reference and redraws every row. The "none" row stays at position 0.
     */
    public void updateItems(@NonNull List<AssetItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public FilterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.row_filter, parent, false);
        // Removed after its first call, so the listener receives the width once per row view.
        view.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener is removed before it reports, so later layout passes on the
                        // same view send no more widths.
                        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        if (onItemSizeListener != null)
                            onItemSizeListener.onItemSize(view.getMeasuredWidth());
                    }
                }
        );
        return new FilterAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FilterAdapter.ViewHolder holder, final int position) {
        final Drawable placeholder = getPlaceholderThumbnail(position);
        final AssetItem item = getItem(position);
        // Position 0 has no item, so the load gets a null url and the row keeps its icon drawable.
        final String url = item != null ? item.getIconUrl() : null;
        // Placeholder and error are the same drawable, so a failed load looks like one still in
        // progress. With DiskCacheStrategy.NONE, loaded icons are not written to disk.
        Glide.with(context).load(url)
                .placeholder(placeholder)
                .error(placeholder)
                .bitmapTransform(new CropCircleTransformation(context))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(holder.picture);

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position passed is the one captured when the row was bound.
                if (onItemClickListener != null)
                    onItemClickListener.onClick(position, holder);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Add one for the 'none'
        return items.size() + 1;
    }

    public void setOnItemSizeListener(OnItemSizeListener onItemSizeListener) {
        this.onItemSizeListener = onItemSizeListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * For example, with 3 items the count is 4, and position 2 returns items.get(1).
     */
    public AssetItem getItem(int position) {
        // Allow for the 'none' at 0
        if (position == 0)
            return null;
        return items.get(position - 1);
    }

    public Drawable getPlaceholderThumbnail(int position) {
        // Allow for the 'none' at 0
        if (position == 0)
            return filterOffDrawable;
        return filterDrawable;
    }


    public interface OnItemSizeListener {
        void onItemSize(int size);
    }

    public interface OnItemClickListener {
        void onClick(int position, ViewHolder holder);
    }

    /**
     * The row layout's root view is both the click target and the image, so that root must be an
     * ImageView or the cast throws.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        public final ImageView picture;

        public ViewHolder(View view) {
            super(view);
            rootView = view;
            picture = (ImageView) view;
        }
    }
}
