package e.c.a;

import android.content.Context;

/**
 * Stand-in for the image loader's request manager: c the loader, d_4 the context.
 */
public class h {
    public final b c;
    public final Context d_4;

    public h(b loader, Context context) {
        this.c = loader;
        this.d_4 = context;
    }
}
