/*
 * Tests ImageUtils.displayImage with a picture from the ContentServer's store, fetched through the
 * proxy. A placeholder appears at once, and the decoded bitmap replaces it later. After the server
 * stops, the same URL is served again from memory or, when the last argument is true, from files
 * under sdcard/360union/filesCache. setUp picks the picture and tearDown stops the server and
 * deletes the cache folders, which here sit under the working folder.
 */
package com.qihoo360.union.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.ss.android.test.Waits;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.concurrent.Callable;

import standin.ContentServer;
import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class ImageUtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ContentServer server;
    private Store.Item picture;

    @Before
    public void setUp() throws Exception {
        server = ContentServer.start(0);
        server.useAsProxy();
        for (Store.Item it : server.store().items) {
            // Keeps the first item that is not a GIF; the null check stops later items from
            // replacing it.
            if (!it.gif && picture == null) {
                picture = it;
            }
        }
    }

    @After
    public void tearDown() {
        server.stop();
        // the caches' folders are relative: the device's root, the working folder here
        delete(new File("sdcard/360union"));
        new File("sdcard").delete();
    }

    /**
     * Children are deleted first, because File.delete fails on a folder that is not empty;
     * listFiles returns null for a plain file or a missing path, which ends the recursion.
     */
    private static void delete(File f) {
        File[] children = f.listFiles();
        for (int i = 0; children != null && i < children.length; i++) {
            delete(children[i]);
        }
        f.delete();
    }

    private String url(String size) {
        // The size segment picks the rendition, and the id's parity picks the extension: id 4
        // gives ".png", id 5 gives ".jpg".
        return "http://images.example/cdn/" + size + "/" + picture.id + (picture.id % 2 == 0 ? ".png" : ".jpg");
    }

    private static void waitForImage(final ImageView view) {
        Waits.until("icon", new Callable<Boolean>() {
            public Boolean call() {
                Drawable d = view.getDrawable();
                // The LoadingDrawable check keeps the placeholder from counting as the loaded
                // image.
                return d instanceof BitmapDrawable && !(d instanceof LoadingDrawable);
            }
        });
    }

    @Test
    public void iconShowsPlaceholderThenLoadsAndIsKeptInMemory() {
        ImageView icon = new ImageView(app);
        ImageUtils.displayImage(app, url("thumbnail"), icon, false);
        // The placeholder is set during the call, before any download finishes.
        assertTrue(icon.getDrawable() instanceof LoadingDrawable);
        waitForImage(icon);
        // The thumbnail is a quarter of the picture's width.
        assertEquals(picture.width / 4, ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth());

        // With the server stopped, the next call can only succeed from the in-memory copy.
        server.stop();
        ImageView again = new ImageView(app);
        ImageUtils.displayImage(app, url("thumbnail"), again, false);
        // The check comes without a wait, so the cached bitmap is set during the call itself.
        assertEquals(picture.height / 4, ((BitmapDrawable) again.getDrawable()).getBitmap().getHeight());
    }

    @Test
    public void apkIconIsKeptInTheExpiringFileCache() {
        ImageView icon = new ImageView(app);
        // Passing true stores the image in the file cache under sdcard/360union/filesCache.
        ImageUtils.displayImage(app, url("bmiddle"), icon, true);
        waitForImage(icon);
        String[] files = new File("sdcard/360union/filesCache").list();
        assertEquals(1, files.length);
        // The file name begins with the URL's hashCode and a dot, so one URL maps to one file.
        assertTrue(files[0].startsWith(url("bmiddle").hashCode() + "."));

        server.stop();
        ImageView again = new ImageView(app);
        ImageUtils.displayImage(app, url("bmiddle"), again, true);
        waitForImage(again);
        // The server is down, so this half-width bmiddle image can only come from the cached file.
        assertEquals(picture.width / 2, ((BitmapDrawable) again.getDrawable()).getBitmap().getWidth());
    }
}
