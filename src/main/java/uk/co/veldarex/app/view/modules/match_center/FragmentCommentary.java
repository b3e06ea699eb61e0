/*
 * Shows live match commentary for the first stored match, fetched through the presenter and
 * refreshed every ten seconds from a background thread. On activity creation it attaches itself to
 * the presenter and reads the stored match list. It then either shows a "not available" empty
 * view, or makes a first request and starts polling. The presenter calls back into
 * onCommentarySuccess, which builds a fresh adapter, or into onError, which updates the empty view
 * and shows a dialog. onDestroyView stops the polling thread and then detaches the presenter.
 */
package uk.co.veldarex.app.view.modules.match_center;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import uk.co.veldarex.app.AppFlavor;
import uk.co.veldarex.app.R;
import uk.co.veldarex.app.commons.di.ComponentsHelper;
import uk.co.veldarex.app.commons.di.module.FragmentModule;
import uk.co.veldarex.app.model.api.models.fixtures.Messages;
import uk.co.veldarex.app.model.db.models.MatchInfoItem;
import uk.co.veldarex.app.presenter.modules.match_center.MatchCenterMvpView;
import uk.co.veldarex.app.presenter.modules.match_center.MatchCenterPresenter;
import uk.co.veldarex.app.view.modules.BaseFragment;
import uk.co.veldarex.app.view.ui.dialog.AppDialog;
import uk.co.veldarex.app.view.ui.spinner.SpinnerLoading;

public class FragmentCommentary extends BaseFragment implements MatchCenterMvpView {


    public static final String TAG = FragmentCommentary.class.getSimpleName();

    /**
     * Only element 0 is ever read, so the list must hold at least one item when onActivityCreated
     * runs.
     */
    List<MatchInfoItem> matchInfoItems;

    @Inject
    SpinnerLoading spinnerLoading;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.emptyView)
    View emptyView;

    @Inject
    MatchCenterPresenter matchCenterPresenter;

    CommentaryAdapter commentaryAdapter;

    /**
     * Set by update and cleared in onDestroyView; it is non-null only while polling runs.
     */
    Thread pollingThread;

    public FragmentCommentary() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_commentary, container, false);
    }

    @Override
    public void showLoading() {
        spinnerLoading.show();
    }

    @Override
    public void hideLoading() {
            spinnerLoading.dismiss();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Attached before any request so that results can be delivered to this view.
        matchCenterPresenter.attachView(this);

        matchInfoItems = matchCenterPresenter.getStoredUpcomingMatchInfo();



        // For a fixture, or when the flavor check matches, no request is made and the empty view
        // is shown; otherwise commentary is fetched.
        if (matchInfoItems.get(0).isMatchFixture() || "stratford".equalsIgnoreCase(AppFlavor.BLACKBURN.getValue())) {

            if (matchInfoItems.get(0).getMatchStatus() == null) {
                showEmptyView();
            } else {
                showEmptyView();
            }

        } else {
            // The path is "commentary/<auth key>/<match id>" plus fixed query options; the same
            // string is rebuilt on each poll.
            matchCenterPresenter
                    .requestCommentary(String.format("commentary/%s/%s?type=auto&_fmt=json&_rt=c",
                            getResources().getString(R.string.auth_key),
                            matchInfoItems.get(0).getId()));
            // The first request goes out at once; polls then follow 10 s apart, at 10 s, 20 s, 30
            // s and so on.
            update();

        }


    }

    @Override
    public void onDestroyView() {
        // Interrupting wakes the thread from its sleep with InterruptedException, which ends the
        // loop. It is done before detaching so no further ticks post requests.
        if (pollingThread != null) {
            pollingThread.interrupt();
            pollingThread = null;
        }
        matchCenterPresenter.detachView();
        super.onDestroyView();
    }

    // Re-requests the commentary every 10 seconds while the activity is attached.
    private void update() {

        Thread t = new Thread() {

            @Override
            public void run() {
                try {
                    // The sleep comes before each request, so the first poll runs 10000 ms after
                    // start.
                    while (!isInterrupted()) {
                        Thread.sleep(10000);
                        final Activity activity = getActivity();
                        // A null activity means the fragment is not attached; that tick is skipped
                        // but the loop keeps going.
                        if (activity != null) {
                            // Posted to the UI thread so the request and the resource lookup run
                            // there rather than on this worker.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    matchCenterPresenter
                                            .requestCommentary(
                                                    String.format("commentary/%s/%s?type=auto&_fmt=json&_rt=c",
                                                            getResources().getString(R.string.auth_key),
                                                            matchInfoItems.get(0).getId())
                                            );
                                }
                            });
                        }
                    }
                } catch (InterruptedException e) {
                    // Reached when an interrupt lands during sleep; run then returns and the
                    // thread ends.
                    e.printStackTrace();
                }
            }
        };

        // Kept so that onDestroyView can interrupt it.
        pollingThread = t;
        t.start();

    }

    private boolean isPlayingOrPlayed() {
        return matchInfoItems.get(0) != null ? (matchInfoItems.get(0).isMatchPlayingNow() ||
                matchInfoItems.get(0).hasMatchPlayed()) : false;
    }

    private void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
        // Reuses the empty view's title to show the not-available message.
        TextView subtitleView = ButterKnife.findById(emptyView, R.id.emptyTitle);
        subtitleView.setText(getString(R.string.commentary_not_available));
    }

    @Override
    protected void setupFragmentComponent(ComponentsHelper componentsHelper) {
        componentsHelper.getAppComponent()
                .plus(new FragmentModule(getActivity()))
                .inject(this);
    }

    @Override
    public void onError(@Nullable Throwable error) {

        // The adapter is null until the first success. Once it exists, the empty view is shown
        // only when its list has no items.
        if (commentaryAdapter != null)
            onAdapterDataChanged(commentaryAdapter);
        if (error != null) {
            // The dialog shows the error's localized message and closes when OK is tapped.
            new AppDialog.Builder(getActivity())
                    .setTitle(R.string.dialog_title_error)
                    .setMessage(error.getLocalizedMessage())
                    .setCancelable(true)
                    .setPositiveButton(android.R.string.ok, (dialog1, which) -> dialog1.dismiss())
                    .show();
        }
    }

    private void onAdapterDataChanged(CommentaryAdapter commentaryAdapter) {
        // Example: with 0 items emptyView is shown and the list is hidden; with 3 items it is the
        // reverse.
        final boolean isEmptyViewVisible = commentaryAdapter.getItemCount() == 0;
        emptyView.setVisibility(isEmptyViewVisible ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(isEmptyViewVisible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onStatsNotAvailabke() {
    }

    @Override
    public void onCommentarySuccess(List<Messages> messages) {
        setUpRecyclerView(messages);
    }

    private void setUpRecyclerView(List<Messages> commentaryItems) {


         // A new adapter is built for every result, wrapping the delivered list.
         commentaryAdapter
                                = new CommentaryAdapter(commentaryItems);
        // The layout manager is set only on the first result and kept for later polls.
        if (recyclerView.getLayoutManager() == null) {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(mLayoutManager);
        }
        // Passing false leaves the current row views in place rather than removing and recycling
        // them all, which suits adapters that share one row type.
        recyclerView.swapAdapter(commentaryAdapter, false);
        commentaryAdapter.notifyDataSetChanged();



    }

    @Override
    public void onMatchInfoSuccess() {
    }
}
