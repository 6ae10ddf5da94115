package e.d.b.c.a;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad service's banner base, an ad service that is not rebuilt here: it takes a
 * request and shows no ad.
 */
public class j extends FrameLayout {

    public j(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(f_2 request) {
    }
}
