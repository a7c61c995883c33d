/*
 * Shows remote images in ImageViews through a memory cache, two directories on external storage
 * and HTTP downloads. displayImage serves IconCache hits at once; otherwise it installs a
 * LoadingDrawable that carries a new BitmapLoadTask and starts it. getBitmapTask later finds that
 * task through the view's drawable, so a stale or duplicate load can be cancelled or skipped. The
 * task calls back into loadFromDisk, loadCachedBitmap, downloadBitmap, clearMemoryIfLow and
 * adjustViewSize. imgCache files are named through IconCache, while filesCache names end in a dot
 * and an expiry time in milliseconds.
 */
package com.qihoo360.union.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Debug;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.RejectedExecutionException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;

import com.qihoo360.union.net.ClientManager;
import com.qihoo360.union.net.NetworkClient;

/**
 * 图片处理工具类
 */
public class ImageUtils {
    /** How long a file-cache entry stays valid: 7 days. */
    private static final long FILE_CACHE_MILLIS = 7L * 24 * 3600 * 1000;

    public static Bitmap resizeBitmap(Bitmap source, int minHeight) {
        // 目前不做缩放，直接返回原图
        return source;
    }

    /**
     * Returns null when IconCache has no file name for the url, the file is missing, or decoding
     * runs out of memory.
     */
    public static Bitmap loadFromDisk(Context context, String url, boolean isIcon) {
        File targetDir = new File("sdcard/360union/imgCache");
        IconCache cache = IconCache.getInstance(context);
        Bitmap bm = null;

        String fileName = cache.getFileName(url);
        if (fileName != null) {
            File imgFile = new File(targetDir, fileName);
            if (imgFile.exists()) {
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Uses 2 bytes per pixel instead of 4.
                    options.inPreferredConfig = Bitmap.Config.ARGB_4444; // default is Config.ARGB_8888
                    bm = BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options);
                } catch (OutOfMemoryError e) {
                    Log.e("ImageUtils", "decode bitmap from sdcard erroe", e);
                }
            }
        }

        return bm;
    }
    
    /**
     * Scans filesCache, deleting expired entries, and decodes a file whose base name starts with
     * url.hashCode() as text; with several matches the last one listed wins.
     */
    public static Bitmap loadCachedBitmap(Context context, String url) {
    	File targetDir = new File("sdcard/360union/filesCache/");  //文件保存路径
    	Bitmap bm = null;
    	
    	String fileName = String.valueOf(url.hashCode());
        if (!targetDir.exists()) {
        	targetDir.mkdirs();
        }
        
        BitmapFactory.Options options = new BitmapFactory.Options();  
        options.inPurgeable = true;  
        options.inInputShareable = true;  
        options.inPreferredConfig = Bitmap.Config.ARGB_4444; // default is Config.ARGB_8888  
        
        String[] fileList = targetDir.list();
        if (fileList == null)
        	return bm;
        for (String aFile : fileList) {
        	// Files without a dot are neither loaded nor removed.
        	int pos = aFile.lastIndexOf(".");
        	if (pos < 0)
        		continue;
        	
        	String tmpName = aFile.substring(0, pos);
        	String suffix = aFile.substring(pos + 1);
        	// A suffix that is not a number parses to 0 and never expires; a file named 12345.<t>
        	// is deleted once the clock passes t.
        	long expires = StringUtils.parseLongSafe(suffix);
        	if (expires > 0 && expires < System.currentTimeMillis())
        	{
        		File oldFile = new File(targetDir, aFile);
        		oldFile.delete();
        		continue;
        	}
            
            if (tmpName.startsWith(String.valueOf(fileName))) {
                try {
                    File imgFile = new File(targetDir, aFile);
                    bm = BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options);
                } catch (OutOfMemoryError e) {
                    Log.e("ImageUtils", "decode bitmap from sdcard erroe", e);
                }
            }
        }
        return bm;
    }

    /**
     * Writes the bitmap as <url>.<expiry> in filesCache unless a file whose base name starts with
     * that name already exists.
     */
    public static void saveBitmapCache(Context context, String url, Bitmap bm) {
    	File targetDir = new File("sdcard/360union/filesCache/");  //文件保存路径
    	String fileName = String.valueOf(url);
    	 if (!targetDir.exists()) {
    		 targetDir.mkdirs();
         }
    	 // Canonical resolution catches names such as ../x that would land outside the cache
    	 // directory.
    	 if (!isInsideDir(targetDir, new File(targetDir, fileName))) {
    		 Log.e("ImageUtils", "Invalid cache file name: " + fileName);
    		 return;
    	 }

        String[] fileList = targetDir.list();
        if (fileList == null)
        	return;
        for (String aFile : fileList) {
        	int pos = aFile.lastIndexOf(".");
        	if (pos < 0)
        		continue;
        	
        	String tmpName = aFile.substring(0, pos);
            if (tmpName.startsWith(String.valueOf(fileName))) {
                return;
            }
        }

        FileOutputStream fos = null;
        try {
            // The expiry suffix is what loadCachedBitmap reads back.
            File imgFile = new File(targetDir, fileName + "." + (System.currentTimeMillis() + FILE_CACHE_MILLIS));
            fos = new FileOutputStream(imgFile);
            // PNG is lossless, so the quality value 100 has no effect.
            bm.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (FileNotFoundException e) {
            Log.e("ImageUtils", "Error when save bitmap to sdcard", e);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {

                }
            }
        }
    }

    /**
     * Writes the bitmap into imgCache under the url as its file name, replacing any file of that
     * name, with no expiry.
     */
    public static void saveBitmapToSdcard(Context context, String url, Bitmap bm) {
        File targetDir = new File("sdcard/360union/imgCache");  //文件保存路径

        if (!targetDir.exists()) {
            targetDir.mkdirs();
        }

        FileOutputStream fos = null;
        try {
            //文件名
            String fileName = String.valueOf(url);
            File imgFile = new File(targetDir, String.valueOf(fileName));
            if (!isInsideDir(targetDir, imgFile)) {
                Log.e("ImageUtils", "Invalid cache file name: " + fileName);
                return;
            }
            fos = new FileOutputStream(imgFile);
            bm.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (FileNotFoundException e) {
            Log.e("ImageUtils", "Error when save bitmap to sdcard", e);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {

                }
            }
        }
    }

    /**
     * Compares canonical paths, which resolve .. and symbolic links. Appending the separator keeps
     * a sibling such as imgCache2 from passing as inside imgCache, and the directory itself counts
     * as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            String path = file.getCanonicalPath();
            return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    public static Bitmap downloadBitmap(Context context, String url, boolean isApk) {
        // 处理网络url含有空格的情况
        String tempUrl = "";
        // Only spaces are escaped; other characters go to HttpGet unchanged.
        if (url.indexOf(" ") >= 0) {
            tempUrl = url.replaceAll(" ", "%20");//转码
        } else {
            tempUrl = url;
        }
        HttpGet getRequest = new HttpGet(tempUrl);
        NetworkClient client = ClientManager.getInstance().getClient("qihoo_union");

        try {
            HttpResponse response = client.execute(getRequest);

            // Check if server response is valid
            int statusCode = response.getStatusLine().getStatusCode();
            // Any status other than 200 gives null.
            if (statusCode != HttpStatus.SC_OK) {
                Log.e("ImageUtils", "Error " + statusCode + " while retrieving bitmap from " + url);
                return null;
            }

            // Pull content stream from response
            final HttpEntity entity = response.getEntity();
            if (entity != null) {
                InputStream inputStream = null;
                try {
                    inputStream = entity.getContent();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inPurgeable = true;
                    options.inInputShareable = true;
                    return BitmapFactory.decodeStream(new StreamWrapper(inputStream), null, options);
                } finally {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    entity.consumeContent();
                }
            }
        } catch (ClientProtocolException e) {
            Log.e("ImageUtils", "ClientProtocolException " + url, e);
            return null;
        } catch (IOException e) {
            Log.e("ImageUtils", "IOException " + url, e);
        } catch (Exception e) {
            Log.e("ImageUtils", "other exception when download images from " + url, e);
        } catch (OutOfMemoryError e) {
            Log.e("ImageUtils", "OutOfMemoryError when download images from " + url, e);
        } finally {
            // Abort runs on every path, including the early returns.
            getRequest.abort();
        }
        return null;
    }

    /**
     * Returns false when native heap size plus 3 MB is below the VM's maximum heap, or when at
     * least 3 MB of native heap is unallocated. Otherwise it empties IconCache, requests a
     * collection and returns true, and the task then returns null. Example: size 20 MB, allocated
     * 18 MB and maximum 22 MB fails both tests and clears the cache; with a maximum of 24 MB it
     * returns false.
     */
    public static boolean clearMemoryIfLow(Context context) {
        long totalMem = Debug.getNativeHeapSize();
        long allocMem = Debug.getNativeHeapAllocatedSize();
        long limitMem = 3 * 1024 * 1024;

        if ((totalMem + limitMem < Runtime.getRuntime().maxMemory()) || (allocMem + limitMem < totalMem)) {
            // has enough memory
            return false;
        }

        IconCache.getInstance(context).clear(context);
        System.gc();
        return true;
    }

    /**
     * Returns false when the view's pending task already loads the same url, so the caller keeps
     * that task. A task for a different or not-yet-known url is cancelled with interruption, and a
     * view without a task needs loading.
     */
    private static boolean needsReload(String url, ImageView icon) {
        boolean skipLoading = false;
        BitmapLoadTask bitmapWorkerTask = getBitmapTask(icon);

        if (bitmapWorkerTask != null) {
            final String oldUrl = bitmapWorkerTask.url;
            if ((oldUrl != null) && (oldUrl.equals(url))) {
                skipLoading = true;
            } else {
                bitmapWorkerTask.cancel(true);
            }
        }

        return !skipLoading;
    }

    /**
     * Frees the old drawable's callback first, then either shows the IconCache bitmap or sets the
     * placeholder before starting the task, so applyBitmap finds this task on the view. The
     * placeholder must be a BitmapDrawable for LoadingDrawable's cast. If the executor rejects the
     * task, its placeholder stays; its url never gets set, so the next call for this view cancels
     * it and starts again.
     */
    public static void displayImage(Context context, String url, ImageView icon, int defaultId, boolean isApk) {
        IconCache cache = IconCache.getInstance(context);
        Bitmap bm = cache.getBitmap(context, url);

        Drawable oldDrw = icon.getDrawable();
        if (oldDrw != null) {
            oldDrw.setCallback(null);
        }

        if (bm != null) {
            adjustViewSize(bm, icon);
            icon.setImageDrawable(new BitmapDrawable(ImageUtils.resizeBitmap(bm, 0)));
        } else {
            Drawable tipIcon = context.getResources().getDrawable(defaultId);

            if (!needsReload(url, icon)) {
                return;
            }
            BitmapLoadTask task = new BitmapLoadTask(icon);
            if (tipIcon != null) {
                icon.setImageDrawable(new LoadingDrawable(tipIcon, task));
                try {
                    // 模式2从文件缓存加载，模式1从图片缓存加载
                    task.execute(context, url, isApk ? 2 : 1);
                } catch (RejectedExecutionException e) {
                    // 线程池已满，交给下一次处理
                }
            }
        }
    }

    public static void displayImage(Context context, String url, ImageView view, boolean isApk) {
        // Looks up the default placeholder by resource name in the app's own package.
        int id = context.getResources().getIdentifier("qihoo_loading_icon", "drawable", context.getPackageName());
        displayImage(context, url, view, id, isApk);
    }

    /**
     * Acts only when the view's tag is Boolean.TRUE, and expects RelativeLayout parameters. Taller
     * bitmaps grow by 1.1 and lose 5 pixels of height when height exceeds width by more than 5:
     * 100x200 becomes 110x215. Others shrink by 0.9 after losing 5 pixels of width when wider by
     * more than 5: 200x100 becomes 175x90, and 100x100 becomes 90x90.
     */
    public static void adjustViewSize(Bitmap bm, ImageView view) {
        boolean resize = view.getTag() != null && view.getTag() instanceof Boolean && (Boolean) view.getTag();
        if (resize) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            double radio = 0.9;
            int width = 0;
            int height = 0;
            int bmWidth = bm.getWidth(), bmheight = bm.getHeight();

            if (bmheight > bmWidth) {
                radio = 1.1;
                height = (int) (bmheight * radio);
                width = (int) (bmWidth * radio);
                if (height - width > 5) {
                    height -= 5;
                }
            } else {
                if (bmWidth - bmheight > 5) {
                    bmWidth -= 5;
                }
                width = (int) (bmWidth * radio);
                height = (int) (bmheight * radio);
            }
            layoutParams.width = width;
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Like getBitmapTask, but checks only the foreground drawable, for AnimatedLoadingDrawable.
     */
    static BitmapLoadTask getAnimTask(ImageView imageView) {
        if (imageView != null) {
            Drawable drawable = imageView.getDrawable();
            if ((drawable != null) && (drawable instanceof AnimatedLoadingDrawable)) {
                AnimatedLoadingDrawable animDrawable = (AnimatedLoadingDrawable) drawable;
                return animDrawable.getTask();
            }
        }
        return null;
    }

    /**
     * Checks the foreground drawable, then the background; returns null when neither is a
     * LoadingDrawable or when its task has been collected.
     */
    static BitmapLoadTask getBitmapTask(ImageView imageView) {
        if (imageView != null) {
            Drawable drawable = imageView.getDrawable();
            if ((drawable != null) && (drawable instanceof LoadingDrawable)) {
                LoadingDrawable loadingDrawable = (LoadingDrawable) drawable;
                return loadingDrawable.getTask();
            } else {
                Drawable bkgDrawable = imageView.getBackground();
                if ((bkgDrawable != null) && (bkgDrawable instanceof LoadingDrawable)) {
                    LoadingDrawable loadingDrawable = (LoadingDrawable) bkgDrawable;
                    return loadingDrawable.getTask();
                }
            }
        }
        return null;
    }
}
