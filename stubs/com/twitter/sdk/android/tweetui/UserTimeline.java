// Stand-in for Twitter Kit's UserTimeline (com.twitter.sdk.android.tweetui): a user's tweets, newest
// first, read as JSON from the server the twitter_base_url setting names:
//   GET {twitter_base_url}statuses/user_timeline.json?screen_name={name}[&max_id={id}]
// answering a JSON array of {"id", "created_at", "text", "user": {"name", "screen_name"}}.
// The request runs off the main thread; the callback is called on the main thread.
package com.twitter.sdk.android.tweetui;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Tweet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import uk.co.veldarex.app.R;

/**
 * Fetches a user's tweets unauthenticated with OkHttp from the twitter_base_url string, where
 * Twitter Kit calls the Twitter API through its authenticated client. next sends its argument as
 * max_id, for that id and older, whereas Twitter Kit's next takes a since_id for newer tweets.
 * Results and the failures it catches (bad base URL, network, HTTP status, unreadable JSON) reach
 * the callback on the main thread.
 */
public class UserTimeline {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String screenName;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private UserTimeline(String screenName) {
        this.screenName = screenName;
    }

    /** Loads the tweets older than or equal to maxId; a null maxId loads the newest page. */
    public void next(Long maxId, final Callback<TimelineResult<Tweet>> callback) {
        final Twitter twitter = Twitter.getInstance();
        HttpUrl base = HttpUrl.parse(twitter.getContext().getString(R.string.twitter_base_url));
        if (base == null) {
            deliverFailure(twitter, callback, new TwitterException("Invalid twitter_base_url"));
            return;
        }
        HttpUrl.Builder url = base.newBuilder()
                .addPathSegments("statuses/user_timeline.json")
                .addQueryParameter("screen_name", screenName);
        if (maxId != null) {
            url.addQueryParameter("max_id", String.valueOf(maxId));
        }
        CLIENT.newCall(new Request.Builder().url(url.build()).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverFailure(twitter, callback, new TwitterException("Timeline request failed", e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        deliverFailure(twitter, callback,
                                new TwitterException("Timeline request failed: HTTP " + response.code()));
                        return;
                    }
                    Tweet[] tweets = new Gson().fromJson(body.string(), Tweet[].class);
                    List<Tweet> items = tweets != null ? Arrays.asList(tweets) : new ArrayList<>();
                    mainHandler.post(() -> {
                        if (callback != null) {
                            callback.success(new Result<>(new TimelineResult<>(items)));
                        }
                    });
                } catch (IOException | JsonParseException e) {
                    deliverFailure(twitter, callback, new TwitterException("Timeline response unreadable", e));
                }
            }
        });
    }

    private void deliverFailure(Twitter twitter, final Callback<?> callback, final TwitterException e) {
        twitter.log(Log.WARN, e.getMessage());
        mainHandler.post(() -> {
            if (callback != null) {
                callback.failure(e);
            }
        });
    }

    public static class Builder {
        private String screenName;

        public Builder screenName(String screenName) {
            this.screenName = screenName;
            return this;
        }

        public UserTimeline build() {
            return new UserTimeline(screenName);
        }
    }
}
