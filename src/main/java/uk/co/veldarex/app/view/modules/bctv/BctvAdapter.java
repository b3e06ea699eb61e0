/*
 * Renders one category of TV stream items as one section of a sectioned RecyclerView: a header
 * with the category name, item rows, and a footer with a show-more button. The owning sectioned
 * adapter asks this class for view holders and calls the bind methods, which read the item list,
 * title and total count captured from a TvCategoryItem in the constructor. Row binding picks a
 * bundled icon or a remote thumbnail based on the thumbnail URL field. Row and footer taps go to
 * an OnItemClickListener; a row tap first builds a viewing session id. The screen width captured
 * at construction is used only when a thumbnail is loaded with resizing.
 */
package uk.co.veldarex.app.view.modules.bctv;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.target.Target;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import java.util.List;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.commons.utils.BctvSession;
import uk.co.veldarex.app.commons.utils.StringUtils;
import uk.co.veldarex.app.model.api.models.TvStreamResult;
import uk.co.veldarex.app.model.db.models.TvCategoryItem;

/**
 * Extends StatelessSection, so the item, header and footer layouts are fixed by the
 * SectionParameters passed to super rather than chosen per position.
 */
public class BctvAdapter extends StatelessSection {

    /**
     * Default display width in pixels, read once in the constructor; it is the target width when a
     * resized thumbnail's height is computed.
     */
    private final int screenWidth;

    private static final String TAG = BctvAdapter.class.getSimpleName();
    /**
     * Marker thumbnail URL values: when a stream's thumbnail URL equals one of these exactly (the
     * switch is case-sensitive), a bundled raw icon is shown instead of fetching a remote image.
     */
    private static final String VIDEO = "Video";
    private static final String AUDIO = "Audio";
    /**
     * Joined to a thumbnail's relative URL by plain concatenation, with no separator inserted.
     */
    private static final String BASE_URL = "https://media-storage.example";

