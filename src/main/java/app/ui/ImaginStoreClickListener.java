/*
 * Click handler that opens a Play Store details page for a fixed package id and then shows an
 * "ImagIN" toast.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.zaldanex.fastfacebookfiledownloader.MainActivity;

public final class ImaginStoreClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        Activity host = this.activity;
        Uri storeUri = Uri.parse(new StringBuilder().append("https://play.google.com/store/apps/details?id=").append("com.example.imagin").toString());
        // The URL is a plain https link, so a browser can handle it when the Play Store app is
        // absent.
        host.startActivity(new Intent("android.intent.action.VIEW", storeUri));
        Toast.makeText(host, "ImagIN", Toast.LENGTH_SHORT).show();
    }

    public ImaginStoreClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
