/*
 * ImageView that shows a cached image named by its String tag and falls back to a default drawable
 * resource. loadImage asks CacheManager for the tag's uri and, on a miss, hands over a callback
 * that redraws the view once the load ends. onDraw reads the cache again on every draw, falls back
 * to the default through BitmapCache, and draws with a matrix and paint of its own. Matrices are
 * computed lazily from the scale type and padding, then reused until setTag or setDefaultResource
 * clears them.
 */
package com.baidu.adp.widget.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.baidu.adp.lib.cache.CacheCallback;
import com.baidu.adp.lib.cache.CacheContext;
import com.baidu.adp.lib.cache.CacheManager;
import com.baidu.adp.lib.util.BitmapCache;

public class AsyncImageView extends ImageView {
	/**
	 * Resource id drawn while no cached image is available; it is decoded through BitmapCache.
	 */
	private int mDefaultImageId = 0;
	private Paint mPaint = null;
	/**
	 * Scale matrices for the default bitmap and the loaded bitmap. Each is computed on first draw
	 * and cleared by setDefaultResource or setTag.
	 */
	private Matrix mMatrixDefault = null;
	private Matrix mMatrixImage = null;
	/**
	 * Cache uri taken from a non-empty String tag. Null means there is nothing to load and only
	 * the default is drawn.
	 */
	private String mImageID = null;
	private CacheCallback mCallback = null;
	/**
	 * Cache type from the last loadImage call; onDraw looks up the store of this type.
	 */
	private int mLoadType = 0;
	
	public AsyncImageView(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		init();
	}
	
	public AsyncImageView(Context context) {
		super(context);
		init();
	}
	
	public AsyncImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	private Bitmap getImage() {
		Bitmap bitmap = null;
		if (mImageID != null) {
			// This only reads the cache and never starts a load. A miss shows the default image
			// until the callback triggers a redraw.
			bitmap = (Bitmap)CacheManager.get(mImageID, mLoadType);
		}
		return bitmap;
	}

	/**
	 * Builds a matrix that places bitmap pixels inside the padded content box according to the
	 * current scale type. It returns null only for a null bitmap.
	 */
	private Matrix getImageScale(Bitmap bitmap) {
    	Matrix result = null;
    	if(bitmap == null){
    		return result;
    	}
    	ScaleType scaleType = getScaleType();
    	int paddingLeft = getPaddingLeft();
    	int paddingRight = getPaddingRight();
    	int paddingTop = getPaddingTop();
    	int paddingBottom = getPaddingBottom();
    	int iHeight = bitmap.getHeight();
    	int iWidth = bitmap.getWidth();
    	int vHeight = getHeight();
    	int vWidth = getWidth();
    	// The content box leaves out padding; for example, a 200x100 view with 10 padding on each
    	// side gives 180x80.
    	vHeight = vHeight - paddingTop - paddingBottom;
    	vWidth = vWidth - paddingLeft - paddingRight;
    	
    	float scaleWidth = (float)vWidth/(float)iWidth;
    	float scaleHeight = (float)vHeight/(float)iHeight;
    	float ratioScale = 1.0f;
    	float translateX = 0.0f;
    	float translateY = 0.0f;
    	
    	
    	switch(scaleType){
    		// FIT_XY keeps the two independent ratios, so the image is stretched to fill the box.
    		case FIT_XY: {
    			break;
    		}
    		case FIT_START: {
    			// The smaller ratio gives a uniform scale anchored at the top left. For example, a
    			// 360x80 image in a 180x80 box gets min(0.5, 1.0) = 0.5.
    			ratioScale = Math.min(scaleWidth, scaleHeight);
    			scaleWidth = ratioScale;
    			scaleHeight = ratioScale;
    			break;
    		}
    		
    		case FIT_CENTER: {
    			ratioScale = Math.min(scaleWidth, scaleHeight);
    			scaleWidth = ratioScale;
    			scaleHeight = ratioScale;
    			// The spare space is split evenly. With ratio 0.5 the image becomes 180x40 inside
    			// a 180x80 box, so translateY is (80 - 40) / 2 = 20.
    			translateX = ((float)vWidth - ((float)iWidth * ratioScale))/2.0f;
    			translateY = ((float)vHeight - ((float)iHeight * ratioScale))/2.0f;
    			break;
    		}
    		
    		case FIT_END: {
    			ratioScale = Math.min(scaleWidth, scaleHeight);
    			scaleWidth = ratioScale;
    			scaleHeight = ratioScale;
    			// All the spare space goes before the image, which pushes it to the bottom right.
    			translateX = (float)vWidth - ((float)iWidth * ratioScale);
    			translateY = (float)vHeight - ((float)iHeight * ratioScale);
    			break;
    		}
    		
    		case CENTER: {
    			scaleWidth = 1.0f;
    			scaleHeight = 1.0f;
    			// No scaling here. Integer division happens before the float assignment, so odd
    			// gaps round toward zero, and the offsets are negative when the image is larger
    			// than the box, which crops it evenly.
    			translateX = (vWidth - iWidth)/2;
    			translateY = (vHeight - iHeight)/2;
    			break;
    		}
    		
    		case CENTER_CROP: {
    			// The larger ratio makes the image cover the whole box, and the overflow is
    			// cropped equally on both sides.
    			ratioScale = Math.max(scaleWidth, scaleHeight);
    			scaleWidth = ratioScale;
    			scaleHeight = ratioScale;
    			translateX = ((float)vWidth - ((float)iWidth * ratioScale))/2.0f;
    			translateY = ((float)vHeight - ((float)iHeight * ratioScale))/2.0f;
    			break;
    		}
    		
    		case CENTER_INSIDE: {
    			ratioScale = Math.min(scaleWidth, scaleHeight);
    			// Capping the ratio at 1 means small images are never enlarged; they stay at
    			// natural size and centred.
    			if(ratioScale > 1.0f){
    				ratioScale = 1.0f;
    	        }
    			scaleWidth = ratioScale;
    			scaleHeight = ratioScale;
    			translateX = ((float)vWidth - ((float)iWidth * ratioScale))/2.0f;
    			translateY = ((float)vHeight - ((float)iHeight * ratioScale))/2.0f;
    			break;
    		}
    		
    		// MATRIX and any other type keep the independent stretch ratios, just as FIT_XY does.
    		default: {
    			break;
    		}
    	}
    	
    	
    	Matrix tmp = new Matrix();
        // Scaling is applied first and the shift second, so the padding and centring offsets are
        // in view pixels, not scaled pixels.
        tmp.setScale(scaleWidth, scaleHeight);
        tmp.postTranslate(paddingLeft + translateX, paddingTop + translateY);
        result = tmp; 
    	
        return result;
	}
	
