/*
 * Draws a row of filled circles, centered across the view's width, on top of what the ImageView
 * itself draws, with one circle in the selected color and the rest in the unselected color. Each
 * constructor calls init, which converts the 4dp radius and spacing to pixels, fixes the height to
 * one dot diameter and builds both paints from color resources. setDotState then sets how many
 * dots there are and which one is highlighted, and requests a redraw.
 */
package com.ss.android.common.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ss.android.gallery.base.R;
import com.ss.android.common.util.DensityUtils;

/**
 * 指示点的图片控件
 */
public class DotImageView extends ImageView {

	/**
	 * Zero until setDotState accepts a count, so the view draws no dots at first.
	 */
	private int dotCount = 0;
	private int selectedIndex = 0;
	private int dotSpacing;
	private int dotRadius;
	private int dotHeight;
	private Context context;
	private Paint unselectedPaint;
	private Paint selectedPaint;
	
	public DotImageView(Context context) {
		super(context);
		this.context = context;
		init();
	}
	
	public DotImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}
	
	public DotImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		init();
	}
	
	private void init(){
		dotSpacing = (int) DensityUtils.dipToPx(context, 4);
		dotRadius = (int) DensityUtils.dipToPx(context, 4);
		updateHeight();
		unselectedPaint = new Paint();
		updateUnselectedPaint();
		selectedPaint = new Paint();
		updateSelectedPaint();
		invalidate();
	}
	
	private void updateUnselectedPaint(){
		unselectedPaint.setAntiAlias(true);
		unselectedPaint.setColor(getResources().
				getColor(R.color.dot_unselect_color));
	}
	
	private void updateSelectedPaint(){
		selectedPaint.reset();
		selectedPaint.setAntiAlias(true);
		selectedPaint.setColor(getResources().
				getColor(R.color.dot_select_color));
	}
	
	private void updateHeight(){
		// One dot diameter, because every dot is drawn with its top edge at y = 0.
		dotHeight = dotRadius * 2;
		setMaxHeight(dotHeight);
		setMinimumHeight(dotHeight);
	}
	
	public void setDotState(int dotCount, int selectedIndex){
		// A call whose selectedIndex is at or above dotCount, for example setDotState(3, 3), is
		// ignored and the previous dots stay drawn.
		if(selectedIndex < dotCount){
			this.dotCount = dotCount;
			this.selectedIndex = selectedIndex;
			updateHeight();
			invalidate();
		}
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		for(int i = 0; i < dotCount; i ++){
			// Total row width; with radius 8px, spacing 8px and 3 dots it is 16*3 + 2*8 = 64, so
			// in a 200px-wide view the centers land at 100 - 32 + 8, 32 and 56, that is 76, 100
			// and 124.
			int width = (dotRadius * 2) * dotCount + nonNegative((dotCount - 1)) * dotSpacing;
			int offset = (2 * dotRadius + dotSpacing) * i + dotRadius;
			int x = getWidth() /2 - width / 2 + offset;
			int y = dotRadius;
			if(i == selectedIndex){
				canvas.drawCircle(x, y, dotRadius, selectedPaint);
			} else {
				canvas.drawCircle(x, y, dotRadius, unselectedPaint);
			}
		}
	}

	private int nonNegative(int i){
		return i > 0 ? i : 0;
	}
	
	
}
