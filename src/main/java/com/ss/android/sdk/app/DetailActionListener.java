/*
 * Host callbacks from CommentPanel for comment count changes and repost requests.
 */
package com.ss.android.sdk.app;

import com.ss.android.sdk.ContentItem;

public interface DetailActionListener
{
    void onCountChanged(ContentItem item);

    void onRepostRequested(ContentItem item, String text, long commentId);
}
