/*
 * Scroll view that reports to an optional FlowListener. On each scroll it signals when little
 * content remains below the visible area. It reports the position on the first scroll, and after
 * that only when the view has moved more than one view height.
 */
package com.ss.android.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class FlowScrollView extends ScrollView {
  
  FlowListener flowListener;
  /**
   * -100 means nothing has been reported yet; after the first report it holds the last reported
   * scroll y.
   */
  int lastScrollY = -100;

  public void setFLowListener(FlowListener listener) {
    flowListener = listener;
  }
  
  public FlowScrollView(Context context) {
    super(context);
  }

  public FlowScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
  
  public FlowScrollView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }
  
  @Override
  protected void onScrollChanged(int l, int t, int oldl, int oldt) {
    super.onScrollChanged(l, t, oldl, oldt);
    if (this.flowListener == null)
      return;
    
    int height = getHeight(); // view height.
    int y = t; // scroll y.
    int Y = computeVerticalScrollRange(); // scroll content height.
    
    // With 2000px of content, an 800px view and threshold 200, onNearBottom fires on every scroll
    // event with y of 1000 or more.
    if (Y - y <= flowListener.getThreshold() + height)
      this.flowListener.onNearBottom();
    
    if (this.lastScrollY == -100) {
      int preY = this.lastScrollY;
      this.lastScrollY = y;
      this.flowListener.onFlowChanged(y, oldt, preY, height, Y);
      
    } else {
      if (Math.abs(y - this.lastScrollY) > height) {
        int preY = this.lastScrollY;
        this.lastScrollY = y;
        this.flowListener.onFlowChanged(y, oldt, preY, height, Y);
      }
    }
  }
  
}
