/*
 * Wires the view's fields to child views found by id and attaches a logo click handler that calls
 * onLogoButtonClick; unbind undoes this once.
 */
package uk.co.veldarex.app.view.ui.offers;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.veldarex.app.R;

/**
 * Holds the target and the logo view so that unbind can clear both.
 */
public class  BristolOfferView_ViewBinding implements Unbinder {
  private BristolOfferView target;

  /**
   * Kept so that unbind can remove the click listener after the target's field has been set to
   * null.
   */
  private View logoClickView;

  @UiThread
  public BristolOfferView_ViewBinding(BristolOfferView target) {
    // Looks the child views up inside the target itself.
    this(target, target);
  }

  @UiThread
  public BristolOfferView_ViewBinding(final BristolOfferView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.logo, "field 'logoView' and method 'onLogoButtonClick'");
    target.logoView = Utils.castView(view, R.id.logo, "field 'logoView'", ImageView.class);
    logoClickView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling the view's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onLogoButtonClick();
      }
    });
    target.offerContainerView = Utils.findRequiredView(source, R.id.offer_container, "field 'offerContainerView'");
    target.headerView = Utils.findRequiredViewAsType(source, R.id.offer_header, "field 'headerView'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.offer_title, "field 'titleView'", TextView.class);
    target.countDownView = Utils.findRequiredViewAsType(source, R.id.offer_count_down, "field 'countDownView'", TextView.class);
    target.codeView = Utils.findRequiredViewAsType(source, R.id.offer_code, "field 'codeView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BristolOfferView target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoView = null;
    target.offerContainerView = null;
    target.headerView = null;
    target.titleView = null;
    target.countDownView = null;
    target.codeView = null;

    logoClickView.setOnClickListener(null);
    logoClickView = null;
  }
}
