/*
 * Click handler that opens a Play Store listing through a VIEW intent and then shows a short
 * "Flashlight" toast.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.zaldanex.fastfacebookfiledownloader.MainActivity;

public final class FlashlightStoreClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        Activity host = this.activity;
        Uri storeUri = Uri.parse(new StringBuilder().append("https://play.google.com/store/apps/details?id=").append("com.example.flashlight").toString());
        // If no app can handle the VIEW intent, startActivity throws ActivityNotFoundException and
        // the toast is not shown.
        host.startActivity(new Intent("android.intent.action.VIEW", storeUri));
        Toast.makeText(host, "Flashlight", Toast.LENGTH_SHORT).show();
    }

    public FlashlightStoreClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
