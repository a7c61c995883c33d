/*
 * Request and result record for one comment action. The comment is held only through a weak
 * reference, and the four count fields start at -1.
 */
package com.ss.android.sdk.app;

import com.ss.android.sdk.model.Comment;

import java.lang.ref.WeakReference;

public class CommentActionData
{
    public final String action;
    public final long commentId;
    public final WeakReference<Comment> listenerRef;
    public boolean success;
    public int resultCode;
    public String actionExist;
    /**
     * -1 is also the value CommentActionThread stores when the reply lacks the field, so -1 and 0
     * can be told apart.
     */
    public int diggCount = -1;
    public int buryCount = -1;
    public int userDigg = -1;
    public int userBury = -1;

    CommentActionData(String action, long commentId, WeakReference<Comment> listenerRef)
    {
        this.action = action;
        this.commentId = commentId;
        this.listenerRef = listenerRef;
    }
}
