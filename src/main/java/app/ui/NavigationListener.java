/*
 * Bottom-navigation handler for the main activity. Home reloads the web view from the static
 * MainActivity.FACEBOOK_URL. Gallery starts MyGallery. Search and More Apps inflate a layout into
 * a dialog through showDialog, then wire that layout's buttons. The search dialog is passed on to
 * SearchClickListener, which reads the field and closes the dialog itself.
 */
package app.ui;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.zaldanex.fastfacebookfiledownloader.MainActivity;
import com.zaldanex.fastfacebookfiledownloader.MyGallery;
import com.zaldanex.fastfacebookfiledownloader.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class NavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public NavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        MainActivity activity = this.activity;
        int id = item.getItemId();
        if (id == R.id.navigationHome) {
            activity.webView.loadUrl(MainActivity.FACEBOOK_URL);
        } else if (id == R.id.navigationSearch) {
            // Inflated with a null parent because the AlertDialog supplies the container.
            View view = activity.getLayoutInflater().inflate(R.layout.dialog_search, null);
            AlertDialog dialog = showDialog(view);
            EditText field = view.findViewById(R.id.searchFieldId);
            // The field and dialog are captured here so that one click can read the typed link and
            // dismiss the dialog.
            view.findViewById(R.id.searchButtonId).setOnClickListener(new SearchClickListener(activity, field, dialog));
        } else if (id == R.id.navigationGallery) {
            activity.startActivity(new Intent(activity, MyGallery.class));
        } else if (id == R.id.navigationMoreApps) {
            View view = activity.getLayoutInflater().inflate(R.layout.dialog_more_apps, null);
            // The returned dialog is not needed here: each button opens a store page and only
            // Close dismisses the dialog.
            showDialog(view);
            view.findViewById(R.id.statusDownloaderButtonId).setOnClickListener(new PlayStoreClickListener(activity));
            view.findViewById(R.id.flashlightButtonId).setOnClickListener(new FlashlightStoreClickListener(activity));
            view.findViewById(R.id.imaginButtonId).setOnClickListener(new ImaginStoreClickListener(activity));
        }
        return true;
    }

    /** Shows a dialog of the view, whose Close button closes it. */
    public final AlertDialog showDialog(View view) {
        // Every layout passed in must contain closeButtonId; otherwise findViewById returns null
        // and the listener setup throws before the dialog is shown.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        view.findViewById(R.id.closeButtonId).setOnClickListener(new CloseClickListener(dialog));
        dialog.show();
        return dialog;
    }
}
