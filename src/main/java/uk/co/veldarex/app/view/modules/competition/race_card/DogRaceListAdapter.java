/*
 * Feeds a RecyclerView with a fixed header row followed by one row per runner in the list given at
 * construction. Position 0 always gets the header type and layout, and every later position p is
 * bound from list element p - 1, so the adapter reports one more item than the list holds.
 * onCreateViewHolder picks the layout from getItemViewType, and onBindViewHolder fills only runner
 * rows, with name, form and a Glide-loaded thumbnail. The header row is inflated but never bound.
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
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.target.Target;

import java.util.List;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.model.db.models.Low6RaceHorseItem;

public class DogRaceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * View type codes returned by getItemViewType and switched on when creating and binding
     * holders.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    /**
     * Held by reference and not copied, and its size is read on every getItemCount call, so the
     * caller must notify the adapter after changing it.
     */
    private List<Low6RaceHorseItem> low6RaceHorseItems;

    public DogRaceListAdapter(Context context, List<Low6RaceHorseItem> low6RaceHorseItems) {
        this.context = context;
        this.low6RaceHorseItems = low6RaceHorseItems;
    }

    private View inflateView(@LayoutRes final int layoutResId, final ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case TYPE_HEADER:
                holder = new HeaderViewHolder(inflateView(R.layout.dog_header_row, parent));
                break;
            case TYPE_ITEM:
            // Any unknown view type falls through to a runner row, so only type 0 ever gets the
            // header layout.
            default:
                holder = new RowViewHolder(inflateView(R.layout.low6_dog_race_row, parent));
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

    @Nullable
    private Low6RaceHorseItem getItem(int position) {
        // Shifts past the header, so adapter position 3 reads list element 2. Position 0 would
        // give index -1 and throw, which is why only TYPE_ITEM positions reach here.
        return low6RaceHorseItems.get(position - 1);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_ITEM:
                onBindViewHolderRow((RowViewHolder)holder, position);
                break;
            // The header has no data to bind.
            default:
                break;
        }
    }

    private void onBindViewHolderRow(final RowViewHolder holder, final int position) {
        final Low6RaceHorseItem raceItems = getItem(position);
        holder.name.setText(raceItems.getName());
        loadThumbnail(raceItems.getThumbnailUrl(), holder.image);
        holder.form.setText(raceItems.getForm());
    }

    private void loadThumbnail(@Nullable final String url, final ImageView imageView) {
        // A null or empty URL clears any pending Glide request on the view and blanks the image,
        // so a recycled row does not keep the previous runner's thumbnail.
        if (TextUtils.isEmpty(url)) {
            Glide.clear(imageView);
            imageView.setImageDrawable(null);
        } else {
            final Context context = imageView.getContext();
            final ViewTarget<ImageView, GlideDrawable> target = new ViewTarget<ImageView, GlideDrawable>(imageView) {
                @Override
                public void onResourceReady(final GlideDrawable resource, final GlideAnimation<? super GlideDrawable> glideAnimation) {
                    imageView.setImageDrawable(resource);
                }
            };
            // Both listener callbacks return false, which lets Glide carry on with its default
            // handling, so the target above still receives the ready image.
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
    public int getItemCount() {
        // The extra 1 is the header row, so an empty list still yields a count of 1.
        return getRealItemCount() + 1;
    }

    public int getRealItemCount() {
        return low6RaceHorseItems.size();
    }

    class RowViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public ImageView image;
        public TextView form;

        RowViewHolder(final View view) {
            super(view);
            name = ButterKnife.findById(view, R.id.dog_name);
            image = ButterKnife.findById(view, R.id.trap_image);
            form = ButterKnife.findById(view, R.id.form);
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        HeaderViewHolder(final View view) {
            super(view);
        }
    }

}
