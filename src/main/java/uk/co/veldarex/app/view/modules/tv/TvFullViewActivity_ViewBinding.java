/*
 * Looks up the activity's three bound views by id, stores them in its fields, and clears them
 * again on unbind.
 */
package uk.co.veldarex.app.view.modules.tv;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.veldarex.app.R;

public class TvFullViewActivity_ViewBinding implements Unbinder {
  private TvFullViewActivity target;

  @UiThread
  public TvFullViewActivity_ViewBinding(TvFullViewActivity target) {
    // Uses the window's decor view as the root to search, so the content layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TvFullViewActivity_ViewBinding(TvFullViewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the view is missing or has
    // another type.
    target.webView = Utils.findRequiredViewAsType(source, R.id.video_webview, "field 'webView'", VideoEnabledWebView.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.videoLayout, "field 'videoLayout'", RelativeLayout.class);
    target.nonVideoLayout = Utils.findRequiredViewAsType(source, R.id.nonVideoLayout, "field 'nonVideoLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TvFullViewActivity target = this.target;
    // Because target is nulled on the first unbind, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.videoLayout = null;
    target.nonVideoLayout = null;
  }
}
