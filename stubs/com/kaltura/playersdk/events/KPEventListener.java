// Stand-in for the Kaltura player SDK's KPEventListener (com.kaltura.playersdk.events): all player
// events in one listener (playhead in seconds).
package com.kaltura.playersdk.events;

import com.kaltura.playersdk.PlayerViewController;
import com.kaltura.playersdk.types.KPError;

public interface KPEventListener {
    void onKPlayerStateChanged(PlayerViewController playerViewController, KPlayerState state);

    void onKPlayerError(PlayerViewController playerViewController, KPError error);

    void onKPlayerPlayheadUpdate(PlayerViewController playerViewController, float currentTime);

    void onKPlayerFullScreenToggeled(PlayerViewController playerViewController, boolean isFullscreen);
}
