/*
 * Shows a single-choice list of horses in a RecyclerView, framed by a header row and a footer of
 * navigation buttons. The title and description are fixed at construction. The subtitle, footer
 * mode, race id, current selection and rows come in through updateItems, and the selection alone
 * through setSelected; both rebind every row. Positions map to the header (0), the horse rows
 * (1..n) and the footer (n+1). Row taps and footer buttons only report to the OnItemClickListener.
 * The adapter never changes its own selection, so the host must call setSelected or updateItems
 * for a choice to show.
 */
package uk.co.veldarex.app.view.modules.competition.low_6;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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

import java.util.ArrayList;
import java.util.List;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.model.db.models.Low6RaceHorseItem;

public class Low6Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Footer modes chosen through updateItems: they decide whether one or two buttons show, their
     * labels, and whether each button moves back, moves next or submits.
     */
    public static final int FOOTER_TYPE_NEXT = 0;
    public static final int FOOTER_TYPE_PREVIOUS_NEXT = 1;
    public static final int FOOTER_TYPE_PREVIOUS_SUBMIT = 2;
    public static final int FOOTER_TYPE_SUBMIT = 3;
    /**
     * View types for the three kinds of position; getItemId also returns the HEADER and FOOTER
     * values as the ids of the framing rows.
     */
    protected static final int VIEW_TYPE_HEADER = 1;
    protected static final int VIEW_TYPE_FOOTER = 2;
    private static final int VIEW_TYPE_ROW = 0;
    private List<Low6RaceHorseItem> items;
    private String subtitle;
    private String title;
    private String description;
    /**
     * Id of the chosen horse, or null when nothing is chosen; while it is null the next and submit
     * buttons are disabled.
     */
    private Long selectedId = null;
    private int footerType;
    private OnItemClickListener listener;
    /**
     * Pixel height given to a thumbnail once its image has loaded, read once from the
     * placeholder_height dimension.
     */
    private int rowHeight;
    /**
     * Passed back with every listener call; the interface takes a primitive long, so this must be
     * set by updateItems before any click is handled.
     */
    private Long raceId;

    public Low6Adapter(Activity activity, String title, String description, OnItemClickListener listener) {
        this.title = title;
        this.description = description;

        this.items = new ArrayList<>();
        this.listener = listener;

        this.rowHeight = activity.getResources().getDimensionPixelSize(R.dimen.placeholder_height);
    }

    /**
     * Replaces all bound state at once; the list is kept by reference, and the header subtitle and
     * the footer mode are rebound together with the rows.
     */
    public void updateItems(String subtitle, int footerType, Long raceId, Long selectedId, @NonNull List<Low6RaceHorseItem> items) {
        this.subtitle = subtitle;
        this.footerType = footerType;
        this.raceId = raceId;
        this.selectedId = selectedId;
        this.items = items;

        notifyDataSetChanged();
    }

    /**
     * A full rebind is needed because the selection drives the overlay on every row and the
     * enabled state of the footer buttons.
     */
    public void setSelected(Long selectedId) {
        this.selectedId = selectedId;

        notifyDataSetChanged();
    }

    public int getRealItemCount() {
        return items.size();
    }

    @Override
    public int getItemCount() {
        // Adds one header and one footer, so an empty list still yields two positions; for
        // example, 3 horses give 5 positions.
        return getRealItemCount() + 2;
    }

    @Nullable
    public Low6RaceHorseItem getItem(int position) {
        Low6RaceHorseItem item;
        // Excluding footer and header
        if ((position == 0) || (position == getItemCount() - 1)) {
            item = null;
        } else {
            // Rows are shifted by the header: with 3 horses, positions 1..3 map to indices 0..2. A
            // position past the rows returns null instead of throwing.
            int index = position - 1;
            item = index < items.size() ? items.get(index) : null;
        }

        return item;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header and the last position always the footer, even when there
        // are no horses.
        return position == 0 ? VIEW_TYPE_HEADER : position == getItemCount() - 1 ? VIEW_TYPE_FOOTER : VIEW_TYPE_ROW;
    }

    private View inflateView(@LayoutRes int resource, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext())
                .inflate(resource, parent, false);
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
            default: // VIEW_TYPE_ROW
                // Any type other than header or footer gets a row holder.
                holder = new RowViewHolder(inflateView(R.layout.row_competition_entry, parent));
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position so each cast below matches the holder that
        // onCreateViewHolder built for that type.
        int viewType = getItemViewType(position);

        switch (viewType) {
            case VIEW_TYPE_HEADER:
                onBindViewHolderHeader((HeaderViewHolder) holder);
                break;
            case VIEW_TYPE_FOOTER:
                onBindViewHolderFooter((FooterViewHolder) holder);
                break;
            default: // VIEW_TYPE_ROW
                onBindViewHolderRow((RowViewHolder) holder, position);
        }
    }

    @SuppressWarnings("all")
    private void onBindViewHolderHeader(HeaderViewHolder holder) {
        // Title and description are set only when non-empty, otherwise the layout's own text
        // stays. The subtitle is cleared explicitly because it can change on every updateItems
        // call.
        if (!TextUtils.isEmpty(description)) {
            holder.description.setText(description);
        }

        if (!TextUtils.isEmpty(title)) {
            holder.title.setText(title);
        }

        if (!TextUtils.isEmpty(subtitle)) {
            holder.subtitle.setText(subtitle);
        } else {
            holder.subtitle.setText(null);
        }
    }

    @SuppressWarnings("all")
    private void onBindViewHolderFooter(FooterViewHolder holder) {
        // Each mode sets up the left button fully and hides the right button in the single-button
        // modes. Next and submit are enabled only with a selection, and their click handlers check
        // selectedId again at click time.
        switch (footerType) {
            case FOOTER_TYPE_NEXT:
                holder.buttonLeft.setText(R.string.action_next);
                holder.buttonLeft.setEnabled(selectedId != null);
                holder.buttonLeft.setOnClickListener(v -> {
                    if (selectedId != null) {
                        onNextButtonClick();
                    }
                });
                holder.buttonRight.setVisibility(View.GONE);
                break;

            case FOOTER_TYPE_PREVIOUS_NEXT:
                holder.buttonLeft.setText(R.string.action_previous);
                holder.buttonLeft.setEnabled(true);
                holder.buttonLeft.setOnClickListener(v -> onPreviousButtonClick());
                holder.buttonRight.setVisibility(View.VISIBLE);
                holder.buttonRight.setEnabled(selectedId != null);
                holder.buttonRight.setText(R.string.action_next);
                holder.buttonRight.setOnClickListener(v -> {
                    if (selectedId != null) {
                        onNextButtonClick();
                    }
                });
                break;

            case FOOTER_TYPE_PREVIOUS_SUBMIT:
                holder.buttonLeft.setText(R.string.action_previous);
                holder.buttonLeft.setEnabled(true);
                holder.buttonLeft.setOnClickListener(v -> onPreviousButtonClick());
                holder.buttonRight.setVisibility(View.VISIBLE);
                holder.buttonRight.setEnabled(selectedId != null);
                holder.buttonRight.setText(R.string.action_submit);
                holder.buttonRight.setOnClickListener(v -> {
                    if (selectedId != null) {
                        onSubmitButtonClick();
                    }
                });
                break;

            case FOOTER_TYPE_SUBMIT:
                holder.buttonLeft.setText(R.string.action_submit);
                holder.buttonLeft.setEnabled(selectedId != null);
                holder.buttonLeft.setOnClickListener(v -> {
                    if (selectedId != null) {
                        onSubmitButtonClick();
                    }
                });
                holder.buttonRight.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Reports the race, the selection and its looked-up name; it does nothing when no listener was
     * given.
     */
    private void onSubmitButtonClick() {
        if (listener != null) {
            listener.onSubmitButtonClicked(raceId, selectedId, getHorseName());
        }
    }

    /**
     * Same arguments as submit, but reported as a move to the next step.
     */
    private void onNextButtonClick() {
        if (listener != null) {
            listener.onNextButtonClicked(raceId, selectedId, getHorseName());
        }
    }

    /**
     * Linear search of the current list for the selected id. Returns null when nothing is selected
     * or when the id is not in the list.
     */
    private String getHorseName() {
        if (selectedId != null) {
            for (Low6RaceHorseItem horseItem : items) {
                if (selectedId.equals(horseItem.getId())) {
                    return horseItem.getName();
                }
            }
        }

        return null;
    }

    private void onPreviousButtonClick() {
        if (listener != null) {
            listener.onPreviousButtonClicked(raceId);
        }
    }

    @SuppressWarnings("all")
    private void onBindViewHolderRow(RowViewHolder holder, int position) {
        // The video overlay is hidden on every bind. A null item (a position past the rows) leaves
        // the rest of the holder as it was.
        holder.item = getItem(position);
        holder.videoOverlay.setVisibility(View.GONE);

        if (holder.item == null) {
            return;
        }

        loadThumbnail(holder.item.getThumbnailUrl(), holder.image, holder.progressBar, false);
        Log.v("TAG", holder.item.getNumerator() + "/" + holder.item.getDenominator());
        // The selected overlay is reset on every bind, so a recycled holder does not keep another
        // row's highlight.
        holder.selectedOverlay.setVisibility((selectedId != null) && holder.item.getId().equals(selectedId) ? View.VISIBLE : View.GONE);

        holder.name.setText(holder.item.getName());

        // Tapping the already-selected row reports a null id and name, which asks the host to
        // clear the choice; tapping any other row reports that row. holder.item is read at click
        // time, so it reflects the latest bind.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                if (selectedId != null && holder.item.getId().equals(selectedId)) {
                    listener.onItemClicked(raceId, null, null);
                } else {
                    listener.onItemClicked(raceId, holder.item.getId(), holder.item.getName());
                }
            }
        });
    }

    /**
     * Loads url into imageView through Glide while showing progressBar. The ImageView's tag holds
     * the last target so that a rebind can cancel it first; otherwise an older request for a
     * recycled view could finish after the newer one and show the wrong image.
     */
    public void loadThumbnail(@Nullable String url, final ImageView imageView, final ProgressBar progressBar, boolean isLocal) {
        Object previousTarget = imageView.getTag();
        if (previousTarget instanceof Target) {
            Glide.clear((Target<?>) previousTarget);
        }
        // A null or empty url clears the image and the spinner and starts no request.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageDrawable(null);
            progressBar.setVisibility(View.GONE);
            return;
        }

        final Context context = imageView.getContext();

        progressBar.setVisibility(View.VISIBLE);

        SimpleTarget<GlideDrawable> simpleTarget = new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                // Gives the loaded image full width and rowHeight; the RelativeLayout params
                // assume the image's parent is a RelativeLayout.
                imageView.setLayoutParams(new RelativeLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, rowHeight));

                imageView.setImageDrawable(resource);
            }
        };

        Glide
                .with(context)
                .load(url)
                .listener(new RequestListener<String, GlideDrawable>() {
                    // Both callbacks return false, so Glide still delivers the result or the
                    // failure to simpleTarget; their only job here is to hide the spinner.
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(simpleTarget);
        // Stored after into() so that the next call for this view can clear this request.
        imageView.setTag(simpleTarget);
    }

    @Override
    public long getItemId(int position) {
        // Rows use the horse id; the header gets 1 and the footer gets 2, their view type numbers.
        Low6RaceHorseItem item = getItem(position);
        return item != null ? item.getId() : getItemViewType(position);
    }

    /**
     * Callbacks to the host; raceId is the adapter's race id at the time of the click.
     */
    public interface OnItemClickListener {
        void onItemClicked(long raceId, Long entry, String name);

        void onNextButtonClicked(long raceId, Long selectedId, String horseName);

        void onPreviousButtonClicked(long raceId);

        void onSubmitButtonClicked(long raceId, Long selectedId, String horseName);
    }

    /**
     * Holds a row's views; item is the horse bound last and is read by the click handler.
     */
    class RowViewHolder extends RecyclerView.ViewHolder {

        private ImageView image;
        private TextView name;
        private TextView raceNo;
        private View selectedOverlay;
        private ProgressBar progressBar;
        private View videoOverlay;
        public Low6RaceHorseItem item;

        RowViewHolder(View itemView) {
            super(itemView);

            image = ButterKnife.findById(itemView, R.id.image);
            name = ButterKnife.findById(itemView, R.id.name);
            progressBar = ButterKnife.findById(itemView, R.id.progress_bar);
            videoOverlay = ButterKnife.findById(itemView, R.id.video_overlay);
            selectedOverlay = ButterKnife.findById(itemView, R.id.selected_overlay);
        }
    }

    /**
     * Left and right footer buttons, relabelled and rewired on each bind by footer mode.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {

        private AppCompatButton buttonLeft;
        private AppCompatButton buttonRight;

        FooterViewHolder(View itemView) {
            super(itemView);

            buttonLeft = ButterKnife.findById(itemView, R.id.button_left);
            buttonRight = ButterKnife.findById(itemView, R.id.button_right);
        }
    }

    /**
     * Header text views, looked up by the platform summary and title ids plus the app's subtitle
     * id.
     */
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
}
