/*
 * Checks MainActivity's startup and its bottom navigation under Robolectric, building a fresh
 * activity after Host.prepare for each test. tap clicks an item through the navigation's view tree
 * by index: 0 reloads the start page, 1 opens a search dialog, 2 starts MyGallery and 3 opens a
 * dialog of store links. Other tests cover the storage permission dialog and its request, and the
 * download dialog shown when a page on another thread reports a video.
 */
package com.zaldanex.fastfacebookfiledownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * This is a fixed copy, so tests can check both loads and the static FACEBOOK_URL against it.
     */
    static final String HOME = "https://www.facebook.com/";
    MainActivity activity;

    @Before
    public void start() {
        Host.prepare();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the bottom navigation item at index and returns the dialog it opened, if any. */
    AlertDialog tap(int index) {
        // The bottom navigation holds a menu view, which holds a view for each item.
        ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.navigationId)).getChildAt(0)).getChildAt(index).performClick();
        // The latest dialog is returned even when the tap opened none, so callers of non-dialog
        // items ignore the result.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String toastText() {
        // The text is read from the view with id R.id.text inside the latest toast.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
    }

    @Test
    public void startLoadsHomeMakesFolderAndAsksForStorage() {
        assertEquals(HOME, shadowOf(activity.webView).getLastLoadedUrl());
        assertTrue(new File(Environment.getExternalStorageDirectory(), "FFFDownload").isDirectory());
        // Host registered the service's binder, so binding succeeded. Storage is not granted by
        // default under Robolectric.
        assertTrue(activity.isServiceBound);
        assertFalse(activity.canDownload);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Idling runs what the Allow click posted, after which the permission request is recorded.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1221, request.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);

        // The grant result is delivered by hand, because Robolectric does not answer the request.
        activity.onRequestPermissionsResult(1221, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(activity.canDownload);
    }

    @Test
    public void searchLoadsAFacebookLink() {
        AlertDialog dialog = tap(1);
        ((EditText) dialog.findViewById(R.id.searchFieldId)).setText("https://www.facebook.com/watch/?v=1");
        dialog.findViewById(R.id.searchButtonId).performClick();

        assertEquals("Please Wait Searching...", toastText());
        assertEquals("https://www.facebook.com/watch/?v=1", shadowOf(activity.webView).getLastLoadedUrl());
        // Loading a searched link changes only the WebView, not the static start address.
        assertEquals(HOME, MainActivity.FACEBOOK_URL);
        assertFalse(dialog.isShowing());

        // The dialog is opened again to check that Close dismisses it without loading anything.
        dialog = tap(1);
        dialog.findViewById(R.id.closeButtonId).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void searchRefusesOtherText() {
        // Plain text and empty text are both refused with the same toast, no load happens, and the
        // dialog still closes.
        for (String text : new String[]{"hello", ""}) {
            AlertDialog dialog = tap(1);
            ((EditText) dialog.findViewById(R.id.searchFieldId)).setText(text);
            dialog.findViewById(R.id.searchButtonId).performClick();

            assertEquals("Invalid Link !", toastText());
            assertEquals(HOME, shadowOf(activity.webView).getLastLoadedUrl());
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void foundVideoOffersTheDownloadDialog() throws Exception {
        // foundVideo runs on its own thread, as the WebView bridge calls it. join and then idle
        // let the posted dialog task run.
        Thread page = new Thread(() -> activity.foundVideo("http://127.0.0.1:8080/v.mp4"));
        page.start();
        page.join();
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("http://127.0.0.1:8080/v.mp4", activity.videoUrl);
        assertEquals("Play", activity.playButton.getText().toString());
        assertEquals("Download", activity.downloadButton.getText().toString());
        assertEquals("Cancel", activity.cancelButton.getText().toString());
        activity.cancelButton.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void moreAppsOpenTheirStorePages() {
        AlertDialog dialog = tap(3);
        int[] buttons = {R.id.statusDownloaderButtonId, R.id.flashlightButtonId, R.id.imaginButtonId};
        // Each button should open the store page address for its id and show the matching name as
        // a toast.
        String[] ids = {"com.example.statusdownloaderfree", "com.example.flashlight", "com.example.imagin"};
        String[] toasts = {"Status Downloader Free", "Flashlight", "ImagIN"};
        for (int index = 0; index < buttons.length; index++) {
            dialog.findViewById(buttons[index]).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("https://play.google.com/store/apps/details?id=" + ids[index], intent.getDataString());
            assertEquals(toasts[index], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void navigationOpensGalleryAndHome() {
        // Each item shows its title, not only the selected one.
        ArrayList<View> shown = new ArrayList<>();
        for (String title : new String[]{"Home", "Search", "Gallery", "More apps"}) {
            activity.findViewById(R.id.navigationId).findViewsWithText(shown, title, View.FIND_VIEWS_WITH_TEXT);
        }
        // Four matches mean each of the four titles was found among the navigation's views.
        assertEquals(4, shown.size());

        tap(2);
        assertEquals(MyGallery.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Another page is loaded first, so that tap(0) visibly loads the start page again.
        activity.webView.loadUrl("https://www.facebook.com/watch/");
        tap(0);
        assertEquals(HOME, shadowOf(activity.webView).getLastLoadedUrl());
    }
}
