/*
 * Tests AppUtil helpers with a local content server as proxy. It covers an image download that
 * falls back to a second URL and counts the bytes used, the mapping of exceptions and network
 * state to error codes, and opening a URL either in the app's BrowserActivity or as a plain view
 * intent.
 */
package com.ss.android.newmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.ss.android.sdk.activity.BrowserActivity;
import com.ss.android.test.Apps;

import org.apache.http.client.HttpResponseException;
import org.apache.http.conn.ConnectTimeoutException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;

import standin.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class AppUtilTest {
    ContentServer server;
    Application app;

    @Before
    public void setUp() throws Exception {
        server = ContentServer.start(0);
        server.useAsProxy();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void downloadsAnImageTryingTheNextUrlOnAnError() throws Exception {
        long id = server.store().items.get(0).id;
        // The extension follows the parity of the item id: id 4 gives ".../large/4.png", id 5
        // gives ".../large/5.jpg".
        String good = "http://images.example/cdn/large/" + id + (id % 2 == 0 ? ".png" : ".jpg");
        // This first URL is expected to fail, so the download only succeeds if it moves on to the
        // second URL.
        String missing = "http://images.example/cdn/large/1.jpg";
        File dir = new File(app.getCacheDir(), "download");
        // consumptionPerHour is a shared static counter, so the test compares the change in it
        // rather than its value.
        long before = AppContext.consumptionPerHour.get();
        assertTrue(AppUtil.downloadImage(app, -1, missing, good, dir.getPath(), null, "picture.dat", null, null));
        File picture = new File(dir, "picture.dat");
        assertTrue(picture.length() > 0);
        // Every downloaded byte is counted: the counter grows by exactly the length of the saved
        // file.
        assertEquals(picture.length(), AppContext.consumptionPerHour.get() - before);

        // With the first URL failing and no second URL, the call returns false and leaves no file
        // behind.
        assertFalse(AppUtil.downloadImage(app, -1, missing, (String) null, dir.getPath(), null, "none.dat", null, null));
        assertFalse(new File(dir, "none.dat").exists());
    }

    @Test
    public void namesTheErrorOfAnException() {
        // The code depends on the exception type and, for HttpResponseException, on its status
        // code, so 503 and 500 give different codes.
        assertEquals(13, AppUtil.getErrorCode(app, new ConnectTimeoutException()));
        assertEquals(14, AppUtil.getErrorCode(app, new SocketTimeoutException()));
        assertEquals(19, AppUtil.getErrorCode(app, new HttpResponseException(503, "busy")));
        assertEquals(16, AppUtil.getErrorCode(app, new HttpResponseException(500, "broken")));
        assertEquals(15, AppUtil.getErrorCode(app, new IOException()));
        assertEquals(18, AppUtil.getErrorCode(app, new IllegalStateException()));
        // With no active network a plain IOException gets a different code, while a connect
        // timeout keeps the same code as before.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(12, AppUtil.getErrorCode(app, new IOException()));
        assertEquals(13, AppUtil.getErrorCode(app, new ConnectTimeoutException()));
    }

    @Test
    public void opensWebPagesInTheAppsBrowserAndOtherLinksOutside() {
        // An http URL opens the app's BrowserActivity, with the page as the intent data and the
        // title as the title extra.
        AppUtil.openUrl("http://isub.gallery.example/2/wap/app/", "Apps", app, false);
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://isub.gallery.example/2/wap/app/", page.getDataString());
        assertEquals("Apps", page.getStringExtra("title"));

        // A market app must be installed for the market link to resolve; the link is then started
        // as a plain ACTION_VIEW intent.
        Apps.addMarket();
        AppUtil.openUrl("market://details?id=com.example.jokes", null, app, false);
        Intent market = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.example.jokes", market.getDataString());
    }
}
