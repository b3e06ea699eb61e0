/*
 * Connects PreviewActivity's toolbar, video view and image view to the ids toolbar, video and
 * image, and releases them on unbind.
 */
package uk.co.veldarex.app.view.modules.feed.club_feed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yqritc.scalablevideoview.ScalableVideoView;

import uk.co.veldarex.app.R;

/**
 * Binds the preview toolbar, video view and image view and clears them on unbind.
 */
public class PreviewActivity_ViewBinding implements Unbinder {
  private PreviewActivity target;

  @UiThread
  public PreviewActivity_ViewBinding(PreviewActivity target) {
    // Using the decor view as the root means every id is searched across the full window,
    // including the toolbar.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewActivity_ViewBinding(PreviewActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The view under this id must be a ScalableVideoView; a view of any other type fails the type
    // check and throws.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video, "field 'videoView'", ScalableVideoView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewActivity target = this.target;
    // Calling unbind twice throws here, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.videoView = null;
    target.imageView = null;
  }
}
