/*
 * Builds and shows the download dialog for MainActivity. It inflates dialog_download and stores
 * its play, download and cancel buttons on the activity's fields. Each button gets a listener
 * holding the same dialog, so any of them can dismiss it. Because it creates views and shows a
 * dialog, it has to run on the main thread.
 */
package app.ui;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.zaldanex.fastfacebookfiledownloader.MainActivity;
import com.zaldanex.fastfacebookfiledownloader.R;
import com.google.android.gms.ads.AdView;

public final class ShowDownloadDialogTask implements Runnable {
    public ShowDownloadDialogTask(MainActivity activity) {
        this.activity = activity;
    }

    public final MainActivity activity;

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        LayoutInflater inflater = LayoutInflater.from(activity);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertD);
        View view = inflater.inflate(R.layout.dialog_download, null);
        builder.setView(view);
        activity.playButton = (Button) view.findViewById(R.id.playButton);
        activity.downloadButton = (Button) view.findViewById(R.id.downloadButton);
        activity.cancelButton = (Button) view.findViewById(R.id.cancelButton);
        e.d.b.c.a.j adView = (AdView) view.findViewById(R.id.adViewMainDownloadId);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        activity.playButton.setOnClickListener(new PlayVideoClickListener(activity, dialog));
        activity.downloadButton.setOnClickListener(new DownloadClickListener(activity, dialog));
        activity.cancelButton.setOnClickListener(new CloseClickListener(dialog));
        e.d.b.b.e2.j.k(activity, MainAdListener.instance);
        // A ColorDrawable of color 0 is fully transparent, so only the inflated layout's own
        // background shows around the content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        e.d.b.c.a.f_2.a requestBuilder = new e.d.b.c.a.f_2.a();
        // The request object is built from a fresh builder for each dialog, so every showing sends
        // a new request to the dialog's adView.
        adView.a(new e.d.b.c.a.f_2(requestBuilder));
        dialog.show();
    }
}
