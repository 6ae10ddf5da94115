package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import e.d.b.b.n1;

/**
 * Stand-in for the media player's view: a black surface that shows the player it is given.
 */
public class PlayerView extends FrameLayout {
    public n1 player;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setPlayer(n1 player) {
        this.player = player;
    }
}
