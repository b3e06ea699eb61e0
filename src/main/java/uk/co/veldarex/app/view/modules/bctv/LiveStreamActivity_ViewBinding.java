/*
 * Connects a LiveStreamActivity's player view and toolbar to its fields and nulls them on unbind,
 * which may happen only once per binding.
 */
package uk.co.veldarex.app.view.modules.bctv;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.veldarex.app.R;
import com.kaltura.playersdk.PlayerViewController;

public class LiveStreamActivity_ViewBinding implements Unbinder {
  private LiveStreamActivity target;

  @UiThread
  public LiveStreamActivity_ViewBinding(LiveStreamActivity target) {
    // Searches the whole window decor view, which contains the activity's content once it is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveStreamActivity_ViewBinding(LiveStreamActivity target, View source) {
    this.target = target;

    // The field playerViewController is found under the id R.id.player; the id and the field name
    // differ, so both must change together.
    target.playerViewController = Utils.findRequiredViewAsType(source, R.id.player, "field 'playerViewController'", PlayerViewController.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveStreamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerViewController = null;
    target.toolbar = null;
  }
}
