package d.i.b;

import android.app.Activity;
import android.os.Build;

/**
 * Stand-in for the support library's activity helper: asks the framework for permissions.
 */
public class a {

    public static void e(Activity activity, String[] permissions, int requestCode) {
        if (Build.VERSION.SDK_INT >= 23) {
            activity.requestPermissions(permissions, requestCode);
        }
    }
}
