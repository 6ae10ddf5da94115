package com.zaldanex.fastfacebookfiledownloader;

import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app on Robolectric, its host here: mvn -B -q test -Dtest=Launcher */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() {
        Host.prepare();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("WebView loaded: " + shadowOf(activity.webView).getLastLoadedUrl());
        ViewGroup navigation = (ViewGroup) activity.findViewById(R.id.navigationId);
        for (int index = 0; index < navigation.getChildCount(); index++) {
            System.out.println("Navigation: " + ((Button) navigation.getChildAt(index)).getText());
        }
    }
}
