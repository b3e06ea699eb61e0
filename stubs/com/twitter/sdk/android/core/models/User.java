// Stand-in for Twitter Kit's User model (com.twitter.sdk.android.core.models): a tweet's author.
package com.twitter.sdk.android.core.models;

import com.google.gson.annotations.SerializedName;

public class User {

    @SerializedName("name")
    public String name;

    @SerializedName("screen_name")
    public String screenName;
}
