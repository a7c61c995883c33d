/*
 * Tests ImageCache's disk handling. trimCache is given more than a thousand aged files plus one
 * named after a favourite saved in PictureDBManager, and the test checks which survive.
 * loadScaledBitmap is given a tall PNG written into the cache and must return a bitmap sized to a
 * grid cell.
 */
package com.ss.android.gallery.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import com.ss.android.common.util.DensityUtils;
import com.ss.android.common.util.HashUtils;
import com.ss.android.gallery.base.data.GalleryImage;
import com.ss.android.gallery.base.db.PictureDBManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ImageCacheTest {

    /**
     * Creates an empty file, making its parent folders first, and stamps it with the given
     * modification time so age-based trimming can tell files apart.
     */
    static File file(File dir, String name, long modified) throws Exception {
        File file = new File(dir, name);
        file.getParentFile().mkdirs();
        file.createNewFile();
        file.setLastModified(modified);
        return file;
    }

    @Test
    public void trimKeepsFavouritesAndTheNewestFiles() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // nanoTime serves as an id unlikely to match any earlier test's item.
        GalleryImage favourite = new GalleryImage(System.nanoTime());
        favourite.tag = "trim";
        favourite.largeUrl = "http://images.example/cdn/large/" + favourite.groupId + ".jpg";
        favourite.deleted = true;
        PictureDBManager.getInstance(context).saveList(Arrays.asList(favourite), 1, 0);

        ImageCache cache = new ImageCache(context);
        File dir = new File(cache.getImageDir(null));
        long time = 1000000000000L;
        // The favourite's file is named with the hash of its large URL and has the oldest
        // timestamp, yet trimming must keep it.
        File kept = file(dir, HashUtils.hash(favourite.largeUrl) + ".dat", time);
        File oldest = file(dir, "oldest.dat", time);
        // Creates f0 to f999, each 1000 ms newer than the one before, from time+1000 up to
        // time+1,000,000.
        for (int i = 0; i < 1000; i++) {
            file(dir, "f" + i + ".dat", time + 1000L * (i + 1));
        }
        // A file in an "images" subfolder, also given the oldest time, is expected to be trimmed
        // as well.
        File part = file(new File(dir, "images"), "part.dat", time);
        cache.trimCache();

        assertTrue(kept.exists());
        assertFalse(oldest.exists());
        assertFalse(part.exists());
        assertFalse(new File(dir, "f200.dat").exists());
        assertTrue(new File(dir, "f201.dat").exists());
        // Worked count: oldest plus f0 to f200 are the 202 oldest unprotected files and go. f201
        // to f999 (799 files) plus the favourite's file make 800, and the folder is expected to
        // hold one entry beyond those.
        assertEquals(800, dir.listFiles().length - 1);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTallPictureIsCutAndShrunkToItsGridCell() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ImageCache cache = new ImageCache(context);
        File file = new File(cache.getCacheFilePath("tall"));
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        // A 480×960 PNG, twice as tall as it is wide.
        Bitmap.createBitmap(480, 960, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();

        // The 1:2 source comes back 160 wide and 80 dp tall, a 2:1 cell, so the picture is cut as
        // well as shrunk.
        Bitmap cell = cache.loadScaledBitmap("tall", 480);
        assertEquals(160, cell.getWidth());
        assertEquals((int) DensityUtils.dipToPx(context, 80), cell.getHeight());
    }
}
