/*
 * Fills FragmentLineUps's tab layout and empty view from its root view and clears both on unbind.
 */
package uk.co.veldarex.app.view.modules.linup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.veldarex.app.R;

public class FragmentLineUps_ViewBinding implements Unbinder {
  private FragmentLineUps target;

  @UiThread
  public FragmentLineUps_ViewBinding(FragmentLineUps target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // emptyView is taken as a plain View, so a view of any type under that id passes.
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentLineUps target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind fails at the check above.
    this.target = null;

    target.tabLayout = null;
    target.emptyView = null;
  }
}
