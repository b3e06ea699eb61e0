/*
 * Connects BristolMainActivity's navigation list, toolbar, drawer, bottom tab bar, drawer and
 * profile buttons, offer view and happy-hour image to their ids, and clears all eight on unbind.
 * Both constructors need the layout to hold every id, since each lookup is required.
 */
package uk.co.veldarex.app.view.modules.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.view.ui.offers.BristolOfferView;

public class BristolMainActivity_ViewBinding implements Unbinder {
  private BristolMainActivity target;

  @UiThread
  public BristolMainActivity_ViewBinding(BristolMainActivity target) {
    // The decor view covers the whole window, so views set by setContentView are found from here.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BristolMainActivity_ViewBinding(BristolMainActivity target, View source) {
    this.target = target;

    target.navigationMenu = Utils.findRequiredViewAsType(source, R.id.navigationmenu, "field 'navigationMenu'", ExpandableListView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    // bottomNavigationView is looked up under the id tabLayout and must be a TabLayout.
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'bottomNavigationView'", TabLayout.class);
    target.btnDrawer = Utils.findRequiredViewAsType(source, R.id.drawer_btn, "field 'btnDrawer'", ImageButton.class);
    // logout is the view with id btn_profile_or_logout, and it must be an ImageButton.
    target.logout = Utils.findRequiredViewAsType(source, R.id.btn_profile_or_logout, "field 'logout'", ImageButton.class);
    target.offerView = Utils.findRequiredViewAsType(source, R.id.offerView, "field 'offerView'", BristolOfferView.class);
    target.appyHour = Utils.findRequiredViewAsType(source, R.id.happy_hour, "field 'appyHour'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BristolMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so any repeat call fails at the check above.
    this.target = null;

    target.navigationMenu = null;
    target.toolbar = null;
    target.drawerLayout = null;
    target.bottomNavigationView = null;
    target.btnDrawer = null;
    target.logout = null;
    target.offerView = null;
    target.appyHour = null;
  }
}
