/*
 * Deletes the locally stored club, Facebook, news and Instagram feed data through the database
 * manager; it makes no network calls and never talks to the view. Each feed's tables are deleted
 * in their own try block, so a failure is logged and the other feeds are still cleared.
 */
package uk.co.veldarex.app.presenter.modules.feed;

import android.util.Log;

import uk.co.veldarex.app.model.db.DatabaseManager;
import uk.co.veldarex.app.model.db.models.ClubFeed;
import uk.co.veldarex.app.model.db.models.ClubFeedItem;
import uk.co.veldarex.app.model.db.models.FacebookFeed;
import uk.co.veldarex.app.model.db.models.FacebookFeedFrom;
import uk.co.veldarex.app.model.db.models.FacebookFeedItem;
import uk.co.veldarex.app.model.db.models.InstagramFeed;
import uk.co.veldarex.app.model.db.models.InstagramFeedItem;
import uk.co.veldarex.app.model.db.models.NewsFeed;
import uk.co.veldarex.app.model.db.models.NewsFeedItem;
import uk.co.veldarex.app.presenter.Presenter;

public class SocialFeedPresenter extends Presenter<SocialFeedMvpView> {
    private DatabaseManager databaseManager;

    public SocialFeedPresenter(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    /**
     * Within one group, a failure skips the rest of that group. For example, if deleting ClubFeed
     * throws, ClubFeedItem is left in place, but the Facebook group still runs.
     */
    public void clearData() {
        try {
            databaseManager.deleteByClass(ClubFeed.class);
            databaseManager.deleteByClass(ClubFeedItem.class);
        } catch (DatabaseManager.DatabaseManagerException e) {
            Log.e(SocialFeedPresenter.class.getSimpleName(), e.getLocalizedMessage());
        }

        try {
            databaseManager.deleteByClass(FacebookFeed.class);
            databaseManager.deleteByClass(FacebookFeedItem.class);
            databaseManager.deleteByClass(FacebookFeedFrom.class);
        } catch (DatabaseManager.DatabaseManagerException e) {
            Log.e(SocialFeedPresenter.class.getSimpleName(), e.getLocalizedMessage());
        }

        try {
            databaseManager.deleteByClass(NewsFeed.class);
            databaseManager.deleteByClass(NewsFeedItem.class);
        } catch (DatabaseManager.DatabaseManagerException e) {
            Log.e(SocialFeedPresenter.class.getSimpleName(), e.getLocalizedMessage());
        }

        try {
            databaseManager.deleteByClass(InstagramFeed.class);
            databaseManager.deleteByClass(InstagramFeedItem.class);
        } catch (DatabaseManager.DatabaseManagerException e) {
            Log.e(SocialFeedPresenter.class.getSimpleName(), e.getLocalizedMessage());
        }
    }

    /**
     * Nothing to set up on attach; the presenter only acts through clearData.
     */
    @Override
    public void onViewAttached() {
    }
}
