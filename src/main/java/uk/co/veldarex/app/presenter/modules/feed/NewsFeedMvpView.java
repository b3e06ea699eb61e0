package uk.co.veldarex.app.presenter.modules.feed;

import android.support.annotation.Nullable;

import io.realm.RealmResults;

import uk.co.veldarex.app.model.db.models.NewsFeedItem;
import uk.co.veldarex.app.presenter.MvpView;

/**
 * MVP view interface.
 * In any case the view needs for showLoading and hideLoading implementation
 */
public interface NewsFeedMvpView extends MvpView {
    /**
     * Receives stored news items after a feed request is saved.
     */
    void onNewsFeedSuccessful(RealmResults<NewsFeedItem> realmResults);

    void onNewsFeedFullSuccessful(String nid);

    /**
     * The throwable may be null, so implementations must handle a missing cause.
     */
    void onError(@Nullable Throwable throwable);
}
