// Stand-in for Twitter Kit's TweetTimelineListAdapter (com.twitter.sdk.android.tweetui): a list
// adapter over a UserTimeline, one plain text row per tweet (author, then text). It loads the
// timeline's newest page when built and again on refresh.
package com.twitter.sdk.android.tweetui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Tweet;

import java.util.ArrayList;
import java.util.List;

public class TweetTimelineListAdapter extends BaseAdapter {

    private final Context context;
    private final UserTimeline timeline;
    private List<Tweet> tweets = new ArrayList<>();

    private TweetTimelineListAdapter(Context context, UserTimeline timeline) {
        this.context = context;
        this.timeline = timeline;
        refresh(null);
    }

    /** Reloads the newest page, replacing the rows, then tells the callback (which may be null). */
    public void refresh(final Callback<TimelineResult<Tweet>> callback) {
        timeline.next(null, new Callback<TimelineResult<Tweet>>() {
            @Override
            public void success(Result<TimelineResult<Tweet>> result) {
                tweets = new ArrayList<>(result.data.items);
                notifyDataSetChanged();
                if (callback != null) {
                    callback.success(result);
                }
            }

            @Override
            public void failure(TwitterException exception) {
                if (callback != null) {
                    callback.failure(exception);
                }
            }
        });
    }

    @Override
    public int getCount() {
        return tweets.size();
    }

    @Override
    public Tweet getItem(int position) {
        // Only the newest page is ever fetched, so the list never grows past it, unlike Twitter
        // Kit, where reading an item near the end of the list makes the adapter load the next
        // older page.
        return tweets.get(position);
    }

    @Override
    public long getItemId(int position) {
        return tweets.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        Tweet tweet = getItem(position);
        StringBuilder text = new StringBuilder();
        if (tweet.user != null) {
            text.append(tweet.user.name).append(" @").append(tweet.user.screenName).append('\n');
        }
        row.setText(text.append(tweet.text));
        return row;
    }

    public static class Builder {
        private final Context context;
        private UserTimeline timeline;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTimeline(UserTimeline timeline) {
            this.timeline = timeline;
            return this;
        }

        public TweetTimelineListAdapter build() {
            return new TweetTimelineListAdapter(context, timeline);
        }
    }
}
