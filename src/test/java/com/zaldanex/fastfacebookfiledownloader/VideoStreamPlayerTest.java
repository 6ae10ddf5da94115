/*
 * Robolectric tests that open the stream player the way the main screen does: setup reports a
 * found video, presses play on its dialog and builds the player activity from the intent that
 * click started. Tests then read state the stub player keeps in public fields to check setup and
 * release, the repeat and rotate buttons, the position kept across a stop, and a loading dialog
 * that pauses playback only while buffering.
 */
package com.zaldanex.fastfacebookfiledownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.google.android.exoplayer2.SimpleExoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VideoStreamPlayerTest {
    static final String ADDRESS = "https://video.example/v.mp4";
    ActivityController<VideoStreamPlayer> controller;
    VideoStreamPlayer stream;

    /** Play on the download dialog of a found video, then the host starts the player it asked for. */
    @Before
    public void play() {
        Host.prepare();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.foundVideo(ADDRESS);
        // Runs the main looper's pending tasks, so anything foundVideo posted, such as showing the
        // dialog, is done before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        activity.playButton.performClick();
        assertFalse(dialog.isShowing());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoStreamPlayer.class.getName(), intent.getComponent().getClassName());
        // The activity is built from the captured intent so it gets whatever the main screen put
        // in it; setup takes it through create, start and resume.
        controller = Robolectric.buildActivity(VideoStreamPlayer.class, intent).setup();
        stream = controller.get();
    }

    @Test
    public void playPreparesThePlayerForTheAddress() {
        SimpleExoPlayer player = stream.player;
        assertEquals(ADDRESS, player.mediaItems.get(0).uri);
        assertTrue(player.prepared);
        assertTrue(player.getPlayWhenReady());
        assertEquals(player, stream.playerView.player);
        assertEquals(R.drawable.ic_baseline_repeat_24, shadowOf(stream.repeatButton.getDrawable()).getCreatedFromResId());

        stream.backButton.performClick();
        assertTrue(player.released);
        assertTrue(stream.isFinishing());
    }

    @Test
    public void repeatAndRotateToggle() {
        stream.repeatButton.performClick();
        // In the player's constants 2 is repeat all and 0 is repeat off, so two clicks bring the
        // mode back to where it started.
        assertEquals(2, stream.player.getRepeatMode());
        assertEquals(R.drawable.exo_controls_repeat_one, shadowOf(stream.repeatButton.getDrawable()).getCreatedFromResId());
        stream.repeatButton.performClick();
        assertEquals(0, stream.player.getRepeatMode());
        assertEquals(R.drawable.ic_baseline_repeat_24, shadowOf(stream.repeatButton.getDrawable()).getCreatedFromResId());

        stream.rotateButton.performClick();
        // 0 and 1 are Android's landscape and portrait orientation requests, so each click flips
        // between the two.
        assertEquals(0, stream.getRequestedOrientation());
        stream.rotateButton.performClick();
        assertEquals(1, stream.getRequestedOrientation());
    }

    @Test
    public void playerResumesWhereItStoppedAfterStop() {
        SimpleExoPlayer first = stream.player;
        first.seekTo(0, 42000L);
        controller.pause().stop();
        assertTrue(first.released);
        // After the restart a different player must exist, moved to window 0 at 42000 ms as held
        // from before the stop, and prepared again.
        controller.restart().start().resume();

        assertNotSame(first, stream.player);
        assertEquals(0, stream.player.getCurrentWindowIndex());
        assertEquals(42000L, stream.player.getCurrentPosition());
        assertTrue(stream.player.prepared);
    }

    @Test
    public void loadingDialogPausesOnlyWhileBuffering() {
        SimpleExoPlayer player = stream.player;
        // In the library's states 3 is ready and 2 is buffering; while ready, a loading event
        // leaves the dialog hidden and playback on.
        player.playbackState = 3;
        // The test calls the first stored listener itself because the stub player never fires
        // events.
        player.listeners.get(0).onIsLoadingChanged(true);
        assertFalse(stream.progressDialog.isShowing());
        assertTrue(player.getPlayWhenReady());

        player.playbackState = 2;
        player.listeners.get(0).onIsLoadingChanged(true);
        assertTrue(stream.progressDialog.isShowing());
        assertFalse(player.getPlayWhenReady());
        // The end of loading hides the dialog and resumes play even though the state is still
        // buffering.
        player.listeners.get(0).onIsLoadingChanged(false);
        assertFalse(stream.progressDialog.isShowing());
        assertTrue(player.getPlayWhenReady());
    }
}
