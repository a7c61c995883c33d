/*
 * Image container whose measure first sets the image's layout height from the owning cell.
 * RelativeLayout then measures in the same pass with that height already in place.
 */
package com.ss.android.newmedia.waterfall;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ss.android.newmedia.R;

/**
 * FlowItemView图片布局, 需要计算指定了大小
 */

public class ResizableImageLayout extends RelativeLayout {
    
    protected ImageView image;
    
    public ResizableImageLayout(Context context) {
        super(context);
    }
    
    public ResizableImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public ResizableImageLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    @Override
    protected void onFinishInflate() {
        image = (ImageView) findViewById(R.id.image);
        super.onFinishInflate();
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        
        // Only a known width is used; an unspecified or zero width keeps the current image height.
        if (widthMode != MeasureSpec.UNSPECIFIED && parentWidth > 0) {
            setImageHeightWhenOnMeasure(parentWidth);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    
    /**
     * Expects to sit one container below a FlowItemView. Otherwise, or when computeImageHeight
     * returns 0, the image keeps its previous height, such as the collapsed height from recycling.
     * The params are changed in place without requestLayout, relying on the measure about to run.
     */
    protected void setImageHeightWhenOnMeasure(int parentWidth) {
        ViewParent p = getParent();
        ViewParent pp = p == null ? null : p.getParent();
        
        if (pp instanceof FlowItemView) {
            int newHeight = ((FlowItemView) pp).computeImageHeight(parentWidth);
            
            if (newHeight > 0) {
                final ViewGroup.LayoutParams param = image.getLayoutParams();
                
                param.height = newHeight;
            }
        }
    }
}
