package com.baidu.tbadk.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.baidu.adp.widget.image.RecyclableBitmap;
import com.baidu.tiebasdk.data.SdkConfig;
import com.baidu.tiebasdk.util.NetWorkCore;
import com.baidu.tiebasdk.util.SdkCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Loads SDK images by key: an http(s) URL is read from the download folder, or fetched through
 * NetWorkCore and kept there; any other key is a local file path. Images are subsampled so that
 * neither side is much larger than the screen.
 */
public class ImageProvider {
    private static ImageProvider instance;
    private Context context;
    private SdkCallback callback;

    public static synchronized ImageProvider getInstance() {
        if (instance == null) {
            instance = new ImageProvider();
        }
        return instance;
    }

    public void init(Context context, SdkCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Null when the key is empty, the image cannot be read or fetched, or the SDK does not allow
     * network images now.
     */
    public RecyclableBitmap loadImage(String key) {
        if (key == null || key.length() == 0) {
            return null;
        }
        File file = new File(key);
        if (key.startsWith("http://") || key.startsWith("https://")) {
            File dir = CacheManager.getInstance().downloadDir;
            // Without the SDK folder, downloads go to the context's cache folder. With neither,
            // dir stays null and the file name alone is used as a relative path.
            if (dir == null && context != null) {
                dir = context.getCacheDir();
            }
            // The file is named by the URL's hash in hex; a hashCode of -1 gives "ffffffff".
            file = new File(dir, Integer.toHexString(key.hashCode()));
            if (!file.exists()) {
                // A file already downloaded is used even while network images are off; only a
                // fresh fetch needs the callback's permission.
                if (callback == null || !callback.canLoadNetworkImage() || !download(key, file)) {
                    return null;
                }
            }
        }
        Bitmap bitmap = decode(file.getPath());
        return bitmap == null ? null : new RecyclableBitmap(bitmap, false, key);
    }

    private boolean download(String url, File file) {
        FileOutputStream out = null;
        try {
            byte[] data = NetWorkCore.get(url);
            file.getParentFile().mkdirs();
            out = new FileOutputStream(file);
            out.write(data);
            return true;
        } catch (IOException e) {
            Log.w("ImageProvider", "cannot fetch " + url + ": " + e.getMessage());
            // Removes a partly written file so a later load does not decode it as if it were
            // complete.
            file.delete();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    // nothing left to do
                }
            }
        }
    }

    private static Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int side = Math.max(options.outWidth, options.outHeight);
        int limit = SdkConfig.getMaxImageSide();
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // Doubles the sample size while the next halving still reaches the limit. For example,
        // side 4000 and limit 1080: 4000/2 = 2000 ≥ 1080 gives 2, and 4000/4 = 1000 < 1080 stops
        // there, decoding about 2000 pixels. A limit of 0 means no subsampling.
        while (limit > 0 && side / (options.inSampleSize * 2) >= limit) {
            options.inSampleSize *= 2;
        }
        try {
            return BitmapFactory.decodeFile(path, options);
        } catch (OutOfMemoryError e) {
            return null;
        }
    }
}
