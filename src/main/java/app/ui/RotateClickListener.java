/*
 * Click handler that switches the host activity between landscape and portrait. The fragment's
 * ready flag records whether landscape was last requested.
 */
package app.ui;

import android.view.View;

import com.zaldanex.fastfacebookfiledownloader.R;

public final class RotateClickListener implements View.OnClickListener {
    public final PrivateVideoFragment host;

    @Override
    public final void onClick(View view) {
        PrivateVideoFragment fragment = this.host;
        if (fragment.ready) {
            fragment.rotateButton.setImageResource(R.drawable.ic_baseline_screen_rotation_24);
            // Orientation 1 is portrait, 0 is landscape; each branch flips ready so the next click
            // requests the other.
            fragment.requireActivity().setRequestedOrientation(1);
            fragment.ready = false;
            // Without this return, the landscape branch below would run right after the switch to
            // portrait.
            return;
        }
        fragment.rotateButton.setImageResource(R.drawable.ic_baseline_screen_rotation_24);
        fragment.requireActivity().setRequestedOrientation(0);
        fragment.ready = true;
    }

    public RotateClickListener(PrivateVideoFragment host) {
        this.host = host;
    }
}
