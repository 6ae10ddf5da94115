package app.ui;

import android.view.View;

import com.zaldanex.fastfacebookfiledownloader.MainActivity;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final d.b.c.h dialog;

    @Override
    public final void onClick(View view) {
        // Closing the dialog is the only effect of this click.
        d.b.c.r currentDialog = this.dialog;
        String url = MainActivity.FACEBOOK_URL;
        currentDialog.dismiss();
    }

    public DialogDismissClickListener(d.b.c.h dialog) {
        this.dialog = dialog;
    }
}
