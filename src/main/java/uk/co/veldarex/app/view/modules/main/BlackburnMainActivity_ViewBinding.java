/*
 * Connects BlackburnMainActivity's drawer, tab bar, navigation views, toolbar, offer view and the
 * buttons around them to their layout ids, and clears all nine fields on unbind. The one-argument
 * constructor searches the activity's whole window, so the content view must be set first. Every
 * lookup is required, so a layout lacking any of these ids fails during construction.
 */
package uk.co.veldarex.app.view.modules.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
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

public class BlackburnMainActivity_ViewBinding implements Unbinder {
  private BlackburnMainActivity target;

  @UiThread
  public BlackburnMainActivity_ViewBinding(BlackburnMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlackburnMainActivity_ViewBinding(BlackburnMainActivity target, View source) {
    this.target = target;

    // Lookups run in this order and the first failure throws, so the fields after it stay unset.
    target.btnDrawer = Utils.findRequiredViewAsType(source, R.id.drawer_btn, "field 'btnDrawer'", ImageButton.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // navigationMenu reads the id navigationmenu and must be an ExpandableListView.
    target.navigationMenu = Utils.findRequiredViewAsType(source, R.id.navigationmenu, "field 'navigationMenu'", ExpandableListView.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigationView, "field 'navigationView'", NavigationView.class);
    target.logout = Utils.findRequiredViewAsType(source, R.id.btn_profile_or_logout, "field 'logout'", ImageButton.class);
    // The offer view must be a BristolOfferView, the same type the Bristol binding uses.
    target.offerView = Utils.findRequiredViewAsType(source, R.id.offerView, "field 'offerView'", BristolOfferView.class);
    target.appyHour = Utils.findRequiredViewAsType(source, R.id.happy_hour, "field 'appyHour'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlackburnMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns a second unbind into an IllegalStateException.
    this.target = null;

    target.btnDrawer = null;
    target.drawerLayout = null;
    target.tabLayout = null;
    target.navigationMenu = null;
    target.navigationView = null;
    target.logout = null;
    target.offerView = null;
    target.appyHour = null;
    target.toolbar = null;
  }
}
