package app.ui;

import android.view.View;
import android.widget.ImageButton;

import com.zaldanex.fastfacebookfiledownloader.R;
import com.zaldanex.fastfacebookfiledownloader.VideoStreamPlayer;

import e.d.b.b.n1;

/**
 * Toggles between repeat-one (2) and off (0) and swaps the icon to match.
 */
public final class RepeatToggleListener implements View.OnClickListener {
    public RepeatToggleListener(VideoStreamPlayer videoStreamPlayer) {
        this.player = videoStreamPlayer;
    }

    public final VideoStreamPlayer player;

    @Override
    public final void onClick(View view) {
        // Any mode other than 2 counts as off, so a repeat-all state goes straight to repeat-one.
        if (this.player.player.x() == 2) {

            n1 player = this.player.player;
            player.r(0);

            ImageButton btn = this.player.repeatButton;
            btn.setImageResource(R.drawable.ic_baseline_repeat_24);
        } else {

            n1 player = this.player.player;
            player.r(2);

            ImageButton btn = this.player.repeatButton;
            btn.setImageResource(R.drawable.exo_controls_repeat_one);
        }
    }
}
