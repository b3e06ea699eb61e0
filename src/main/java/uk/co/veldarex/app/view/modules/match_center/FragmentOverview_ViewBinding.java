/*
 * Binds FragmentOverview's seven view fields to children of a root view by resource id, and clears
 * them again on unbind.
 */
package uk.co.veldarex.app.view.modules.match_center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.view.ui.countdown.MatchCountDownView;

public class FragmentOverview_ViewBinding implements Unbinder {
    private FragmentOverview target;

    @UiThread
    public FragmentOverview_ViewBinding(FragmentOverview target, View source) {
        this.target = target;

        // Each lookup fails, with a message naming the field, if the id is missing from the layout
        // or the view is of another type.
        target.matchCountDownView = Utils.findRequiredViewAsType(source, R.id.matchCountDownView, "field 'matchCountDownView'", MatchCountDownView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.gameDetails = Utils.findRequiredViewAsType(source, R.id.match_info, "field 'gameDetails'", RelativeLayout.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.comp = Utils.findRequiredViewAsType(source, R.id.competition, "field 'comp'", TextView.class);
        target.venue = Utils.findRequiredViewAsType(source, R.id.venue, "field 'venue'", TextView.class);
        target.countdownTitle = Utils.findRequiredViewAsType(source, R.id.countdown_title, "field 'countdownTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentOverview target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields drops the fragment's references to the destroyed views.
        target.matchCountDownView = null;
        target.recyclerView = null;
        target.gameDetails = null;
        target.date = null;
        target.comp = null;
        target.venue = null;
        target.countdownTitle = null;
    }
}
