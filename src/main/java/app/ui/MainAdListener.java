/*
 * Singleton c_2 callback used when the download dialog is set up. Its a method copies
 * MainActivity.adLoaded into a local string and has no other effect.
 */
package app.ui;

import com.zaldanex.fastfacebookfiledownloader.MainActivity;

import e.d.b.c.a.y.b;
import e.d.b.c.a.y.c_2;

public final class MainAdListener implements c_2 {
    public static final MainAdListener instance;

    @Override
    public final void a(b status) {
        String adLoaded = MainActivity.adLoaded;
    }

    static {
        MainAdListener adListener = new MainAdListener();
        instance = adListener;
    }
}
