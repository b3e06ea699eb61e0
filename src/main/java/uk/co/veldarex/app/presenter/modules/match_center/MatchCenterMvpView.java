/*
 * Callbacks the match centre presenter uses to tell the screen that match info is stored, stats
 * are not available, commentary has arrived, or a request failed.
 */
package uk.co.veldarex.app.presenter.modules.match_center;

import android.support.annotation.Nullable;

import java.util.List;

import uk.co.veldarex.app.model.api.models.fixtures.Messages;
import uk.co.veldarex.app.presenter.MvpView;

public interface MatchCenterMvpView extends MvpView {

    void onError(@Nullable Throwable error);
    void onMatchInfoSuccess();
    void onStatsNotAvailabke();
    void onCommentarySuccess(List<Messages> messages);
}
