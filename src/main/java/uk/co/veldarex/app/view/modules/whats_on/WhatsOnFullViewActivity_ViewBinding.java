/*
 * Connects WhatsOnFullViewActivity to its layout. It stores the title, image, progress bar,
 * placeholder and Markdown content views in the activity's fields and makes the ticket button call
 * onGetTicketButtonClick. unbind, allowed only once, clears those fields and detaches the button's
 * listener so the view no longer reaches the activity.
 */
package uk.co.veldarex.app.view.modules.whats_on;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import br.tiagohm.markdownview.MarkdownView;

import uk.co.veldarex.app.R;

/**
 * Binds the event's title, image, progress, placeholder and content views, wires the ticket button, and clears them on unbind.
 */
public class WhatsOnFullViewActivity_ViewBinding implements Unbinder {
  private WhatsOnFullViewActivity target;

  /**
   * Kept only so unbind can remove the button's click listener; the activity has no field for this
   * button.
   */
  private View getTicketButtonView;

  @UiThread
  public WhatsOnFullViewActivity_ViewBinding(WhatsOnFullViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WhatsOnFullViewActivity_ViewBinding(final WhatsOnFullViewActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // Bound as a plain View, so the placeholder may be any widget type.
    target.placeholderView = Utils.findRequiredView(source, R.id.placeholder, "field 'placeholderView'");
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentView'", MarkdownView.class);
    // The lookup fails with an exception if the layout has no getTicketButton view.
    view = Utils.findRequiredView(source, R.id.getTicketButton, "method 'onGetTicketButtonClick'");
    getTicketButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetTicketButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WhatsOnFullViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.imageView = null;
    target.progressBar = null;
    target.placeholderView = null;
    target.contentView = null;

    // This must happen before the field is nulled, as the field is the only handle on the button
    // here.
    getTicketButtonView.setOnClickListener(null);
    getTicketButtonView = null;
  }
}
