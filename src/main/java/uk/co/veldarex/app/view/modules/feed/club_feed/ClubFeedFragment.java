/*
 * Shows the club feed as a three-column grid fed by ClubFeedPresenter, which supplies the
 * RealmResults the adapter displays and reports back through the ClubFeedMvpView callbacks. The
 * presenter is attached once the activity exists and detached with the view. Loads start when the
 * fragment becomes visible, on pull-to-refresh, on retry and when scrolling reaches the end. One
 * AdapterDataObserver, kept across view recreations, keeps the base class's empty state in step
 * with the adapter, and tapped items open the preview screen and are logged for analytics.
 */
package uk.co.veldarex.app.view.modules.feed.club_feed;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import io.realm.RealmResults;

import javax.inject.Inject;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.commons.di.ComponentsHelper;
import uk.co.veldarex.app.commons.di.module.FragmentModule;
import uk.co.veldarex.app.model.db.models.ClubFeedItem;
import uk.co.veldarex.app.presenter.modules.feed.ClubFeedMvpView;
import uk.co.veldarex.app.presenter.modules.feed.ClubFeedPresenter;
import uk.co.veldarex.app.view.analytics.AnalyticsTracker;
import uk.co.veldarex.app.view.modules.feed.BaseFeedFragment;
import uk.co.veldarex.app.view.navigation.Navigator;
import uk.co.veldarex.app.view.ui.decoration.SpaceItemDecoration;
import uk.co.veldarex.app.view.ui.dialog.AppDialog;
import uk.co.veldarex.app.view.ui.spinner.SpinnerLoading;

public class ClubFeedFragment
    extends BaseFeedFragment
    implements ClubFeedMvpView, ClubFeedAdapter.OnItemClickListener {

  @Inject Navigator navigator;
  @Inject ClubFeedPresenter presenter;
  @Inject AnalyticsTracker analyticsTracker;
  @Inject SpinnerLoading spinnerLoading;

  private ClubFeedAdapter adapter;
  private RecyclerView.AdapterDataObserver dataObserver;

  @Override protected int getFragmentLayoutRes() {
    return R.layout.fragment_feed;
  }

  @Override protected String getFeedTitle() {
    return getContext().getString(R.string.title_activity_feed_club);
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    // The view is attached before any request so the presenter's callbacks have a target. The
    // visibility check covers a fragment that is already visible at this point.
    super.onActivityCreated(savedInstanceState);
    presenter.attachView(this);
    if (isFragmentVisible()) {
      onFragmentVisible();
    }
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Only the registration is dropped: dataObserver itself is kept, so setupRecyclerView
    // registers it again on the adapter built for the next view.
    if (adapter != null && dataObserver != null) {
      adapter.unregisterAdapterDataObserver(dataObserver);
    }
    if (presenter != null) {
      presenter.detachView();
    }
  }

  @Override protected void setupFragmentComponent(ComponentsHelper componentsHelper) {
    componentsHelper.getAppComponent().plus(new FragmentModule(getActivity())).inject(this);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setupRecyclerView();
  }

  private void setupRecyclerView() {
    RecyclerView recyclerView = getRecyclerView();
    if (recyclerView != null) {
      int spanCount = 3;
      recyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
      adapter = new ClubFeedAdapter(getActivity(), presenter.getRealmResults(), true, this);
      if (dataObserver != null) {
        adapter.registerAdapterDataObserver(dataObserver);
      }
      recyclerView.setAdapter(adapter);
      recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
        @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
          super.onScrolled(recyclerView, dx, dy);
          // This runs on every onScrolled callback whatever the direction, so requestNext can be
          // called many times while the end stays in view.
          if (isLastVisible()) {
            presenter.requestNext();
          }
        }
      });
      int spacing = getResources().getDimensionPixelSize(R.dimen.grid_3);
      recyclerView.addItemDecoration(new SpaceItemDecoration(spanCount, spacing, true));
    }
  }

  /**
   * Retry requests with true and pull-to-refresh with false; that flag is the only difference
   * between the two paths here.
   */
  @Override protected void onRetryButtonClick() {
    if (presenter != null) {
      presenter.request(true);
    }
  }

  /**
   * The empty state is refreshed even on failure. The dialog appears only when a throwable is
   * given, and it shows that throwable's localized message.
   */
  @Override public void onError(@Nullable Throwable throwable) {
    if (adapter != null) {
      onAdapterDataChanged(adapter);
    }
    if (throwable != null) {
      new AppDialog.Builder(getActivity()).setTitle(R.string.dialog_title_error)
          .setMessage(throwable.getLocalizedMessage())
          .setCancelable(true)
          .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
          .show();
    }
  }

  @Override public void onClubFeedSuccessful(RealmResults<ClubFeedItem> realmResults) {
    if (adapter != null) {
      // The observer is created only once, on the first success, and each new adapter gets it.
      // Later Realm-driven changes then also update the empty state. Only full onChanged events
      // are handled.
      if (dataObserver == null) {
        dataObserver = new RecyclerView.AdapterDataObserver() {
          @Override public void onChanged() {
            super.onChanged();
            onAdapterDataChanged(adapter);
          }
        };
        adapter.registerAdapterDataObserver(dataObserver);
      }
      onAdapterDataChanged(adapter);
    }
    // The subtitle follows the delivered results, not the adapter. Null or empty results show the
    // club feed blurb; anything else shows the default subtitle.
    if (realmResults != null && !realmResults.isEmpty()) {
      setEmptySubtitle(getDefaultEmptySubtitle());
    } else {
      setEmptySubtitle(R.string.eds_club_feed_blurb);
    }
  }

  @Override public void onItemClicked(long itemId,
                                      String user,
                                      String caption,
                                      String dateFormatted,
                                      String thumbnailUrl,
                                      String videoUrl,
                                      String imageUrl) {
    navigator.navigateToPreviewView(getContext(), user, caption, dateFormatted, thumbnailUrl,
        videoUrl,
        imageUrl);
    // The id is logged as a string under a fixed content label, after navigation has been started.
    analyticsTracker.logViewedContent(String.valueOf(itemId), "Club Feed Preview");
  }

  @Override public void onFragmentVisible() {
    if (presenter != null) {
      presenter.requestIfEmpty();
    }
  }

  @Override public void onRefresh() {
    if (presenter != null) {
      presenter.request(false);
    }
  }

  /**
   * Returns true when the last adapter position is on screen. For example, with 30 items and 12
   * visible children starting at position 18, 12 + 18 = 30 >= 30, so it returns true. An empty
   * list gives 0 children and a first position of -1, so the sum of -1 stays below 0 and no next
   * page is requested. A missing RecyclerView also gives false, and the cast relies on
   * setupRecyclerView having set a GridLayoutManager.
   */
  private boolean isLastVisible() {
    boolean isLast = false;
    RecyclerView recyclerView = getRecyclerView();
    if (recyclerView != null) {
      GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
      int visibleItemCount = layoutManager.getChildCount();
      int totalItemCount = layoutManager.getItemCount();
      int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
      if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
        isLast = true;
      }
    }
    return isLast;
  }

}
