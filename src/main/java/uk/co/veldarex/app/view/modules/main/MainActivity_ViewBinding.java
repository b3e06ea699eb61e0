/*
 * Connects a MainActivity to its layout. It finds four card buttons by id, casts each one into the
 * activity's field and attaches a click listener that calls the activity's matching handler. It
 * also stores an offer view and an animated title view, which get no listener. unbind reverses all
 * of this by nulling the activity's fields and detaching the listeners, and it can run only once
 * per binding.
 */
package uk.co.veldarex.app.view.modules.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.view.ui.main.AnimatedTextView;
import uk.co.veldarex.app.view.ui.offers.OfferView;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Acts as the bound/unbound flag: it is non-null from construction until unbind, and unbind
     * checks it before doing anything.
     */
    private MainActivity target;

    /**
     * Each clickable view is kept here as well as in the activity, so unbind can still remove its
     * listener after the activity's fields are nulled.
     */
    private View viewCameraButton;

    private View viewVideoButton;

    private View viewCompetitionButton;

    private View viewClubFeedButton;

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target) {
        // Binding against the window's decor view means every id is searched for in the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the description string names the field
        // and handler in that error.
        view = Utils.findRequiredView(source, R.id.button_camera, "field 'cameraCardView' and method 'onCameraButtonClick'");
        target.cameraCardView = Utils.castView(view, R.id.button_camera, "field 'cameraCardView'", CardView.class);
        viewCameraButton = view;
        // ButterKnife's debouncing listener drops a click that arrives while an earlier click is
        // still being dispatched, so a double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCameraButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_video, "field 'videoCardView' and method 'onVideoButtonClick'");
        target.videoCardView = Utils.castView(view, R.id.button_video, "field 'videoCardView'", CardView.class);
        viewVideoButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVideoButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_competition, "field 'competitionCardView' and method 'onCompetitionButtonClick'");
        target.competitionCardView = Utils.castView(view, R.id.button_competition, "field 'competitionCardView'", CardView.class);
        viewCompetitionButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCompetitionButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_club_feed, "field 'clubFeedCardView' and method 'onClubFeedButtonClick'");
        target.clubFeedCardView = Utils.castView(view, R.id.button_club_feed, "field 'clubFeedCardView'", CardView.class);
        viewClubFeedButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClubFeedButtonClick();
            }
        });
        // These two views are looked up and cast in one call; they have no listener, so no extra
        // reference is kept for unbind.
        target.offerView = Utils.findRequiredViewAsType(source, R.id.offerView, "field 'offerView'", OfferView.class);
        target.clubFeedTitleView = Utils.findRequiredViewAsType(source, R.id.title_club_feed, "field 'clubFeedTitleView'", AnimatedTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind finds target already null and fails here instead of touching views that
        // were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cameraCardView = null;
        target.videoCardView = null;
        target.competitionCardView = null;
        target.clubFeedCardView = null;
        target.offerView = null;
        target.clubFeedTitleView = null;

        // The saved view references are used here because the activity's own fields were nulled
        // above.
        viewCameraButton.setOnClickListener(null);
        viewCameraButton = null;
        viewVideoButton.setOnClickListener(null);
        viewVideoButton = null;
        viewCompetitionButton.setOnClickListener(null);
        viewCompetitionButton = null;
        viewClubFeedButton.setOnClickListener(null);
        viewClubFeedButton = null;
    }
}
