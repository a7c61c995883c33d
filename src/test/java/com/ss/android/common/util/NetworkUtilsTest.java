/*
 * Runs NetworkUtils against a local ContentServer. setUp builds the large-picture URL of the
 * store's first item. One test downloads that picture in full, then cancels a second download from
 * its progress callback and checks nothing is left on disk. The other checks that an HTTP 404
 * surfaces as HttpResponseException with its status kept, and that after the server stops, a
 * failed connection maps to error status 15.
 */
package com.ss.android.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.HttpResponseException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ContentServer;

/** NetworkUtils against the content server stand-in: downloads, cancelling, HTTP and connection errors. */
@RunWith(RobolectricTestRunner.class)
public class NetworkUtilsTest {
    private ContentServer server;
    private String pictureUrl;

    @Before
    public void setUp() throws Exception {
        server = ContentServer.start(0);
        server.useAsProxy();
        long id = server.store().items.get(0).id;
        // The extension follows the id's parity: id 6 gives ".../6.png" and id 7 gives
        // ".../7.jpg".
        pictureUrl = "http://images.example/cdn/large/" + id + (id % 2 == 0 ? ".png" : ".jpg");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void downloadsAFileButACancelledDownloadLeavesNone() {
        String dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pictures").getPath();
        final List<Integer> progress = new ArrayList<Integer>();
        // One-element arrays act as out parameters that downloadFile fills with the response's
        // ETag and length.
        String[] etag = new String[1];
        int[] length = new int[1];
        assertTrue(NetworkUtils.downloadFile(0, pictureUrl, dir, null, "a.jpg", new ImageCallback() {
            @Override
            public void onProgress(int percent, Object name) {
                progress.add(percent);
            }
        }, "a", new CancelFlag(), null, etag, length));
        // The length reported through the out parameter equals the size of the file written to
        // disk.
        assertEquals(length[0], new File(dir, "a.jpg").length());
        assertNotNull(etag[0]);
        // The last progress value reported is 100.
        assertEquals(100, (int) progress.get(progress.size() - 1));

        final CancelFlag flag = new CancelFlag();
        assertFalse(NetworkUtils.downloadFile(0, pictureUrl, dir, null, "b.jpg", new ImageCallback() {
            @Override
            public void onProgress(int percent, Object name) {
                // Cancelling from the first progress callback makes downloadFile return false.
                // Neither the target file nor its .tmp partner is left behind.
                flag.cancel();
            }
        }, "b", flag, null, null, null));
        assertFalse(new File(dir, "b.jpg").exists());
        assertFalse(new File(dir, "b.jpg.tmp").exists());
    }

    @Test
    public void anHttpErrorKeepsItsStatusAndAFailedConnectionIsANetworkError() throws Exception {
        try {
            NetworkUtils.executeGet(0, "http://ib.api.example/2/no_such_page/");
            fail();
        } catch (HttpResponseException e) {
            assertEquals(404, e.getStatusCode());
            // For an HttpResponseException, getErrorStatus returns the HTTP status itself.
            assertEquals(404, NetworkUtils.getErrorStatus(e, null));
        }
        // With the server stopped, the next request can't connect and ends in an IOException, not
        // an HTTP status.
        server.stop();
        try {
            NetworkUtils.executeGet(0, "http://ib.api.example/2/image/recent/");
            fail();
        } catch (IOException e) {
            assertEquals(15, NetworkUtils.getErrorStatus(e, null));
        }
    }
}
