/*
 * Callback receiving a row's comment, an image view and its position.
 */
package com.ss.android.sdk.app;

import android.view.View;

import com.ss.android.sdk.model.Comment;

public interface OnItemActionListener
{
    public void onItemAction(Comment data, View image, int position);
}
