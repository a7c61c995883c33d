/*
 * Draws the same centered row of dots as an ImageView overlay. When inflated from XML, its two
 * colors come from the DotIndicator styled attributes; otherwise they come from the shared dot
 * color resources. The colors are read first, init builds the paints and fixed height, setDotState
 * stores count and selection and invalidates, and onDraw lets the ImageView draw before delegating
 * to drawDots. Paints, colors, count and selection are protected and init, drawDots and
 * updateHeight are overridable, so a subclass can change the look or layout of the dots while
 * reusing the state handling.
 */
package com.ss.android.common.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ss.android.gallery.base.R;
import com.ss.android.common.util.DensityUtils;

public class DotIndicator extends ImageView {
    protected Paint unselectedPaint;
    protected Paint selectedPaint;
    private int dotSpacing;
    private int dotRadius;
    private int dotHeight;
    protected int dotCount = 0;
    protected int selectedIndex = 0;
    protected Context context;
    protected int selectedColor;
    protected int unselectedColor;

    public DotIndicator(Context context) {
        super(context);
        this.context = context;
        selectedColor = context.getResources().getColor(R.color.dot_select_color);
        unselectedColor = context.getResources().getColor(R.color.dot_unselect_color);
        init();
    }

    /**
     * Passes defStyle 0 so XML inflation goes through the attribute-reading constructor.
     */
    public DotIndicator(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public DotIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        Resources res = context.getResources();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DotIndicator, defStyle, 0);
        // Each color falls back to its resource when neither attrs nor the style supplies it.
        selectedColor = a.getColor(1, res.getColor(R.color.dot_select_color));
        unselectedColor = a.getColor(2, res.getColor(R.color.dot_unselect_color));
        // init must run after the colors are read, since it builds the paints from selectedColor
        // and unselectedColor; the one-argument constructor skips attributes and uses the shared
        // dot color resources.
        init();
    }

    protected void init() {
        // Radius and spacing are always 4dp in pixels; no attribute changes them.
        dotSpacing = (int) DensityUtils.dipToPx(context, 4);
        dotRadius = (int) DensityUtils.dipToPx(context, 4);
        updateHeight();

        unselectedPaint = new Paint();
        unselectedPaint.setAntiAlias(true);
        unselectedPaint.setColor(unselectedColor);
        selectedPaint = new Paint();
        selectedPaint.setAntiAlias(true);
        selectedPaint.setColor(selectedColor);

        invalidate();
    }

    public void setDotState(int dotCount, int selectedIndex) {
        // selectedIndex must be below dotCount
        if (selectedIndex < dotCount) {
            this.dotCount = dotCount;
            this.selectedIndex = selectedIndex;
            updateHeight();
            invalidate();
        }
    }

    protected void drawDots(Canvas canvas) {
        for (int i = 0; i < dotCount; i++) {
            // Diameters plus gaps; for 4 dots of radius 8px with 8px spacing the row is 64 + 24 =
            // 88 wide, so dot i is centered at getWidth()/2 - 44 + 24i + 8.
            int width = (dotRadius * 2) * dotCount + nonNegative((dotCount - 1)) * dotSpacing;
            int offset = (2 * dotRadius + dotSpacing) * i + dotRadius;
            int x = getWidth() / 2 - width / 2 + offset;
            // Dots touch the top edge, so the row fills exactly the dotHeight set by updateHeight.
            int y = dotRadius;
            if (i == selectedIndex) {
                canvas.drawCircle(x, y, dotRadius, selectedPaint);
            } else {
                canvas.drawCircle(x, y, dotRadius, unselectedPaint);
            }
        }
    }

    protected void updateHeight() {
        dotHeight = dotRadius * 2;
        setMaxHeight(dotHeight);
        setMinimumHeight(dotHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawDots(canvas);
    }

    private int nonNegative(int i) {
        return i > 0 ? i : 0;
    }


}
