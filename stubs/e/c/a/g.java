package e.c.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;

/**
 * Stand-in for the image loader's request: H is the model, a video path, and u puts a frame of
 * that video into the view; where no frame can be had, the view keeps what it shows.
 */
public class g {
    public Object H;
    public boolean K;

    public g(b loader, h requestManager, Class<?> resourceClass, Context context) {
    }

    public void u(ImageView view) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(String.valueOf(H));
            Bitmap frame = retriever.getFrameAtTime();
            if (frame != null) {
                view.setImageBitmap(frame);
            }
            retriever.release();
        } catch (Exception ignored) {
        }
    }
}
