/*
 * Lets a view report whether a left or right swipe is currently allowed.
 */
package com.ss.android.common.ui.view;

public interface SwipeGuard {
  
  boolean canSwipeLeft();
  
  boolean canSwipeRight();
  
}
