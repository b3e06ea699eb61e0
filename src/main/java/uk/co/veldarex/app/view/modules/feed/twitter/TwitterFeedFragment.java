/*
 * Shows a Twitter user timeline as a list inside a feed screen. The injected presenter is attached
 * once the activity exists and delivers a UserTimeline through onUserTimeline. The first time the
 * fragment is visible with both in place, it requests the first page and builds an adapter around
 * that timeline. One shared callback ends the loading state on both outcomes and sends failures to
 * onError. Later visibility, refresh and retry reuse the same adapter: they reattach it to a
 * recreated list or refresh it while it is still empty.
 */
package uk.co.veldarex.app.view.modules.feed.twitter;

import android.database.DataSetObserver;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.ListView;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Tweet;
import com.twitter.sdk.android.tweetui.TimelineResult;
import com.twitter.sdk.android.tweetui.TweetTimelineListAdapter;
import com.twitter.sdk.android.tweetui.UserTimeline;

import javax.inject.Inject;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.commons.di.ComponentsHelper;
import uk.co.veldarex.app.commons.di.module.FragmentModule;
import uk.co.veldarex.app.presenter.modules.feed.TwitterFeedMvpView;
import uk.co.veldarex.app.presenter.modules.feed.TwitterFeedPresenter;
import uk.co.veldarex.app.view.modules.feed.BaseFeedFragment;
import uk.co.veldarex.app.view.ui.dialog.AppDialog;

public class TwitterFeedFragment extends BaseFeedFragment
        implements
        TwitterFeedMvpView {

    @Inject
    TwitterFeedPresenter presenter;

    private UserTimeline userTimeline;

    private TweetTimelineListAdapter adapter;

    /**
     * Used by both the initial next() load and every adapter refresh, so each path hides the
     * loading indicator the same way; only failures also reach onError with the exception.
     */
    private final Callback<TimelineResult<Tweet>> twitterCallback = new Callback<TimelineResult<Tweet>>() {
        @Override
        public void success(Result<TimelineResult<Tweet>> result) {
            hideLoading();
        }

        @Override
        public void failure(TwitterException e) {
            hideLoading();
            onError(e);
        }
    };



    @Override
    protected int getFragmentLayoutRes() {
        return R.layout.fragment_feed_list;
    }

    @Override
    protected String getFeedTitle() {
        return getContext().getString(R.string.title_activity_feed_twitter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Paired with detachView in onDestroyView, so each recreated view registers with the
        // presenter again.
        presenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    protected void setupFragmentComponent(ComponentsHelper componentsHelper) {
        // Builds a fragment-scoped component from the app component and fills the @Inject
        // presenter field.
        componentsHelper
                .getAppComponent()
                .plus(new FragmentModule(getActivity()))
                .inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Enable nested scrolling
        final ListView listView = getListView();
        if (listView != null) {
            ViewCompat.setNestedScrollingEnabled(listView, true);
        }
    }

    @Override
    public void onFragmentVisible() {
        // If the fragment becomes visible before the timeline arrives, onUserTimeline calls this
        // method again later, so the load is not lost.
        if (presenter == null || userTimeline == null) {
            // return if initialization did not happen, yet.
            return;
        }

        if (adapter != null) {
            // Attach the adapter to a list view that was recreated since the first load.
            final ListView listView = getListView();
            if (listView != null && listView.getAdapter() != adapter) {
                listView.setAdapter(adapter);
            }
            // A non-empty adapter means content is already loaded, so loading is never shown
            // again.
            if (adapter.getCount() != 0) {
                // return if content data has already been loaded before.
                return;
            }
        }

        showLoading();

        // Trace: on the first visible call the adapter is null, so loading shows, next(null, ...)
        // asks for the first page, and the adapter is built on the same timeline; once the adapter
        // exists but is empty, the else branch refreshes it instead.
        if (adapter == null) {
            // Initial call to load data!
            userTimeline.next(null, twitterCallback);

            adapter = new TweetTimelineListAdapter.Builder(getContext())
                    .setTimeline(userTimeline)
                    .build();
            // Forwards every data change to onAdapterDataChanged so the base class can react to
            // the new contents.
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    onAdapterDataChanged(adapter);
                }
            });
            final ListView listView = getListView();
            if (listView != null) {
                listView.setAdapter(adapter);
            }

        } else {
            // Adapter exists but is still empty, so reload it.
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // Does nothing until the first visible load has created the adapter.
        if (adapter != null) {
            adapter.refresh(twitterCallback);
        }
    }
    @Override
    public void onUserTimeline(UserTimeline userTimeline) {
        this.userTimeline = userTimeline;
        // While hidden, only the timeline is stored and the load waits for the next
        // onFragmentVisible.
        if (isFragmentVisible()) {
            onFragmentVisible();
        }
    }


    @Override
    protected void onRetryButtonClick() {
        // Retry needs the same setup as a load plus an existing adapter, since it can only
        // refresh.
        if (presenter == null || userTimeline == null || adapter == null) {
            return;
        }

        showLoading();
        onRefresh();
    }

    @Override
    public void onError(@Nullable Throwable throwable) {
        // Passes the unchanged adapter so the base class can update its display after a failed
        // load.
        if (adapter != null) {
            onAdapterDataChanged(adapter);
        }

        // A null throwable only updates the adapter state and shows no dialog.
        if (throwable != null) {
            new AppDialog.Builder(getActivity())
                    .setTitle(R.string.dialog_title_error)
                    .setMessage(throwable.getLocalizedMessage())
                    .setCancelable(true)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                    .show();
        }
    }

}
