package com.google.android.exoplayer2.util;

import android.os.Build;

/**
 * Stand-in for the media player's device helper: the SDK level.
 */
public final class Util {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
}
