/*
 * Handles the dialog's download button. A "Downloading Please Wait..." toast is always shown. Only
 * when the activity's canDownload flag is set does it start DownloadService with the download
 * action and the activity's current videoUrl in the "name" extra. The dialog is dismissed either
 * way, so a press while downloading is not allowed still closes it.
 */
package app.ui;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.zaldanex.fastfacebookfiledownloader.DownloadService;
import com.zaldanex.fastfacebookfiledownloader.MainActivity;

public final class DownloadClickListener implements View.OnClickListener {
    public DownloadClickListener(MainActivity activity, AlertDialog d) {
        this.activity = activity;
        this.dialog = d;
    }

    public final MainActivity activity;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        Toast.makeText(activity, "Downloading Please Wait...", Toast.LENGTH_SHORT).show();
        String videoUrl = activity.videoUrl;
        if (activity.canDownload) {
            // From API 26 the service is started as a foreground service. Older versions take the
            // else branch and reach startService.
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 26) {
                Intent intent = new Intent(activity, DownloadService.class);
                intent.putExtra("name", videoUrl);
                intent.setAction("com.zaldanex.fastfacebookfiledownloader.download");
                activity.startForegroundService(intent);
            } else {
                Intent intent = new Intent(activity, DownloadService.class);
                intent.putExtra("name", videoUrl);
                intent.setAction("com.zaldanex.fastfacebookfiledownloader.download");
                if (sdkInt >= 26) {
                    activity.startForegroundService(intent);
                } else {
                    activity.startService(intent);
                }
            }
        }
        this.dialog.dismiss();
    }
}