    private Context context;
    private String title;
    /**
     * Total reported by the category, which can differ from the size of tvResult; only the footer
     * reads it, to decide whether show-more is visible.
     */
    private int count;
    /**
     * Items shown in this section; its size is the section's item count, and bind positions index
     * into it directly.
     */
    private List<TvStreamResult> tvResult;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onShowMore(String category);
        void onTvItemClicked(String identifier, String sessionId);
    }

    /**
     * The activity is needed only to read display metrics, while the context is kept for Glide
     * loads and resource lookups. tvResult must be non-null because its category, total and items
     * are read immediately.
     */
    public BctvAdapter(Context context, Activity activity, @NonNull TvCategoryItem tvResult, OnItemClickListener listener) {
        // Registers the row, header and footer layouts; the sectioned adapter inflates them and
        // hands the views to the matching get...ViewHolder methods.
        super(new SectionParameters.Builder(R.layout.bctv_header_row)
                .headerResourceId(R.layout.bctv_category_title)
                .footerResourceId(R.layout.bctv_footer)
                .build());
        this.context = context;
        this.title = tvResult.getCategory();
        this.count = tvResult.getTotalCount();
        this.tvResult = tvResult.getTvStreamItems();
        this.listener = listener;

        DisplayMetrics metrics = new DisplayMetrics();
        // getMetrics fills the object in place; widthPixels is the whole display's width, not the
        // RecyclerView's.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new rowViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because getItemViewHolder builds every item holder for this section.
        rowViewHolder rowHolder = (rowViewHolder) holder;

        // position is relative to this section's items, not the whole list, so it indexes tvResult
        // directly.
        final TvStreamResult categoryItemResult = getItem(position);

        // A null thumbnail URL throws NullPointerException at this string switch, so every item
        // needs a thumbnail with a URL.
        switch (categoryItemResult.getThumbnail().getUrl()) {
            case AUDIO:
                // A bundled icon stands in for a remote thumbnail, and the tag view is hidden for
                // both icon cases while it is shown for every other row.
                GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(rowHolder.imageView);
                Glide.with(context).load(R.raw.audio_icon).into(imageViewTarget);
                rowHolder.videoTag.setVisibility(View.INVISIBLE);
                break;

            case VIDEO:
                GlideDrawableImageViewTarget videoTarget = new GlideDrawableImageViewTarget(rowHolder.imageView);
                Glide.with(context).load(R.raw.video_icon).into(videoTarget);
                rowHolder.videoTag.setVisibility(View.INVISIBLE);
                break;

            default:
                // Any other value is treated as a relative path. For example, "/a.jpg" is fetched
                // from BASE_URL + "/a.jpg" without resizing, so the image is laid out at
                // placeholder_height.
                rowHolder.videoTag.setVisibility(View.VISIBLE);
                loadThumbnail(BASE_URL + categoryItemResult.getThumbnail().getUrl(), ((rowViewHolder) holder).imageView);
                break;
        }

        String title = categoryItemResult.getTitle();
        rowHolder.title.setText(title);

        // The listener is set again on every bind, so a recycled row reports the item it currently
        // shows. Each tap generates a fresh session id from the item identifier, and nothing is
        // generated when no listener is set.
        rowHolder.row.setOnClickListener(v -> {

            if (listener != null) {
                BctvSession bctvSession = new BctvSession();
                String sessionID = bctvSession.generateCachedEntryViewingSession(categoryItemResult.getIdentifier());
                listener.onTvItemClicked(categoryItemResult.getIdentifier(), sessionID);
            }
        });
    }

    /**
     * Loads without resizing, so the image gets the fixed placeholder_height.
     */
    public void loadThumbnail(@Nullable String url, ImageView imageView) {
        loadThumbnail(url, imageView, false);
    }

    /**
     * A null or empty url clears the image immediately and makes no request; otherwise the result
     * replaces the view's layout params when it arrives, with width MATCH_PARENT in both modes.
     */
    public void loadThumbnail(@Nullable String url, ImageView imageView, final boolean resize) {

        if (TextUtils.isEmpty(url)) {
            imageView.setImageDrawable(null);
        } else {
            // Custom target so this code controls the requested size and the layout params applied
            // on completion, instead of the default ImageView behaviour.
            final ViewTarget<ImageView, GlideDrawable> target = new ViewTarget<ImageView, GlideDrawable>(imageView) {
                @Override
                public void getSize(SizeReadyCallback cb) {
                    // Requesting the original size skips view-based downscaling, so the intrinsic
                    // width and height reflect the source image for the aspect-ratio calculation.
                    cb.onSizeReady(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                }

                @Override
                public void onLoadStarted(Drawable placeholder) {
                    imageView.setImageDrawable(placeholder);
                }

                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    if (resize) {
                        // With resize, the height follows the image's aspect ratio at screen
                        // width: a 1280x720 image on a 1080-pixel-wide screen gives
                        // round(1080*720/1280) = 608.
                        float resourceWidth = resource.getIntrinsicWidth();
                        float resourceHeight = resource.getIntrinsicHeight();
                        // RelativeLayout params are created here, so the image view's parent is
                        // expected to be a RelativeLayout.
                        imageView.setLayoutParams(
                                new RelativeLayout.LayoutParams(
                                        RelativeLayout.LayoutParams.MATCH_PARENT,
                                        Math.round(screenWidth * resourceHeight / resourceWidth)));
                    } else {
                        imageView.setLayoutParams(
                                new RelativeLayout.LayoutParams(
                                        RelativeLayout.LayoutParams.MATCH_PARENT,
                                        context.getResources().getDimensionPixelSize(
                                                R.dimen.placeholder_height)
                                ));
                    }
                    imageView.setImageDrawable(resource);
                }
            };

            // Both listener callbacks return false, so Glide continues its default handling and
            // the target still receives the resource or the failure.
            Glide
                    .with(context)
                    .load(url)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(target);
        }
    }

    @Nullable
    private TvStreamResult getItem(int position) {
        // Indexes the list directly; a position outside the list throws IndexOutOfBoundsException.
        return tvResult.get(position);
    }

    /**
     * Counts the loaded items, not the category's reported total held in count.
     */
    public int getRealItemCount() {
        return tvResult.size();
    }

    @Override
    public int getContentItemsTotal() {
        return getRealItemCount();
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;

        // Only titleHeader is bound, showing the category name with its first letter capitalized.
        headerViewHolder.titleHeader.setText(StringUtils.capitalizeFirstLetter(title));
    }

    @Override
    public RecyclerView.ViewHolder getFooterViewHolder(View view) {
        return new FooterViewHolder(view);
    }

    @Override
    public void onBindFooterViewHolder(RecyclerView.ViewHolder holder) {
        FooterViewHolder footerViewHolder = (FooterViewHolder) holder;

        // For example, count 5 shows show-more and count 4 hides it; GONE removes the footer from
        // layout so the full-width footer row takes no space.
        if(count > 4){
            footerViewHolder.footerContainer.setVisibility(View.VISIBLE);
        }else{
            footerViewHolder.footerContainer.setVisibility(View.GONE);
        }

        // Passes the raw category title, not the capitalized header text, to the listener.
        footerViewHolder.showMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onShowMore(title);
                }
            }
        });

    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
         RelativeLayout footerContainer;
         Button showMore;

        FooterViewHolder(View view) {
            super(view);
            footerContainer = ButterKnife.findById(view, R.id.footer_container);
            showMore = ButterKnife.findById(view, R.id.button_show_more);

        }

    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
         TextView titleHeader;
         TextView showMore;

        HeaderViewHolder(View view) {
            super(view);

            titleHeader = ButterKnife.findById(view, R.id.title_header);
            showMore = ButterKnife.findById(view, R.id.show_more);
        }

    }

    /**
     * Item views are looked up once when the holder is created, so each rebind reuses them.
     */
    class rowViewHolder extends RecyclerView.ViewHolder {
         RelativeLayout row;
         TextView videoTag;
         TextView title;
         ImageView imageView;
         RelativeLayout titleCotainer;

        rowViewHolder(View view) {
            super(view);
            row = ButterKnife.findById(view, R.id.bctv_item);
            imageView = ButterKnife.findById(view, R.id.image_bctv);
            title = ButterKnife.findById(view, R.id.bctv_title);
            titleCotainer = ButterKnife.findById(view, R.id.title_container);
            videoTag = ButterKnife.findById(view, R.id.tag);
        }
    }


}
