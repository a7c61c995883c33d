package com.ss.android.newmedia;

/**
 * A notification that is still shown: its id and when it was posted (ms).
 */
class NotifyItem {
    final int id;
    /**
     * Posting time in ms. NotifyItemComparator sorts by it.
     */
    final long time;

    NotifyItem(int id, long time) {
        this.id = id;
        this.time = time;
    }
}
