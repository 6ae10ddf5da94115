/*
 * Plays nothing and only records calls: prepare always sets buffering, and stored listeners are
 * never notified, whereas the real player loads its media and reports changes to its listeners.
 */
package com.google.android.exoplayer2;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the media player, a renderer that is not rebuilt here: it plays nothing and keeps
 * the state its callers set and read.
 */
public class SimpleExoPlayer implements Player {
    public final List<MediaItem> mediaItems = new ArrayList<>();
    public final List<Player.Listener> listeners = new ArrayList<>();
    public boolean playWhenReady;
    public boolean prepared;
    public boolean released;
    public int playbackState = STATE_IDLE;
    public int repeatMode = REPEAT_MODE_OFF;
    public int window;
    public long position;

    SimpleExoPlayer(Builder builder) {
    }

    public void setMediaItems(List<MediaItem> items) {
        mediaItems.clear();
        mediaItems.addAll(items);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void seekTo(int windowIndex, long positionMs) {
        this.window = windowIndex;
        this.position = positionMs;
    }

    public void prepare() {
        prepared = true;
        playbackState = STATE_BUFFERING;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public void addListener(Player.Listener listener) {
        listeners.add(listener);
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    public int getRepeatMode() {
        return repeatMode;
    }

    public long getCurrentPosition() {
        return position;
    }

    public int getCurrentWindowIndex() {
        return window;
    }

    public void release() {
        released = true;
        prepared = false;
    }

    /** Builds one player; a second build throws. */
    public static final class Builder {
        private boolean buildCalled;

        public Builder(Context context) {
        }

        public SimpleExoPlayer build() {
            if (buildCalled) {
                throw new IllegalStateException();
            }
            buildCalled = true;
            return new SimpleExoPlayer(this);
        }
    }
}
