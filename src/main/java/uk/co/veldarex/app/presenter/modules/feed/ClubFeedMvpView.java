package uk.co.veldarex.app.presenter.modules.feed;

import android.support.annotation.Nullable;

import io.realm.RealmResults;

import uk.co.veldarex.app.model.db.models.ClubFeedItem;
import uk.co.veldarex.app.presenter.MvpView;

/**
 * MVP view interface.
 * In any case the view needs for showLoading and hideLoading implementation
 */
public interface ClubFeedMvpView extends MvpView {
    /**
     * Receives stored items sorted by approved, then uploaded, newest first; may be empty.
     */
    void onClubFeedSuccessful(RealmResults<ClubFeedItem> realmResults);

    void onError(@Nullable Throwable throwable);
}
