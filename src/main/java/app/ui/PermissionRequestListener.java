/*
 * Dialog button handler that asks the system for WRITE_EXTERNAL_STORAGE on behalf of the captured
 * activity. The outcome is delivered to that activity's permission-result callback, tagged with
 * request code 1221.
 */
package app.ui;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.zaldanex.fastfacebookfiledownloader.MainActivity;

public final class PermissionRequestListener implements DialogInterface.OnClickListener {
    public PermissionRequestListener(MainActivity p) {
        this.activity = p;
    }

    public final MainActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1221);
    }
}
