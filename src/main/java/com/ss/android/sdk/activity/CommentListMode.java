/*
 * Selects the comment list layout that ActivityDelegate.newHelper receives.
 */
package com.ss.android.sdk.activity;

public enum CommentListMode {
    NORMAL, DUAL_SECTION, TRIPLE_SECTION
}
