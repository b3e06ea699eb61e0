/*
 * Fragment that shows the home news list. When its activity is created it attaches to the news
 * feed presenter and asks for a load, and the presenter reports back through the view callbacks.
 * Each successful load rebuilds the adapter over the presenter's news, sets up pull-to-refresh and
 * switches between the list and an empty view. Scrolling to the end asks the presenter for the
 * next page, and pull-to-refresh repeats the first request. Tapping an item opens the detail
 * screen and logs an analytics event. Dependencies are injected in setupFragmentComponent, and the
 * presenter is detached when the view is destroyed.
 */
package uk.co.veldarex.app.view.modules.feed.home;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import io.realm.RealmResults;

import javax.inject.Inject;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.commons.di.ComponentsHelper;
import uk.co.veldarex.app.commons.di.module.FragmentModule;
import uk.co.veldarex.app.model.db.models.NewsFeedItem;
import uk.co.veldarex.app.presenter.modules.feed.NewsFeedMvpView;
import uk.co.veldarex.app.presenter.modules.feed.NewsFeedPresenter;
import uk.co.veldarex.app.view.analytics.AnalyticsTracker;
import uk.co.veldarex.app.view.modules.BaseFragment;
import uk.co.veldarex.app.view.modules.feed.news.NewsFeedAdapter;
import uk.co.veldarex.app.view.navigation.Navigator;
import uk.co.veldarex.app.view.ui.dialog.AppDialog;
import uk.co.veldarex.app.view.ui.spinner.SpinnerLoading;

/**
 * Home News Fragment
 */
public class HomeNewsFragment
        extends BaseFragment
        implements NewsFeedMvpView, NewsFeedAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * These fields are filled by the generated members injector, so they cannot be private.
     */
    @Inject
    Navigator navigator;
    @Inject
    NewsFeedPresenter presenter;
    @Inject
    SpinnerLoading spinnerLoading;
    @Inject
    AnalyticsTracker analyticsTracker;

    /**
     * Stays null until the first successful load, which is why onError checks it.
     */
    private HomeClubNewsAdapter adapter;
    private RecyclerView.AdapterDataObserver dataObserver;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.emptyView)
    View emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_news, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view is attached before the request so the presenter has somewhere to deliver the
        // result.
        presenter.attachView(this);
        presenter.request(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guards against the case where injection never set the presenter.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Runs on every successful load. Each call replaces the adapter with one over the presenter's
     * current news, keeps the scroll position and replaces the scroll listener.
     */
    private void setupRecyclerView() {
        if (recyclerView != null) {
            // The scroll state is saved from the old layout manager so the new manager can restore
            // the same position after the adapter is swapped.
            Parcelable layoutState = recyclerView.getLayoutManager() != null
                    ? recyclerView.getLayoutManager().onSaveInstanceState() : null;

            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

            adapter = new HomeClubNewsAdapter(getActivity(), presenter.getNonOrderedNews(), true, this);

            recyclerView.setAdapter(adapter);

            if (layoutState != null) {
                recyclerView.getLayoutManager().onRestoreInstanceState(layoutState);
            }

            // Clearing first stops repeated loads from stacking listeners that would each call
            // requestNext.
            recyclerView.clearOnScrollListeners();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // This fires on every scroll callback while the end is in view, not just once
                    // per arrival there.
                    if (isLastVisible()) {
                        presenter.requestNext();
                    }
                }
            });
        }
    }

    private void setupSwipeRefreshLayout() {
        int colorRefresh = ContextCompat.getColor(getContext(), R.color.colorRefresh);
        swipeRefreshLayout.setColorSchemeColors(colorRefresh);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Returns true when the first visible position plus the number of attached children reaches
     * the total count; for example, 11 rows with the first visible at 6 and 5 children gives 6 + 5
     * >= 11. The cast relies on setupRecyclerView having installed a LinearLayoutManager.
     */
    private boolean isLastVisible() {
        boolean lastVisible = false;
        if (recyclerView != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int pastVisiblesItems, visibleItemCount, totalItemCount;

            visibleItemCount = layoutManager.getChildCount();
            totalItemCount = layoutManager.getItemCount();
            pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

            if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                lastVisible = true;
            }
        }
        return lastVisible;
    }

    @Override
    public void showLoading() {
        spinnerLoading.show();
    }

    @Override
    public void hideLoading() {
        // Ends both pull-to-refresh and the spinner, whichever one started the load.
        swipeRefreshLayout.setRefreshing(false);

        spinnerLoading.dismiss();
    }

    @Override
    protected void setupFragmentComponent(ComponentsHelper helper) {
        // Builds a fragment-level component from the app component, with an activity-based module,
        // and injects the fields marked @Inject.
        helper.getAppComponent().plus(new FragmentModule(getActivity())).inject(this);
    }

    @Override
    public void onError(@Nullable Throwable throwable) {
        // Even on failure, the empty view and the list are toggled against the last adapter, if
        // one exists.
        if (adapter != null) {
            onAdapterDataChanged(adapter);
        }

        if (throwable != null) {
            // An error dialog appears only when a throwable is given, and it shows that
            // throwable's localized message.
            new AppDialog.Builder(getActivity())
                    .setTitle(R.string.dialog_title_error)
                    .setMessage(throwable.getLocalizedMessage())
                    .setCancelable(true)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                    .show();
        }
    }

    @Override
    public void onNewsFeedSuccessful(RealmResults<NewsFeedItem> realmResults) {
        // The recycler is set up first so the adapter exists when onAdapterDataChanged reads its
        // count; the adapter takes its data from presenter.getNonOrderedNews().
        setupRecyclerView();
        setupSwipeRefreshLayout();
        onAdapterDataChanged(adapter);
    }

    @Override
    public void onNewsFeedFullSuccessful(String theSiteArticleUrl) {
    }

    /**
     * Shows the empty view and hides the list when there are no news items (the header is not
     * counted), and does the reverse otherwise; each view is skipped if it is not bound.
     */
    public void onAdapterDataChanged(HomeClubNewsAdapter adapter) {
        boolean isEmptyViewVisible = adapter.getRealItemCount() == 0;
        if (emptyView != null) {
            emptyView.setVisibility(isEmptyViewVisible ? View.VISIBLE : View.GONE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(isEmptyViewVisible ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onItemClicked(long id, String title, String description, String date,
                              String imageThumbnailUrl, String imagePhotoUrl, String videoUrl) {
        // Opens the detail screen with the tapped item's fields, then logs the view with the id as
        // a string.
        navigator.navigateToNewsView(getContext(),
                id,
                title,
                description,
                date,
                imageThumbnailUrl,
                imagePhotoUrl,
                videoUrl);

        analyticsTracker.logViewedContent(String.valueOf(id), "News Feed Detail");
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh sends the same request as the initial load.
        if (presenter != null) {
            presenter.request(true);
        }
    }

}
