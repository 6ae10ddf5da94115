/*
 * An Android service that downloads one URL to a file on external storage and shows progress in a
 * foreground notification. A start intent with the download action creates a DownloadTask, which
 * streams the response on a background thread and reports percentages to the main thread, where
 * each update reposts the notification. The notification's Cancel button sends the close action
 * back to onStartCommand, which cancels the task and disconnects the shared connection field. When
 * the task finishes, onPostExecute shows a toast, asks the media scanner to index the file and
 * stops the service.
 */
package com.zaldanex.fastfacebookfiledownloader;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Environment;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import app.ui.ScanListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class DownloadService extends Service {
    /**
     * Returned from onBind; LocalBinder hands bound clients this service.
     */
    public IBinder binder = new LocalBinder();
    public HttpURLConnection connection;
    public DownloadTask downloadTask;
    /**
     * Holds the response's Content-Length, or -1 when the server sends none; the progress
     * calculation reads it.
     */
    public int totalBytes;
    public URL url;

    @SuppressLint({"StaticFieldLeak"})
    public class DownloadTask extends AsyncTask<String, Integer, String> {
        public static final int NO_FLAGS = 0;
        public Context context;
        public String fileName;
        public PowerManager.WakeLock wakeLock;

        public DownloadTask(Context paramContext) {
            this.context = paramContext;
        }

        public void onPreExecute() {
            super.onPreExecute();
            // The wake lock keeps the download running while the device would otherwise sleep. The
            // 600000 ms (ten minute) timeout lets the system release it even if neither
            // onPostExecute nor onCancelled runs.
            this.wakeLock = ((PowerManager) this.context.getSystemService("power")).newWakeLock(1, getClass().getName());
            this.wakeLock.acquire(600000L);
        }

        public String doInBackground(String[] ParText) {

            InputStream input = null;
            OutputStream output = null;
            // The connection is kept in the field rather than a local so that the close action on
            // the main thread can disconnect it during the transfer.
            connection = null;
            String path;

            try {

                url = new URL(ParText[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();

                // Any non-200 status ends the task with an error message, which onPostExecute
                // shows as a toast.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return "Server returned HTTP " + connection.getResponseCode()
                            + " " + connection.getResponseMessage();
                }

                totalBytes = connection.getContentLength();
                input = connection.getInputStream();
               // The name combines the current date with a 12-hour time that includes seconds and
               // AM/PM, so two downloads in the same second get the same name and the later one
               // overwrites the earlier.
               fileName = "FFF-"+new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                       .format(new Date())
                       +" & "+new SimpleDateFormat("hh-mm-s a", Locale.getDefault())
                       .format(new Date())
                       +".mp4";
                path = Environment.getExternalStorageDirectory().getAbsolutePath()+"/FFFDownload/";
                output = new FileOutputStream(new File(path,fileName));

                // Data is read in 16 KiB chunks. Progress uses long arithmetic so total*100 cannot
                // overflow: for example, 4194304 of 8388608 bytes gives 419430400 / 8388608 = 50.
                // When the length is unknown, nothing is published.
                byte data[] = new byte[16*1024];
                long total = 0;
                int count;

                while ((count = input.read(data)) != -1) {
                    // This is checked on every chunk so a cancel stops the loop. Returning null
                    // here still runs the finally block, and onCancelled, not onPostExecute,
                    // receives the result.
                    if (isCancelled()) {
                        input.close();
                        return null;
                    }
                    total += count;
                    if (totalBytes > 0)
                        publishProgress((int) (total * 100 / totalBytes));
                    output.write(data, 0, count);
                }
            } catch (Exception e) {
                // Every failure, whether from the network, the URL or the file, returns this same
                // message.
                return "Internet Connection Failed !";
            } finally {
                try {
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();
                } catch (IOException ignored) {
                }

                // The shared field is also cleared by the close action on the main thread, so it is
                // read once and the null check covers both paths.
                HttpURLConnection openConnection = connection;
                if (openConnection != null)
                    openConnection.disconnect();
            }
            return null;
        }

        public void onPostExecute(String result) {
            this.wakeLock.release();
            // A null result means success; a non-null one is the error text returned by
            // doInBackground.
            if (result != null) {
                Toast.makeText(this.context, "Download Error: " + result, Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this.context, "Download Completed", Toast.LENGTH_SHORT).show();
            }


            // The file is scanned in both cases so a finished download shows up in media apps;
            // this path has to match the one built in doInBackground.
            MediaScannerConnection.scanFile(context,
                    new String[]{Environment.getExternalStorageDirectory().getAbsolutePath()+"/FFFDownload/"+fileName}, null, ScanListener.INSTANCE);

            if (result == null) {
                DownloadService.stopDownloadService(DownloadService.this);
            } else {
                DownloadService.stopDownloadService(DownloadService.this);
                stopSelf();
            }
        }

        /** A cancelled task skips onPostExecute, so the wake lock is released here. */
        public void onCancelled(String result) {
            this.wakeLock.release();
        }

        public void onProgressUpdate(Integer[] progressUpdate) {
            super.onProgressUpdate(progressUpdate);
            Service service = DownloadService.this;
            Integer progress = progressUpdate[0];
            // Each update rebuilds the whole notification; its Cancel action starts this service
            // with the close action, which onStartCommand handles.
            Intent intent = new Intent(service, DownloadService.class);
            intent.setAction("com.example.fastfacebookfiledownloader.close");
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // A fixed request code with FLAG_UPDATE_CURRENT reuses one PendingIntent across
            // updates instead of creating a new one each time.
            PendingIntent cancelIntent = PendingIntent.getService(service, 66, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(service, "one");
            builder.setContentText(progress + "%");
            builder.setContentTitle("Downloading...");
            builder.setColor(Color.parseColor("#2196F3"));
            builder.setProgress(100, progress, false);
            builder.addAction(R.drawable.ic_close_black_24dp, "Cancel Download", cancelIntent);
            builder.setSmallIcon(R.drawable.ic_cloud_download_black_24dp);
            builder.setOngoing(true);
            builder.setOnlyAlertOnce(true);
            builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
            // Reusing notification id 1122 makes every call replace the same ongoing notification,
            // and setOnlyAlertOnce keeps those replacements silent.
            service.startForeground(1122, builder.build());
        }
    }

    public class LocalBinder extends Binder {
        public DownloadService getService() {
            return DownloadService.this;
        }
    }

    public IBinder onBind(Intent intent) {
        return this.binder;
    }

    public void onCreate() {
        super.onCreate();
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        String str = "t";
        String str2 = "name";
        String action = intent.getAction();
        if (!action.equals("com.example.fastfacebookfiledownloader.close")) {
            if (!action.equals("com.zaldanex.fastfacebookfiledownloader.download")) {
                stopForeground(true);
                stopSelf();
            } else if (intent.getExtras() != null) {
                // The "name" extra carries the URL to download.
                String myUrl = intent.getStringExtra(str2);
                this.downloadTask = new DownloadTask(this);
                this.downloadTask.execute(new String[]{myUrl});
            }
        } else {
            // Cancelling with interruption stops the read loop at its next check; disconnecting
            // the shared connection then closes the transfer from this thread.
            this.downloadTask.cancel(true);
            stopForeground(true);
            stopSelf();
            if (this.connection != null) {
                this.connection.disconnect();
                this.connection = null;
            }
            Log.d(str, "Close");
        }
        // With START_NOT_STICKY, the system does not restart the service if the process is killed.
        return START_NOT_STICKY;
    }

    public void onDestroy() {
        super.onDestroy();
    }

    // Builds a finished notification that is never posted, then leaves the foreground and stops
    public static void stopDownloadService(DownloadService downloadService) {
        new ArrayList<>();
        new ArrayList<>();
        Notification notification = new Notification();
        notification.when = System.currentTimeMillis();
        notification.audioStreamType = -1;
        new ArrayList<>();
        notification.flags &= ~2;
        downloadService.stopForeground(true);
        downloadService.stopSelf();
    }
}
