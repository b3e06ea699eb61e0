// Stand-in for the Kaltura player SDK's KPFullScreenToggledEventListener (com.kaltura.playersdk.events).
package com.kaltura.playersdk.events;

import com.kaltura.playersdk.PlayerViewController;

public interface KPFullScreenToggledEventListener {
    void onKPlayerFullScreenToggled(PlayerViewController playerViewController, boolean isFullscreen);
}
