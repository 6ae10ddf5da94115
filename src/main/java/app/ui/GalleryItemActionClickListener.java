/*
 * Click handler for a gallery row's action view. It keeps the view holder, item and position
 * captured at bind time. On click it forwards them, together with the adapter's items list as it
 * stands at that moment, to the adapter's listener. The listener must be a
 * MyGallery.GallerySelectionCallback: a listener of another type fails the cast, and a null one
 * fails on the call.
 */
package app.ui;

import android.view.View;

import com.zaldanex.fastfacebookfiledownloader.MyGallery;

import java.util.ArrayList;

public final class GalleryItemActionClickListener implements View.OnClickListener {
    public GalleryItemActionClickListener(VideoListAdapter listAdapter, VideoListAdapter.VideoViewHolder videoViewHolder, FileItem fileItem, int n) {
        this.adapter = listAdapter;
        this.viewHolder = videoViewHolder;
        this.item = fileItem;
        this.position = n;
    }

    public final VideoListAdapter adapter;
    public final VideoListAdapter.VideoViewHolder viewHolder;
    public final FileItem item;
    /**
     * The index as of binding, passed on unchanged even if rows were removed since.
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
