/*
 * Callback CommentDialog invokes with the Comment after a successful post.
 */
package com.ss.android.sdk;

import com.ss.android.sdk.model.Comment;

public interface CommentPostListener {
    void onCommentPosted(Comment comment);
}
