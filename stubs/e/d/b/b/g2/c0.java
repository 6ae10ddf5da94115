package e.d.b.b.g2;

import android.os.Build;

/**
 * Stand-in for the media player's device helper: the SDK level.
 */
public final class c0 {
    public static final int a_4 = Build.VERSION.SDK_INT;
}
