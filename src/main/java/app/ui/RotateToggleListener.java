/*
 * Rotate button handler for VideoStreamPlayer that uses the activity's paused flag as its toggle
 * state. When paused is true it requests orientation 1 and clears the flag; otherwise it requests
 * 0 and sets the flag. Presses therefore alternate between the two orientations, while the same
 * icon is set in both branches.
 */
package app.ui;

import android.view.View;

import com.zaldanex.fastfacebookfiledownloader.R;
import com.zaldanex.fastfacebookfiledownloader.VideoStreamPlayer;

public final class RotateToggleListener implements View.OnClickListener {
    public RotateToggleListener(VideoStreamPlayer videoStreamPlayer) {
        this.player = videoStreamPlayer;
    }

    public final VideoStreamPlayer player;

    @Override
    public final void onClick(View view) {
        if (this.player.paused) {
            this.player.rotateButton.setImageResource(R.drawable.ic_baseline_screen_rotation_24);
            this.player.setRequestedOrientation(1);
            this.player.paused = false;
        } else {
            this.player.rotateButton.setImageResource(R.drawable.ic_baseline_screen_rotation_24);
            this.player.setRequestedOrientation(0);
            this.player.paused = true;
        }
    }
}
