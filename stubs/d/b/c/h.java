package d.b.c;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Stand-in for the support library's alert dialog and its builder, over the framework AlertDialog.
 */
public class h extends r {

    public h(Context context, int theme) {
        super(context, theme);
    }

    /** What the builder collects: f the message, g/h the positive button, i/j the negative one. */
    public static class AlertParams {
        public CharSequence title;
        public View view;
        public CharSequence f;
        public CharSequence g;
        public DialogInterface.OnClickListener h;
        public CharSequence i;
        public DialogInterface.OnClickListener j;
    }

    public static class a {
        public final AlertParams a = new AlertParams();
        public final Context context;
        public final int theme;

        public a(Context context) {
            this(context, 0);
        }

        public a(Context context, int theme) {
            this.context = context;
            this.theme = theme;
        }

        public a setTitle(CharSequence title) {
            a.title = title;
            return this;
        }

        public a setView(View view) {
            a.view = view;
            return this;
        }

        public h create() {
            h dialog = new h(context, theme);
            if (a.title != null) {
                dialog.setTitle(a.title);
            }
            if (a.f != null) {
                dialog.setMessage(a.f);
            }
            if (a.view != null) {
                dialog.setView(a.view);
            }
            if (a.g != null) {
                dialog.setButton(BUTTON_POSITIVE, a.g, a.h);
            }
            if (a.i != null) {
                dialog.setButton(BUTTON_NEGATIVE, a.i, a.j);
            }
            return dialog;
        }
    }
}
