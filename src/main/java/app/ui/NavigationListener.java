package app.ui;

import com.zaldanex.fastfacebookfiledownloader.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds the activity for the bottom navigation callbacks.
 */
public final class NavigationListener implements BottomNavigationView.b {
    public final MainActivity activity;

    public NavigationListener(MainActivity activity) {
        this.activity = activity;
    }
}
