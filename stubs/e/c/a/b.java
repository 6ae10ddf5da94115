package e.c.a;

import android.content.Context;

/**
 * Stand-in for the image loader's entry point: it gives the request manager of a context.
 */
public class b {

    public static h d(Context context) {
        return new h(new b(), context);
    }
}
