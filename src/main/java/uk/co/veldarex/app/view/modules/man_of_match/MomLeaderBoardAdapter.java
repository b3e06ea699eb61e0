/*
 * Lists MomLeaderBoardItem entries in a RecyclerView, one row layout per item, showing each name,
 * a thumbnail and the item's share of a total vote count. The share appears both as a percentage
 * and as a SeekBar that cannot be dragged. The screen width is measured once in the constructor
 * and later used to size each thumbnail when it arrives. onBindViewHolder reads the item by
 * position, computes the percentage against the total given at construction, and starts the image
 * load. loadThumbnail toggles the placeholder and progress views as Glide reports success or
 * failure.
 */
package uk.co.veldarex.app.view.modules.man_of_match;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;

import io.reactivex.annotations.NonNull;

import java.util.List;

import javax.annotation.Nullable;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.model.db.models.MomLeaderBoardItem;

public class MomLeaderBoardAdapter extends RecyclerView.Adapter<MomLeaderBoardAdapter.MainViewHolder> {
    private List<MomLeaderBoardItem> momLeaderBoardItems;
    private Context context;
    /**
     * Window width in pixels, captured once at construction and used to derive thumbnail heights.
     */
    private int screenWidth;
    /**
     * Denominator for every percentage; when it is zero, each row shows 0%.
     */
    private int total;

    /**
     * The list reference is stored as given, so later changes to it appear only after the caller
     * notifies the adapter.
     */
    public MomLeaderBoardAdapter(Activity activity, @NonNull List<MomLeaderBoardItem> momLeaderBoardItems, int total) {
        this.context = context;
        this.momLeaderBoardItems = momLeaderBoardItems;
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        screenWidth = displaymetrics.widthPixels;
        this.total = total;

    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_mom, parent, false);
        return new MainViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        final MomLeaderBoardItem momLeaderBoardItem = getItem(position);
        holder.playerName.setText(momLeaderBoardItem.getName());
        loadThumbnail(momLeaderBoardItem.getImage(), holder.playerImage, holder.progressBar, holder.placeholderView);
        int votes = momLeaderBoardItem.getVotes();
        // Example: 3 votes out of a total of 12 gives 300 / 12 = 25%. Integer division truncates,
        // so 1 vote out of 3 shows 33%.
        int asd = votes*100;
        int percent = total != 0 ? asd/total : 0;
        holder.percent.setText(String.valueOf(percent)+"%");
        holder.seekBar.setProgress(percent);
        // Consuming every touch makes the SeekBar display-only, so the user cannot drag it away
        // from the computed percentage.
        holder.seekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    public int getRealItemCount() {
        return momLeaderBoardItems.size();
    }

    @Override
    public int getItemCount() {
        return getRealItemCount();
    }

    class MainViewHolder extends RecyclerView.ViewHolder {
        private TextView playerName;
        private ImageView playerImage;
        private SeekBar seekBar;
        private TextView percent;
        private View placeholderView;
        private TextView noOfVotes;
        private ProgressBar progressBar;

        MainViewHolder(View itemView) {
            super(itemView);
            placeholderView = itemView.findViewById(R.id.placeholder);
            this.playerImage = ButterKnife.findById(itemView, R.id.image);
            this.playerName = ButterKnife.findById(itemView, R.id.mom_name);
            this.seekBar = ButterKnife.findById(itemView, R.id.seekBar);
            this.percent = ButterKnife.findById(itemView, R.id.percent);
            this.noOfVotes = ButterKnife.findById(itemView, R.id.noOfVotes);
            this.progressBar = itemView.findViewById(R.id.progress_bar);

        }
    }

    /**
     * Positions map one to one onto the list with no header offset; an out-of-range position
     * throws from List.get rather than returning null.
     */
    @Nullable
    public MomLeaderBoardItem getItem(int position) {
        return momLeaderBoardItems.get(position);
    }

    /**
     * Overload that always requests aspect-ratio resizing.
     */
    public void loadThumbnail(@android.support.annotation.Nullable String thumbnailUrl, ImageView imageView, ProgressBar progressBar, View placeholder) {
        loadThumbnail(thumbnailUrl, imageView, progressBar, placeholder, true);
    }

    public void loadThumbnail(@android.support.annotation.Nullable String thumbnailUrl, ImageView imageView, ProgressBar progressBar, View placeholderView, boolean resize) {
        // With no URL, any running load on the view is cleared, while the placeholder keeps
        // whatever visibility it had.
        if (TextUtils.isEmpty(thumbnailUrl)) {
            Glide.clear(imageView);
            imageView.setImageDrawable(null);
            progressBar.setVisibility(View.GONE);
        } else {
            Context context = imageView.getContext();
            // Reporting SIZE_ORIGINAL makes Glide load at the image's own dimensions without
            // waiting for the view to be measured. The height is then set from those dimensions.
            ViewTarget<ImageView, GlideDrawable> target = new ViewTarget<ImageView, GlideDrawable>(imageView) {
                @Override
                public void getSize(SizeReadyCallback cb) {
                    cb.onSizeReady(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                }

                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    // Example: on a 1080-pixel-wide screen, an 800x600 image gets a height of
                    // round(1080 * 600 / 800) = 810. Without resize the height is a third of the
                    // screen width, which is 360 here.
                    if (resize){
                        float resourceWidth = resource.getIntrinsicWidth();
                        float resourceHeight = resource.getIntrinsicHeight();
                        imageView.setLayoutParams(
                                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                                        Math.round(screenWidth * resourceHeight / resourceWidth)));
                    }else {
                        imageView.setLayoutParams(
                                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                                        Math.round(screenWidth/3)));
                    }
                    placeholderView.setVisibility(View.GONE);
                    imageView.setImageDrawable(resource);
                }
            };

            // On failure the placeholder reappears and the spinner hides; on success both hide.
            // Returning false lets Glide go on to the target, which sets the drawable.
            Glide.with(context)
                    .load(thumbnailUrl)
                    .listener(
                            new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(
                                        Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    placeholderView.setVisibility(View.VISIBLE);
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
                                    placeholderView.setVisibility(View.GONE);
                                    progressBar.setVisibility(View.GONE);
                                    return false;
                                }
                            })
                    .into(target);
        }
    }

}
