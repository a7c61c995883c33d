/*
 * Callback contract for coarse scroll position reports and near-bottom notices, plus the pixel
 * distance from the bottom that triggers them.
 */
package com.ss.android.common.ui.view;

public abstract interface FlowListener {
  public abstract void onFlowChanged(int cur_y,
                                     int pre_y,
                                     int last_y,
                                     int cur_view_height,
                                     int scroll_view_height);

  public abstract void onNearBottom();

  public abstract int getThreshold();
}
