/*
 * Starts MainActivity once on Robolectric after Host.prepare, then prints the WebView's loaded
 * address and the title of each bottom navigation item. It asserts nothing.
 */
package com.zaldanex.fastfacebookfiledownloader;

import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app on Robolectric, its host here: mvn -B -q test -Dtest=Launcher */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() {
        // This must run before the activity is built, so the bindService call in onStart finds
        // DownloadService.
        Host.prepare();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("WebView loaded: " + shadowOf(activity.webView).getLastLoadedUrl());
        Menu navigation = ((BottomNavigationView) activity.findViewById(R.id.navigationId)).getMenu();
        for (int index = 0; index < navigation.size(); index++) {
            System.out.println("Navigation: " + navigation.getItem(index).getTitle());
        }
    }
}
