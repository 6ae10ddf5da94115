/*
 * Checks MyGallery's list of downloaded videos, its player fragment, the selection action mode,
 * and deleting and sharing, under Robolectric. Before each test, three empty files of 500 B, 3 KiB
 * and 2 MiB are made in FFFDownload, with durations registered for the first and last only, so the
 * middle row has no duration. Helpers reach a row through the RecyclerView's view holder after
 * idling the main looper, and drive the action mode through its callback with items from its menu.
 * The last test binds a VideoListAdapter by hand to check size rounding and duration wording.
 */
package com.zaldanex.fastfacebookfiledownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuItemImpl;

import app.ui.FileItem;
import app.ui.PrivateVideoFragment;
import app.ui.VideoListAdapter;

import com.google.android.exoplayer2.SimpleExoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MyGalleryTest {
    File a, b, c;
    MyGallery gallery;

    /**
     * setLength gives the file its size without writing content. mkdirs covers the first file made
     * in a fresh storage folder.
     */
    static File video(String name, int size) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "FFFDownload/" + name);
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(size);
        }
        return file;
    }

    /**
     * The duration is registered for the file's Uri data source, so a retriever opening that file
     * reports it. Files without an entry report none.
     */
    static void duration(File file, String millis) {
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(file)),
                MediaMetadataRetriever.METADATA_KEY_DURATION, millis);
    }

    @Before
    public void open() throws Exception {
        a = video("a.mp4", 500);
        b = video("b.mp4", 3 * 1024);
        c = video("c.mp4", 2 * 1024 * 1024);
        duration(a, "7000");
        duration(c, "65000");
        // Host.prepare runs before the gallery is built, so its bindings and FileProvider roots
        // belong to this test.
        Host.prepare();
        gallery = Robolectric.buildActivity(MyGallery.class).setup().get();
    }

    View row(int position) {
        // Lays out the list first, as the next frame would.
        shadowOf(Looper.getMainLooper()).idle();
        // findViewHolderForAdapterPosition returns null for rows not yet laid out, so idling has
        // to come first.
        return gallery.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    String text(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    void tap(int position) {
        row(position).findViewById(R.id.mainImageView).performClick();
        // Idling after the click lets posted work, such as the fragment transaction, run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void press(int position) {
        row(position).findViewById(R.id.mainImageView).performLongClick();
    }

    CharSequence title() {
        return gallery.actionMode.getTitle();
    }

    MenuItem item(int id) {
        return gallery.actionMode.getMenu().findItem(id);
    }

    boolean choose(int id) {
        // The callback is called directly rather than through a menu click, and it returns whether
        // the item was handled.
        return gallery.actionModeCallback.onActionItemClicked(gallery.actionMode, item(id));
    }

    @Test
    public void listShowsEachDownloadNewestTitleFirst() {
        // Rows appear in the order c, b, a. Sizes trace as 2097152 B giving "2.00 MB", 3072 B
        // giving "3 KB" without decimals, and 500 B staying in bytes.
        assertEquals(3, gallery.recyclerView.getChildCount());
        assertEquals("2.00 MB", text(0, R.id.videoSizeID));
        assertEquals("3 KB", text(1, R.id.videoSizeID));
        assertEquals("500 B", text(2, R.id.videoSizeID));
        // 65000 ms is 65 s, shown as "1:5 min" with unpadded fields. 7000 ms is "7 seconds", and
        // b, which has no duration, shows an empty string.
        assertEquals("1:5 min", text(0, R.id.detailsID));
        assertEquals("c.mp4", text(0, R.id.profileUserName));
        assertEquals("7 seconds", text(2, R.id.detailsID));
        assertEquals("", text(1, R.id.detailsID));
    }

    @Test
    public void tapPlaysTheVideoInTheFragment() {
        tap(0);
        PrivateVideoFragment fragment = (PrivateVideoFragment) gallery.getSupportFragmentManager().findFragmentById(R.id.galleryExoViewId);
        SimpleExoPlayer player = fragment.player;
        assertEquals(c.getAbsolutePath(), player.mediaItems.get(0).uri);
        assertTrue(player.prepared);
        assertTrue(player.getPlayWhenReady());
        assertEquals(player, fragment.playerView.player);

        // Each click toggles the repeat mode between 2 and 0 and swaps the icon to match.
        fragment.repeatButton.performClick();
        assertEquals(2, player.getRepeatMode());
        assertEquals(R.drawable.exo_controls_repeat_one, shadowOf(fragment.repeatButton.getDrawable()).getCreatedFromResId());
        fragment.repeatButton.performClick();
        assertEquals(0, player.getRepeatMode());
        assertEquals(R.drawable.ic_baseline_repeat_24, shadowOf(fragment.repeatButton.getDrawable()).getCreatedFromResId());

        // The rotate button alternates between landscape (0) and portrait (1).
        fragment.rotateButton.performClick();
        assertEquals(0, gallery.getRequestedOrientation());
        fragment.rotateButton.performClick();
        assertEquals(1, gallery.getRequestedOrientation());

        // The chooser title is "Sharing" joined to the path with no space. The stream is a content
        // Uri under the app's FileProvider authority.
        fragment.shareButton.performClick();
        Intent chooser = shadowOf(gallery).getNextStartedActivity();
        assertEquals("Sharing" + c.getAbsolutePath(), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Uri uri = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.zaldanex.fastfacebookfiledownloader.provider", uri.getAuthority());

        // Back removes the fragment and releases its player, but the gallery itself stays open.
        fragment.backButton.performClick();
        assertNull(gallery.getSupportFragmentManager().findFragmentById(R.id.galleryExoViewId));
        assertTrue(player.released);
        assertFalse(gallery.isFinishing());
    }

    @Test
    public void selectionFollowsLongPressAndTaps() {
        // A long press starts the action mode with a plain count as its title, shows its three
        // items as action buttons, and marks the row's checkbox.
        press(0);
        assertEquals("1", title());
        for (int id : new int[]{R.id.delete, R.id.multiple, R.id.shareImage}) {
            assertTrue(((MenuItemImpl) item(id)).requiresActionButton());
        }
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.checkboxId).getVisibility());
        assertTrue(row(0).findViewById(R.id.checkboxId).isActivated());
        // In the mode, taps toggle rows: row 1 is added and then removed, and deselecting the last
        // row ends the mode and clears the selection.
        tap(1);
        assertEquals("2", title());
        tap(1);
        assertEquals("1", title());
        tap(0);
        assertNull(gallery.actionMode);
        assertEquals(0, gallery.adapter.getSelectedCount());
    }

    @Test
    public void selectAllTogglesEveryRow() {
        press(0);
        // Select all titles the mode "3 selected"; choosing it again clears every row and ends the
        // mode.
        choose(R.id.multiple);
        assertEquals("3 selected", title());
        assertEquals(3, gallery.adapter.getSelectedCount());
        choose(R.id.multiple);
        assertNull(gallery.actionMode);
        assertEquals(0, gallery.adapter.getSelectedCount());

        // Finishing the mode right after select all and starting again must still select all
        // rather than clear.
        press(0);
        choose(R.id.multiple);
        gallery.actionMode.finish();
        press(0);
        choose(R.id.multiple);
        assertEquals("3 selected", title());
    }

    @Test
    public void deleteAsksThenRemovesTheSelectedFiles() {
        press(0);
        // Rows 0 and 1, which hold c and b, are selected, so the message counts 2 items.
        tap(1);
        choose(R.id.delete);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure to delete (2 Items) ?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Cancelling keeps both files and all three rows, and leaves the mode open with the same
        // selection for the next delete.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(c.exists() && b.exists());
        assertEquals(3, gallery.adapter.getItemCount());

        choose(R.id.delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(c.exists() || b.exists());
        // Only a is left, and the mode ends after deletion.
        assertEquals(1, gallery.adapter.getItemCount());
        assertEquals("500 B", text(0, R.id.videoSizeID));
        assertNull(gallery.actionMode);

        press(0);
        choose(R.id.multiple);
        assertEquals("1 selected", title());
        // Deleting the last file shows the "Empty" toast and makes adView visible.
        choose(R.id.delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.exists());
        assertEquals("Empty", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, gallery.adView.getVisibility());
    }

    @Test
    public void shareSendsOneOrManyContentUris() {
        press(0);
        // The item is kept so it can still be passed after the mode has ended and its menu is
        // gone.
        MenuItem share = item(R.id.shareImage);
        choose(R.id.shareImage);
        Intent send = shadowOf(gallery).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // A single selection sends ACTION_SEND with one Uri, whose path is the media-style path of
        // c.
        assertEquals("/external/FFFDownload/c.mp4", send.<Uri>getParcelableExtra(Intent.EXTRA_STREAM).getPath());

        // Adding row 2 switches to ACTION_SEND_MULTIPLE, with content Uris in a list.
        tap(2);
        choose(R.id.shareImage);
        send = shadowOf(gallery).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, uris.size());
        assertEquals("content", uris.get(1).getScheme());

        tap(0);
        tap(2);
        // Both taps deselect, leaving nothing selected, so sharing with a null mode fails with the
        // toast.
        gallery.actionModeCallback.onActionItemClicked(null, share);
        assertEquals("Could not share", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rowTextsRoundSizesAndSpellDurations() throws Exception {
        ArrayList<FileItem> items = new ArrayList<>();
        // Each entry gives a name, a size in bytes and a duration in milliseconds, or null for no
        // duration.
        String[][] files = {{"h.mp4", "1536000", "3725000"}, {"o.mp4", "1023", "1000"}, {"n.mp4", "1", null}};
        for (String[] file : files) {
            File video = video(file[0], Integer.parseInt(file[1]));
            if (file[2] != null) duration(video, file[2]);
            FileItem item = new FileItem();
            item.title = file[0];
            item.path = video.getAbsolutePath();
            item.uri = Uri.parse(item.path);
            items.add(item);
        }
        VideoListAdapter adapter = new VideoListAdapter(gallery, items);
        // One holder is created with the gallery's RecyclerView as parent and then rebound for
        // each position.
        VideoListAdapter.VideoViewHolder holder = (VideoListAdapter.VideoViewHolder) adapter.onCreateViewHolder(gallery.recyclerView, 0);
        adapter.onBindViewHolder(holder, 0);
        // 1536000 / 1048576 is about 1.465, shown as "1.46 MB". 3725000 ms is 3725 s, or 1 h 2 min
        // 5 s, shown as "1:2:5 hr".
        assertEquals(Arrays.asList("1.46 MB", "1:2:5 hr"), Arrays.asList(holder.sizeView.getText().toString(), holder.detailsView.getText().toString()));
        adapter.onBindViewHolder(holder, 1);
        // 1023 B is below 1024, so it stays in bytes, and 1000 ms gives the singular "1 second".
        assertEquals(Arrays.asList("1023 B", "1 second"), Arrays.asList(holder.sizeView.getText().toString(), holder.detailsView.getText().toString()));
        adapter.onBindViewHolder(holder, 2);
        // With no duration registered, the details text is empty while the title still shows the
        // name.
        assertEquals(Arrays.asList("n.mp4", ""), Arrays.asList(holder.titleView.getText().toString(), holder.detailsView.getText().toString()));
    }
}
