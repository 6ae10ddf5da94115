package e.d.b.c.c;

import android.util.Log;

/**
 * Stand-in for the services library's logging helper.
 */
public class k {

    public static void Q2(String message, Throwable cause) {
        Log.e("k", message, cause);
    }
}
