/*
 * Runs UnionAppListActivity under Robolectric while a local ContentServer serves its HTTP requests
 * as a proxy. External storage is mounted and given block counts. The tests cover how the rows are
 * drawn, a download that posts a notification and then opens the package installer, a failed
 * download that removes its notification and shows a toast, and a reply with no length. Each
 * download runs on the item's downloadTread, which the tests poll and interrupt; the field goes
 * back to null when the download ends.
 */
package com.qihoo360.union.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.qihoo360.union.download.ApkItem;
import com.ss.android.gallery.base.R;
import com.ss.android.test.Screens;
import com.ss.android.test.Waits;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import standin.ContentServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UnionAppListActivityTest {
    /**
     * The host is reached through the proxy set up in setUp, so the ContentServer answers the
     * request.
     */
    private static final String APK = "http://images.example/cdn/apk/com.ss.android.gallery.funny-2.apk";

    private final Application app = RuntimeEnvironment.getApplication();
    private ContentServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, so tests do not clash over a fixed one.
        server = ContentServer.start(0);
        server.useAsProxy();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registers 1000 total, free and available blocks for the storage folder, so a query of
        // its free space gets a nonzero answer.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The package name comes from the id, so id 7 gives "com.example.app7"; a size of 0 means the
     * caller gives no length.
     */
    private static ApkItem item(int id, String name, String url, long size) {
        ApkItem item = new ApkItem();
        item.id = id;
        item.name = name;
        item.packageName = "com.example.app" + id;
        item.url = url;
        item.size = size;
        return item;
    }

    /** Starts the screen with the items and clicks the download button of the first row. */
    private UnionAppListActivity clickDownload(ApkItem... items) {
        ArrayList<ApkItem> list = new ArrayList<ApkItem>();
        for (ApkItem it : items) {
            list.add(it);
        }
        Intent intent = new Intent(app, UnionAppListActivity.class).putParcelableArrayListExtra(
                UnionAppListActivity.EXTRA_APPS, list);
        UnionAppListActivity activity = Robolectric.buildActivity(UnionAppListActivity.class, intent).setup().get();
        ListView lv = (ListView) activity.findViewById(R.id.qihoo_union_app_lv);
        // A ListView creates its row views only during layout, so without this measure and layout
        // pass getChildAt(0) would return null.
        lv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        lv.layout(0, 0, 480, 800);
        // Clicking the first row's button starts the download thread, which is stored in that
        // item's downloadTread.
        lv.getChildAt(0).findViewById(R.id.qihoo_item_download).performClick();
        return activity;
    }

    private void waitForInstaller(final ApkItem item) {
        Waits.until("installer", new Callable<Boolean>() {
            public Boolean call() {
                // Waits for both the started installer activity and the cleared thread field, so
                // the file and the notification are final before the test asserts.
                return shadowOf(app).peekNextStartedActivity() != null && item.downloadTread == null;
            }
        });
    }

    /** Lets a failing download skip its 10 s pauses between tries. */
    private static void hurry(ApkItem item) throws InterruptedException {
        // The field is read once, while the download is still running; it must not be null here.
        Thread t = item.downloadTread;
        // Each try may begin a new pause, so the loop keeps interrupting every 20 ms until the
        // thread has ended.
        while (t.isAlive()) {
            t.interrupt();
            t.join(20);
        }
    }

    @Test
    public void showsAppsUnderTopBarAndBackCloses() throws Exception {
        ArrayList<ApkItem> list = new ArrayList<ApkItem>();
        list.add(item(1, "Weather", APK, 1536));
        list.add(item(2, "Notes", APK, 3 * 1048576));
        Intent intent = new Intent(app, UnionAppListActivity.class).putParcelableArrayListExtra(
                UnionAppListActivity.EXTRA_APPS, list);
        UnionAppListActivity activity = Robolectric.buildActivity(UnionAppListActivity.class, intent).setup().get();
        Screens.capture(activity, "qihoo_union_list");

        assertEquals("Recommended apps", ((TextView) activity.findViewById(R.id.qihoo_top_bar_title)).getText().toString());
        ListView lv = (ListView) activity.findViewById(R.id.qihoo_union_app_lv);
        // Both rows fit in the list's height, so two child views exist.
        assertEquals(2, lv.getChildCount());
        View second = lv.getChildAt(1);
        assertEquals("Notes", ((TextView) second.findViewById(R.id.qihoo_item_app_name)).getText().toString());
        // A size of 3 × 1048576 bytes is shown as "3M".
        assertEquals("3M", ((TextView) second.findViewById(R.id.qihoo_item_size)).getText().toString());

        // The back button in the top bar finishes the activity.
        activity.findViewById(R.id.qihoo_top_bar_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void downloadsApkWithNotificationThenOpensInstaller() throws Exception {
        // A size of 0 leaves the length to the server's reply.
        ApkItem apk = item(7, "Gallery update", APK, 0);
        clickDownload(apk);
        waitForInstaller(apk);

        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File file = new File(install.getData().getPath());
        assertEquals(Uri.fromFile(file), install.getData());
        byte[] bytes = Files.readAllBytes(file.toPath());
        // An APK is a zip archive, so a real download starts with the bytes 'P' and 'K' and is
        // longer than a short error body.
        assertTrue(bytes.length > 100 && bytes[0] == 'P' && bytes[1] == 'K');

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification id is the item id, 7.
        Notification n = shadowOf(nm).getNotification(7);
        assertEquals(R.layout.qihoo_download_notification, n.contentView.getLayoutId());
        // The RemoteViews are inflated into a throwaway parent so their texts can be read.
        View shown = n.contentView.apply(app, new FrameLayout(app));
        assertEquals("Gallery update", ((TextView) shown.findViewById(R.id.qihoo_tv_download_title)).getText().toString());
        assertEquals("100%", ((TextView) shown.findViewById(R.id.qihoo_tv_download_progress_text)).getText().toString());
    }

    @Test
    public void failedDownloadDropsNotificationAndSaysWhy() throws Exception {
        // The test expects the download of this URL to fail.
        ApkItem missing = item(8, "Gone", "http://images.example/cdn/apk/com.example.gone-1.apk", 0);
        clickDownload(missing);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is posted as soon as the download starts, before it fails.
        assertTrue(shadowOf(nm).getNotification(8) != null);
        // Without this, the retry pauses would make the test wait for many seconds.
        hurry(missing);
        Waits.until("error toast", new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.getLatestToast() != null;
            }
        });

        // The toast tells the user that the download failed and asks them to check the network
        // settings and try again.
        assertEquals("下载失败，请检查网络设置后重新尝试", ShadowToast.getTextOfLatestToast());
        // After a failure the notification is removed, no installer is started and the thread
        // field is cleared.
        assertNull(shadowOf(nm).getNotification(8));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(missing.downloadTread);
    }

    @Test
    public void downloadOfUnknownSizeCompletes() throws Exception {
        // A reply with neither a Content-Length nor a size from the caller.
        final ServerSocket bare = new ServerSocket(0);
        // The body is 3000 bytes that begin with 'P' and 'K' like a zip file; the rest are zeros.
        final byte[] body = new byte[3000];
        body[0] = 'P';
        body[1] = 'K';
        new Thread() {
            public void run() {
                try {
                    // Accepts a single connection, so the download has to succeed on its first
                    // request.
                    Socket s = bare.accept();
                    BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), "ISO-8859-1"));
                    // Header lines are read up to the blank line that ends them; a connection that
                    // closes early makes readLine return null, and the exception is swallowed
                    // below.
                    while (!in.readLine().isEmpty()) {
                        // the request's headers
                    }
                    OutputStream out = s.getOutputStream();
                    // An HTTP/1.0 reply with no Content-Length ends when the socket closes, so the
                    // client has to read to the end of the stream.
                    out.write("HTTP/1.0 200 OK\r\nContent-Type: application/octet-stream\r\n\r\n".getBytes("ISO-8859-1"));
                    out.write(body);
                    s.close();
                } catch (Exception e) {
                    // the test fails on its own
                }
            }
        }.start();
        ApkItem apk = item(9, "No size", "http://127.0.0.1:" + bare.getLocalPort() + "/app.apk", 0);
        clickDownload(apk);
        waitForInstaller(apk);
        // The download has finished by now, so the listening socket is no longer needed.
        bare.close();

        File file = new File(shadowOf(app).getNextStartedActivity().getData().getPath());
        // All 3000 bytes are saved, even though neither the reply nor the item gave a length.
        assertEquals(3000, file.length());
    }
}
