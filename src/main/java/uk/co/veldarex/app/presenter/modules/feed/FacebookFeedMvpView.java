package uk.co.veldarex.app.presenter.modules.feed;

import android.support.annotation.Nullable;

import io.realm.RealmResults;

import uk.co.veldarex.app.model.db.models.FacebookFeedItem;
import uk.co.veldarex.app.presenter.MvpView;

/**
 * MVP view interface.
 * In any case the view needs for showLoading and hideLoading implementation
 */
public interface FacebookFeedMvpView extends MvpView {
    /**
     * Receives stored items sorted by update time, newest first; called after each saved page.
     */
    void onFacebookFeedSuccessful(RealmResults<FacebookFeedItem> realmResults);

    void onError(@Nullable Throwable throwable);
}
