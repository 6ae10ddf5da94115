package d.b.c;

import android.app.Activity;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import d.n.b.q;

/**
 * Stand-in for the support library's activity base. It hands fragments and the contextual action
 * mode on to the framework's own, and pops the fragment back stack on back before finishing.
 */
public class i extends Activity {

    public q getSupportFragmentManager() {
        return new q(getFragmentManager());
    }

    public d.b.g.a startSupportActionMode(final d.b.g.a.a_2 callback) {
        final d.b.g.a wrapper = new d.b.g.a();
        wrapper.mode = startActionMode(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                wrapper.mode = mode;
                return callback.d(wrapper, menu);
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                wrapper.mode = mode;
                return callback.a(wrapper, menu);
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return callback.c(wrapper, item);
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                callback.b(wrapper);
            }
        });
        return wrapper.mode == null ? null : wrapper;
    }

    @Override
    public void onBackPressed() {
        if (!getFragmentManager().popBackStackImmediate()) {
            super.onBackPressed();
        }
    }
}
