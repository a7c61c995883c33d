package com.ss.android.newmedia;

import java.util.Comparator;

/**
 * Orders notifications newest first, so the oldest are at the end where trackNotifyId cancels.
 */
class NotifyItemComparator implements Comparator<NotifyItem> {
    final NotifyService service;

    NotifyItemComparator(NotifyService service) {
        this.service = service;
    }

    @Override
    public int compare(NotifyItem a, NotifyItem b) {
        // Compares instead of subtracting, so a long difference cannot overflow int. Equal times
        // tie.
        return a.time == b.time ? 0 : (a.time > b.time ? -1 : 1);
    }
}
