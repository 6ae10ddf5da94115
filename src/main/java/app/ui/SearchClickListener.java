/*
 * Click handler for the search dialog. A link containing "facebook.com" is briefly stored in the
 * static MainActivity.FACEBOOK_URL, a "searching" toast appears, and the activity rebuilds its web
 * view. Any other text gives an "Invalid Link !" toast. The dialog is dismissed in either case.
 */
package app.ui;

import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.zaldanex.fastfacebookfiledownloader.MainActivity;
import com.zaldanex.fastfacebookfiledownloader.R;

public final class SearchClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final EditText searchField;
    public final AlertDialog dialog;

    public SearchClickListener(MainActivity activity, EditText searchField, AlertDialog dialog) {
        this.activity = activity;
        this.searchField = searchField;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        MainActivity host = this.activity;
        EditText field = this.searchField;
        AlertDialog currentDialog = this.dialog;
        String link = field.getText().toString();
        if (link != null) {
            if (link.contains("facebook.com")) {
                // FACEBOOK_URL holds the entered link only while setUpWebView runs; the static is
                // set back to the home page just after.
                MainActivity.FACEBOOK_URL = link;
                View searchingView = host.getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) host.findViewById(R.id.custom_toast_container));
                ((TextView) searchingView.findViewById(com.github.paolorotolo.appintro.R.id.text)).setText("Please Wait Searching...");
                Toast searchingToast = new Toast(host.getApplicationContext());
                // Gravity 17 is CENTER; the y offset of 350 moves the custom toast below the
                // centre.
                searchingToast.setGravity(17, 0, 350);
                searchingToast.setDuration(Toast.LENGTH_LONG);
                searchingToast.setView(searchingView);
                searchingToast.show();
                host.setUpWebView();
                // Resetting means a later tap on Home, which loads FACEBOOK_URL, opens the home
                // page again rather than the searched link.
                MainActivity.FACEBOOK_URL = "https://www.facebook.com/";
                Patterns.DOMAIN_NAME.matcher(link).matches();
            } else {
                View invalidView = host.getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) host.findViewById(R.id.custom_toast_container));
                ((TextView) invalidView.findViewById(com.github.paolorotolo.appintro.R.id.text)).setText("Invalid Link !");
                Toast invalidToast = new Toast(host.getApplicationContext());
                invalidToast.setGravity(17, 0, 350);
                invalidToast.setDuration(Toast.LENGTH_LONG);
                invalidToast.setView(invalidView);
                invalidToast.show();
                link.trim().isEmpty();
            }
        }
        // Runs after either branch, so the dialog closes whether or not the link was accepted.
        currentDialog.dismiss();
    }
}
