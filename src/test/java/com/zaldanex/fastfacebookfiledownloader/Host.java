package com.zaldanex.fastfacebookfiledownloader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;

import androidx.core.content.FileProvider;

import com.android.providers.media.MediaProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

/** The host's part, as Android does it: the media provider, file roots and DownloadService's binder. */
public final class Host {

    /**
     * Call before building an activity, since onStart binds DownloadService. Returns the service
     * whose binder answers that bind.
     */
    public static DownloadService prepare() {
        // A device keeps one storage folder, but each test has its own: FileProvider's cached
        // roots of an earlier test are dropped.
        try {
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            // A failure here stops setup, so no test runs with the roots of an earlier test.
            throw new IllegalStateException(e);
        }
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        Application application = RuntimeEnvironment.getApplication();
        DownloadService service = Robolectric.setupService(DownloadService.class);
        // bindService for DownloadService then connects straight to this instance's binder.
        shadowOf(application).setComponentNameAndServiceForBindService(
                new ComponentName(application, DownloadService.class), service.onBind(null));
        return service;
    }
}
