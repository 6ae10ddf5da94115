/*
 * Stateless scan-completion callback, shared as a single instance, that ignores the scanned path
 * and Uri.
 */
package app.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.zaldanex.fastfacebookfiledownloader.DownloadService;

public final class ScanListener implements MediaScannerConnection.OnScanCompletedListener {
    /**
     * One shared instance works because the listener holds no state.
     */
    public static final ScanListener INSTANCE = new ScanListener();

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        int flags = DownloadService.DownloadTask.NO_FLAGS;
    }
}
