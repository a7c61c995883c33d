/*
 * Robolectric tests of AsyncImageView and CacheManager, served by a local ContentServer set as the
 * proxy. An image loaded through the view should land in the cache, scaled, and redraw the view.
 * With no network, getOrLoad should report null and cache nothing.
 */
package com.baidu.adp.widget.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.baidu.adp.lib.cache.CacheCallback;
import com.baidu.adp.lib.cache.CacheManager;
import com.baidu.tiebasdk.TiebaSdkManager;
import com.ss.android.test.Waits;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import standin.ContentServer;
import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class AsyncImageViewTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ContentServer server;
    private String url;
    private Store.Item picture;

    @Before
    public void setUp() throws Exception {
        server = ContentServer.start(0);
        server.useAsProxy();
        // Takes the first non-GIF item in the store.
        for (Store.Item it : server.store().items) {
            if (!it.gif && picture == null) {
                picture = it;
            }
        }
        // The extension follows the id's parity: id 7 gives .jpg and id 8 gives .png.
        url = "http://images.example/cdn/thumbnail/" + picture.id + (picture.id % 2 == 0 ? ".png" : ".jpg");
        // the SDK's start-up installs its image caches behind the cache front
        TiebaSdkManager.getInstance().attachApplication(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void imageLoadsThroughTheCacheFrontAndRedrawsTheView() {
        final AsyncImageView view = new AsyncImageView(app);
        view.setTag(url);
        view.loadImage(0, null);
        // Loading is asynchronous, so the view has not been redrawn right after the call.
        assertFalse(shadowOf(view).wasInvalidated());
        Waits.until("image loaded", new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(view).wasInvalidated();
            }
        });

        Bitmap image = (Bitmap) CacheManager.get(url, 0);
        // The cached bitmap is expected at a quarter of the source width: 800 pixels becomes 200.
        assertEquals(picture.width / 4, image.getWidth());
    }

    @Test
    public void withoutNetworkNothingIsFetched() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clears the active network and broadcasts the change, then idles the main looper so
        // receivers run before the load.
        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        final boolean[] told = new boolean[1];
        // The sentinel shows that the callback really wrote null, rather than never writing at
        // all.
        final Object[] result = new Object[] {"none"};
        // A URL that no load in this test has cached.
        String offline = url.replace("thumbnail", "bmiddle");
        CacheManager.getOrLoad(offline, 0, new CacheCallback() {
            public void onLoaded(Object resource, String uri) {
                told[0] = true;
                result[0] = resource;
            }
        }, null);
        Waits.until("load finished", new Callable<Boolean>() {
            public Boolean call() {
                return told[0];
            }
        });
        assertNull(result[0]);
        // A failed load leaves nothing in the cache.
        assertNull(CacheManager.get(offline, 0));
    }
}
