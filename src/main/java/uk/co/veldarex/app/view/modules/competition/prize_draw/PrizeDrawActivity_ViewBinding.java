/*
 * Connects PrizeDrawActivity to its layout. The constructor finds the two text views and the enter
 * button, stores the texts in the activity's fields, and routes button clicks to
 * onEnterCompetitionButtonClick. unbind reverses each of these steps and may be called only once.
 */
package uk.co.veldarex.app.view.modules.competition.prize_draw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.veldarex.app.R;

public class PrizeDrawActivity_ViewBinding implements Unbinder {
  private PrizeDrawActivity target;

  private View view2131296339;

  @UiThread
  public PrizeDrawActivity_ViewBinding(PrizeDrawActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrizeDrawActivity_ViewBinding(final PrizeDrawActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, fails at once with an error naming the field.
    target.titleView = Utils.findRequiredViewAsType(source, android.R.id.title, "field 'titleView'", TextView.class);
    target.descriptionView = Utils.findRequiredViewAsType(source, android.R.id.summary, "field 'descriptionView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buttonEnterCompetition, "method 'onEnterCompetitionButtonClick'");
    // The button is kept so unbind can remove its listener later.
    view2131296339 = view;
    // The debouncing listener ignores a rapid burst of taps after the first, so one burst submits
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnterCompetitionButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrizeDrawActivity target = this.target;
    // Clearing target marks the binding as used, so a second unbind throws instead of acting
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.descriptionView = null;

    // Removing the listener drops the button's reference to the activity.
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
  }
}
