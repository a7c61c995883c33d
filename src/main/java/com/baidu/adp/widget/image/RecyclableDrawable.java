/*
 * BitmapDrawable that draws its owner's current bitmap and draws nothing once the owner has
 * dropped it or the bitmap is recycled.
 */
package com.baidu.adp.widget.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;

class RecyclableDrawable extends BitmapDrawable {

	final RecyclableBitmap owner;

	RecyclableDrawable(RecyclableBitmap owner, Bitmap bitmap) {
		super(bitmap);
		this.owner = owner;
	}

	@Override
	public void draw(Canvas canvas) {
		if(owner.bitmap != null){
			Bitmap b = getBitmap();
			if(b != null && !b.isRecycled()){
				// A null source rect draws the whole bitmap, scaled into the drawable's bounds.
				canvas.drawBitmap(owner.bitmap, null, getBounds(), getPaint());
			}
		}
	}

}
