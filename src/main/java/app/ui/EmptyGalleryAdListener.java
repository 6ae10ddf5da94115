/*
 * Callback object shared as a singleton by the gallery's empty-list path. Its a method copies
 * MyGallery.adLoaded into a local and has no other effect.
 */
package app.ui;

import com.zaldanex.fastfacebookfiledownloader.MyGallery;

import e.d.b.c.a.y.b;
import e.d.b.c.a.y.c_2;

public final class EmptyGalleryAdListener implements c_2 {
    public static final EmptyGalleryAdListener instance = new EmptyGalleryAdListener();

    @Override
    public final void a(b status) {
        int adLoaded = MyGallery.adLoaded;
    }
}
