/*
 * View contract for the Twitter feed screen: it receives a built user timeline, or an error that
 * may be null.
 */
package uk.co.veldarex.app.presenter.modules.feed;

import android.support.annotation.Nullable;

import com.twitter.sdk.android.tweetui.UserTimeline;

import uk.co.veldarex.app.presenter.MvpView;

public interface TwitterFeedMvpView extends MvpView {
    void onUserTimeline(UserTimeline userTimeline);

    void onError(@Nullable Throwable e);
}
