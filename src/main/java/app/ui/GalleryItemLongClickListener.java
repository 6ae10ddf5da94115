/*
 * Long-press handler for gallery rows. It toggles the selection of the position captured at bind
 * time, using MyGallery.toggleSelection on the gallery that owns the adapter's listener.
 */
package app.ui;

import android.view.View;

import com.zaldanex.fastfacebookfiledownloader.MyGallery;

public final class GalleryItemLongClickListener implements View.OnLongClickListener {
    public GalleryItemLongClickListener(VideoListAdapter listAdapter, int n) {
        this.adapter = listAdapter;
        this.position = n;
    }

    public final VideoListAdapter adapter;

    public final int position;


    @Override
    public final boolean onLongClick(View view) {
        boolean consumed;

        VideoListAdapter videoListAdapter = this.adapter;
        int position = this.position;

        VideoListAdapter.SelectionCallback listener = videoListAdapter.listener;

        // With no listener the press is left unconsumed, so the view's default long-click handling
        // still runs.
        if (listener == null) consumed = false;
        else {
            MyGallery gallery = ((MyGallery.GallerySelectionCallback) listener).this$0;

            MyGallery.toggleSelection(gallery, position);
            consumed = true;
        }
        return consumed;
    }
}
