/*
 * Binds OfferView's child views by id into its package-visible fields and routes taps on the logo
 * to onLogoButtonClick; unbind undoes both.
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

public class OfferView_ViewBinding implements Unbinder {
  private OfferView target;

  private View logoView;

  @UiThread
  public OfferView_ViewBinding(OfferView target) {
    // Uses the view itself as the root to search for the children.
    this(target, target);
  }

  @UiThread
  public OfferView_ViewBinding(final OfferView target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no such view; the description names the field and the method for
    // the error message.
    view = Utils.findRequiredView(source, R.id.logo, "field 'logoView' and method 'onLogoButtonClick'");
    target.logoView = Utils.castView(view, R.id.logo, "field 'logoView'", ImageView.class);
    logoView = view;
    // The debouncing listener ignores repeat taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    OfferView target = this.target;
    // A second unbind throws instead of silently doing nothing; clearing target first is what
    // makes that check hold.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoView = null;
    target.offerContainerView = null;
    target.headerView = null;
    target.titleView = null;
    target.countDownView = null;
    target.codeView = null;

    // The kept reference to the logo lets its click listener be removed even after the target's
    // field has been cleared.
    logoView.setOnClickListener(null);
    logoView = null;
  }
}
