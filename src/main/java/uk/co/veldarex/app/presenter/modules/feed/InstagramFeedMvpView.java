package uk.co.veldarex.app.presenter.modules.feed;

import android.support.annotation.Nullable;

import io.realm.RealmResults;

import uk.co.veldarex.app.model.db.models.InstagramFeedItem;
import uk.co.veldarex.app.presenter.MvpView;

/**
 * MVP view interface.
 * In any case the view needs for showLoading and hideLoading implementation
 */
public interface InstagramFeedMvpView extends MvpView {
    /**
     * Receives stored items sorted by creation time, newest first; called after each saved page.
     */
    void onInstagramFeedSuccessful(RealmResults<InstagramFeedItem> realmResults);

    void onError(@Nullable Throwable throwable);
}
