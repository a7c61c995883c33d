/*
 * Produces bitmaps for cell load requests. A request is served from the image file cached for its
 * key, or downloaded into that cache first when the network is available, then decoded, fitted to
 * the cell's image size and returned. Results go back through onLoaded to the render, held only
 * weakly, so a collected render receives nothing. Failures return null rather than throwing.
 */
package com.ss.android.newmedia.waterfall;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;

import com.ss.android.common.loader.LoaderCallback;
import com.ss.android.common.util.BitmapUtils;
import com.ss.android.common.util.CancelFlag;
import com.ss.android.common.util.HashUtils;
import com.ss.android.common.util.Logger;
import com.ss.android.common.util.NetworkUtils;
import com.ss.android.newmedia.AppUtil;
import com.ss.android.newmedia.BitmapCache;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Set;

class FlowBitmapLoader implements LoaderCallback {
    
    /**
     * Weak, so the loader does not keep the render reachable; onBatchLoaded drops results once it
     * is gone.
     */
    WeakReference renderRef;
    Context appContext;
    /**
     * Maps an image key to its cache file path, directory and name, and reports whether a hashed
     * cache URL is stored.
     */
    BitmapCache pathResolver;
    CancelFlag taskQueue;
    
    public FlowBitmapLoader(BaseFlowRender render, Context context, BitmapCache cache, CancelFlag taskQueue) {
        renderRef = new WeakReference(render);
        this.appContext = context.getApplicationContext();
        this.pathResolver = cache;
        this.taskQueue = taskQueue;
    }
    
    /**
     * Before decoding, marks the item highlighted when its hashed cache URL is already cached. The
     * bitmap is scaled down to the target width only when it is more than 100px wider. It is then
     * cropped from the top when its height at target width exceeds the target height by more than
     * 20px. E.g. 1080x1920 for a 300x400 cell scales to 300x533, and since 533 > 420 it is cropped
     * to 300x400.
     */
    Bitmap decodeAndScale(final String path, final PictureInfo pictureInfo) throws IOException {
        
        if (pictureInfo == null) {
            return null;
        }
        
        // set highlight
        final FlowItem item = pictureInfo.item;
        if (item != null) {
            String key = HashUtils.hash(item.getCacheUrl());
            if (key != null) {
                item.setHighlighted(pathResolver.isCached(key));
            }
        }
        
        Bitmap origin = BitmapUtils.decodeBitmap(path, pictureInfo.width);
        if (origin == null) {
            return null;
        }
        
        int originWidth = origin.getWidth();
        int originHeight = origin.getHeight();
        
        // width bigger than target, scale down
        if (originWidth > pictureInfo.width + 100) {
            int newHeight = (int) (originHeight *(pictureInfo.width * 1.0f / originWidth));
            
            Bitmap bitmap = Bitmap.createScaledBitmap(origin, pictureInfo.width, newHeight, true);
            origin.recycle();
            
            if (bitmap == null) {
                return null;
            }
            
            origin = bitmap;
            
            originWidth = origin.getWidth();
            originHeight = origin.getHeight();
        }
        
        int expectedHeight = (int) (pictureInfo.width * 1.0f * originHeight / originWidth);
        
        // the scaled image is too long, crop it
        if (expectedHeight > pictureInfo.height + 20) {
            // crop preview picture
            int newHeight = (int) (originWidth * 1.0f * pictureInfo.height / pictureInfo.width);
            
            // Cropping only shrinks; newHeight is the source height that matches the target
            // aspect.
            if (newHeight < originHeight) {
                Bitmap cropped = Bitmap.createBitmap(origin, 0, 0, originWidth, newHeight);
                origin.recycle();
                
                if (cropped == null) {
                    return null;
                }
                
                origin = cropped;
            }
        }
        
        // Re-encoding as JPEG at quality 80 and decoding as a purgeable RGB_565 bitmap yields a
        // copy with two bytes per pixel. Each intermediate bitmap is recycled as soon as it is
        // replaced.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        origin.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        origin.recycle();
        
        final byte[] bitmapBytes = stream.toByteArray();
        stream.close();
        
        Options options = new Options();
        options.inPurgeable = true;
        options.inPreferredConfig = Config.RGB_565;
        
        Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.length, options);
        
        if (bitmap == null) {
            return null;
        }
        
        return bitmap;
    }
    
    /**
     * Wraps loadBitmapInternal so no exception reaches the loader; errors become null.
     */
    public Bitmap loadBitmap(String key, String url, PictureInfo pictureInfo) {
        
        try {
            return loadBitmapInternal(key, url, pictureInfo);
        } catch (Exception e) {
            return null;
        }
        
    }

	/**
	 * Loader work callback: casts the untyped key, URL and PictureInfo and returns the bitmap or
	 * null.
	 */
	@Override
	public Object doInBackground(Object key, Object url, Object pictureInfo) {
		return loadBitmap((String) key, (String) url, (PictureInfo) pictureInfo);
	}

	@Override
	public void onLoaded(Object key, Object url, Object pictureInfo, Set cells,
			Object bitmap) {
		
		onBatchLoaded((String) key, (String) url, (PictureInfo) pictureInfo, cells,
				(Bitmap) bitmap);
		
	}
    
    public void onBatchLoaded(String key, String url, PictureInfo pictureInfo, Set cells, Bitmap bitmap) {
        BaseFlowRender render = (BaseFlowRender) renderRef.get();
        
        if (render != null) {
            render.onBatchLoaded(key, url, pictureInfo, cells, bitmap);
        }
    }
    
    /**
     * Needs a key and a positive target size. An existing cache file is decoded without touching
     * the network. Otherwise, when online, it downloads the URL, with the item's backup URL, into
     * the key's cache directory and name. The download uses the CancelFlag the render cancels on
     * destroy, and the file is decoded only if it then exists.
     */
    Bitmap loadBitmapInternal(String key, String url, PictureInfo pictureInfo) {
        if (key == null || pictureInfo == null || pictureInfo.width <= 0 || pictureInfo.height <= 0) {
            return null;
        }
        
        try {
            String big = pathResolver.getImagePath(key);
            
            String picUrl;
            String backupUrl;
            
            if (new File(big).isFile()) {
                return decodeAndScale(big, pictureInfo);
            } else if (!NetworkUtils.isNetworkAvailable(appContext)) {
                return null;
            }
            
            FlowItem item = pictureInfo.item;
            backupUrl = item != null ? item.getBackupUrl() : null;
            picUrl = url;
            
            if (AppUtil.downloadImage(appContext, 10 * 1024 * 1024, picUrl, backupUrl, pathResolver.getImageDir(key), null,
                    pathResolver.getImageName(key), null, taskQueue)) {
                
                if (new File(big).isFile()) {
                    return decodeAndScale(big, pictureInfo);
                } else {
                    return null;
                }
            }
            
            return null;
        } catch (Throwable e) {
            Logger.debug("GalleryFlowLayout", "failed to load bitmap " + pictureInfo.width + " " + pictureInfo.height + " " + url
                    + " " + e);
        }
        
        return null;
    }
    
}
