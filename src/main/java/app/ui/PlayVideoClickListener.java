/*
 * Play button of the download dialog. It opens VideoStreamPlayer with the activity's videoUrl in
 * the "video_url" extra, then dismisses the dialog. The URL is read when the button is pressed, so
 * it reflects whatever the activity holds at that moment.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zaldanex.fastfacebookfiledownloader.MainActivity;
import com.zaldanex.fastfacebookfiledownloader.VideoStreamPlayer;

public final class PlayVideoClickListener implements View.OnClickListener {
    public PlayVideoClickListener(MainActivity activity, AlertDialog d) {
        this.activity = activity;
        this.dialog = d;
    }

    public final MainActivity activity;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        Intent intent = new Intent(activity, VideoStreamPlayer.class);
        intent.putExtra("video_url", activity.videoUrl);
        activity.startActivity(intent);
        this.dialog.dismiss();
    }
}
