package com.google.android.exoplayer2;

/**
 * Stand-in for the media player's media item: the address it plays.
 */
public final class MediaItem {
    public final String uri;

    private MediaItem(String uri) {
        this.uri = uri;
    }

    public static MediaItem fromUri(String uri) {
        return new MediaItem(uri);
    }
}
