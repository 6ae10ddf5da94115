package d.i.b;

import android.app.PendingIntent;

/**
 * Stand-in for the support library's notification action: an icon, a title and what it sends.
 */
public class i {
    public final int icon;
    public final CharSequence title;
    public final PendingIntent intent;

    public i(int icon, CharSequence title, PendingIntent intent) {
        this.icon = icon;
        this.title = title;
        this.intent = intent;
    }
}
