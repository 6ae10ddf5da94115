/*
 * Media-scanner client whose callbacks do nothing; its constructor accepts an adapter and ignores
 * it.
 */
package app.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;

public class EmptyMediaScannerClient implements MediaScannerConnection.MediaScannerConnectionClient {
    @Override
    public void onMediaScannerConnected() {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }

    public EmptyMediaScannerClient(VideoListAdapter adapter) {
    }
}
