// Stand-in for Twitter Kit's Callback (com.twitter.sdk.android.core): the answer to a request,
// delivered on the main thread. Written from the app's calls only.
package com.twitter.sdk.android.core;

public abstract class Callback<T> {

    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
