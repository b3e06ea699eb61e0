/*
 * Shows a horse race card in a RecyclerView. Position 0 is a header row, and each later position p
 * displays list element p - 1 with saddle-cloth number, silk image, name, jockey, form and odds.
 * Missing form, and odds with neither numerator nor denominator, fall back to a not-available
 * string. Silk images are loaded through Glide into a SimpleTarget whose reference is kept in a
 * keyed tag on the ImageView. Each new load clears the target stored there first, so a recycled
 * row cannot be painted with an earlier runner's silk.
 */
package uk.co.veldarex.app.view.modules.competition.race_card;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import uk.co.veldarex.app.model.db.models.Low6RaceHorseItem;

public class HorseRaceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private Context context;
    /**
     * Package-visible and held by reference; getItemCount reads its current size each time.
     */
    List<Low6RaceHorseItem> low6RaceHorseItems;

    private View inflateView(@LayoutRes final int layoutResId, final ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    }

    public HorseRaceListAdapter(Context context, List<Low6RaceHorseItem> low6RaceHorseItems) {
        this.context = context;
        this.low6RaceHorseItems = low6RaceHorseItems;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case TYPE_HEADER:
                holder = new HeaderViewHolder(inflateView(R.layout.horse_header_row, parent));
                break;
            case TYPE_ITEM:
            default:
                // Unknown view types fall through to a runner row, so only type 0 gets the header
                // layout.
                holder = new RowViewHolder(inflateView(R.layout.row_competition_low6, parent));
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return TYPE_HEADER;
        else
            return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_ITEM:
                // Only runner positions are bound; the header layout stays as inflated.
                onBindViewHolderRow((RowViewHolder)holder, position);
                break;
            default:
                break;
        }
    }
    private void onBindViewHolderRow(final RowViewHolder holder, final int position) {
        final Low6RaceHorseItem raceItems = getItem(position);
        loadThumbnail(raceItems.getThumbnailUrl(), holder.image, false);
        // Converted to a String so setText displays the number itself instead of taking an int as
        // a string resource id.
        holder.raceNo.setText(String.valueOf(raceItems.getSaddleClothNo()));
        holder.name.setText(raceItems.getName());
        if(raceItems.getForm() != null)
            holder.form.setText(raceItems.getForm());
        else
            holder.form.setText(R.string.not_available);
        holder.jockey_name.setText(raceItems.getJockey());
        // Odds read as numerator/denominator, so 5 and 2 show as 5/2. Only when both parts are
        // null does the not-available text appear.
        if(raceItems.getNumerator() == null && raceItems.getDenominator() == null)
            holder.odds.setText(R.string.not_available);
        else
            holder.odds.setText(raceItems.getNumerator() + "/" + raceItems.getDenominator());
    }

    public void loadThumbnail(@Nullable final String url, final ImageView imageView, final boolean resize) {
        // Any load still running for the runner this view showed before is cancelled first.
        final Object previous = imageView.getTag(R.id.silk);
        // A SimpleTarget is not bound to the view, so Glide has no link from this ImageView to its
        // request; the tag is that link. Clearing the target here also runs its onLoadCleared
        // below, which sets the placeholder drawable.
        if (previous instanceof Target) {
            Glide.clear((Target<?>) previous);
        }
        // Reset so that an empty URL leaves no stale target behind for the next call on this view.
        imageView.setTag(R.id.silk, null);
        if (TextUtils.isEmpty(url)) {
            imageView.setImageDrawable(null);
        } else {
            final Context context = imageView.getContext();
            final SimpleTarget<GlideDrawable> target = new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(final GlideDrawable resource, final GlideAnimation<? super GlideDrawable> glideAnimation) {
                    imageView.setImageDrawable(resource);
                }

                @Override
                public void onLoadCleared(final android.graphics.drawable.Drawable placeholder) {
                    // Runs when this target's request is cleared, for instance by the next
                    // loadThumbnail call on the same view.
                    imageView.setImageDrawable(placeholder);
                }
            };
            // Stored before the load starts, so the next call for this view can find and clear it
            // even while it is still running.
            imageView.setTag(R.id.silk, target);
            // Returning false from both callbacks keeps Glide's default handling, so
            // onResourceReady on the target still runs on success.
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

    @Nullable
    private Low6RaceHorseItem getItem(int position) {
        // Position 4 maps to element 3; position 0 is the header and is never passed here.
        return low6RaceHorseItems.get(position - 1);
    }

    @Override
    public int getItemCount() {
        // One more than the list size for the header, so an empty list still shows the header.
        return getRealItemCount() + 1;
    }

    public int getRealItemCount() {
        return low6RaceHorseItems.size();
    }

    class RowViewHolder extends RecyclerView.ViewHolder {
        private TextView raceNo;
        private ImageView image;
        private TextView name;
        private TextView jockey_name;
        private TextView form;
        private TextView odds;

        RowViewHolder(final View view) {
            super(view);
            raceNo = ButterKnife.findById(view, R.id.race_no);
            image = ButterKnife.findById(view, R.id.silk);
            name = ButterKnife.findById(view, R.id.name);
            jockey_name = ButterKnife.findById(view, R.id.jockey_name);
            form = ButterKnife.findById(view, R.id.form);
            odds = ButterKnife.findById(view, R.id.odds);
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {

    HeaderViewHolder(final View view) {
        super(view);
    }

}

}
