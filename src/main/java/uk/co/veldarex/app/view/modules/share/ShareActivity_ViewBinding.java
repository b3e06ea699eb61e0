/*
 * Binds ShareActivity's views by id and connects the Post and Save buttons to its click methods
 * through ButterKnife's DebouncingOnClickListener; unbind undoes all of it. A view missing from
 * the layout makes findRequiredView throw at bind time, and the message names the field or method.
 * unbind works once; a second call throws.
 */
package uk.co.veldarex.app.view.modules.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.veldarex.app.R;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  /**
   * Kept so unbind can remove the click listeners.
   */
  private View buttonPostView;
  private View buttonSaveView;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    // Without an explicit source view, the activity's whole decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.shareContainer = Utils.findRequiredView(source, R.id.share_container, "field 'shareContainer'");
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.borderTopView = Utils.findRequiredViewAsType(source, R.id.border_top, "field 'borderTopView'", ImageView.class);
    target.borderBottomView = Utils.findRequiredViewAsType(source, R.id.border_bottom, "field 'borderBottomView'", ImageView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video, "field 'videoView'", VideoView.class);
    target.captionView = Utils.findRequiredViewAsType(source, R.id.inputCaption, "field 'captionView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_post, "method 'onPostButtonClick'");
    buttonPostView = view;
    // The debouncing listener ignores repeated clicks in quick succession, so a fast double tap
    // doesn't start two posts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPostButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_save, "method 'onSaveButtonClick'");
    buttonSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareActivity target = this.target;
    // target is cleared right after this check, which is what makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.toolbar = null;
    target.shareContainer = null;
    target.imageView = null;
    target.borderTopView = null;
    target.borderBottomView = null;
    target.videoView = null;
    target.captionView = null;

    // The listeners are removed before the button references are dropped.
    buttonPostView.setOnClickListener(null);
    buttonPostView = null;

    buttonSaveView.setOnClickListener(null);
    buttonSaveView = null;
  }
}
