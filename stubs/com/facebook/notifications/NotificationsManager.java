// Stand-in for Facebook's in-app notifications library (com.facebook.notifications), which shows
// the card of a Facebook push campaign. No such campaign service exists here, so no intent carries
// a card: nothing is shown and the call answers false. Written from the app's calls only.
package com.facebook.notifications;

import android.app.Activity;

public class NotificationsManager {

    /** Returns whether a card was presented. */
    public static boolean presentCardFromNotification(Activity activity) {
        return false;
    }
}
