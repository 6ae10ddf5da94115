/*
 * Click handler that dismisses the AlertDialog given at construction when the view it is set on is
 * clicked.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }

    public DialogDismissClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }
}
