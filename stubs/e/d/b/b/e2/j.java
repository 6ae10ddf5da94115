package e.d.b.b.e2;

import android.content.Context;

import e.d.b.c.a.y.b;
import e.d.b.c.a.y.c_2;

/**
 * Stand-in for the ad service's start-up, an ad service that is not rebuilt here: it starts
 * nothing and reports that it is done.
 */
public class j {

    public static void k(Context context, c_2 listener) {
        listener.a(new b());
    }
}
