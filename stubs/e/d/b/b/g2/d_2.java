package e.d.b.b.g2;

/**
 * Stand-in for the media player's assertions.
 */
public final class d_2 {

    public static void r(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
