// Stand-in for ExoPlayer 2 (not served by any registry here). Nothing is decoded or shown:
// the player only keeps its state (source, window, position, play-when-ready, playback state,
// listeners) and tells the listeners when the state or play-when-ready changes.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.concurrent.CopyOnWriteArraySet;

public class SimpleExoPlayer implements ExoPlayer {
    private final CopyOnWriteArraySet<EventListener> listeners = new CopyOnWriteArraySet<>();
    private MediaSource source;
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    private int windowIndex;
    private long positionMs;

    SimpleExoPlayer() {
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    /** Keeps the place set by an earlier seekTo. */
    public void prepare(MediaSource mediaSource) {
        prepare(mediaSource, false, true);
    }

    /** resetPosition goes back to the start of window 0. */
    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        source = mediaSource;
        if (resetPosition) {
            windowIndex = 0;
            positionMs = 0;
        }
        setState(STATE_READY);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady;
            notifyState();
        }
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    /** C.TIME_UNSET means the window's start. */
    public void seekTo(int windowIndex, long positionMs) {
        this.windowIndex = windowIndex;
        this.positionMs = positionMs == C.TIME_UNSET ? 0 : Math.max(0, positionMs);
    }

    public int getCurrentWindowIndex() {
        return windowIndex;
    }

    public long getCurrentPosition() {
        return positionMs;
    }

    /** A prepared source can be sought in. */
    public boolean isCurrentWindowSeekable() {
        return source != null;
    }

    /** Goes back to idle; the position is kept. */
    public void stop() {
        source = null;
        setState(STATE_IDLE);
    }

    public void release() {
        stop();
        listeners.clear();
    }

    private void setState(int state) {
        if (playbackState != state) {
            playbackState = state;
            notifyState();
        }
    }

    private void notifyState() {
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }
}
