/*
 * Shows the news feed in a RecyclerView and acts as the presenter's view and as the adapter's
 * click listener. The injected presenter is attached in onActivityCreated and detached in
 * onDestroyView. It supplies the collection the adapter shows, and it reports each load through
 * onNewsFeedSuccessful or onError. Scrolling to the end asks the presenter for the next page, and
 * pull-to-refresh and the retry button ask it to reload. A data observer registered on the adapter
 * after the first successful load refreshes the base feed state whenever the adapter reports a
 * change.
 */
package uk.co.veldarex.app.view.modules.feed.news;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import io.realm.RealmResults;

import javax.inject.Inject;

import uk.co.veldarex.app.AppFlavor;
import uk.co.veldarex.app.R;
import uk.co.veldarex.app.commons.di.ComponentsHelper;
import uk.co.veldarex.app.commons.di.module.FragmentModule;
import uk.co.veldarex.app.model.db.models.NewsFeedItem;
import uk.co.veldarex.app.presenter.modules.feed.NewsFeedMvpView;
import uk.co.veldarex.app.presenter.modules.feed.NewsFeedPresenter;
import uk.co.veldarex.app.view.analytics.AnalyticsTracker;
import uk.co.veldarex.app.view.modules.feed.BaseFeedFragment;
import uk.co.veldarex.app.view.navigation.Navigator;
import uk.co.veldarex.app.view.ui.dialog.AppDialog;

public class NewsFeedFragment extends BaseFeedFragment implements
        NewsFeedMvpView,
        NewsFeedAdapter.OnItemClickListener {

    /**
     * These fields are package-private so the members injector can assign them directly; they are
     * set in setupFragmentComponent.
     */
    @Inject
    Navigator navigator;
    @Inject
    NewsFeedPresenter presenter;
    @Inject
    AnalyticsTracker analyticsTracker;

    private NewsFeedAdapter adapter;
    /**
     * Exists for one view lifetime: created on the first successful load and cleared in
     * onDestroyView.
     */
    private RecyclerView.AdapterDataObserver dataObserver;

    @Override
    protected int getFragmentLayoutRes() {
        return R.layout.fragment_feed;
    }

    @Override
    protected String getFeedTitle() {
        return getContext().getString(R.string.title_activity_feed_news);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The presenter is attached only after the activity exists. If the fragment is already
        // visible, the first request is made here.
        super.onActivityCreated(savedInstanceState);
        presenter.attachView(this);
        if (isFragmentVisible()) {
            onFragmentVisible();
        }
    }

    @Override
    public void onDestroyView() {
        // The observer is unregistered and cleared, so the next view's first successful load
        // registers a new one.
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
        }
        if (adapter != null && dataObserver != null) {
            adapter.unregisterAdapterDataObserver(dataObserver);
        }
        dataObserver = null;
    }

    @Override
    protected void setupFragmentComponent(ComponentsHelper componentsHelper) {
        // Builds a fragment-scoped component from the app component and fills the @Inject fields.
        componentsHelper
                .getAppComponent()
                .plus(new FragmentModule(getActivity()))
                .inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
        // Swipe refresh is turned off when the STRATFORD flavor's value is "stratford", compared
        // ignoring case.
        if ("stratford".equalsIgnoreCase(AppFlavor.STRATFORD.getValue())) {
            getSwipeRefreshLayout().setEnabled(false);
        }
    }

    /**
     * Does nothing if the base class has no RecyclerView, in which case the adapter stays null.
     * Every later adapter use checks for that.
     */
    private void setupRecyclerView() {
        RecyclerView recyclerView = getRecyclerView();

        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // The adapter gets the presenter's collection, true for autoUpdate, and this fragment
            // as its click listener.
            adapter = new NewsFeedAdapter(getActivity(), presenter.getNonOrderedNews(), true, this);
            recyclerView.setAdapter(adapter);

            // Fires on every scroll event while the end is reached, so requestNext can be called
            // several times in a row.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (isLastVisible()) {
                        presenter.requestNext();
                    }
                }
            });

            RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
            ((DividerItemDecoration) itemDecoration).setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_line));
            recyclerView.addItemDecoration(itemDecoration);

            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onRetryButtonClick() {
        if (presenter != null) {
            presenter.request(true);
        }
    }

    @Override
    public void onError(@Nullable Throwable error) {
        if (adapter != null) {
            onAdapterDataChanged(adapter);
        }

        if (error != null) {
            new AppDialog.Builder(getActivity())
                    .setTitle(R.string.dialog_title_error)
                    .setMessage(error.getLocalizedMessage())
                    .setCancelable(true)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                    .show();
        }
    }

    @Override
    public void onNewsFeedSuccessful(RealmResults<NewsFeedItem> results) {
        if (adapter != null) {
            // The observer is registered once per view. Later successes just refresh the state
            // directly.
            if (dataObserver == null) {
                dataObserver = new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        super.onChanged();
                        onAdapterDataChanged(adapter);
                    }
                };
                adapter.registerAdapterDataObserver(dataObserver);
            }

            onAdapterDataChanged(adapter);
        }
        // A non-empty result restores the default empty subtitle, while a null or empty result
        // shows the news-specific blurb.
        if (results != null && !results.isEmpty()) {
            setEmptySubtitle(getDefaultEmptySubtitle());
        } else {
            setEmptySubtitle(R.string.eds_news_feed_blurb);
        }
    }

    @Override
    public void onNewsFeedFullSuccessful(String data) {

    }

    @Override
    public void onItemClicked(long itemId, String title, String description, String dateFormatted,
                              String thumbnail, String imageUrl, String videoUrl) {
        navigator.navigateToNewsView(getContext(), itemId, title, description, dateFormatted,
                thumbnail, imageUrl, videoUrl);
        analyticsTracker.logViewedContent(String.valueOf(itemId), "News Feed Detail");
    }

    @Override
    public void onFragmentVisible() {
        if (presenter != null) {
            presenter.requestIfEmpty();
        }
    }

    @Override
    public void onRefresh() {
        if (presenter != null) {
            presenter.request(false);
        }
    }

    /**
     * True once the last item is on screen. For example, with 5 rows visible, the first visible at
     * position 15 and 20 items in all, 5 + 15 >= 20 gives true. The layout manager must be a
     * LinearLayoutManager or the cast fails.
     */
    private boolean isLastVisible() {
        boolean result = false;
        RecyclerView recyclerView = getRecyclerView();

        if (recyclerView != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
            result = (visibleItemCount + pastVisibleItems) >= totalItemCount;
        }

        return result;
    }
}
