package com.google.android.exoplayer2;

/**
 * Stand-in for the media player's interface: its states, repeat modes and listener.
 */
public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int REPEAT_MODE_OFF = 0;
    int REPEAT_MODE_ALL = 2;

    /** Player events: the loading state and the shuffle mode. */
    interface Listener {
        default void onIsLoadingChanged(boolean isLoading) {
        }

        default void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        }
    }
}
