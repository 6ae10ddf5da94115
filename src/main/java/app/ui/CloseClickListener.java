package app.ui;

import android.view.View;

import com.zaldanex.fastfacebookfiledownloader.MainActivity;

/**
 * Closing the dialog is the only effect; the URL read does nothing.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final d.b.c.h dialog;

    @Override
    public final void onClick(View view) {
        d.b.c.r currentDialog = this.dialog;
        String url = MainActivity.FACEBOOK_URL;
        currentDialog.dismiss();
    }

    public CloseClickListener(d.b.c.h dialog) {
        this.dialog = dialog;
    }
}
