/*
 * Connects the advert layout's click to SplashAdvertActivity.openWebView and undoes that link in
 * unbind. The view is looked up once in the constructor and held so unbind can clear its listener.
 */
package uk.co.veldarex.app.view.modules.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.veldarex.app.R;

public class SplashAdvertActivity_ViewBinding implements Unbinder {
  private SplashAdvertActivity target;

  private View relativeLayout;

  @UiThread
  public SplashAdvertActivity_ViewBinding(SplashAdvertActivity target) {
    // Uses the window's decor view as the root for the view lookup, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashAdvertActivity_ViewBinding(final SplashAdvertActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view with that id is missing, and the description string names the bound
    // method in the error message.
    view = Utils.findRequiredView(source, R.id.relativeLayout, "method 'openWebView'");
    relativeLayout = view;
    // The debouncing listener drops a second click delivered in the same frame, so a double tap
    // opens only one web view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openWebView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind a second time throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the
    // view.
    relativeLayout.setOnClickListener(null);
    relativeLayout = null;
  }
}
