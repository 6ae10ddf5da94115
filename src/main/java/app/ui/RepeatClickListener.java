/*
 * Click handler that switches the fragment's player between REPEAT_MODE_ALL and REPEAT_MODE_OFF
 * and changes the repeat button's icon to match.
 */
package app.ui;

import android.view.View;

import com.google.android.exoplayer2.Player;
import com.zaldanex.fastfacebookfiledownloader.R;

public final class RepeatClickListener implements View.OnClickListener {
    public final PrivateVideoFragment fragment;

    @Override
    public final void onClick(View view) {
        PrivateVideoFragment host = this.fragment;
        // Toggles between repeating one item (2) and no repeat (0)
        if (host.player.getRepeatMode() == Player.REPEAT_MODE_ALL) {
            host.player.setRepeatMode(Player.REPEAT_MODE_OFF);
            host.repeatButton.setImageResource(R.drawable.ic_baseline_repeat_24);
        } else {
            host.player.setRepeatMode(Player.REPEAT_MODE_ALL);
            host.repeatButton.setImageResource(R.drawable.exo_controls_repeat_one);
        }
    }

    public RepeatClickListener(PrivateVideoFragment fragment) {
        this.fragment = fragment;
    }
}
