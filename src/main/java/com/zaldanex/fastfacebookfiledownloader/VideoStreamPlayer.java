/*
 * Streams the video at the URL passed in the video_url extra with ExoPlayer and shows a loading
 * dialog while it buffers. initializePlayer builds a player, seeks to the saved window and
 * position, and applies the saved repeat mode. releasePlayer stores those three values and frees
 * the player. The lifecycle methods pair the two by API level: above 23 in onStart and onStop, at
 * 23 or below in onResume and onPause. onResume also rebuilds whenever player is null.
 */
package com.zaldanex.fastfacebookfiledownloader;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.util.Util;

import app.ui.RepeatToggleListener;
import app.ui.RotateToggleListener;
import app.ui.VideoBackButtonListener;

import java.util.Collections;

public class VideoStreamPlayer extends AppCompatActivity {

    public PlayerView playerView;
    public SimpleExoPlayer player;
    public String videoUrl;
    public boolean paused;
    /**
     * Written by releasePlayer and read by initializePlayer; the zeros start the first window from
     * its beginning.
     */
    public int resumeWindow=0;
    public long resumePosition=0L;
    public int repeatMode=0;
    public ProgressDialog progressDialog;
    public ImageButton repeatButton, rotateButton, backButton;

    /**
     * Must run after onCreate has bound playerView and repeatButton. Each call builds a new player
     * and overwrites the field, so calls are paired with releasePlayer.
     */
    public final void initializePlayer(){
        SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(this);
        player = builder.build();
        playerView.setPlayer(player);
        MediaItem mediaItem = MediaItem.fromUri(videoUrl);
        player.setMediaItems(Collections.singletonList(mediaItem));
        player.setPlayWhenReady(true);
        // The seek is queued before prepare, so a rebuilt player starts at the saved point, such
        // as window 0 at 42000 ms after 42 seconds of watching.
        player.seekTo(resumeWindow,resumePosition);
        player.prepare();
        // A new dialog is created with each player, and only the listener below shows it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading.....");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(true);

        player.addListener(new Player.Listener() {
            @Override
            public void onIsLoadingChanged(boolean isLoading) {
                // While loading with the player buffering, a dialog is shown and playback is
                // paused; loading ahead during playback leaves both alone. When loading ends, the
                // dialog closes and play resumes.
                if (isLoading && player.getPlaybackState() == Player.STATE_BUFFERING){
                    progressDialog.show();
                    player.setPlayWhenReady(false);
                }else if (!isLoading) {
                    progressDialog.cancel();
                    player.prepare();
                    player.setPlayWhenReady(true);
                }
            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
                progressDialog.cancel();
            }
        });
        /*Repeat mode player can have three RepeatMode
         * *RepeatMode.OFF means no repeat
         * *RepeatMode.ONE means repeat only one
         * *RepeatMode.ALL will repeat all
         * */
        if (repeatMode != Player.REPEAT_MODE_ALL) {
            // Any saved mode other than ALL, ONE included, is restored as OFF; only ALL carries
            // over, and it is shown with the repeat-one icon.
            player.setRepeatMode(Player.REPEAT_MODE_OFF);
            repeatButton.setImageResource(R.drawable.ic_baseline_repeat_24); //show repeat icon
        }else {
            player.setRepeatMode(Player.REPEAT_MODE_ALL);
            repeatButton.setImageResource(R.drawable.exo_controls_repeat_one); //show repeat icon
        }
    }

    /**
     * The position, window and repeat mode are saved before release so that the next
     * initializePlayer continues from the same point; the loading dialog goes with the player.
     */
    public final void releasePlayer(){
        // A null player means there is nothing to release, so a second call in a row does nothing.
        if (player!=null){
            resumePosition=player.getCurrentPosition();
            resumeWindow=player.getCurrentWindowIndex();
            repeatMode=player.getRepeatMode();
            progressDialog.dismiss();
            player.release();
            // Nulling the field lets onResume's null check build a fresh player.
            player = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stream_video_player);

        backButton = (ImageButton) findViewById(R.id.exoVideoViewBackId);
        repeatButton = (ImageButton) findViewById(R.id.exoRepeatVideoId);
        rotateButton = (ImageButton) findViewById(R.id.exoRotateVideoId);
        playerView = findViewById(R.id.exoVideoStreamId);

        videoUrl = getIntent().getStringExtra("video_url");
        backButton.setOnClickListener(new VideoBackButtonListener(this));
        rotateButton.setOnClickListener(new RotateToggleListener(VideoStreamPlayer.this));
        repeatButton.setOnClickListener(new RepeatToggleListener(VideoStreamPlayer.this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Releasing here stops playback and saves the position as the activity closes.
        releasePlayer();
        progressDialog.cancel();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Above API 23 the player lives from onStart to onStop; at 23 and below it lives from
        // onResume to onPause.
        if (Util.SDK_INT > 23){
            initializePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check also rebuilds the player above API 23 if none exists when the activity
        // resumes.
        if(Util.SDK_INT <= 23 || player == null){
            initializePlayer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (Util.SDK_INT <= 23){
            releasePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23){
            releasePlayer();
        }
    }
}
