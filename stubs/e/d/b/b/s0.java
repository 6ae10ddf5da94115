package e.d.b.b;

/**
 * Stand-in for the media player's media item: the address it plays.
 */
public final class s0 {
    public final String uri;

    private s0(String uri) {
        this.uri = uri;
    }

    public static s0 b(String uri) {
        return new s0(uri);
    }
}
