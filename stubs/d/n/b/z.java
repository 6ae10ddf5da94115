package d.n.b;

import android.app.FragmentTransaction;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the support library's fragment transaction, over the framework one.
 */
public class z {
    public final FragmentTransaction transaction;

    public z(q manager) {
        this.transaction = manager.manager.beginTransaction();
    }

    public z g(int containerId, Fragment fragment) {
        transaction.replace(containerId, fragment);
        return this;
    }

    public z c(String name) {
        transaction.addToBackStack(name);
        return this;
    }

    public int d() {
        return transaction.commit();
    }
}
