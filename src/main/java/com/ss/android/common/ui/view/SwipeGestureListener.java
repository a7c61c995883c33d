/*
 * Gesture callback that hands each fling to its overlay's handleFling and returns that result as
 * whether the fling was consumed; other gestures keep the defaults.
 */
package com.ss.android.common.ui.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
  
  final SwipeOverlayFrameLayout overlay;
  
  SwipeGestureListener(SwipeOverlayFrameLayout overlay) {
    super();
    this.overlay = overlay;
  }
  
  @Override
  public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
      float velocityY) {
    return overlay.handleFling(e1, e2, velocityX, velocityY);
  }
  
}
