/*
 * Shows a server alert as an AlertDialog and fills in its image without blocking the caller.
 * showAlert looks the image up in memoryCache under the hashed URL and, on a miss, hands the URL
 * and the ImageView to the AsyncLoader. On a worker thread ImageCallback downloads the file into
 * the BitmapCache when it is not on disk, then decodes it. In onLoaded the bitmap goes into
 * memoryCache and onto every view waiting for that key. pause and resume are passed straight to
 * the loader.
 */
package com.ss.android.newmedia.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.ss.android.common.loader.AsyncLoader;
import com.ss.android.common.loader.LoaderCallback;
import com.ss.android.common.loader.MemoryCache;
import com.ss.android.common.util.CancelFlag;
import com.ss.android.common.util.HashUtils;
import com.ss.android.common.util.StringUtils;
import com.ss.android.gallery.base.R;
import com.ss.android.newmedia.AppContext;
import com.ss.android.newmedia.AppUtil;
import com.ss.android.newmedia.BitmapCache;
import com.ss.android.newmedia.data.AlertItem;

import java.util.Set;

/**
 * Builds and shows the dialogs of server alerts. An alert image is decoded off the main thread
 * (downloaded first if the disk cache lost it) to fit imageWidth x imageHeight, and the last
 * few are kept in memory.
 */
public class AlertDialogFactory {
    final Context context;
    final CancelFlag cancelFlag;
    final BitmapCache bitmapCache;
    final int imageWidth;
    final int imageHeight;
    final MemoryCache<String, Bitmap> memoryCache;
    private final AsyncLoader<String, String, Void, ImageView, Bitmap> loader;

    public AlertDialogFactory(Context context, CancelFlag cancelFlag, int memoryCount, int maxQueued, int threads,
            BitmapCache bitmapCache, int imageWidth, int imageHeight) {
        // The application context is kept so the factory holds no activity; the activity given to
        // showAlert is used for the dialog and its button instead.
        this.context = context.getApplicationContext();
        this.cancelFlag = cancelFlag;
        this.bitmapCache = bitmapCache;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        memoryCache = new MemoryCache<String, Bitmap>(memoryCount);
        // ImageCallback gets this factory so its background and result methods can reach the
        // caches, image sizes and cancel flag.
        loader = new AsyncLoader<String, String, Void, ImageView, Bitmap>(maxQueued, threads, new ImageCallback(this));
    }

    /**
     * Shows item on activity: title, message, image, a button that opens its URL when it has one,
     * and a cancel button. Returns the dialog shown.
     */
    public Dialog showAlert(Activity activity, final AlertItem item, LayoutInflater inflater) {
        AlertDialog.Builder builder = AppContext.getInstance().createDialogBuilder(activity);
        if (!StringUtils.isEmpty(item.title)) {
            builder.setTitle(item.title);
        }
        if (!StringUtils.isEmpty(item.message)) {
            builder.setMessage(item.message);
        }
        String url = item.getImageUrl();
        if (!StringUtils.isEmpty(url)) {
            View view = inflater.inflate(R.layout.alert_image_dlg, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.alert_image);
            // The same hash keys the memory cache, the loader's request and the disk file names,
            // so a repeated URL finds earlier work at each level.
            String key = HashUtils.hash(url);
            Bitmap bitmap = memoryCache.get(key);
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            } else {
                // The dialog is shown at once without the image; onLoaded sets it on this view
                // later.
                loader.load(key, url, null, imageView);
            }
            builder.setView(view);
        }
        if (!StringUtils.isEmpty(item.openUrl)) {
            // The activity, not the stored application context, opens the link.
            final Context owner = activity;
            DialogInterface.OnClickListener open = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    AppUtil.openUrl(item.openUrl, item.title, owner, false);
                }
            };
            if (StringUtils.isEmpty(item.buttonText)) {
                // Without server button text the default label is used.
                builder.setPositiveButton(R.string.label_view, open);
            } else {
                builder.setPositiveButton(item.buttonText, open);
            }
        }
        builder.setNegativeButton(R.string.label_cancel, null);
        return builder.show();
    }

    public void resume() {
        loader.resume();
    }

    public void pause() {
        loader.pause();
    }

    static class ImageCallback implements LoaderCallback<String, String, Void, ImageView, Bitmap> {
        final AlertDialogFactory factory;

        ImageCallback(AlertDialogFactory factory) {
            this.factory = factory;
        }

        @Override
        public Bitmap doInBackground(String key, String url, Void extra) {
            BitmapCache cache = factory.bitmapCache;
            try {
                if (!cache.isCached(key)) {
                    AppUtil.downloadImage(factory.context, -1, url, (String) null, cache.getImageDir(key), null,
                            cache.getImageName(key), null, factory.cancelFlag);
                }
                // Runs whether the file was just downloaded or was already cached; any Throwable
                // from the download or the decode gives null.
                return cache.loadBitmap(key, factory.imageWidth, factory.imageHeight);
            } catch (Throwable t) {
                return null;
            }
        }

        @Override
        public void onLoaded(String key, String url, Void extra, Set<ImageView> callers, Bitmap bitmap) {
            // A failed load caches nothing, so a later showAlert for the same URL tries again.
            if (bitmap == null) {
                return;
            }
            // Cached before the views are set, so later dialogs for this URL skip the loader.
            factory.memoryCache.put(key, bitmap);
            // callers holds each ImageView that asked for this key while it loaded; null entries
            // are skipped.
            for (ImageView view : callers) {
                if (view != null) {
                    view.setImageBitmap(bitmap);
                }
            }
        }
    }
}
