package e.d.b.b;

/**
 * Stand-in for the media player's listener holder.
 */
public interface e1 {

    /** Player events: q the loading state, T the shuffle mode. */
    interface a {
        void q(boolean isLoading);

        void T(boolean shuffleModeEnabled);
    }
}
