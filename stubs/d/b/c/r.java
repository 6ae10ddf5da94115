package d.b.c;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Stand-in for the support library's dialog base; the framework AlertDialog does the work.
 */
public class r extends AlertDialog {

    public r(Context context, int theme) {
        super(context, theme);
    }
}
