/*
 * Back button handler for VideoStreamPlayer. It releases the player before calling onBackPressed,
 * so playback stops and its state is saved before the screen closes.
 */
package app.ui;

import android.view.View;

import com.zaldanex.fastfacebookfiledownloader.VideoStreamPlayer;

public final class VideoBackButtonListener implements View.OnClickListener {
    public VideoBackButtonListener(VideoStreamPlayer videoStreamPlayer) {
        this.player = videoStreamPlayer;
    }

    public final VideoStreamPlayer player;

    @Override
    public final void onClick(View view) {
        this.player.releasePlayer();
        this.player.onBackPressed();
    }
}
