/*
 * Click handler that shares the fragment's video file. It gets a content Uri for the file from the
 * app's FileProvider and sends it through an ACTION_SEND chooser.
 */
package app.ui;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

public final class ShareClickListener implements View.OnClickListener {
    public final PrivateVideoFragment fragment;

    public ShareClickListener(PrivateVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        PrivateVideoFragment host = this.fragment;
        try {
            // The authority is the package name plus ".provider", e.g. "com.example.app.provider".
            // getUriForFile throws IllegalArgumentException when the file lies outside the
            // provider's configured paths.
            Uri uri = FileProvider.getUriForFile(host.requireContext(), new StringBuilder().append(host.requireActivity().getApplicationContext().getPackageName()).append(".provider").toString(), host.file);
            Intent shareIntent = new Intent("android.intent.action.SEND");
            shareIntent.setType("video/*");
            shareIntent.putExtra("android.intent.extra.STREAM", uri);
            // The ClipData carries the Uri, so the URI permission flags also reach the app the
            // user picks.
            ClipData clip = ClipData.newRawUri("Video", uri);
            shareIntent.setClipData(clip);
            // Grants read and write access to the shared URI
            shareIntent.setFlags(3);
            // The chooser title is "Sharing" followed directly by the file's path, with no space
            // between.
            host.startActivity(Intent.createChooser(shareIntent, new StringBuilder().append("Sharing").append(host.file).toString()));
        } catch (Exception e) {
            Toast.makeText(host.requireContext(), "Could not share", Toast.LENGTH_SHORT).show();
        }
    }
}
