/*
 * Deletes the gallery's selected files when the confirm button of a dialog is pressed. The gallery
 * and its adapter come from the action-mode callback, so the adapter's items list and
 * selectedPosition are state shared with the gallery screen. For each selected position whose file
 * exists, the file is deleted and its row is removed from the adapter. The action mode ends
 * afterwards, and an empty list shows an "Empty" toast and makes the gallery's adView visible.
 */
package app.ui;

import android.content.DialogInterface;
import android.media.MediaScannerConnection;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.view.ActionMode;

import com.zaldanex.fastfacebookfiledownloader.MyGallery;

import java.io.File;
import java.util.ArrayList;

public final class DeleteSelectedListener implements DialogInterface.OnClickListener {
    public DeleteSelectedListener(MyGallery.ActionModeCallback callback, ActionMode actionMode) {
        this.holder = callback;
        this.dialog = actionMode;
    }

    public final MyGallery.ActionModeCallback holder;
    public final ActionMode dialog;

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        MyGallery gallery = this.holder.this$0;
        ArrayList<Integer> selected = (ArrayList<Integer>) gallery.adapter.getSelectedItems();
        // walk backwards so removing an item keeps the remaining positions valid
        for (int index = selected.size() - 1; index >= 0; index--) {
            VideoListAdapter adapter = gallery.adapter;
            int position = selected.get(index).intValue();
            String path = adapter.items.get(position).path;
            File file = new File(path);
            // Rows whose file no longer exists stay in the list. For an existing file the row is
            // removed even if delete() returned false, but the media scanner is only told about
            // the path when the delete succeeded.
            if (file.exists()) {
                boolean deleted = file.delete();
                adapter.items.remove(position);
                adapter.notifyItemRemoved(position);
                int size = adapter.items.size();
                adapter.notifyItemRangeRemoved(position, size);
                adapter.notifyDataSetChanged();
                if (deleted) {
                    MediaScannerConnection.scanFile(adapter.context, new String[]{path, path},
                            new String[]{"image/jpg", "image/png", "image/gif", "image/*"}, new EmptyMediaScannerClient(adapter));
                }
            }
            // Reset on every pass, including passes where the file was missing.
            adapter.selectedPosition = -1;
        }
        gallery.adapter.notifyDataSetChanged();
        if (gallery.adapter.items.size() <= 0) {
            Toast.makeText(gallery, "Empty", Toast.LENGTH_SHORT).show();
            e.d.b.b.e2.j.k(gallery, EmptyGalleryAdListener.instance);
            e.d.b.c.a.f_2.a requestBuilder = new e.d.b.c.a.f_2.a();
            e.d.b.c.a.f_2 adRequest = new e.d.b.c.a.f_2(requestBuilder);
            gallery.adView.a(adRequest);
            gallery.adView.setVisibility(View.VISIBLE);
        }
        // Ends selection mode whether or not any file was removed.
        this.dialog.finish();
    }
}