	private void init(){
		mPaint = new Paint();
	}
	
	public void createCallback(){
		mCallback = new AsyncImageCallback(this);
	}
	
	/**
	 * setTag must run first so that mImageID is set. The type is stored so that later draws read
	 * the same store. A cache hit redraws at once; a miss relies on the callback.
	 */
	public void loadImage(int type, CacheContext context){
    	if(mImageID != null){
    		// One callback per view is reused across loads. It compares the loaded uri with the
    		// current tag, so results for an earlier uri cause no redraw.
    		if(mCallback == null){
    			createCallback();
    		}
    		mLoadType = type;
    		Object obj = CacheManager.getOrLoad(mImageID, type, mCallback, context);
    		if(obj != null){
    			invalidate();
    		}
    	}
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The bitmap is looked up on every draw, so the view always shows what the store holds at
		// that moment.
		Bitmap bitmap = getImage();
		Matrix tmpMatrix = null;
		if(bitmap != null){
	    	if(mMatrixImage == null){
	    		mMatrixImage = getImageScale(bitmap);
	    	}
	    	tmpMatrix = mMatrixImage;
		}else{	
			// Used when the tag is unset or the store has no bitmap yet.
			bitmap = BitmapCache.getInstance().getBitmap(mDefaultImageId);
			if(mMatrixDefault == null){
				mMatrixDefault = getImageScale(bitmap);
			}
			tmpMatrix = mMatrixDefault;
		}
		if(bitmap != null){
			if(tmpMatrix == null){
				canvas.drawBitmap(bitmap, 0.0f, 0.0f, mPaint);
			}else{
				canvas.drawBitmap(bitmap, tmpMatrix, mPaint);
			}
		}
	}
	
	
	@Override
	public void setAlpha(int alpha) {
		super.setAlpha(alpha);
		// The alpha is mirrored onto mPaint because onDraw draws the bitmap with this paint.
		mPaint.setAlpha(alpha);
	}
	
	@Override
	public void setColorFilter(ColorFilter cf) {
		super.setColorFilter(cf);
		mPaint.setColorFilter(cf);
	}
	
	public void setDefaultResource(int resourceId){
		// The old default matrix is dropped because the new default image may have a different
		// size.
		mMatrixDefault = null;
		mDefaultImageId = resourceId;
	}
	
	@Override
	public void setScaleType(ScaleType scaleType) {
		super.setScaleType(scaleType);
		invalidate();
	}
	
	@Override
	public void setTag(Object tag) {
		super.setTag(tag);
		// A new tag clears the image matrix so it is recomputed for the new bitmap. A null, empty
		// or non-String tag clears the id.
		mMatrixImage = null;
        if ((tag instanceof String) && (!tag.equals(""))) {
        	mImageID = (String)tag;
        } else {
        	mImageID = null;
        }
    }
	
	/**
	 * @param time 持续时长，单位ms
	 * @param fromAlpha 如透明度从0到1
	 * @param toAlpha
	 */
	public void startAlphaAnim(long time, float fromAlpha, float toAlpha){
		// Any running animation is cleared first, so the fade always restarts from fromAlpha.
		clearAnimation();
		AlphaAnimation alphaAnimation = new AlphaAnimation(fromAlpha, toAlpha);
		alphaAnimation.setDuration(time);
		startAnimation(alphaAnimation);
	}
}
