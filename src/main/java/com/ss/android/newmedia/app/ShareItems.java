package com.ss.android.newmedia.app;

/**
 * Told which entry of a share dialog was chosen, by its index.
 */
public interface ShareItems {
    /**
     * position is the entry's index in the grid, as listed on ShareMenuDialog.
     */
    void onItemSelected(int position);
}
