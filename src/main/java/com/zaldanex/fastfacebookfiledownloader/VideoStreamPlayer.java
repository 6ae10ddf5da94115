package com.zaldanex.fastfacebookfiledownloader;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ui.PlayerView;

import app.ui.RepeatToggleListener;
import app.ui.RotateToggleListener;
import app.ui.VideoBackButtonListener;
import e.d.b.b.e1;
import e.d.b.b.g2.c0;
import e.d.b.b.g2.d_2;
import e.d.b.b.l0;
import e.d.b.b.n1;
import e.d.b.b.s0;

import java.util.Collections;

public class VideoStreamPlayer extends AppCompatActivity {

    public PlayerView playerView;
    public n1 player;
    public String videoUrl;
    public boolean paused;
    public int resumeWindow=0;
    public long resumePosition=0L;
    public int repeatMode=0;
    public ProgressDialog progressDialog;
    public ImageButton repeatButton, rotateButton, backButton;

    /**
     * Builds a new player and resumes from the saved window and position, which stay at 0 on the
     * first start. Playback is prepared to start once ready.
     */
    public final void initializePlayer(){
        n1.b builder = new n1.b(this);
        // The builder may only be used once; this check runs before it is marked used.
        d_2.r(!builder.o);
        builder.o = true;
        player = new n1(builder);
        playerView.setPlayer(player);
        s0 mediaItem = s0.b(videoUrl);
        player.Z();
        l0 playerImpl = player.c;
        playerImpl.a(Collections.singletonList(mediaItem));
        player.d(true);
        player.i(resumeWindow,resumePosition);
        player.P();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading.....");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(true);

        player.t(new e1.a() {
            @Override
            public void q(boolean isLoading) {
                // While loading with the player buffering (2), a dialog is shown and playback is
                // paused; loading ahead during playback leaves both alone. When loading ends, the
                // dialog closes and play resumes.
                if (isLoading && player.getPlaybackState() == 2){
                    progressDialog.show();
                    player.d(false);
                }else if (!isLoading) {
                    progressDialog.cancel();
                    player.P();
                    player.d(true);
                }
            }

            @Override
            public void T(boolean shuffleModeEnabled) {
                progressDialog.cancel();
            }
        });
        /*Repeat mode player can have three RepeatMode
         * *RepeatMode.OFF means no repeat
         * *RepeatMode.ONE means repeat only one
         * *RepeatMode.ALL will repeat all
         * */
        player.r(repeatMode);
        if (player.x()!=2) {
            player.r(0); //set repeat mode off
            repeatButton.setImageResource(R.drawable.ic_baseline_repeat_24); //show repeat icon
        }else {
            player.r(2); //set repeat mode all
            repeatButton.setImageResource(R.drawable.exo_controls_repeat_one); //show repeat icon
        }
    }

    /**
     * The position, window and repeat mode are saved before release so that the next
     * initializePlayer continues from the same point; the loading dialog goes with the player.
     */
    public final void releasePlayer(){
        if (player!=null){
            player.k();
            resumePosition=player.H();
            resumeWindow=player.E();
            repeatMode=player.x();
            progressDialog.dismiss();
            player.Q();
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
        releasePlayer();
        // progressDialog is created only in initializePlayer; it is non-null here once the player
        // has been started at least once.
        progressDialog.cancel();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Above API level 23, the player lives from onStart to onStop; at 23 and below, from
        // onResume to onPause.
        if (c0.a_4 > 23){
            initializePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check also covers the newer API path when onStart's player was released by
        // onBackPressed or never created.
        if(c0.a_4 <= 23 || player == null){
            initializePlayer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (c0.a_4 <= 23){
            releasePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (c0.a_4 > 23){
            releasePlayer();
        }
    }
}
