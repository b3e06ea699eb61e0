// Stand-in for Twitter Kit's Result (com.twitter.sdk.android.core): the data a successful request
// returned. Written from the app's calls only.
package com.twitter.sdk.android.core;

public class Result<T> {

    public final T data;

    public Result(T data) {
        this.data = data;
    }
}
