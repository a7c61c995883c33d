package com.ss.android.newmedia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.ss.android.common.util.HashUtils;
import com.ss.android.gallery.base.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The app's disk cache of downloaded images. The file of a key (the hash of its URL) is
 * cacheDir + key + ".dat", on external storage when it is mounted, else in the app's own cache.
 * Several callers name the same member differently; those second names are kept as one-line
 * aliases.
 */
public class BitmapCache {
    /** Number of cache files above which trimCache() trims. */
    static final int CACHE_LIMIT = 1000;
    /** Number of files trimCache() removes beyond the limit. */
    static final int TRIM_SIZE = 200;

    protected final Context context;
    /** Cache directory, ending with '/'. */
    protected final String cacheDir;
    private final String internalDir;

    public BitmapCache(Context context) {
        Context app = context.getApplicationContext();
        // Falls back to the given context when it has no application context.
        this.context = app != null ? app : context;
        // The internal directory is always the app's own cache. It is kept for
        // getInternalImagePath even when external storage is used.
        internalDir = this.context.getCacheDir().getAbsolutePath() + "/image_cache/";
        File external = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? this.context.getExternalCacheDir() : null;
        // The directory is chosen once, when the cache is built. Storage that is mounted or
        // removed later does not switch it.
        cacheDir = external != null ? external.getAbsolutePath() + "/image_cache/" : internalDir;
    }

    /**
     * True when the cache directory exists or can be made, and can be written.
     */
    public boolean isStorageAvailable() {
        File dir = new File(cacheDir);
        // Missing directories are created here, so the first call may have a side effect on disk.
        return (dir.isDirectory() || dir.mkdirs()) && dir.canWrite();
    }

    public boolean isAvailable() {
        return isStorageAvailable();
    }

    public boolean isReady() {
        return isStorageAvailable();
    }

    public String getImageDir(String key) {
        // The key is ignored: every key shares one directory.
        return cacheDir;
    }

    public String getDirectory(String key) {
        return getImageDir(key);
    }

    public String getCacheDir(String key) {
        return getImageDir(key);
    }

    public String getImageName(String key) {
        return key + ".dat";
    }

    public String getFileName(String key) {
        return getImageName(key);
    }

    public String getCacheName(String key) {
        return getImageName(key);
    }

    public String getImagePath(String key) {
        return getImageDir(key) + getImageName(key);
    }

    public String getLocalPath(String key) {
        return getImagePath(key);
    }

    public String getCachePath(String key) {
        return getImagePath(key);
    }

    public String getCacheFilePath(String key) {
        return getImagePath(key);
    }

    /**
     * The file of key in the app's own cache, which stays usable without external storage.
     */
    public String getInternalImagePath(String key) {
        return internalDir + getImageName(key);
    }

    /**
     * Where a download of key is written before it is complete.
     */
    public String getTempPath(String key) {
        // The temp file sits in the same directory as the .dat files, so trimCache counts and may
        // delete it too.
        return getImageDir(key) + key + ".tmp";
    }

    public boolean isCached(String key) {
        // A null key is simply not cached, which lets shareWithImage pass a null key.
        return key != null && new File(getImagePath(key)).isFile();
    }

    public boolean isDownloaded(String key) {
        return isCached(key);
    }

    public boolean exists(String key) {
        return isCached(key);
    }

    public boolean accept(String key) {
        return isCached(key);
    }

