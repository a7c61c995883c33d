package com.ss.android.newmedia.app;

/**
 * A screen that can show a short toast with an icon, used by the comment views it hosts.
 */
public interface CommentHost {
    /**
     * Both arguments are Android resource ids, not text.
     */
    void showToast(int iconRes, int messageRes);
}
