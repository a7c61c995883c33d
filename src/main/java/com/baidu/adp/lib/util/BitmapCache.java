/*
 * Process-wide singleton that decodes drawable resources and keeps the bitmaps by resource id.
 * getBitmap decodes through decodeBitmap on a miss, using the Context given to setContext, so
 * setContext must be called before the first miss. decodeBitmap picks a pixel format by platform
 * level and logs failures instead of throwing.
 */
package com.baidu.adp.lib.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import java.util.Hashtable;

public class BitmapCache {	
	private static BitmapCache instance = null;  
	/**
	 * Keys are Integer resource ids. Failed decodes are not stored, so a bad id is decoded again
	 * on every call.
	 */
	private volatile Hashtable bitmaps = new Hashtable();
	private Context context = null;
	private Bitmap.Config config = Bitmap.Config.RGB_565;
	
	public static synchronized BitmapCache getInstance(){       
		if(instance == null){  
			instance = new BitmapCache();
		}      
		return instance;  
	}
	
	private BitmapCache() {}
	
    public Bitmap getBitmap(int resourceId) {
    	Bitmap bitmap = (Bitmap) bitmaps.get(resourceId);
    	if(bitmap == null){
    		// If setContext was never called, context.getResources throws inside decodeBitmap. The
    		// exception is caught and logged there, and null comes back.
    		bitmap = decodeBitmap(context, resourceId);
    		if(bitmap != null){
    			bitmaps.put(new Integer(resourceId), bitmap);
    		}
    	}
		return bitmap;
	}
    
	public Bitmap decodeBitmap(Context context, int resourceId) {
		Bitmap result = null;
		try {
			BitmapFactory.Options opts = new BitmapFactory.Options();
			// Below API 16 the configured format, RGB_565 by default, is requested. At API 16 and
			// above ARGB_4444 is requested.
			if (Build.VERSION.SDK_INT < 16) {
				if(config != null){
					opts.inPreferredConfig = config;
				}else{
					opts.inPreferredConfig = Bitmap.Config.ARGB_4444;
				}
			} else {
                opts.inPreferredConfig = Bitmap.Config.ARGB_4444;  
			}
			result = BitmapFactory.decodeResource(context.getResources(), resourceId, opts);
		} catch (Exception e) {
			Logger.error(e.getMessage());
		}
		return result;
	}
	
	public void setContext(Context context){
		this.context = context;
	}
}
