// Stand-in for Twitter Kit's Tweet model (com.twitter.sdk.android.core.models): the fields of a
// timeline entry that the tweet list shows, read from the timeline JSON.
package com.twitter.sdk.android.core.models;

import com.google.gson.annotations.SerializedName;

public class Tweet {

    @SerializedName("id")
    public long id;

    @SerializedName("created_at")
    public String createdAt;

    @SerializedName("text")
    public String text;

    @SerializedName("user")
    public User user;
}
