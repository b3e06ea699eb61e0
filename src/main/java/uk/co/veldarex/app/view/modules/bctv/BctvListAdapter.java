/*
 * Shows one page of streams in a RecyclerView as image-and-title rows, followed by one footer row
 * that holds the page navigation button. The item count is the stream count plus one: the last
 * position is the footer, and every earlier position shows the stream at the same index. Tapping a
 * row asks BctvSession for a viewing session id, then passes the stream identifier and that id to
 * the OnItemClickListener. The footer button asks the same listener for the next or the previous
 * page number. Thumbnails load through Glide into a target kept in the ImageView's tag, so a
 * recycled row first cancels its earlier load.
 */
package uk.co.veldarex.app.view.modules.bctv;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;

import java.util.List;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.commons.utils.BctvSession;
import uk.co.veldarex.app.model.api.models.BctvCategoryListResult;
import uk.co.veldarex.app.model.api.models.BctvCategoryListResult.Streams;

public class BctvListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = BctvListAdapter.class.getSimpleName();
    /**
     * Row at position i shows element i of this list; the adapter keeps the caller's list
     * reference and does not copy it.
     */
    List<Streams> streamsEntities;
    public static final int VIEW_TYPE_ROW = 1;
    public static final int VIEW_TYPE_FOOTER = 2;

    /**
     * Prefix joined directly to each thumbnail's URL path, so that path must begin with the
     * separator it needs.
     */
    private static final String BASE_URL = "https://media.example";

    private Context context;
    /**
     * Display width in pixels, read once in the constructor; only the resize branch of
     * loadThumbnail uses it to scale image heights.
     */
    private final int screenWidth;
    private static final int FOOTER_TYPE_NEXT = 0;
    /**
     * The footer compares these two page numbers to choose between Next and Previous.
     */
    private int currentPage;
    private int totalPage;
    private static final int FOOTER_TYPE_PREVIOUS_NEXT = 1;
    private OnItemClickListener listener;
    private int footerType;

    /**
     * The activity is used only to read display metrics; the separate context drives Glide and
     * resource lookups.
     */
    public BctvListAdapter(Activity activity, Context context, int currentPage, int totalPages, List<Streams> streamsEntities, OnItemClickListener listener) {
        this.streamsEntities = streamsEntities;
        this.context = context;
        this.currentPage = currentPage;
        this.totalPage = totalPages;
        this.listener = listener;

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        this.screenWidth = metrics.widthPixels;

        // Footers start in the Next mode handled by onBindViewHolderFooter.
        footerType = FOOTER_TYPE_NEXT;
    }

    @Nullable
    private Streams getItem(int position) {
        // Only row positions 0 to size-1 reach here, because onBindViewHolder sends the footer
        // position to the footer binder instead.
        return streamsEntities.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any view type other than footer gets a row holder, so onBindViewHolder's casts hold only
        // while getItemViewType returns just these two types.
        switch (viewType) {
            case VIEW_TYPE_FOOTER:
                holder = new FooterViewHolder(inflateView(R.layout.footer_bctv, parent));
                break;
            default:
                holder = new MyViewHolder(inflateView(R.layout.bctv_video_category_row, parent));
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the position, and it must match the type that built
        // this holder, or the casts below fail.
        int viewType = getItemViewType(position);

        switch (viewType) {
            case VIEW_TYPE_FOOTER:
                onBindViewHolderFooter((FooterViewHolder) holder);
                break;
            default:
                onBindViewHolderRow((MyViewHolder) holder, position);
                break;
        }
    }

    private void onBindViewHolderFooter(FooterViewHolder holder) {
        switch (footerType) {

            case FOOTER_TYPE_NEXT:
                // Example: currentPage 2, totalPage 5 gives a Next button that requests page 3; on
                // the last page the check in the click handler suppresses the request.
                holder.buttonRight.setText(R.string.action_next);
                holder.buttonRight.setOnClickListener(view -> {
                    if (totalPage != currentPage) {
                        listener.onNextClicked(currentPage + 1);
                    }
                });
                // On the last page this replaces both the text and the listener set just above.
                // Example: currentPage 5, totalPage 5 shows Previous, which requests page 4.
                if (currentPage == totalPage) {
                    holder.buttonRight.setText(R.string.action_previous);
                    holder.buttonRight.setOnClickListener(view -> {
                        listener.onPreviousClicked(currentPage - 1);
                    });
                }
                break;
            case FOOTER_TYPE_PREVIOUS_NEXT:
                holder.buttonLeft.setVisibility(View.GONE);
                break;
        }
    }

    private void onBindViewHolderRow(MyViewHolder holder, int position) {

            BctvCategoryListResult.Streams streams = getItem(position);

            // The thumbnail is always loaded without resizing, so rows take the fixed placeholder
            // height; getThumbnail() must return non-null.
            loadThumbnail(BASE_URL + streams.getThumbnail().getUrl(), holder.imageView);
            holder.title.setText(streams.getTitle());

            // The session id is generated fresh on each tap, inside the null check, so no session
            // is created when no listener is set.
            holder.row.setOnClickListener(view1 -> {
                if (listener != null) {
                    BctvSession bctvSession =  new BctvSession();
                    String sessionID = bctvSession.generateCachedEntryViewingSession(streams.getIdentifier());
                    listener.onTvItemClicked(streams.getIdentifier(), sessionID);
                }
            });
    }

    protected View inflateView(@LayoutRes int layoutResId, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches row views itself; passing the
        // parent still applies its layout params.
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    }

    public void loadThumbnail(@Nullable String url, ImageView imageView) {
        loadThumbnail(url, imageView, false);
    }

    /**
     * When resize is true, the image is as wide as the screen and keeps its aspect ratio.
     * Otherwise it gets the placeholder_height dimension. An empty URL clears the image.
     */
    public void loadThumbnail(@Nullable String url, ImageView imageView, boolean resize) {
        // Cancels this row's earlier request and blanks the row, so another item's image cannot show in it.
        Object previous = imageView.getTag();
        if (previous instanceof Target) {
            Glide.clear((Target<?>) previous);
        }
        // Null or empty URLs start no request; the view is blanked, and its tag still holds the
        // target cleared above.
        if (TextUtils.isEmpty(url)) {
            //clear out the thumbnail drawable
            imageView.setImageDrawable(null);
        } else {
            SimpleTarget<GlideDrawable> target = new SimpleTarget<GlideDrawable>() {

                @Override
                public void onLoadStarted(Drawable placeholder) {
                    // The placeholder is whatever Glide hands over, and this request sets none, so
                    // the view may be blanked here.
                    imageView.setImageDrawable(placeholder);
                }

                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    // Example: screenWidth 1080 and a 640×360 image give a height of round(1080 ×
                    // 360 / 640) = 608 px.
                    if (resize) {
                        float originWidth = resource.getIntrinsicWidth();
                        float originHeight = resource.getIntrinsicHeight();
                        imageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, Math.round(screenWidth * originHeight / originWidth)));
                    } else {
                        int heightPx = context.getResources().getDimensionPixelSize(R.dimen.placeholder_height);
                        imageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, heightPx));
                    }
                    imageView.setImageDrawable(resource);
                }
            };
            // The tag is stored before the load starts, so a rebind arriving before the result
            // still finds and clears this target.
            imageView.setTag(target);

            // Both callbacks return false, so Glide keeps its default handling and the target
            // still receives the image or the failure.
            Glide.with(context).load(url).listener(new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    return false;
                }
            }).into(target);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: 3 streams give 4 items, with position 3 as the footer and 0–2 as rows; an empty
        // list gives a single footer.
        return (position == getRealItemCount() - 1) ? VIEW_TYPE_FOOTER : VIEW_TYPE_ROW;
    }

    public int getRealItemCount() {
        // The added one is the footer slot that getItemViewType puts at the end.
        return streamsEntities.size() + 1;
    }

    @Override
    public int getItemCount() {
        return getRealItemCount();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView date;
        ImageView imageView;
        RelativeLayout row;

        public MyViewHolder(View view) {
            super(view);
            row = ButterKnife.findById(view, R.id.bctv_item);
            imageView = ButterKnife.findById(view, R.id.image_bctv);
            title = ButterKnife.findById(view, R.id.bctv_title);
        }
    }

    public interface OnItemClickListener {
        /**
         * mediaIdentifier is the stream's identifier, and ksessionId comes from
         * BctvSession.generateCachedEntryViewingSession.
         */
        void onTvItemClicked(String mediaIdentifier, String ksessionId);

        void onNextClicked(int page);

        void onPreviousClicked(int page);
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {

        private AppCompatButton buttonLeft;
        private AppCompatButton buttonRight;

        FooterViewHolder(View view) {
            super(view);

            // buttonLeft is only touched in the previous-next footer mode, where it is hidden.
            buttonLeft =  ButterKnife.findById(view, R.id.button_left);
            buttonRight = ButterKnife.findById(view, R.id.button_right);
        }
    }
}
