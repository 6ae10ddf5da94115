/*
 * Plain holder of a file's display title, filesystem path and Uri.
 */
package app.ui;

import android.net.Uri;

public class FileItem {
    public String title;
    public String path;
    public Uri uri;
}
