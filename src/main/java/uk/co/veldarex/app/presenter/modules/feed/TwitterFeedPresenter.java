/*
 * Each time the view attaches, builds a Twitter UserTimeline for the screen name held in the
 * twitter_screen_name string resource and passes it to the view.
 */
package uk.co.veldarex.app.presenter.modules.feed;

import android.content.Context;

import com.twitter.sdk.android.tweetui.UserTimeline;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.commons.di.qualifier.ApplicationContext;
import uk.co.veldarex.app.presenter.Presenter;

public class TwitterFeedPresenter extends Presenter<TwitterFeedMvpView> {
    private Context context;

    public TwitterFeedPresenter(@ApplicationContext Context context) {
        this.context = context;
    }

    @Override
    public void onViewAttached() {
        // When no view is attached, no timeline is built and nothing is delivered.
        if (isViewAttached()) {
            UserTimeline timeline = new UserTimeline.Builder()
                        .screenName(context.getString(R.string.twitter_screen_name))
                        .build();

            getMvpView().onUserTimeline(timeline);
        }
    }
}
