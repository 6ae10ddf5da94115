package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Stand-in for the AndroidX list view: it shows one row per adapter position, made by the
 * adapter and bound by it, and makes them again whenever the adapter reports a change.
 */
public class RecyclerView extends LinearLayout {
    public static final int VERTICAL = LinearLayout.VERTICAL;

    public Adapter adapter;
    public LayoutManager layoutManager;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        if (layoutManager instanceof LinearLayoutManager) {
            setOrientation(((LinearLayoutManager) layoutManager).orientation);
        }
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.a.recyclerView = this;
        showRows();
    }

    /** Describes the view for messages. */
    public String A() {
        return " " + super.toString() + ", adapter:" + adapter + ", layout:" + layoutManager + ", context:" + getContext();
    }

    void showRows() {
        removeAllViews();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, position);
            addView(holder.itemView);
        }
    }

    public abstract static class Adapter {
        public final AdapterDataObservable a = new AdapterDataObservable();

        public abstract int getItemCount();

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);
    }

    /** Tells the view that shows an adapter of its changes: b all, c a range changed, d removed. */
    public static class AdapterDataObservable {
        RecyclerView recyclerView;

        public void b() {
            if (recyclerView != null) {
                recyclerView.showRows();
            }
        }

        public void c(int position, int count) {
            b();
        }

        public void d(int position, int count) {
            b();
        }
    }

    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public static class LayoutManager {
    }
}
