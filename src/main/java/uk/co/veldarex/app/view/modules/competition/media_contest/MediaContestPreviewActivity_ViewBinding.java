/*
 * Connects a MediaContestPreviewActivity's toolbar, video view, image view and floating button to
 * its fields, and sends button clicks to the activity's onFabClick. Unbind nulls the fields and
 * removes the click listener, and it may run only once.
 */
package uk.co.veldarex.app.view.modules.competition.media_contest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.veldarex.app.R;
import com.yqritc.scalablevideoview.ScalableVideoView;

public class MediaContestPreviewActivity_ViewBinding implements Unbinder {
  private MediaContestPreviewActivity target;

  /**
   * Keeps the button as a plain View, so unbind can still remove its listener after target.fab has
   * been nulled.
   */
  private View fabView;

  @UiThread
  public MediaContestPreviewActivity_ViewBinding(MediaContestPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaContestPreviewActivity_ViewBinding(final MediaContestPreviewActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video, "field 'videoView'", ScalableVideoView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    // A single lookup serves both the field and the click method, so the failure message names
    // both; castView then checks that the view is a FloatingActionButton.
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onFabClick'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    fabView = view;
    // Drops further clicks until the reset it posts to the main thread has run, so a quick double
    // tap calls onFabClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaContestPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.videoView = null;
    target.imageView = null;
    target.fab = null;

    // The listener holds the activity through the final target, so removing it keeps the view from
    // holding the activity after unbind.
    fabView.setOnClickListener(null);
    fabView = null;
  }
}
