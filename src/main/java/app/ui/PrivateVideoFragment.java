/*
 * Shows one local video file full screen through ExoPlayer, with rotate, repeat, share and back
 * buttons over the player. The file path comes from the "path key" argument. The player's
 * lifecycle depends on the API level. From 24 it is built in onStart and released in onStop; below
 * 24 it is built in onResume and released in onPause. releasePlayer stores play state, position,
 * window and repeat mode in fields, and preparePlayer applies them to the next player, so playback
 * resumes where it stopped.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

import com.zaldanex.fastfacebookfiledownloader.R;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.util.Util;

import java.io.File;
import java.util.Collections;

public class PrivateVideoFragment extends Fragment {

    // controls shown over the player view: rotate, repeat, share and back buttons.
    public ImageButton rotateButton, repeatButton, shareButton, backButton;

    public String filePath; // current video path

    public File file;

    public SimpleExoPlayer player; // Our ExoPlayer instance to play the video.
    public PlayerView playerView;
    public boolean ready;

    /*
      the starting values of playWhenReady
      and the playback position.
*/
    public boolean playWhenReady = true;
    public int currentWindow = 0;
    public long playbackPosition = 0;
    /**
     * Any value other than Player.REPEAT_MODE_ALL makes preparePlayer switch repeat off, so the
     * starting 0 means no repeat.
     */
    public int repeatMode = 0;


    /**
     * Relies on playerView and repeatButton from onCreateView and on filePath from the arguments.
     * The stored window and position are applied with seekTo before prepare, so loading starts at
     * the saved point; with the defaults of 0 and 0 it starts at the beginning.
     */
    public final void preparePlayer() {

        // the builder may only be used once
        SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(requireContext());
        player = builder.build();
        playerView.setPlayer(player);

        MediaItem mediaItem = MediaItem.fromUri(filePath);
        player.setMediaItems(Collections.singletonList(mediaItem));

        player.setPlayWhenReady(playWhenReady);
        player.seekTo(currentWindow, playbackPosition);

        player.prepare();

        // Only REPEAT_MODE_ALL survives a rebuild. Any other saved mode, such as REPEAT_MODE_ONE,
        // becomes off, and the button icon is set to match.
        if(repeatMode != Player.REPEAT_MODE_ALL) {
            player.setRepeatMode(Player.REPEAT_MODE_OFF);
            repeatButton.setImageResource(R.drawable.ic_baseline_repeat_24);
        }
        else {
            player.setRepeatMode(Player.REPEAT_MODE_ALL);
            repeatButton.setImageResource(R.drawable.exo_controls_repeat_one);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        playerView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LOW_PROFILE // dim the system bars
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide navigation bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN); // hide status bar

        // From API 24 onStart has normally built the player already, so this only rebuilds a
        // missing one. Below 24 the player is rebuilt on every resume, pairing with the release in
        // onPause.
        if(Util.SDK_INT < 24 || player == null)
            preparePlayer();
    }

    /**
     * Saves play state, position, window and repeat mode before releasing, then nulls the player
     * so a repeat call does nothing.
     */
    public final void releasePlayer() {
        if(player != null) {
            playWhenReady = player.getPlayWhenReady();
            playbackPosition = player.getCurrentPosition();
            currentWindow = player.getCurrentWindowIndex();
            repeatMode = player.getRepeatMode();
            player.release();
            player = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, filePath and file stay null.
        if(getArguments() != null) {

            filePath = getArguments().getString("path key");
            file = new File(filePath);
        }

        // Sets the full-screen flag on the host activity's whole window, not only on this
        // fragment's view.
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_private_sent_videos, container, false);

        // back-button of exoplayer
        backButton = rootView.findViewById(R.id.exoVideoViewBackId);
        repeatButton = rootView.findViewById(R.id.exoRepeatVideoId);
        rotateButton = rootView.findViewById(R.id.exoRotateVideoId);
        shareButton = rootView.findViewById(R.id.exoVideoViewShareId);

        // Each button listener receives this fragment, so it works on the fragment's player and
        // fields as they are at click time.
        backButton.setOnClickListener(new BackClickListener(this));
        playerView = rootView.findViewById(R.id.exoPlayerViewPSId);

        rotateButton.setOnClickListener(new RotateClickListener(this));
        repeatButton.setOnClickListener(new RepeatClickListener(this));
        shareButton.setOnClickListener(new ShareClickListener(this));


        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Below API 24 the player is released as soon as the fragment pauses. From 24 it is kept
        // until onStop.
        if(Util.SDK_INT < 24)
            releasePlayer();

    }

    @Override
    public void onStart() {
        super.onStart();

        if(Util.SDK_INT >= 24)
            preparePlayer();
    }

    @Override
    public void onStop() {
        super.onStop();

        if(Util.SDK_INT >= 24)
            releasePlayer();
    }
}
