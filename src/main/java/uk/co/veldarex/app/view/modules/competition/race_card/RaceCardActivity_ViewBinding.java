/*
 * Connects a RaceCardActivity's toolbar and tab strip to its fields and nulls them on unbind,
 * which may happen only once per binding.
 */
package uk.co.veldarex.app.view.modules.competition.race_card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.veldarex.app.R;

public class RaceCardActivity_ViewBinding implements Unbinder {
  private RaceCardActivity target;

  @UiThread
  public RaceCardActivity_ViewBinding(RaceCardActivity target) {
    // Searches the window decor view, which holds the activity's content once it is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RaceCardActivity_ViewBinding(RaceCardActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Throws when the id is missing or the view is not a TabLayout, naming the field.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RaceCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind fails here because the target is already gone.
    this.target = null;

    target.toolbar = null;
    target.tabLayout = null;
  }
}
