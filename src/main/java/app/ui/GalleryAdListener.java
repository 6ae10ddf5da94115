/*
 * Stateless c_2 callback exposed as one shared instance. Its a method reads MyGallery.adLoaded
 * into a local and does nothing further.
 */
package app.ui;

import com.zaldanex.fastfacebookfiledownloader.MyGallery;

import e.d.b.c.a.y.b;
import e.d.b.c.a.y.c_2;

public final class GalleryAdListener implements c_2 {
    public static final GalleryAdListener instance;

    @Override
    public final void a(b status) {
        int adLoaded = MyGallery.adLoaded;
    }

    static {
        // Built once during class initialization, so every use of instance refers to the same
        // object.
        GalleryAdListener galleryAdListener = new GalleryAdListener();
        instance = galleryAdListener;
    }
}
