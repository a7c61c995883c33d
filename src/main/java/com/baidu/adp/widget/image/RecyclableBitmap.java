/*
 * Wraps a Bitmap with a used flag and a drawing flag, so that recycleIfUnused frees it only when
 * it is not marked used and no draw is in progress. Each method that hands the bitmap out, whether
 * as image, background, drawable or raw Bitmap, sets used. The keep flag and key are only stored
 * and returned.
 */
package com.baidu.adp.widget.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.util.concurrent.atomic.AtomicBoolean;

public class RecyclableBitmap {
	Bitmap bitmap = null;
	private boolean keep = false;
	private boolean used = true;
	/**
	 * Set around each canvas draw so that recycleIfUnused skips the bitmap while a draw is in
	 * progress.
	 */
	private AtomicBoolean drawing = new AtomicBoolean(false);
	private String key;
	
	public RecyclableBitmap(Bitmap b, boolean keep, String key){
		bitmap = b;
		this.keep = keep;
		this.key = key;
	}
	
	public int getWidth(){
		return bitmap == null ? 0 : bitmap.getWidth();		
	}
	
	public int getHeight(){
		return bitmap == null ? 0 : bitmap.getHeight();
	}
	
	public void drawAt(Canvas canvas, float left, float top, Paint paint) {
		if(bitmap != null){
			drawing.set(true);
			canvas.drawBitmap(bitmap, left, top, paint);
			drawing.set(false);
		}
	}
	
	public void drawMatrix(Canvas canvas, Matrix matrix, Paint paint){
		if(bitmap != null){
			drawing.set(true);
			canvas.drawBitmap(bitmap, matrix, paint);
			drawing.set(false);
		}
	}
	
	public void drawRect(Canvas canvas, Rect src, Rect dst, Paint paint){
		if(bitmap != null){
			drawing.set(true);
			canvas.drawBitmap(bitmap, src, dst, paint);
			drawing.set(false);
		}
	}
	
	public void setAsBackground(ImageView view) {
		if(bitmap != null){
			used = true;
			view.setBackgroundDrawable(new BitmapDrawable(bitmap));
		}
	}
	
	public void setAsImage(ImageView view) {
		if(view != null && bitmap != null){
			used = true;
			view.setImageBitmap(bitmap);
		}
	}
	
	public boolean isKeep() {
		return keep;
	}
	
	public BitmapDrawable toDrawable() {
		BitmapDrawable d = null;
		if(bitmap != null){
			used = true;
			// The drawable keeps a link back to this owner, so it stops drawing once the owner's
			// bitmap is gone.
			d = new RecyclableDrawable(this, bitmap);
		}
		return d;
	}

	/**
	 * Returns true even when the bitmap was already null. For example, with used false, no draw
	 * running and a null bitmap, the result is true and nothing is recycled.
	 */
	public boolean recycleIfUnused() {
		boolean recycled = false;
		if(!used && !drawing.get()){
			if(bitmap != null){
				Bitmap tmp = bitmap;
				// The field is cleared before recycle, so the draw and size methods that check for
				// null stop using this bitmap.
				bitmap = null;
				tmp.recycle();
			}
			recycled = true;
		}
		return recycled;
	}

	/**
	 * Unlike hasBitmap and the size getters, this counts as a use.
	 */
	public Bitmap getBitmap(){
		used = true;
		return bitmap;
	}
	
	public boolean hasBitmap(){
		return (bitmap != null);
	}
	
	public int getByteSize() {
		// Counts 2 bytes per pixel, so a 100x50 bitmap gives 10000.
		return bitmap == null ? 0 : bitmap.getHeight() * bitmap.getWidth() * 2;
	}
	
	public String getKey() {
		return key;
	}
}
