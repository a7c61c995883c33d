/*
 * Loads one image off the UI thread for a single ImageView and shows it only if the view still
 * carries this task's placeholder. execute passes context, url, mode and an optional size, which
 * loadBitmap reads on the worker thread. loadBitmap tries the caches, then the network, and stores
 * what it fetched, and onPostExecute hands the result to applyBitmap. The view is held weakly, and
 * url is the key ImageUtils.needsReload compares against.
 */
package com.qihoo360.union.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * 图片的加载，是通过一个异步任务来完成的
 */
class BitmapLoadTask extends AsyncTaskEx {
    private final WeakReference viewRef;
    /**
     * Null until loadBitmap runs, so a task still waiting in the queue matches no URL.
     */
    String url;
    /**
     * 2 reads and writes the file cache and shows the bitmap as is; other values go through
     * IconCache.
     */
    private int mode;
    private Context context;
    private int reqSize;
    
    public BitmapLoadTask(ImageView imageView) {
        viewRef = new WeakReference(imageView);
    }

    @Override
    protected Object doInBackground(Object... params) {
        return loadBitmap(params);
    }

    protected void applyBitmap(Bitmap bm) {
        // A cancelled task shows nothing and leaves the view as it is.
        if (isCancelled()) {
            bm = null;
        }

        if (viewRef != null) {
            ImageView view = (ImageView) viewRef.get();
            // displayImage installs the same placeholder in every mode.
            BitmapLoadTask oldTask = ImageUtils.getBitmapTask(view);

            // A recycled view may already hold a newer task's placeholder; only the task that
            // installed the current one may replace it.
            if (this == oldTask) {                
                if (bm != null) {
                    Drawable oldDrw = view.getDrawable();
                    if (oldDrw != null) {
                        // Detaches the placeholder from the view before it is replaced.
                        oldDrw.setCallback(null);
                    }
                    if (mode != 2) {
                        ImageUtils.adjustViewSize(bm, view);
                        view.setImageBitmap(ImageUtils.resizeBitmap(bm, 160));
                    } else if (mode == 2) {
                        ImageUtils.adjustViewSize(bm, view);
                        view.setImageBitmap(bm);
                    } else {
                        ImageUtils.adjustViewSize(bm, view);
                        view.setImageBitmap(bm);
                    }

                    // Animate in view
                    view.startAnimation(AnimationUtils.loadAnimation(context,
                        context.getResources().getIdentifier("qihoo_show_in", "anim", context.getPackageName())));
                }
            }
        }
    }
    
    @Override
    protected void onPostExecute(Object result) {
    	applyBitmap((Bitmap)result);
    }

    protected Bitmap loadBitmap(final Object... params) {
        context = (Context) params[0];
        url = (String) params[1];
        mode = (Integer) params[2];
        if (params.length > 3)
        {
            reqSize = (Integer) params[3];
        }
        IconCache cache = IconCache.getInstance(context);
        String url = this.url;
        ImageView icon = (viewRef != null ? (ImageView) viewRef.get() : null);
        Bitmap bm = null;

        // Mode 2 tries the file cache first; other modes read the disk only when IconCache knows
        // the url, and give up with null after freeing memory if it runs low.
        if (mode == 2) {
            bm = ImageUtils.loadCachedBitmap(context, url);
        } else if (cache.containsKey(url)) {
            if (ImageUtils.clearMemoryIfLow(context)) {
                return null;
            }
            bm = ImageUtils.loadFromDisk(context, this.url, false);
        }

        if (bm == null) {
            if (mode == 2) {
                if (ImageUtils.clearMemoryIfLow(context)) {
                    return null;
                }
                bm = ImageUtils.downloadBitmap(context, this.url, true);
            } else {
                bm = ImageUtils.downloadBitmap(context, this.url, false);
            }
            if ((bm != null)) {
                if (mode != 2) {
                    cache.put(context, url, bm);
                    return bm;
                } else if (mode == 2) {
                    cache.saveBitmap(context, url, bm);
                    return bm;
                } else {
                    if ((icon != null) && (bm != null) && (icon.getId() == 0))
                    {
                        cache.put(context, url, bm);
                        return bm;
                    }
                }
            }
        }

        // Reached with a cache hit or with null after a failed download; either value goes into
        // IconCache.
        cache.put(context, url, bm);
        return bm;
    }
}
