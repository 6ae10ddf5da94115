package app.ui;

import android.view.View;

import com.zaldanex.fastfacebookfiledownloader.MainActivity;

public final class DismissClickListener implements View.OnClickListener {
    public final d.b.c.h dialog;

    public DismissClickListener(d.b.c.h dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Reading FACEBOOK_URL has no effect; the click only closes the dialog.
        d.b.c.r currentDialog = this.dialog;
        String url = MainActivity.FACEBOOK_URL;
        currentDialog.dismiss();
    }
}
