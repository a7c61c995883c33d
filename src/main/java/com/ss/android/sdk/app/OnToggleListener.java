/*
 * Callback that is given a selected state.
 */
package com.ss.android.sdk.app;

public interface OnToggleListener
{
    public void onToggle(boolean selected);
}
