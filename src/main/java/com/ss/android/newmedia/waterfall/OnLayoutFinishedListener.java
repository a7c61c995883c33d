/*
 * Callback FlowLayout invokes at the end of each layout pass that has columns.
 */
package com.ss.android.newmedia.waterfall;

public interface OnLayoutFinishedListener {
    void onLayoutFinished();
}
