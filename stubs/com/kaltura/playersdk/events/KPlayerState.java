// Stand-in for the Kaltura player SDK's KPlayerState (com.kaltura.playersdk.events): player states.
package com.kaltura.playersdk.events;

public enum KPlayerState {
    READY,
    PLAYING,
    PAUSED
}
