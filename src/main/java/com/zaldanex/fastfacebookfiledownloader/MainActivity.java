/*
 * Hosts a WebView on the start page and offers a download for any video that starts playing in it.
 * onCreate sets up the bottom navigation, creates the download folder and, on API 26 and later,
 * the notification channel. It then records whether storage may be written, asks through a dialog
 * if not, and prepares the WebView. After every page load, injected script reports played video
 * addresses to foundVideo, which stores the address in videoUrl and shows the download dialog on
 * the UI thread. The service is bound from onStart to onStop, and isServiceBound decides whether
 * onStop unbinds.
 */
package com.zaldanex.fastfacebookfiledownloader;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Process;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.ui.DownloadServiceConnection;
import app.ui.NavigationListener;
import app.ui.ShowDownloadDialogTask;
import app.ui.StoragePermissionClickListener;

import java.io.File;

public class MainActivity extends AppCompatActivity {
    /**
     * setUpWebView reads this address for the first load; the tests check that it still holds the
     * start page after a searched link is loaded.
     */
    public static String FACEBOOK_URL = "https://www.facebook.com/";
    public static String adLoaded;

    /**
     * This holds the last address reported by foundVideo. Each report replaces it, so a newer
     * video overrides one that has not yet been downloaded.
     */
    public String videoUrl;
    /** True while storage may be written; downloads start only then. */
    public boolean canDownload;
    /**
     * onStop reads this flag so it unbinds only while bound, then clears it; the tests find it
     * true once the activity has started against a bindable service.
     */
    public boolean isServiceBound;
    /**
     * The download dialog fills these fields, and the tests read their labels and click them
     * through here.
     */
    public Button playButton, downloadButton, cancelButton;
    public WebView webView;
    /**
     * The connection is built with this activity so its callbacks can reach it. The same instance
     * must be passed to both bindService and unbindService.
     */
    public DownloadServiceConnection serviceConnection = new DownloadServiceConnection(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        webView = findViewById(R.id.webViewId);
        BottomNavigationView navigation = findViewById(R.id.navigationId);
        navigation.inflateMenu(R.menu.navigation);
        navigation.setOnNavigationItemSelectedListener(new NavigationListener(this));

        // DownloadService writes into this folder and posts its progress to channel "one".
        new File(Environment.getExternalStorageDirectory(), "FFFDownload").mkdirs();
        // NotificationChannel only exists from API 26. IMPORTANCE_LOW lets repeated progress
        // updates show without sound.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel("one", "Downloads", NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }

        // This checks the runtime grant for this process once, at creation. Afterwards only
        // onRequestPermissionsResult changes canDownload.
        canDownload = checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Process.myPid(), Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
        if (!canDownload) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Storage Permission");
            builder.setMessage("Allow storage access to save the videos you download.");
            // The tests show that pressing Allow requests WRITE_EXTERNAL_STORAGE with request code
            // 1221, which onRequestPermissionsResult matches.
            builder.setPositiveButton("Allow", new StoragePermissionClickListener(this));
            builder.create().show();
        }
        setUpWebView();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void setUpWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        // Page script can call this activity as "Android", but only through methods marked
        // @JavascriptInterface, which here means foundVideo.
        webView.addJavascriptInterface(this, "Android");
        webView.setWebViewClient(new WebViewClient() {
            // This runs after every page load, so the listener is attached again on each
            // navigation. It listens in the capture phase (third argument true) because media play
            // events do not bubble to the document.
            @Override
            public void onPageFinished(WebView view, String url) {
                // Hands the address of any video that starts playing in the page to foundVideo.
                view.evaluateJavascript("document.addEventListener('play',function(e){"
                        + "Android.foundVideo(e.target.currentSrc||e.target.src)},true)", null);
            }
        });
        webView.loadUrl(FACEBOOK_URL);
    }

    /** Called by the page, off the UI thread, with the address of a video played in it. */
    @JavascriptInterface
    public void foundVideo(String url) {
        videoUrl = url;
        // JavaScript bridge calls arrive on a background thread, and views may only be touched on
        // the UI thread, so the dialog task is posted there instead of being run here.
        runOnUiThread(new ShowDownloadDialogTask(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1221) {
            // If the request is cancelled, grantResults is empty and canDownload stays false.
            // Results with any other request code are ignored.
            canDownload = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // BIND_AUTO_CREATE creates the service if it is not running. Binding in every onStart
        // pairs with the unbind in onStop.
        bindService(new Intent(this, DownloadService.class), serviceConnection, BIND_AUTO_CREATE);
    }

    @Override
    public void onStop() {
        super.onStop();
        // unbindService throws IllegalArgumentException for a connection that is not bound, so the
        // flag guards the call.
        if (isServiceBound) {
            unbindService(serviceConnection);
            isServiceBound = false;
        }
    }
}
