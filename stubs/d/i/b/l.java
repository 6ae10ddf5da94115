package d.i.b;

import android.app.Notification;
import android.content.Context;
import android.os.Build;

import java.util.ArrayList;

/**
 * Stand-in for the support library's notification builder, over Notification.Builder. Fields: q
 * colour, l/m/n progress max, progress and indeterminate, b_3 the actions, u the template whose
 * icon is the small icon and whose flags are set by e, i the priority.
 */
public class l {
    public final Context context;
    public final String channelId;
    public CharSequence text;
    public CharSequence title;
    public int q;
    public int l;
    public int m;
    public boolean n;
    public ArrayList<i> b_3 = new ArrayList<>();
    public Notification u = new Notification();
    public int i;

    public l(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public l c(CharSequence text) {
        this.text = text;
        return this;
    }

    public l d(CharSequence title) {
        this.title = title;
        return this;
    }

    public void e(int flag, boolean set) {
        if (set) {
            u.flags |= flag;
        } else {
            u.flags &= ~flag;
        }
    }

    @SuppressWarnings("deprecation")
    public Notification a() {
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
        builder.setContentText(text).setContentTitle(title).setColor(q).setProgress(l, m, n)
                .setSmallIcon(u.icon).setPriority(i);
        for (i action : b_3) {
            builder.addAction(action.icon, action.title, action.intent);
        }
        Notification notification = builder.build();
        notification.flags |= u.flags;
        return notification;
    }
}
