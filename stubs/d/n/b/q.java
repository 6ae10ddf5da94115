package d.n.b;

import android.app.FragmentManager;

/**
 * Stand-in for the support library's fragment manager, over the framework FragmentManager.
 */
public class q {
    public final FragmentManager manager;

    public q(FragmentManager manager) {
        this.manager = manager;
    }
}
