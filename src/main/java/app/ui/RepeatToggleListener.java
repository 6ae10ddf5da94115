/*
 * Repeat button handler for VideoStreamPlayer. It toggles the player between REPEAT_MODE_ALL and
 * REPEAT_MODE_OFF and swaps the button icon to match. Any mode other than ALL, including
 * REPEAT_MODE_ONE, switches to ALL. The activity's player field is read at click time, so it must
 * be non-null whenever the button can be pressed.
 */
package app.ui;

import android.view.View;
import android.widget.ImageButton;

import com.zaldanex.fastfacebookfiledownloader.R;
import com.zaldanex.fastfacebookfiledownloader.VideoStreamPlayer;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

public final class RepeatToggleListener implements View.OnClickListener {
    public RepeatToggleListener(VideoStreamPlayer videoStreamPlayer) {
        this.player = videoStreamPlayer;
    }

    public final VideoStreamPlayer player;

    @Override
    public final void onClick(View view) {
        if (this.player.player.getRepeatMode() == Player.REPEAT_MODE_ALL) {

            SimpleExoPlayer player = this.player.player;
            player.setRepeatMode(Player.REPEAT_MODE_OFF);

            ImageButton btn = this.player.repeatButton;
            btn.setImageResource(R.drawable.ic_baseline_repeat_24);
        } else {

            SimpleExoPlayer player = this.player.player;
            player.setRepeatMode(Player.REPEAT_MODE_ALL);

            ImageButton btn = this.player.repeatButton;
            btn.setImageResource(R.drawable.exo_controls_repeat_one);
        }
    }
}