    /**
     * Decodes the cached image of key, sub-sampled by a power of two until it fits maxWidth x
     * maxHeight; null when it is not cached or does not decode.
     */
    public Bitmap loadBitmap(String key, int maxWidth, int maxHeight) {
        String path = getImagePath(key);
        if (!new File(path).isFile()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode returns no bitmap. It only fills outWidth and outHeight.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // A bound of 0 or less leaves that side unlimited. Sampling stops before the next halving
        // would fall below a bound. So 4000x3000 with bounds 1000x1000 gets sample 4 and decodes
        // to 1000x750, and a side can end up just under twice its bound.
        while ((maxWidth > 0 && options.outWidth / (sample * 2) >= maxWidth)
                || (maxHeight > 0 && options.outHeight / (sample * 2) >= maxHeight)) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    public Bitmap load(String key, int maxWidth, int maxHeight) {
        return loadBitmap(key, maxWidth, maxHeight);
    }

    /**
     * Copies the cached image of key into the public pictures folder (as .gif or .jpg, after
     * url), lets the media scanner know, and tells the user whether it worked.
     */
    public void saveImage(Context context, String key, String url) {
        File source = new File(getImagePath(key));
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                context.getPackageName());
        // The extension comes from the URL, checked without case. A null URL saves as .jpg.
        boolean gif = url != null && url.toLowerCase().endsWith(".gif");
        File target = new File(dir, key + (gif ? ".gif" : ".jpg"));
        boolean saved = false;
        // When the image is not cached or the folder cannot be made, nothing is copied and the
        // error toast is shown.
        if (source.isFile() && (dir.isDirectory() || dir.mkdirs())) {
            try {
                copy(source, target);
                // The scan lets the gallery list the new file.
                MediaScannerConnection.scanFile(context, new String[]{target.getAbsolutePath()}, null, null);
                saved = true;
            } catch (IOException e) {
                // Removes a partly written copy, so no broken image is left in the album.
                target.delete();
            }
        }
        Toast.makeText(context, saved ? R.string.save_image_to_album : R.string.save_error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Offers text to the share apps, with the cached image of url attached when there is one.
     */
    public void shareWithImage(Context context, String chooserTitle, String text, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        String key = url != null ? HashUtils.hash(url) : null;
        // Only a cached image is attached. Otherwise the intent carries plain text alone.
        if (isCached(key)) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(getImagePath(key))));
        } else {
            intent.setType("text/plain");
        }
        Intent chooser = Intent.createChooser(intent, chooserTitle);
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an activity needs a new task.
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    private static void copy(File source, File target) throws IOException {
        InputStream in = new FileInputStream(source);
        try {
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    /**
     * Names (like "key.dat") of cache files that trimming must keep; none here.
     */
    protected Set collectCacheFileNames() {
        // Subclasses return the names of files that must survive trimming. The empty set lets
        // every file go.
        return new HashSet();
    }

    public void trimCache() {
        trimCache(CACHE_LIMIT, TRIM_SIZE);
    }

    /**
     * When the cache holds more than cacheLimit files, deletes the oldest ones (by last change)
     * that collectCacheFileNames does not keep, until cacheLimit - trimSize remain or only kept
     * files are left.
     */
    protected void trimCache(int cacheLimit, int trimSize) {
        File[] files = new File(cacheDir).listFiles();
        int count = 0;
        List<File> candidates = new ArrayList<File>();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    count++;
                    candidates.add(file);
                }
            }
        }
        // The count includes kept files and .tmp files. At or below the limit nothing is deleted.
        if (count <= cacheLimit) {
            return;
        }
        Set keep = collectCacheFileNames();
        // Walks backwards, so removing an entry does not shift the ones still to be checked.
        for (int i = candidates.size() - 1; i >= 0; i--) {
            if (keep.contains(candidates.get(i).getName())) {
                candidates.remove(i);
            }
        }
        Collections.sort(candidates, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                long d = a.lastModified() - b.lastModified();
                // Compares by sign instead of casting the long difference to int, which could
                // overflow.
                return d < 0 ? -1 : (d > 0 ? 1 : 0);
            }
        });
        // With 1250 files, a limit of 1000 and a trim size of 200, this removes 450 and leaves
        // 800. A failed delete does not count, and the next oldest file is tried.
        int remove = count - cacheLimit + trimSize;
        for (int i = 0; i < candidates.size() && remove > 0; i++) {
            if (candidates.get(i).delete()) {
                remove--;
            }
        }
    }

    /**
     * Deletes every file under the cache directory.
     */
    public void clear() {
        // false keeps the cache directory itself, so it need not be recreated.
        deleteTree(new File(cacheDir), false);
    }

    /**
     * Total size in bytes of the files under the cache directory.
     */
    public long getCacheSize() {
        return sizeOf(new File(cacheDir));
    }

    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        // listFiles gives null for a plain file or an unreadable directory. The first counts its
        // length, the second counts 0.
        if (children == null) {
            return file.isFile() ? file.length() : 0L;
        }
        long size = 0L;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }

    private static void deleteTree(File file, boolean self) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children go first, since a directory that still holds files cannot be deleted.
                deleteTree(child, true);
            }
        }
        if (self) {
            file.delete();
        }
    }
}
