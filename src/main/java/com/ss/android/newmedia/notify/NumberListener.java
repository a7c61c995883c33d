/*
 * Callback for an update-count query: totals, error code, per-tag counts.
 */
package com.ss.android.newmedia.notify;

public interface NumberListener {
    public void onResult(boolean success, int number, int errorCode, String[] tags, int[] updateNumbers);
}
