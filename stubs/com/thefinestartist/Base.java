// Stand-in for com.thefinestartist.Base (FinestWebView's helper library): keeps the application
// context for code that has none at hand. Written from the app's calls only.
package com.thefinestartist;

import android.content.Context;

public class Base {

    private static Context context;

    public static void initialize(Context context) {
        Base.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
