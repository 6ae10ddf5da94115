/*
 * Long-press handler that toggles selection of the row's bind-time position, through
 * MyGallery.toggleSelection on the gallery reached via the adapter's listener.
 */
package app.ui;

import android.view.View;

import com.zaldanex.fastfacebookfiledownloader.MyGallery;

public final class GalleryItemLongPressListener implements View.OnLongClickListener {
    public GalleryItemLongPressListener(VideoListAdapter adapter, int n) {
        this.adapter = adapter;
        this.position = n;
    }

    public final VideoListAdapter adapter;
    public final int position;

    @Override
    public final boolean onLongClick(View view) {

        VideoListAdapter videoListAdapter = this.adapter;
        int position = this.position;

        VideoListAdapter.SelectionCallback listener = videoListAdapter.listener;


        boolean consumed;
        // Returning false when the adapter has no listener leaves the long press unconsumed.
        // Otherwise the press is always consumed.
        if (listener == null) consumed = false;
        else {

            MyGallery gallery = ((MyGallery.GallerySelectionCallback) listener).this$0;

            MyGallery.toggleSelection(gallery, position);

            consumed = true;
        }
        return consumed;
    }
}
