/*
 * Row click handler that stores the adapter, view holder, item and bind-time position. On click it
 * hands them, plus the adapter's items list read at click time, to the adapter's listener. The
 * listener is cast to MyGallery.GallerySelectionCallback, so the adapter must hold a non-null
 * listener of that type.
 */
package app.ui;

import android.view.View;

import com.zaldanex.fastfacebookfiledownloader.MyGallery;

import java.util.ArrayList;

public final class GalleryItemClickListener implements View.OnClickListener {
    public GalleryItemClickListener(VideoListAdapter listAdapter, VideoListAdapter.VideoViewHolder videoViewHolder, FileItem fileItem, int n) {

        this.adapter = listAdapter;

        this.viewHolder = videoViewHolder;
        this.item = fileItem;
        this.position = n;
    }

    public final VideoListAdapter adapter;
    public final VideoListAdapter.VideoViewHolder viewHolder;
    public final FileItem item;

    /**
     * Captured when the row was bound; it is not recomputed at click time.
     */
    public final int position;

    @Override
    public final void onClick(View view) {
        VideoListAdapter videoListAdapter = this.adapter;

        VideoListAdapter.VideoViewHolder videoViewHolder = this.viewHolder;
        FileItem mediaItem = this.item;
        int n = this.position;
        VideoListAdapter.SelectionCallback listener = videoListAdapter.listener;
        ArrayList<FileItem> mediaItems = videoListAdapter.items;

        ((MyGallery.GallerySelectionCallback) listener).onItemClick(videoViewHolder, mediaItem, n, mediaItems);
    }
}
