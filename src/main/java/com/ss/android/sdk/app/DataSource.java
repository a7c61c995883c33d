/*
 * Contract for reading and storing a CommentState for each ContentItem.
 */
package com.ss.android.sdk.app;

import com.ss.android.sdk.ContentItem;

public interface DataSource
{
    public CommentState getState(ContentItem item);
    public void setState(ContentItem item, CommentState state);
}
