package d.b.g;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

/**
 * Stand-in for the support library's contextual action mode, over the framework ActionMode.
 */
public class a {
    public ActionMode mode;

    public void c() {
        mode.finish();
    }

    public MenuInflater f() {
        return mode.getMenuInflater();
    }

    public void i() {
        mode.invalidate();
    }

    public void o(CharSequence title) {
        mode.setTitle(title);
    }

    /** Its callback: d create, a prepare, c item clicked, b destroyed. */
    public interface a_2 {
        boolean d(a mode, Menu menu);

        boolean a(a mode, Menu menu);

        boolean c(a mode, MenuItem item);

        void b(a mode);
    }
}
