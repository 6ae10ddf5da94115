/*
 * Drives a download from the dialog through DownloadService against a local HTTP server. The
 * server sends the first 64 KiB of seeded random bytes and holds the rest until the rest latch
 * opens, so the test can see the foreground progress notification while the transfer is still
 * running. pressDownload reports the address to MainActivity, presses Download and returns the
 * intent of the service it started. The service is then run by Robolectric. The tests cover the
 * written file, the 404 error toast, the need for storage permission, and cancelling from the
 * notification.
 */
package com.zaldanex.fastfacebookfiledownloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
    /**
     * This is 300 KiB, filled from Random(7) so every run serves the same bytes.
     */
    final byte[] video = new byte[300 * 1024];
    final CountDownLatch rest = new CountDownLatch(1);
    final Application application = RuntimeEnvironment.getApplication();
    HttpServer server;
    String base;
    File folder;

    @Before
    public void serve() throws Exception {
        new Random(7).nextBytes(video);
        // Port 0 lets the system choose a free port, and base is built from the port actually
        // bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Sends a first part, then the rest once the test lets it go on.
        server.createContext("/v.mp4", exchange -> {
            // The full length is declared first. If the latch times out after 10 seconds the rest
            // is still written, and errors are swallowed because stopping the server may close the
            // stream mid-write.
            exchange.sendResponseHeaders(200, video.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(video, 0, 64 * 1024);
                body.flush();
                rest.await(10, TimeUnit.SECONDS);
                body.write(video, 64 * 1024, video.length - 64 * 1024);
            } catch (Exception ignored) {
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        folder = new File(Environment.getExternalStorageDirectory(), "FFFDownload");
        // Host.prepare registers the service's binder so MainActivity's bindService in onStart
        // connects.
        Host.prepare();
    }

    @After
    public void stop() {
        rest.countDown();
        server.stop(0);
    }

    /** Presses Download on the dialog offered for the address, and returns the service intent. */
    Intent pressDownload(String address) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.foundVideo(address);
        // Idling runs the dialog task that foundVideo posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clearing the list lets getNextStartedService return only what the Download click starts.
        // It returns null if nothing was started.
        shadowOf(application).clearStartedServices();
        activity.downloadButton.performClick();
        assertEquals("Downloading Please Wait...", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        return shadowOf(application).getNextStartedService();
    }

    /** Runs the service's posted progress until its foreground notification shows. */
    static Notification progress(DownloadService service) throws Exception {
        // The download runs on another thread and posts its progress to the main looper, so this
        // polls every 20 ms for up to 10 seconds and returns null on timeout.
        long end = System.currentTimeMillis() + 10000;
        while (shadowOf(service).getLastForegroundNotification() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf(service).getLastForegroundNotification();
    }

    static void finish(DownloadService service) throws Exception {
        // This waits up to 20 seconds for the task, then idles so the completion toast and
        // foreground stop posted to the main looper run.
        service.downloadTask.get(20, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void downloadWritesTheServedFile() throws Exception {
        shadowOf(application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = pressDownload(base + "/v.mp4");
        assertEquals("com.zaldanex.fastfacebookfiledownloader.download", intent.getAction());
        assertEquals(base + "/v.mp4", intent.getStringExtra("name"));

        DownloadService service = Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1).get();
        Notification notification = progress(service);
        // The notification is checked mid-transfer: the latch is still closed, so at most the
        // first 64 KiB has arrived and the text is a whole percentage.
        assertEquals(1122, shadowOf(service).getLastForegroundNotificationId());
        assertEquals("Downloading...", shadowOf(notification).getContentTitle());
        assertTrue(shadowOf(notification).getContentText().toString().matches("\\d+%"));
        assertEquals("Cancel Download", notification.actions[0].title);
        // Only now may the server send the remaining bytes.
        rest.countDown();
        finish(service);

        File[] files = folder.listFiles();
        assertEquals(1, files.length);
        // The name is "FFF-", a date, " & ", then the time with a one or two digit last field and
        // AM or PM.
        assertTrue(files[0].getName(), files[0].getName().matches("FFF-\\d{4}-\\d{2}-\\d{2} & \\d{2}-\\d{2}-\\d{1,2} [AP]M\\.mp4"));
        assertArrayEquals(video, Files.readAllBytes(files[0].toPath()));
        assertEquals("Download Completed", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(service).isForegroundStopped());
    }

    @Test
    public void downloadReportsServerErrorsAndNeedsStorage() throws Exception {
        // Without the storage grant no service starts, although pressDownload still sees the
        // "Downloading Please Wait..." toast.
        assertNull(pressDownload(base + "/v.mp4"));

        shadowOf(application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The server has no context for this path, so it answers 404, and the service reports the
        // error by toast and leaves no file in the folder.
        Intent intent = pressDownload(base + "/missing.mp4");
        DownloadService service = Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1).get();
        finish(service);

        assertEquals("Download Error: Server returned HTTP 404 Not Found", ShadowToast.getTextOfLatestToast());
        assertEquals(0, folder.listFiles().length);
    }

    @Test
    public void cancelDownloadStopsTheService() throws Exception {
        shadowOf(application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ServiceController<DownloadService> controller = Robolectric.buildService(DownloadService.class, pressDownload(base + "/v.mp4"));
        DownloadService service = controller.create().startCommand(0, 1).get();
        // The notification's Cancel action holds an intent that is redelivered to the service as a
        // second start command with start id 2.
        Intent close = shadowOf(progress(service).actions[0].actionIntent).getSavedIntent();
        controller.withIntent(close).startCommand(0, 2);

        // Cancelling the task, stopping itself and clearing its connection are all expected from
        // that one command.
        assertTrue(service.downloadTask.isCancelled());
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertNull(service.connection);
    }
}
