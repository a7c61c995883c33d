/*
 * Cell view bound to at most one FlowItem at a time. bindItem hashes the image URL into imageKey
 * and stores it as the ImageView's tag. BaseFlowRender compares that tag with finished loads and
 * uses imageKey, imageLoaded and getPictureInfo to decide what to load. During measure,
 * ResizableImageLayout asks computeImageHeight for the image height.
 */
package com.ss.android.newmedia.waterfall;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ss.android.common.util.HashUtils;
import com.ss.android.newmedia.R;

public class FlowItemView extends RelativeLayout {
    public ResizableImageLayout imageLayout;
    public ImageView image;
    /**
     * True once the bitmap for imageKey is set; cleared on bind, recycle and when the render drops
     * the bitmap.
     */
    public boolean imageLoaded;
    protected FlowItem item;
    protected String imageKey = null;
    protected PictureInfo pictureInfoCache = null;
    
    public FlowItemView(Context context) {
        super(context);
    }
    
    public FlowItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public FlowItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    /**
     * 计算图片合理高度
     */
    int computeImageHeight(int parentWidth) {
        if (item == null)
            return 0;
        
        // Uses the display size when both parts are positive, otherwise the source size, scaled to
        // parentWidth. A display-size result is capped at 600. A source-size result over 350
        // becomes 350 plus its remainder mod 100, never above itself. E.g. source 600x1380 at
        // width 300 gives 690, then 440; display 300x900 gives 900, then 600; no usable size gives
        // 0.
        FlowItem item = this.item;
        int imageWidth = item.getWidth();
        int imageHeight = item.getHeight();
        
        int displayWidth = item.getDisplayWidth();
        int displayHeight = item.getDisplayHeight();
        
        boolean hasDisplaySize;
        
        if (displayWidth <= 0 || displayHeight <= 0) {
            displayWidth = imageWidth;
            displayHeight = imageHeight;
            hasDisplaySize = false;
        } else {
            hasDisplaySize = true;
        }
        
        if (displayWidth > 0 && displayHeight > 0) {
            int screenPixel = parentWidth;
            double ratio = displayWidth * 1.0 / screenPixel;
            int actualHeight = (int) (displayHeight / ratio);
            
            if (hasDisplaySize) {
                if (actualHeight > 600) {
                    actualHeight = 600;
                }
            } else if (actualHeight > 350) {
                int limitedHeight = 350 + actualHeight % 100;
                
                if (limitedHeight > actualHeight) {
                    limitedHeight = actualHeight;
                }
                
                actualHeight = limitedHeight;
            }
            
            return actualHeight;
        }
        
        return 0;
    }
    
    protected void onViewsBound() {
        
    }
    
    /**
     * A null item leaves imageKey null and does not touch the tag or imageLoaded.
     */
    public void bindItem(FlowItem item) {
        this.item = item;
        this.imageKey = null;
        
        if (this.item != null) {
            imageKey = HashUtils.hash(this.item.getImageUrl());
            
            image.setTag(imageKey);
            
            imageLoaded = false;
        }
    }
    
    public void onShow() {
        
    }
    
    /**
     * Only a bound cell is cleared; an unbound cell is left as it is.
     */
    public void recycle() {
        if (item != null) {
            item = null;
            imageKey = null;
            
            image.setTag(null);
            image.setImageDrawable(null);
            
            imageLoaded = false;
        }
    }
    
    public FlowItem getItem() {
        return item;
    }
    
    /**
     * Needs an image key and a laid-out image view, so it returns null before the first layout.
     * The last PictureInfo is reused while item, width and height match, so repeated refreshes
     * allocate nothing new.
     */
    public PictureInfo getPictureInfo() {
        if (imageKey != null) {
            int width = image.getWidth();
            int height = image.getHeight();
            
            if (width > 0 && height > 0) {
                PictureInfo current = pictureInfoCache;
                if (current != null && current.item == item && current.width == width && current.height == height) {
                    return current;
                }
                
                current = new PictureInfo(item, width, height);
                pictureInfoCache = current;
                
                return current;
            }
        }
        
        return null;
    }
    
    /**
     * Child lookups run before onViewsBound, so image and imageLayout are already set there.
     */
    @Override
    protected void onFinishInflate() {
        imageLayout = (ResizableImageLayout) findViewById(R.id.image_layout);
        
        image = (ImageView) findViewById(R.id.image);
        
        onViewsBound();
        
        super.onFinishInflate();
    }
    
}
