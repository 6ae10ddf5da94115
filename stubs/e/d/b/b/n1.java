package e.d.b.b;

import android.content.Context;
import android.os.Looper;

import e.d.b.b.g2.d_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the media player, a renderer that is not rebuilt here: it plays nothing and keeps
 * the state its callers set and read.
 */
public class n1 {
    public final l0 c = new l0();
    public final Looper looper = Looper.myLooper();
    public final List<e1.a> listeners = new ArrayList<>();
    public boolean playWhenReady;
    public boolean prepared;
    public boolean released;
    /** 1 idle, 2 buffering, 3 ready, 4 ended. */
    public int playbackState = 1;
    public int repeatMode;
    public int window;
    public long position;

    public n1(b builder) {
    }

    /** Checks that the player is used on the thread that made it. */
    public void Z() {
        d_2.r(Looper.myLooper() == looper);
    }

    public void d(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public boolean k() {
        return playWhenReady;
    }

    public void i(int window, long position) {
        this.window = window;
        this.position = position;
    }

    public void P() {
        prepared = true;
        playbackState = 2;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public void t(e1.a listener) {
        listeners.add(listener);
    }

    public void r(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    public int x() {
        return repeatMode;
    }

    public long H() {
        return position;
    }

    public int E() {
        return window;
    }

    public void Q() {
        released = true;
        prepared = false;
    }

    /** Its builder; o says it has been used. */
    public static class b {
        public boolean o;

        public b(Context context) {
        }
    }
}
