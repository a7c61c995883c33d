/*
 * Arranges children in equal-width columns, each child going under the currently shortest column.
 * onMeasure picks the column count and width, measures every child at the column width and records
 * its column and top in FlowLayoutParams. onLayout only places children from those stored values,
 * so it depends on a prior measure, and then notifies the listener. The layout's height is the
 * tallest column plus one spacing.
 */
package com.ss.android.newmedia.waterfall;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.common.util.DensityUtils;
import com.ss.android.common.util.Logger;

/**
 * FlowLayout, 用来显示waterfall item
 */
public class FlowLayout extends ViewGroup {
    
    boolean layoutReady = false;
    /**
     * Running bottom of each column during onMeasure; rebuilt on every measure.
     */
    int[] columnHeights;
    int leftOffset = 0;
    
    int columnCount = 0;
    int minColumnWidth = 0;
    int columnWidth = 0;
    
    int spacing = 6;
    
    OnLayoutFinishedListener listener;
    
    public FlowLayout(Context context) {
        super(context);
        
        initDimensions(context);
    }
    
    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        initDimensions(context);
    }
    
    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        
        initDimensions(context);
    }
    
    /**
     * 为直接加入FlowLayout的View创建默认LayoutParams
     */
    protected FlowLayoutParams createDefaultLayoutParams() {
        return new FlowLayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
    }
    
    /**
     * 解析LayoutParams属性
     */
    public FlowLayoutParams createLayoutParams(AttributeSet attrs) {
        return new FlowLayoutParams(getContext(), attrs);
    }
    
    /**
     * 根据已有LayoutParams的宽高创建LayoutParams
     */
    protected FlowLayoutParams convertLayoutParams(ViewGroup.LayoutParams p) {
        return new FlowLayoutParams(p.width, p.height);
    }
    
    void initDimensions(Context context) {
        minColumnWidth = (int) DensityUtils.dipToPx(getContext(), 140);
        spacing = (int) DensityUtils.dipToPx(context, 6.0f);
    }
    
    /**
     * onMeasure and onLayout cast every child's params to FlowLayoutParams, so other params are
     * replaced through generateLayoutParams when a child is added.
     */
    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof FlowLayoutParams;
    }
    
    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return createDefaultLayoutParams();
    }
    
    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return createLayoutParams(attrs);
    }
    
    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return convertLayoutParams(p);
    }
    
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        long start = System.currentTimeMillis();
        
        // Before any measure columnCount is 0, so nothing is placed and the listener is not
        // called.
        if (columnCount <= 0) {
            Logger.warn("FlowLayout", "onLayout column is 0, may not measured");
        } else {
            int[] columnLefts = new int[columnCount];
            
            for (int i = 0; i < columnCount; ++i) {
            	// Lefts step by column width plus spacing from a leading spacing, e.g. spacing 18
            	// and width 513 give 18 and 549.
            	columnLefts[i] = spacing + (spacing + columnWidth) * i;
            }
            
            int width = columnWidth;
            int viewCount = getChildCount();
            
            for (int i = 0; i < viewCount; ++i) {
                View view = getChildAt(i);
                FlowLayoutParams params = (FlowLayoutParams) view.getLayoutParams();
                
                // A column index from an earlier measure with more columns falls back to the first
                // column.
                int left = params.column >= columnCount ? columnLefts[0] : columnLefts[params.column];
                view.layout(left, params.top, left + width, params.top + view.getMeasuredHeight());
            }
            
            // Fires on every layout pass that has columns, whether or not children changed.
            if (listener != null) {
                listener.onLayoutFinished();
            }
            
            long duration = System.currentTimeMillis() - start;
            if (Logger.isDebug()) {
                Logger.debug("FlowLayout", "onLayout: " + l + " " + t + " " + r + " " + b + " time: " + duration);
            }
        }
    }
        
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        long start = System.currentTimeMillis();
        
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Without a usable width, falls back to two columns of the minimum width.
        if (mode == MeasureSpec.UNSPECIFIED || width <= 0) {
            columnWidth = minColumnWidth;
            columnCount = 2;
            
            Logger.debug("FlowLayout", "onMeasure: unexpect widthSpec, use default column config");
        } else {
            // Starts at two columns and adds one while another minimum-width column plus its
            // spacing still fits, up to five. E.g. width 1080, spacing 18 and minimum 420: three
            // columns need 1332, so two remain, each (1080 - 54) / 2 = 513 wide.
            int column = 2;
            
            while (column < 5) {
                if ((spacing + minColumnWidth) * (column + 1) + spacing > width) {
                    break;
                }
                
                ++column;
            }
            
            // When even two minimum columns do not fit, columns keep the minimum width and
            // overflow the given width.
            if ((spacing + minColumnWidth) * column + spacing > width) {
                columnWidth = minColumnWidth;
            } else {
            	int newWidth = (width  - spacing * (column + 1));
                columnWidth = newWidth / column;
            }
            
            columnCount = column;
        }
        
        columnHeights = new int[columnCount];
        
        int viewCount = getChildCount();
        final int childWidthMeasureSpec = widthMeasureSpec;
        
        for (int i = 0; i < viewCount; ++i) {
            View view = getChildAt(i);
            
            FlowLayoutParams params = (FlowLayoutParams) view.getLayoutParams();
            int column = 0;
            
            // Strict comparison picks the lowest-index column among equally short ones.
            for (int j = 1; j < columnCount; ++j) {
                if (columnHeights[j] < columnHeights[column]) {
                    column = j;
                }
            }
            
            // Spacing goes above each child, so the first child in a column starts at spacing.
            columnHeights[column] += spacing;
            params.column = column;
            // measureChild derives the child's width spec from params.width, so setting it first
            // makes the child measure exactly columnWidth wide.
            params.width = columnWidth;
            params.top = columnHeights[column];
            
            measureChild(view, childWidthMeasureSpec, heightMeasureSpec);
            
            // Needs the measured height, so it must follow measureChild.
            columnHeights[column] += view.getMeasuredHeight();
        }
        
        int maxHeight = 0;
        
        for (int i = 0; i < columnCount; ++i) {
            if (columnHeights[i] > maxHeight)
                maxHeight = columnHeights[i];
        }
        
        // Width is the spec size even when it was unusable; height adds a bottom spacing.
        setMeasuredDimension(width, maxHeight + spacing);
        
        long time = System.currentTimeMillis() - start;
        if (Logger.isDebug()) {
        Logger.debug(
                "FlowLayout",
                "onMeasure: " + MeasureSpec.toString(widthMeasureSpec) + " "
                        + MeasureSpec.toString(heightMeasureSpec) + " config columns: " + columnCount + " " + columnWidth
                        + " " + viewCount + " time: " + time);
        }
    }
    
    public void setOnFinishLayoutListener(OnLayoutFinishedListener listener) {
        this.listener = listener;
    }
    
}
