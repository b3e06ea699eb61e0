/*
 * Shows the Facebook feed as a scrolling list and acts as the presenter's view.
 * setupFragmentComponent injects the navigator and presenter. onViewCreated builds the adapter
 * over the presenter's Realm results. onActivityCreated then attaches to the presenter and
 * requests data if the fragment is already visible. Scrolling to the end asks the presenter for
 * the next page. Success and error callbacks refresh the list state and the empty-state subtitle.
 * onDestroyView unregisters the adapter observer and detaches from the presenter. Tapping a row
 * with a link opens it in a web view through the navigator.
 */
package uk.co.veldarex.app.view.modules.feed.facebook;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import io.realm.RealmResults;

import javax.inject.Inject;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.commons.di.ComponentsHelper;
import uk.co.veldarex.app.commons.di.module.FragmentModule;
import uk.co.veldarex.app.model.db.models.FacebookFeedItem;
import uk.co.veldarex.app.presenter.modules.feed.FacebookFeedMvpView;
import uk.co.veldarex.app.presenter.modules.feed.FacebookFeedPresenter;
import uk.co.veldarex.app.view.modules.feed.BaseFeedFragment;
import uk.co.veldarex.app.view.navigation.Navigator;
import uk.co.veldarex.app.view.ui.dialog.AppDialog;

public class FacebookFeedFragment extends BaseFeedFragment implements
        FacebookFeedMvpView, FacebookFeedAdapter.OnItemClickListener {

    @Inject Navigator navigator;
    @Inject FacebookFeedPresenter presenter;

    private FacebookFeedAdapter adapter;
    /**
     * Created on the first successful load and registered once; set back to null in onDestroyView
     * so a later view registers a fresh one.
     */
    private RecyclerView.AdapterDataObserver dataObserver;

    @Override
    protected String getFeedTitle() {
        return getContext().getString(R.string.title_activity_feed_facebook);
    }

    @Override
    protected int getFragmentLayoutRes() {
        return R.layout.fragment_feed;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view is attached before the first request below can be triggered.
        presenter.attachView(this);
        if (isFragmentVisible()) {
            // Runs the same path as onFragmentVisible when the fragment is already visible at
            // creation.
            onFragmentVisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering stops the old observer from calling onAdapterDataChanged once this view is
        // gone.
        if (adapter != null && dataObserver != null) {
            adapter.unregisterAdapterDataObserver(dataObserver);
        }
        dataObserver = null;
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    protected void setupFragmentComponent(ComponentsHelper componentsHelper) {
        // plus builds a subcomponent with a FragmentModule for the host activity, and inject fills
        // the navigator and presenter fields.
        componentsHelper.getAppComponent()
                .plus(new FragmentModule(getActivity()))
                .inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView != null) {
            // isLastVisible casts the layout manager to LinearLayoutManager, so it must stay this
            // type.
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // autoUpdate is true, and the adapter reads the presenter's Realm results directly.
            adapter = new FacebookFeedAdapter(getActivity(),
                    presenter.getRealmResults(), true, this);
            recyclerView.setAdapter(adapter);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // onScrolled fires on each scroll step, so requestNext can be called several
                    // times while the last item stays visible.
                    if (isLastVisible()) {
                        presenter.requestNext();
                    }
                }
            });
        }
    }

    @Override
    protected void onRetryButtonClick() {
        if (presenter != null) {
            presenter.request(true);
        }
    }

    @Override
    public void onError(@Nullable Throwable throwable) {
        if (adapter != null) {
            // Runs on errors too, so the adapter-driven state updates even when no new data
            // arrives.
            onAdapterDataChanged(adapter);
        }
        // A dialog is shown only when a throwable is given, with its localized message.
        if (throwable != null) {
            new AppDialog.Builder(getActivity())
                    .setTitle(R.string.dialog_title_error)
                    .setMessage(throwable.getLocalizedMessage())
                    .setCancelable(true)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                    .show();
        }
    }

    @Override
    public void onFacebookFeedSuccessful(RealmResults<FacebookFeedItem> realmResults) {
        if (adapter != null) {
            // Registered only once, however many times a load succeeds.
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
        if (realmResults == null || realmResults.isEmpty()) {
            // An empty or null result shows the Facebook-specific blurb; any data restores the
            // default subtitle.
            setEmptySubtitle(R.string.eds_facebook_blurb);
        } else {
            setEmptySubtitle(getDefaultEmptySubtitle());
        }
    }

    @Override
    public void onItemClicked(int position, View v, String id, String link) {
        // Rows with a null or empty link do nothing when tapped.
        if (!TextUtils.isEmpty(link)) {
            navigator.navigateToWebView(getActivity(), link);
        }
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

    // True once the list has been scrolled to its last item
    private boolean isLastVisible() {
        // For example, 20 items, 5 on screen and the first visible at 15 gives 5 + 15 = 20 >= 20,
        // so true; with the first at 14 it is 19, so false. For an empty list the first position
        // is -1, so -1 >= 0 is false.
        boolean result = false;
        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int totalItemCount = layoutManager.getItemCount();
            int visibleItemCount = layoutManager.getChildCount();
            int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
            if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                result = true;
            }
        }
        return result;
    }

}
