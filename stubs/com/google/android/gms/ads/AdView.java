package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the ad service's banner view; it shows no ad.
 */
public class AdView extends e.d.b.c.a.j {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
