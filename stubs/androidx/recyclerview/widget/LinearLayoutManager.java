package androidx.recyclerview.widget;

/**
 * Stand-in for the AndroidX linear layout manager: rows in one direction.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public final int orientation;

    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }
}
