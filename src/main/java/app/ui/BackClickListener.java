/*
 * Click handler that makes the fragment's host activity run its Back handling, as if the user
 * pressed Back.
 */
package app.ui;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    public final PrivateVideoFragment fragment;

    @Override
    public final void onClick(View view) {
        // requireActivity throws IllegalStateException if the fragment is no longer attached to an
        // activity.
        this.fragment.requireActivity().onBackPressed();
    }

    public BackClickListener(PrivateVideoFragment fragment) {
        this.fragment = fragment;
    }
}
