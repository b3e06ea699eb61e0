/*
 * Callbacks MediaContestPresenter calls on the main thread: the contest, the contest with all
 * stored choices and leaderboard, a vote added or removed, or an error. Title and description
 * arrive as empty strings, and the item as null, when no contest row is available.
 */
package uk.co.veldarex.app.presenter.modules.competitions;

import android.support.annotation.Nullable;

import java.util.List;

import uk.co.veldarex.app.model.db.models.MediaContestChoiceItem;
import uk.co.veldarex.app.model.db.models.MediaContestItem;
import uk.co.veldarex.app.model.db.models.MediaContestLeaderboardItem;
import uk.co.veldarex.app.presenter.MvpView;

public interface MediaContestMvpView extends MvpView {

    void onMediaContestSuccessful(String title, String description, MediaContestItem mediaContestItem);

    void onMediaContestChoiceSuccessful(String title,
                                        String description,
                                        MediaContestItem mediaContestItem,
                                        List<MediaContestChoiceItem> choices,
                                        List<MediaContestLeaderboardItem> leaderboard);

    void onAddMediaContestVoteSuccessful();

    void onDeleteMediaContestVoteSuccessful();

    void onError(@Nullable Throwable t);

}
