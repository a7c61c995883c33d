/*
 * Layout params carrying the column and top that FlowLayout.onMeasure assigns and onLayout reads.
 */
package com.ss.android.newmedia.waterfall;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class FlowLayoutParams extends ViewGroup.LayoutParams {
    public int top;
    public int column;
    
    public FlowLayoutParams(int width, int height) {
        super(width, height);
    }
    
    public FlowLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }
}
