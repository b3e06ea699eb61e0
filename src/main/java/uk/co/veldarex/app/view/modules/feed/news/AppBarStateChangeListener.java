/*
 * Turns AppBarLayout scroll offsets into four states and calls onStateChanged only when the state
 * changes. An offset of 0 means expanded, and a full scroll range means collapsed. In between, the
 * visible part of the collapsing toolbar is compared with its scrim trigger to choose between
 * faded and idle.
 */
package uk.co.veldarex.app.view.modules.feed.news;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

  private CollapsingToolbarLayout collapsingToolbar;

  public AppBarStateChangeListener(CollapsingToolbarLayout collapsingToolbar) {
    this.collapsingToolbar = collapsingToolbar;
  }

  public static final int STATE_EXPANDED = 0;
  public static final int STATE_COLLAPSED = 1;
  public static final int STATE_IDLE = 2;
  public static final int STATE_FADED = 3;

  /**
   * Starting as IDLE means a first offset in the idle band fires no callback.
   */
  private int currentState = STATE_IDLE;

  /**
   * Final so that subclasses react only through onStateChanged.
   */
  @Override
  public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

    if (verticalOffset == 0) {
      if (currentState != STATE_EXPANDED) {
        onStateChanged(appBarLayout, STATE_EXPANDED);
      }
      currentState = STATE_EXPANDED;
    } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
      if (currentState != STATE_COLLAPSED) {
        onStateChanged(appBarLayout, STATE_COLLAPSED);
      }
      currentState = STATE_COLLAPSED;
    } else {
      // verticalOffset is negative here, so the sum is the toolbar height still on screen; for
      // example, a height of 600 and an offset of -450 leave 150, which is FADED if the trigger is
      // 200.
      if ((collapsingToolbar.getHeight() + verticalOffset) < collapsingToolbar.getScrimVisibleHeightTrigger()) {
        if (currentState != STATE_FADED) {
          onStateChanged(appBarLayout, STATE_FADED);
        }
        currentState = STATE_FADED;
      } else {

        if (currentState != STATE_IDLE) {
          onStateChanged(appBarLayout, STATE_IDLE);
        }
        currentState = STATE_IDLE;
      }
    }
  }

  public abstract void onStateChanged(AppBarLayout appBarLayout, int state);
}
