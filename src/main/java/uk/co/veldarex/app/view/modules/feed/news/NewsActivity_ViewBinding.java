/*
 * Binds the six views NewsActivity uses to show an article, from the collapsing app bar down to
 * the Markdown content, and nulls all six on unbind. Use either constructor after the content view
 * is set, and call unbind at most once.
 */
package uk.co.veldarex.app.view.modules.feed.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import br.tiagohm.markdownview.MarkdownView;

import uk.co.veldarex.app.R;

/**
 * Binds the article toolbar, app bar, title, date and content views and clears them on unbind.
 */
public class NewsActivity_ViewBinding implements Unbinder {
  private NewsActivity target;

  @UiThread
  public NewsActivity_ViewBinding(NewsActivity target) {
    // Delegates with the decor view as root, so ids anywhere in the window, including the app bar,
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsActivity_ViewBinding(NewsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The field name and id differ here and on the next line: collapsingToolbar reads
    // collapsing_toolbar, and appBarLayout reads appBar.
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBarLayout'", AppBarLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'titleView'", TextView.class);
    target.dateView = Utils.findRequiredViewAsType(source, R.id.news_date, "field 'dateView'", TextView.class);
    // contentView must be a MarkdownView, or this lookup throws.
    target.contentView = Utils.findRequiredViewAsType(source, R.id.news_content, "field 'contentView'", MarkdownView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.collapsingToolbar = null;
    target.appBarLayout = null;
    target.titleView = null;
    target.dateView = null;
    target.contentView = null;
  }
}
