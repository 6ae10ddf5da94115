package com.zaldanex.fastfacebookfiledownloader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;

import com.android.providers.media.MediaProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The host's part, as Android does it: the media provider and DownloadService's binder. */
public final class Host {

    public static DownloadService prepare() {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        Application application = RuntimeEnvironment.getApplication();
        DownloadService service = Robolectric.setupService(DownloadService.class);
        shadowOf(application).setComponentNameAndServiceForBindService(
                new ComponentName(application, DownloadService.class), service.onBind(null));
        return service;
    }
}
