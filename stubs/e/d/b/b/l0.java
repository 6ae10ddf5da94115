package e.d.b.b;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the media player's inner player: it keeps the media items it was given.
 */
public final class l0 {
    public final List<s0> mediaItems = new ArrayList<>();

    public void a(List<s0> items) {
        mediaItems.clear();
        mediaItems.addAll(items);
    }
}
