/*
 * Connects a BctvFragment's view fields to the widgets of an inflated layout and clears them
 * again. The constructor looks up each view in source by resource id, casting it where a type is
 * given, and unbind drops every reference so the fragment no longer holds the view tree. Because
 * unbind nulls target, each instance serves one bind and unbind cycle.
 */
package uk.co.veldarex.app.view.modules.bctv;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.veldarex.app.R;

public class BctvFragment_ViewBinding implements Unbinder {
  private BctvFragment target;

  @UiThread
  public BctvFragment_ViewBinding(BctvFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // from source. A layout missing any of these ids therefore fails here, at bind time, and not
    // later when the field is used.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // emptyView is kept as a plain View, with no type cast.
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.bctvLoginScren = Utils.findRequiredViewAsType(source, R.id.bctv_login_screen, "field 'bctvLoginScren'", LinearLayout.class);
    target.plusContentBtn = Utils.findRequiredViewAsType(source, R.id.free_content, "field 'plusContentBtn'", AppCompatButton.class);
    target.freeContentBtn = Utils.findRequiredViewAsType(source, R.id.content_free, "field 'freeContentBtn'", AppCompatButton.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.inputEmail, "field 'email'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.inputPassword, "field 'password'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BctvFragment target = this.target;
    // Clearing target before the fields means a second unbind call throws instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
    target.bctvLoginScren = null;
    target.plusContentBtn = null;
    target.freeContentBtn = null;
    target.email = null;
    target.password = null;
  }
}
