/*
 * Service connection that records in the activity's isServiceBound flag whether DownloadService is
 * currently connected.
 */
package app.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.zaldanex.fastfacebookfiledownloader.DownloadService;
import com.zaldanex.fastfacebookfiledownloader.MainActivity;

public class DownloadServiceConnection implements ServiceConnection {
    public final MainActivity activity;

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // The cast only succeeds if the bound service returns a DownloadService.LocalBinder; any
        // other binder throws ClassCastException.
        DownloadService.LocalBinder localBinder = (DownloadService.LocalBinder) binder;
        DownloadService service = localBinder.getService();
        this.activity.isServiceBound = true;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Android calls this when a connection is lost, not after a normal unbindService.
        this.activity.isServiceBound = false;
    }

    public DownloadServiceConnection(MainActivity activity) {
        this.activity = activity;
    }
}
