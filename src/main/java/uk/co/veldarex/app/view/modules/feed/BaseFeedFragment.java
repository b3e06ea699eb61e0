/*
 * Base fragment for feed screens that owns the shared layout pieces: an optional swipe-to-refresh
 * container, an optional ListView or RecyclerView, a required empty view and a required loading
 * spinner. Subclasses supply the layout, feed title, visibility hook and retry action. Visibility
 * is tracked through setMenuVisibility, and the onAdapterDataChanged methods show the empty view
 * only when the adapter is empty and this page is the visible one. The empty view's title,
 * subtitle and retry button are wired in onActivityCreated, which expects emptyView to be bound by
 * then.
 */
package uk.co.veldarex.app.view.modules.feed;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.realm.RealmRecyclerViewAdapter;

import java.util.Locale;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.presenter.MvpView;
import uk.co.veldarex.app.view.modules.BaseFragment;

public abstract class BaseFeedFragment extends BaseFragment implements MvpView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * A layout may omit this view, and the null checks below allow for that.
     */
    @Nullable
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Nullable
    @BindView(R.id.listView)
    ListView listView;
    @Nullable
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Required in every layout. onActivityCreated and setEmptySubtitle use it without a null
     * check.
     */
    @BindView(R.id.emptyView)
    View emptyView;
    @BindView(R.id.spinner_container)
    View spinnerContainer;

    private boolean fragmentVisible;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        return inflater.inflate(getFragmentLayoutRes(), container, false);
    }

    @Nullable
    public ListView getListView() {
        return listView;
    }

    @Nullable
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The title and default subtitle are filled in here. setEmptySubtitle also makes the
        // subtitle visible.
        TextView emptyTitleView = ButterKnife.findById(emptyView, (R.id.emptyTitle));
        emptyTitleView.setText(getFeedTitle());
        setEmptySubtitle(getDefaultEmptySubtitle());

        Button emptyRetryButton = ButterKnife.findById(emptyView, (R.id.button_retry));
        emptyRetryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRetryButtonClick();
            }
        });
    }

    public void setEmptySubtitle(@StringRes int messageResId) {
        TextView emptySubtitleView = ButterKnife.findById(emptyView, (R.id.emptySubtitle));
        emptySubtitleView.setText(messageResId);
        emptySubtitleView.setVisibility(View.VISIBLE);
    }

    public void setEmptySubtitle(String message) {
        TextView emptySubtitleView = ButterKnife.findById(emptyView, (R.id.emptySubtitle));
        emptySubtitleView.setText(message);
        emptySubtitleView.setVisibility(View.VISIBLE);
    }

    public String getDefaultEmptySubtitle() {
        // Fills the error_feed_s format with the feed title, using an English locale for
        // formatting.
        return String.format(Locale.ENGLISH, getString(R.string.error_feed_s), getFeedTitle());
    }

    protected abstract @LayoutRes int getFragmentLayoutRes();

    public void onAdapterDataChanged(RealmRecyclerViewAdapter adapter) {
        // Example: an empty adapter on a page that is not visible leaves the empty view gone and
        // the lists visible. Only the visible page shows its empty state.
        boolean isEmptyViewVisible = (adapter.getItemCount() == 0) && isFragmentVisible();

        if (emptyView != null) {
            emptyView.setVisibility(isEmptyViewVisible ? View.VISIBLE : View.GONE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(isEmptyViewVisible ? View.GONE : View.VISIBLE);
        }
        if (listView != null) {
            listView.setVisibility(isEmptyViewVisible ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Variant for ListView-style adapters. It leaves recyclerView untouched.
     */
    public void onAdapterDataChanged(Adapter adapter) {
        boolean isEmptyViewVisible = (adapter.getCount() == 0) && isFragmentVisible();

        if (emptyView != null) {
            emptyView.setVisibility(isEmptyViewVisible ? View.VISIBLE : View.GONE);
        }
        if (listView != null) {
            listView.setVisibility(isEmptyViewVisible ? View.GONE : View.VISIBLE);
        }
    }

    protected abstract String getFeedTitle();

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // The flag is stored before onFragmentVisible runs, so a subclass calling
        // isFragmentVisible from there sees true.
        fragmentVisible = menuVisible;

        if (menuVisible) {
            onFragmentVisible();
        }
    }

    public abstract void onFragmentVisible();

    public boolean isFragmentVisible() {
        return fragmentVisible;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupSwipeRefreshLayout();
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    private void setupSwipeRefreshLayout() {
        // Layouts without a swipe layout skip this. Otherwise this fragment receives onRefresh.
        if (swipeRefreshLayout == null) {
            return;
        }
        int color = ContextCompat.getColor(getContext(), R.color.colorRefresh);
        swipeRefreshLayout.setColorSchemeColors(color);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void showLoading() {
        // Unlike hideLoading, this does not check spinnerContainer for null, so it must be called
        // while the views are bound.
        spinnerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // Ends both the pull-to-refresh indicator and the full-screen spinner.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (spinnerContainer != null) {
            spinnerContainer.setVisibility(View.GONE);
        }
    }

    protected abstract void onRetryButtonClick();
}
