/*
 * Base RecyclerView adapter for a racecard list. It lays out one header, one row per racer and one
 * footer with navigation buttons, and turns footer taps into listener callbacks. Subclasses create
 * and bind the header and row holders and name the chosen racer. This class maps positions to view
 * types, builds the footer itself and offers a Glide thumbnail loader. updateItems replaces the
 * subtitle, footer mode, race id, selection and list together and refreshes, while setSelected
 * changes only the selection id, which decides whether Next and Submit are enabled.
 */
package uk.co.veldarex.app.view.modules.competition.low_6;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

import uk.co.veldarex.app.R;

public abstract class Low6RacingAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types returned by getItemViewType. The footer holder is built in this class; header and
     * row holders are delegated to subclasses.
     */
    static final int VIEW_TYPE_ROW = 0;
    static final int VIEW_TYPE_HEADER = 1;
    static final int VIEW_TYPE_FOOTER = 2;

    /**
     * Footer modes read by onBindViewHolderFooter: Next alone, Previous with Next, Previous with
     * Submit, or Submit alone. A value outside 0 to 3 matches no case, so the footer holder keeps
     * whatever it was last bound with.
     */
    private static final int FOOTER_TYPE_NEXT = 0;
    private static final int FOOTER_TYPE_PREVIOUS_NEXT = 1;
    private static final int FOOTER_TYPE_PREVIOUS_SUBMIT = 2;
    private static final int FOOTER_TYPE_SUBMIT = 3;

    /**
     * Header texts read by subclasses when binding. Title and description are fixed at
     * construction, while subtitle is replaced by each updateItems call.
     */
    protected String title;
    protected String description;
    /**
     * Race id passed to every listener callback; while it is null, Previous taps are dropped.
     */
    protected Long raceId;
    protected String subtitle;
    protected OnItemClickListener listener;

    /**
     * @see #FOOTER_TYPE_NEXT
     * @see #FOOTER_TYPE_PREVIOUS_NEXT
     * @see #FOOTER_TYPE_PREVIOUS_SUBMIT
     * @see #FOOTER_TYPE_SUBMIT
     */
    protected int footerType;
    /**
     * Id of the chosen outcome. Null means nothing is chosen, which disables Next and Submit and
     * makes the dog and horse getRacerName return null.
     */
    protected Long selectedId = null;

    /**
     * Racers shown as rows from position 1 onward. The adapter keeps the list it is given, so when
     * rows flip selection flags they change the caller's items too.
     */
    protected List<T> items;

    public abstract RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateRowViewHolder(ViewGroup parent);

    public abstract void onBindHeaderViewHolder(RecyclerView.ViewHolder holder);

    public abstract void onBindRowViewHolder(RecyclerView.ViewHolder holder, int position);

    public Low6RacingAdapter(Context context, String title, String description,
                             OnItemClickListener listener) {
        // The context argument is not stored. The list starts empty and the footer starts in Next
        // mode until updateItems sets them.
        this.title = title;
        this.description = description;
        this.items = new ArrayList<>();
        this.listener = listener;
        this.footerType = FOOTER_TYPE_NEXT;
    }

    /**
     * Replaces all race-specific state at once and redraws the header, every row and the footer.
     * footerType must be one of the FOOTER_TYPE values for the footer to be rebound.
     */
    public void updateItems(String subtitle, int footerType, Long raceId, Long selectedId, @NonNull List<T> items) {
        this.subtitle = subtitle;
        this.footerType = footerType;
        this.raceId = raceId;
        this.selectedId = selectedId;
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Changes only the stored id, not the items' own selected flags, and refreshes so the footer
     * buttons recheck whether they are enabled.
     */
    public void setSelected(Long id) {
        this.selectedId = id;
        notifyDataSetChanged();
    }

    public abstract String getRacerName();

    public int getRealItemCount() {
        return items.size();
    }

    @Override
    public int getItemCount() {
        // Adds one header slot and one footer slot: with 3 items the count is 5, and with an empty
        // list it is 2.
        return getRealItemCount() + 2;
    }

    @Nullable
    public T getItem(int position) {
        // Maps an adapter position back to a list index by subtracting the header slot. With 3
        // items, position 1 gives items[0] and position 3 gives items[2], while positions 0 and 4
        // give null.
        if (position == 0
            || position == getItemCount() - 1
            || position - 1 >= items.size()) {
            return null;
        }
        return items.get(position - 1);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header and the last position is the footer. With an empty list these
        // are positions 0 and 1, and no row type is returned.
        return position == 0 ? VIEW_TYPE_HEADER : position == getItemCount() - 1 ? VIEW_TYPE_FOOTER : VIEW_TYPE_ROW;
    }

    protected View inflateView(@LayoutRes int layoutId, ViewGroup parent) {
        // Inflates without attaching, because RecyclerView attaches the item view itself.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                return onCreateHeaderViewHolder(parent);
            case VIEW_TYPE_FOOTER:
                // The footer holder is created here for every subclass, from one shared layout.
                return new FooterViewHolder(inflateView(R.layout.footer_low6, parent));
            default:
                return onCreateRowViewHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                onBindHeaderViewHolder(holder);
                break;
            case VIEW_TYPE_FOOTER:
                onBindViewHolderFooter((FooterViewHolder) holder);
                break;
            case VIEW_TYPE_ROW:
            default:
                // Unknown types fall through to row binding, matching onCreateViewHolder.
                onBindRowViewHolder(holder, position);
                break;
        }

    }

    /**
     * Each branch sets the text, enabled state and click handler again because footer holders are
     * recycled. For the same reason the right button is explicitly made visible or gone.
     */
    private void onBindViewHolderFooter(FooterViewHolder h) {
        switch (footerType) {
            case FOOTER_TYPE_NEXT:
                h.buttonLeft.setText(R.string.action_next);
                h.buttonLeft.setEnabled(selectedId != null);
                // The lambda reads the selectedId field when it is clicked, not the value at bind
                // time, so the check reflects the current selection.
                h.buttonLeft.setOnClickListener(v -> {
                    if (selectedId != null)
                        onNextButtonClick();
                });
                h.buttonRight.setVisibility(View.GONE);
                break;
            case FOOTER_TYPE_PREVIOUS_NEXT:
                h.buttonLeft.setText(R.string.action_previous);
                // Previous needs no selection, so it is always enabled.
                h.buttonLeft.setEnabled(true);
                h.buttonLeft.setOnClickListener(v -> onPreviousButtonClick());
                h.buttonRight.setVisibility(View.VISIBLE);
                h.buttonRight.setEnabled(selectedId != null);
                h.buttonRight.setText(R.string.action_next);
                h.buttonRight.setOnClickListener(v -> {
                    if (selectedId != null) {
                        onNextButtonClick();
                    }
                });
                break;
            case FOOTER_TYPE_PREVIOUS_SUBMIT:
                h.buttonLeft.setText(R.string.action_previous);
                h.buttonLeft.setEnabled(true);
                h.buttonLeft.setOnClickListener(v -> onPreviousButtonClick());
                h.buttonRight.setVisibility(View.VISIBLE);
                h.buttonRight.setEnabled(selectedId != null);
                h.buttonRight.setText(R.string.action_submit);
                h.buttonRight.setOnClickListener(v -> {
                    if (selectedId != null){
                        onSubmitButtonClick();
                    }
                });
                break;
            case FOOTER_TYPE_SUBMIT:
                h.buttonLeft.setText(R.string.action_submit);
                h.buttonLeft.setEnabled(selectedId != null);
                h.buttonLeft.setOnClickListener(v -> {
                    if (selectedId != null){
                        onSubmitButtonClick();
                    }
                });
                h.buttonRight.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Submit and Next report the race id, the chosen id and the racer name from the subclass.
     * Nothing is sent when no listener was given.
     */
    private void onSubmitButtonClick() {
        if (listener != null){
            listener.onSubmitButtonClicked(raceId, selectedId, getRacerName());
        }
    }

    private void onNextButtonClick() {
        if (listener != null){
            listener.onNextButtonClicked(raceId, selectedId, getRacerName());
        }
    }

    private void onPreviousButtonClick(){
        // Previous carries only the race id, so the callback is skipped when none is set.
        if (listener != null && raceId != null){
            listener.onPreviousButtonClicked(raceId);
        }
    }

    /**
     * Holds the two footer buttons, looked up by id in the shared footer layout.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {

        private AppCompatButton buttonLeft, buttonRight;

        FooterViewHolder(View itemView) {
            super(itemView);
            buttonLeft = (AppCompatButton) ButterKnife.findById(itemView, R.id.button_left);
            buttonRight = (AppCompatButton) ButterKnife.findById(itemView, R.id.button_right);
        }

    }

    /**
     * Loads an image URL into the view, or clears the view when the URL is null or empty.
     */
    public void loadThumbnail(@Nullable String url, final ImageView iconView, boolean scale) {
        if (TextUtils.isEmpty(url)) {
            // Cancelling the pending request before clearing the drawable stops an older load from
            // landing in a recycled row that now has no image.
            Glide.clear(iconView);
            iconView.setImageDrawable(null);
        } else {
            Context context = iconView.getContext();

            // The drawable is set directly in this target, which keeps the original size rather
            // than taking it from the ImageView; the target is tied to the view, so a newer load
            // replaces an earlier one.
            iconView.setImageDrawable(null);
            ViewTarget<ImageView, GlideDrawable> targetResize = new ViewTarget<ImageView, GlideDrawable>(iconView) {
                @Override
                public void getSize(SizeReadyCallback cb) {
                    // Reporting a size at once means the request does not wait for the view to be
                    // measured and laid out.
                    cb.onSizeReady(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                }

                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    iconView.setImageDrawable(resource);
                }
            };
            Glide.with(context)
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
                    .into(targetResize);
        }
    }

    /**
     * Handlers to the user selecting certain actions
     */
    public interface OnItemClickListener {
        /**
         * This is fired when a user clicks on an item
         * @param raceId Unique Id of the race
         * @param outcomeId Unique Id of the outcome
         * @param description Text description of the racer's name
         */
        void onItemClicked(long raceId, Long outcomeId, String description);

        /**
         * This is fired when the user clicks on the button to go back to a previous screen
         * @param raceId Unique Id of the race that was requested if any
         */
        void onPreviousButtonClicked(long raceId);

        /**
         * This is fired when the user clicks on the button to proceed to the next step
         * @param raceId Unique Id of the race that was selected
         * @param outcomeId Unique id of the outcome that was selected for that race
         * @param description Text description of the racer's name
         */
        void onNextButtonClicked(long raceId, Long outcomeId, String description);

        /**
         * This is fired when the user submits the selected bet
         * @param raceId Unique Id of the race
         * @param outcomeId Unique Id of the outcome that was selected for that race
         * @param description Text description of the racer's name
         */
        void onSubmitButtonClicked(long raceId, Long outcomeId, String description);
    }
}
