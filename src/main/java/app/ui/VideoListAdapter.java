/*
 * RecyclerView adapter that shows each FileItem as a card with a Glide thumbnail, title,
 * human-readable size and playback duration. Each bind reads the size from disk and the duration
 * through MediaMetadataRetriever. Selection is stored in a SparseBooleanArray keyed by adapter
 * position. It controls the dimmed image, the activated state and whether the checkbox shows.
 * Click and long-click listeners are created on each bind with that position. Because positions
 * are the keys, changing items without updating selectedItems shifts which rows appear selected.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.zaldanex.fastfacebookfiledownloader.R;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class VideoListAdapter extends RecyclerView.Adapter {
    /**
     * Used both by Glide and as the data-source context for MediaMetadataRetriever.
     */
    public Context context;
    /**
     * The caller's list is stored as-is; getItemCount and binding read it directly.
     */
    public ArrayList<FileItem> items;
    /**
     * -1 means no pending position; a bind of the matching row sets it back to -1.
     */
    public int selectedPosition = -1;
    public boolean selectionEnabled = true;
    /**
     * Maps position to a selected flag; lookups default to false, so absent positions count as
     * unselected.
     */
    public SparseBooleanArray selectedItems;
    public SelectionCallback listener;

    /**
     * Callback receiving the row's holder, its item, its position and the whole item list.
     */
    public interface SelectionCallback {
        void onItemClick(VideoViewHolder holder, FileItem item, int position, ArrayList<FileItem> items);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public int getSelectedCount() {
        // Counts stored entries, so a position stored with a false value is counted too.
        return this.selectedItems.size();
    }

    public List<Integer> getSelectedItems() {
        // Keys come out in ascending order because SparseBooleanArray keeps them sorted, e.g.
        // entries {5:true, 2:true} give [2, 5]; values are not checked.
        List<Integer> keys = new ArrayList<Integer>(this.selectedItems.size());
        int index = 0;
        while (index < this.selectedItems.size()) {
            keys.add(this.selectedItems.keyAt(index));
            ++index;
        }
        return keys;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_row, parent, false);
        VideoViewHolder holder = new VideoViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        VideoViewHolder holder = (VideoViewHolder) viewHolder;
        FileItem item = this.items.get(position);
        Uri.parse(item.uri.toString());
        File file = new File(item.path);
        // File.length returns 0 for a missing file, so such a row shows "0 B" rather than failing.
        long length = file.length();
        // Integer division truncates: 5,000,000 bytes gives 4882 KB, then 4882 / 1024 = 4.767578
        // MB.
        long kilobytes = length / 1024L;
        String megabytes = Float.toString(kilobytes / 1024.0F);
        // Rounded half-up to two places, so 4.767578 becomes 4.77.
        BigDecimal roundedMegabytes = new BigDecimal(megabytes).setScale(2, BigDecimal.ROUND_HALF_UP);
        // Size shown in bytes, kilobytes or megabytes
        if (length <= 1023L) {
            holder.sizeView.setText(String.format(Locale.getDefault(), "%d B", new Object[]{Long.valueOf(length)}));
        } else if (kilobytes <= 1023L) {
            TextView sizeView = holder.sizeView;
            Locale locale = Locale.getDefault();
            Object[] formatArgs = new Object[1];
            formatArgs[0] = Long.valueOf(kilobytes);
            sizeView.setText(String.format(locale, "%d KB", formatArgs));
        } else {
            // Uses the already truncated kilobyte count, so the MB text can be slightly low; e.g.
            // 5,000,000 bytes shows "4.77 MB".
            holder.sizeView.setText(String.format("%s MB", new Object[]{roundedMegabytes}));
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        holder.titleView.setText(item.title);
        try {
            // The file is opened through a file Uri built from item.path, not through item.uri.
            retriever.setDataSource(this.context, Uri.fromFile(file));
            // Throws if there is no duration; the catch then clears the details, so a recycled
            // holder shows none of an earlier row's.
            long durationMillis = Long.parseLong(retriever.extractMetadata(9));
            // Metadata key 9 is the duration in milliseconds. Example: 3,725,000 ms is 3725 s,
            // giving hours 1, minutes 2, seconds 5.
            int hours = (int) (durationMillis / 1000L) / 3600;
            int minutes = (int) (durationMillis / 1000L % 3600L) / 60;
            int seconds = (int) (durationMillis / 1000L) % 60;
            String details;
            if (hours > 0) {
                // Fields are not zero-padded, so the example above shows "1:2:5 hr".
                details = String.format(Locale.getDefault(), "%d:%d:%d hr", new Object[]{Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds)});
            } else if (minutes == 0) {
                // Zero or one second uses the singular: 0 ms gives "0 second", 5,000 ms gives "5
                // seconds".
                details = seconds <= 1 ? String.format(Locale.getDefault(), "%d second", new Object[]{Integer.valueOf(seconds)}) : String.format(Locale.getDefault(), "%d seconds", new Object[]{Integer.valueOf(seconds)});
            } else {
                // Example: 65,000 ms gives "1:5 min".
                details = String.format(Locale.getDefault(), "%d:%d min", new Object[]{Integer.valueOf(minutes), Integer.valueOf(seconds)});
            }
            holder.detailsView.setText(details);
        } catch (Exception ignored) {
            holder.detailsView.setText("");
        } finally {
            try {
                // Released in finally so native resources are freed even when the duration step
                // failed; a failure while releasing is ignored.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        RequestManager requestManager = Glide.with(this.context);
        String path = item.path;
        RequestBuilder<Drawable> request = requestManager.load(path);
        // Glide loads the image from the file path, so a recycled ImageView receives this row's
        // image rather than keeping an earlier one.
        request.into(holder.mainImage);
        // Activated state follows the selection flag so selector drawables can show it.
        holder.mainImage.setActivated(this.selectedItems.get(position, false));
        // New listeners are built on each bind so they carry this row's current position and item.
        holder.mainImage.setOnClickListener(new GalleryItemActionClickListener(this, holder, item, position));
        holder.mainImage.setOnLongClickListener(new GalleryItemLongClickListener(this, position));
        holder.checkBox.setActivated(this.selectedItems.get(position, false));
        holder.checkBox.setOnClickListener(new GalleryItemClickListener(this, holder, item, position));
        holder.checkBox.setOnLongClickListener(new GalleryItemLongPressListener(this, position));
        // Selected rows get a dimmed image and a visible checkbox (0 is VISIBLE); unselected rows
        // hide the checkbox with GONE (8).
        if (this.selectedItems.get(position, false)) {
            holder.mainImage.setAlpha(0.45f);
            holder.checkBox.setVisibility(0);
        } else {
            holder.mainImage.setAlpha(1.0f);
            holder.checkBox.setVisibility(8);
        }
        if (this.selectedPosition == position) {
            // Clears the pending position once that row has been drawn, so it affects only this
            // one bind.
            this.selectedPosition = -1;
        }
    }

    public VideoListAdapter(Context context, ArrayList<FileItem> items) {
        this.context = context;
        this.items = items;
        // Starts with nothing selected.
        this.selectedItems = new SparseBooleanArray();
    }

    /**
     * Caches the card_row views found by id once, so binding does no lookups.
     */
    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView checkBox;
        public ImageView mainImage;
        public TextView titleView;
        public TextView sizeView;
        public TextView detailsView;

        public VideoViewHolder(View itemView) {
            super(itemView);
            checkBox = (ImageView) itemView.findViewById(R.id.checkboxId);
            mainImage = (ImageView) itemView.findViewById(R.id.mainImageView);
            titleView = (TextView) itemView.findViewById(R.id.profileUserName);
            sizeView = (TextView) itemView.findViewById(R.id.videoSizeID);
            detailsView = (TextView) itemView.findViewById(R.id.detailsID);
        }
    }
}
