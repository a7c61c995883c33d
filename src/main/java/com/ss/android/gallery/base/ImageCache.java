/*
 * Extends the base bitmap cache with a thumbnail loader and cache upkeep. loadScaledBitmap decodes
 * a cached file and crops it to a cell one third of maxDimension wide and 80 dip tall.
 * collectCacheFileNames builds cache file names from the image URLs of items returned by the
 * picture database. trimCache runs the base trim and then also empties an images subdirectory.
 */
package com.ss.android.gallery.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.ss.android.common.util.BitmapUtils;
import com.ss.android.common.util.DensityUtils;
import com.ss.android.common.util.FileUtils;
import com.ss.android.common.util.HashUtils;
import com.ss.android.common.util.Logger;
import com.ss.android.gallery.base.data.GalleryImage;
import com.ss.android.gallery.base.db.PictureDBManager;
import com.ss.android.newmedia.BitmapCache;

import java.io.ByteArrayOutputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ImageCache extends BitmapCache {
	
    /**
     * Field initializers run after the BitmapCache constructor returns, so this reads whatever
     * cacheDir that constructor left.
     */
    private final String imageDir = cacheDir + "images/";

    public ImageCache(Context context) {
        super(context);
    }

    /**
     * Returns null when the cached file does not decode or when any step throws, since the catch
     * leaves bitmap null. The crop keeps the cell's aspect ratio, and the matrix then scales that
     * region by 1/scale down to the cell size.
     */
    public Bitmap loadScaledBitmap(String url, final int maxDimension) {
		Bitmap bitmap = null;
		try {
			Bitmap b = BitmapUtils.decodeBitmap(getCacheFilePath(url), maxDimension);
			if (b != null) {
				int itemW = (int)(maxDimension * 1.0F / 3);
				int itemH = (int)DensityUtils.dipToPx(context, 80);
				int picW = b.getWidth();
				int picH = b.getHeight();
				Bitmap adjBitmap;
				/** 适配 **/
				int ch = (int)(itemW * 1.0F* picH / picW);
				if(ch > itemH){
					Matrix matrix = new Matrix();
					float scale = 1.0F * picW / itemW;
					matrix.postScale(1.0F / scale, 1.0F / scale);
					adjBitmap = Bitmap.createBitmap(b, 0, 0, picW, (int)(scale * itemH), matrix, true);
					b.recycle();
				}else{
					Matrix matrix = new Matrix();
					float scale = 1.0F * picH / itemH;
					matrix.postScale(1.0F / scale, 1.0F / scale);
					adjBitmap = Bitmap.createBitmap(b, 0, 0, (int)(scale * itemW), picH, matrix, true);
					b.recycle();
				}
				// Re-encoding as JPEG at quality 80, then decoding as purgeable RGB_565, gives a
				// lighter bitmap than adjBitmap. Both intermediate bitmaps are recycled before the
				// final one is returned.
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				adjBitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
				adjBitmap.recycle();
				byte[] pic = baos.toByteArray();
				baos.close();
				BitmapFactory.Options opt = new BitmapFactory.Options();
				opt.inPurgeable = true;
				opt.inPreferredConfig = Bitmap.Config.RGB_565;
				return BitmapFactory.decodeByteArray(pic, 0, pic.length, opt);
			}
		} catch (Throwable t) {
			bitmap = null;
		}
		return bitmap;
    }

    @Override
    protected Set collectCacheFileNames() {
        Set fileNames = new HashSet();
        PictureDBManager dbManager = PictureDBManager.getInstance(context);
        List<GalleryImage> items = (List<GalleryImage>) dbManager.queryByFavor(null, true);
        int counter = 0;
        for (GalleryImage item : items) {
        	counter ++;
        	String fileName = HashUtils.hash(item.largeUrl);
            if (fileName != null)
                fileNames.add(fileName + ".dat");
            
        	fileName = HashUtils.hash(item.middleUrl);
            if (fileName != null)
                fileNames.add(fileName + ".dat");
            
        	fileName = HashUtils.hash(item.getDisplayUrl());
            if (fileName != null)
                fileNames.add(fileName + ".dat");
            
            if (counter > 2000)
            	break;
        }
        return fileNames;
    }

    @Override
    protected void trimCache(int cacheLimit, int trimSize) {
        super.trimCache(cacheLimit, trimSize);
        try {
            FileUtils.clearDir(imageDir, null);
        } catch (Exception e) {
            Logger.d("ImageManager", "clear cache exception: " + e);
        }
    }
}
