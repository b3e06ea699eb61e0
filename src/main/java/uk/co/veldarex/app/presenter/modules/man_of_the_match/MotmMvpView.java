/*
 * Callbacks the man-of-the-match presenter uses to report a finished vote, the match's award
 * details or a failure to the screen.
 */
package uk.co.veldarex.app.presenter.modules.man_of_the_match;

import android.support.annotation.Nullable;

import uk.co.veldarex.app.presenter.MvpView;

public interface MotmMvpView extends MvpView {

    void onVoteSuccess();

    void onMomSuccess(String title, String summary, String description, boolean alreadyVoted);

    void onError(@Nullable Throwable error);
}
