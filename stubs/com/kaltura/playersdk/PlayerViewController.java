// Stand-in for the Kaltura player SDK's PlayerViewController (com.kaltura.playersdk). The streaming
// service and its web player cannot be had here: the view is a plain dark player area that goes
// through the player states (READY once configured, PLAYING on "doPlay" or autoplay, PAUSED when
// released) and toggles full screen when tapped, telling its listeners on the main thread.
package com.kaltura.playersdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.kaltura.playersdk.events.KPEventListener;
import com.kaltura.playersdk.events.KPFullScreenToggledEventListener;
import com.kaltura.playersdk.events.KPPlayheadUpdateEventListener;
import com.kaltura.playersdk.events.KPStateChangedEventListener;
import com.kaltura.playersdk.events.KPlayerState;

import java.util.ArrayList;
import java.util.List;

public class PlayerViewController extends FrameLayout {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<KPEventListener> eventListeners = new ArrayList<>();
    private KPFullScreenToggledEventListener fullScreenListener;
    private KPPlayheadUpdateEventListener playheadListener;
    private KPStateChangedEventListener stateListener;
    private KPPlayerConfig config;
    private KPlayerState state;
    private boolean fullScreen;

    public PlayerViewController(Context context) {
        this(context, null);
    }

    public PlayerViewController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerViewController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        setOnClickListener(v -> toggleFullScreen());
    }

    public void loadPlayerIntoActivity(Activity activity) {
    }

    public void initWithConfiguration(KPPlayerConfig config) {
        this.config = config;
        changeState(KPlayerState.READY);
        if (config.autoPlay) {
            changeState(KPlayerState.PLAYING);
        }
    }

    public void setOnKPFullScreenToggledEventListener(KPFullScreenToggledEventListener listener) {
        fullScreenListener = listener;
    }

    /** Nothing plays, so the playhead never moves and this listener is never called. */
    public void setOnKPPlayheadUpdateEventListener(KPPlayheadUpdateEventListener listener) {
        playheadListener = listener;
    }

    public void setOnKPStateChangedEventListener(KPStateChangedEventListener listener) {
        stateListener = listener;
    }

    public void addEventListener(KPEventListener listener) {
        eventListeners.add(listener);
    }

    /** Player commands: "doPlay" and "doPause"; other notifications change nothing here. */
    public void sendNotification(String name, String params) {
        if (config == null) {
            return;
        }
        if ("doPlay".equals(name)) {
            changeState(KPlayerState.PLAYING);
        } else if ("doPause".equals(name)) {
            changeState(KPlayerState.PAUSED);
        }
    }

    public void resumePlayer() {
        if (config != null && config.autoPlay && state == KPlayerState.PAUSED) {
            changeState(KPlayerState.PLAYING);
        }
    }

    /** The position is always 0 here, so there is nothing to save. */
    public void releaseAndSavePosition(boolean shouldSave) {
        if (state == KPlayerState.PLAYING) {
            changeState(KPlayerState.PAUSED);
        }
    }

    public void removePlayer() {
        config = null;
        state = null;
        eventListeners.clear();
        fullScreenListener = null;
        playheadListener = null;
        stateListener = null;
    }

    private void changeState(final KPlayerState newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        // Posted, so listeners added right after the call that changed the state hear it too.
        mainHandler.post(() -> {
            if (stateListener != null) {
                stateListener.onKPlayerStateChanged(this, newState);
            }
            for (KPEventListener listener : new ArrayList<>(eventListeners)) {
                listener.onKPlayerStateChanged(this, newState);
            }
        });
    }

    private void toggleFullScreen() {
        fullScreen = !fullScreen;
        if (fullScreenListener != null) {
            fullScreenListener.onKPlayerFullScreenToggled(this, fullScreen);
        }
        for (KPEventListener listener : new ArrayList<>(eventListeners)) {
            listener.onKPlayerFullScreenToggeled(this, fullScreen);
        }
    }
}
