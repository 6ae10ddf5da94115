/*
 * Dialog button handler that requests WRITE_EXTERNAL_STORAGE for the captured activity. The grant
 * or denial is reported to that activity's permission callback with request code 1221.
 */
package app.ui;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.zaldanex.fastfacebookfiledownloader.MainActivity;

public final class StoragePermissionClickListener implements DialogInterface.OnClickListener {
    public StoragePermissionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public final MainActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1221);
    }
}
