/*
 * Holds the views and the bound Comment for one comment row of a CommentAdapter. The constructor
 * creates four click listeners once, each bound to this holder. Each handler therefore reads the
 * holder's data, position and popIcon when the click happens, not when the listener was created.
 * Avatar and name taps both call openUserProfile and differ only in the flag they pass.
 */
package com.ss.android.sdk.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ss.android.sdk.model.Comment;
import com.ss.android.sdk.view.ActionAnimView;

public class CommentHolder
{
    public TextView diggCountView;
    public TextView timeView;
    public View rowView;
    public View dividerView;
    public ActionAnimView animView;
    public TextView contentView;
    public View diggContainer;
    public View userContainer;
    public ImageView popIcon;
    public TextView nameView;
    public View verifiedMark;
    public ImageView avatarView;
    public View itemBackgroundView;
    public int position;
    public boolean selected;
    public Comment data;
    public final View.OnClickListener avatarClickListener;
    public final View.OnClickListener nameClickListener;
    public final View.OnClickListener diggButtonListener;
    public final View.OnClickListener itemActionClickListener;
    final CommentAdapter owner;

    protected CommentHolder(CommentAdapter owner) {
        this.owner = owner;
        this.selected = false;
        this.avatarClickListener = new AvatarClickListener(this);
        this.nameClickListener = new NameClickListener(this);
        this.diggButtonListener = new DiggButtonClickListener(this);
        this.itemActionClickListener = new ItemActionClickListener(this);
    }
}
