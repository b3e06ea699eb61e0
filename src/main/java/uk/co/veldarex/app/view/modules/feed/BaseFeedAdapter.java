/*
 * Base adapter for Realm-backed feed lists that adds thumbnail loading through Glide. The
 * constructor reads the display width in pixels once, and loadThumbnail later uses it to set the
 * height of each ImageView. Each load first cancels any earlier request kept in the ImageView's
 * tag, then stores its own target there. A row that is recycled for another item therefore never
 * receives the old image. A request listener switches the progress bar and placeholder, while the
 * custom target sizes the view and sets the drawable.
 */
package uk.co.veldarex.app.view.modules.feed;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;

import io.realm.OrderedRealmCollection;
import io.realm.RealmModel;
import io.realm.RealmRecyclerViewAdapter;

/**
 * T is the Realm model shown in each row and S the view holder type. The data and autoUpdate
 * arguments go straight to RealmRecyclerViewAdapter.
 */
public abstract class BaseFeedAdapter<T extends RealmModel, S extends RecyclerView.ViewHolder> extends RealmRecyclerViewAdapter<T, S> {

    /**
     * Width of the default display in pixels. It is set only in the constructor and never updated
     * afterwards in this class.
     */
    private int screenWidth;

    public BaseFeedAdapter(Activity activity, @Nullable OrderedRealmCollection<T> data, boolean autoUpdate) {
        super(data, autoUpdate);

        // Find the current window width so that we can proportionally preserve this in a loaded image
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        screenWidth = displaymetrics.widthPixels;
    }

    public void loadThumbnail(@Nullable String url, ImageView imageView, ProgressBar progressBar,
                              View placeholderView) {
        // Shorthand that always sizes the view to the image's aspect ratio.
        loadThumbnail(url, imageView, progressBar, placeholderView, true);
    }

    public void loadThumbnail(@Nullable String url, ImageView imageView, ProgressBar progressBar,
                              View placeholderView, boolean resize) {
        // The tag holds the target of the last load started on this view. Clearing it cancels that
        // request, so a late result from the view's previous use cannot land here.
        Object previous = imageView.getTag();
        if (previous instanceof Target) {
            Glide.clear((Target<?>) previous);
            imageView.setImageDrawable(null);
        }
        // For a null or empty URL, nothing is shown and the spinner is hidden. The placeholder's
        // visibility is left as it was.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageDrawable(null);
            progressBar.setVisibility(View.GONE);
        } else {
            Context context = imageView.getContext();
            progressBar.setVisibility(View.VISIBLE);

            SimpleTarget<GlideDrawable> target = new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable resource,
                                            GlideAnimation<? super GlideDrawable> glideAnimation) {
                    // Example: on a 1080 px wide screen, a 600x400 image gets a height of
                    // round(1080*400/600) = 720 px. With resize off, the height is a third of the
                    // width, so 360 px on the same screen.
                    if (resize) {
                        // Size the ImageView to the screen width, keeping the image's aspect ratio
                        float resourceWidth = resource.getIntrinsicWidth();
                        float resourceHeight = resource.getIntrinsicHeight();
                        // These are RelativeLayout params, so the ImageView is expected to sit
                        // inside a RelativeLayout.
                        imageView.setLayoutParams(new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                Math.round(screenWidth * resourceHeight / resourceWidth)));
                    } else {
                        imageView.setLayoutParams(new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                Math.round(screenWidth / 3)));
                    }
                    placeholderView.setVisibility(View.GONE);
                    imageView.setImageDrawable(resource);
                }
            };
            // Stored before the request starts so that the next call for this view can find and
            // clear it.
            imageView.setTag(target);

            // The listener sees the result before the target does. Returning false in both
            // callbacks lets Glide go on to call the target, or its usual failure handling.
            Glide.with(context).load(url)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target,
                                                   boolean isFirstResource) {
                            // On failure the placeholder is shown again and the spinner hidden.
                            // The ImageView itself is not touched.
                            placeholderView.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                                                       boolean isFromMemoryCache, boolean isFirstResource) {
                            placeholderView.setVisibility(View.GONE);
                            progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(target);
        }
    }

}
