package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the AndroidX fragment, over the framework Fragment.
 */
public class Fragment extends android.app.Fragment {

    public final Activity requireActivity() {
        Activity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    public final Context requireContext() {
        return requireActivity();
    }
}
