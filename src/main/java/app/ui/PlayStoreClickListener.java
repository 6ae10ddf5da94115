/*
 * Click handler that opens the Play Store page of a fixed package through an ACTION_VIEW intent,
 * then shows a short toast naming the app.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.zaldanex.fastfacebookfiledownloader.MainActivity;

public final class PlayStoreClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public PlayStoreClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity host = this.activity;
        Uri storeUri = Uri.parse(new StringBuilder().append("https://play.google.com/store/apps/details?id=").append("com.example.statusdownloaderfree").toString());
        // The activity starts the intent, so no new-task flag is needed.
        host.startActivity(new Intent("android.intent.action.VIEW", storeUri));
        Toast.makeText(host, "Status Downloader Free", Toast.LENGTH_SHORT).show();
    }
}
