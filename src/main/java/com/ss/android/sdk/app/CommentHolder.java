package com.ss.android.sdk.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ss.android.sdk.model.Comment;
import com.ss.android.sdk.view.ActionAnimView;

/**
 * Row holder for one comment, with one listener per clickable area.
 */
public class CommentHolder
{
    public TextView nameView;
    public TextView timeView;
    public View contentView;
    public View actionView;
    public ActionAnimView animView;
    public TextView diggCountView;
    public View diggContainer;
    public View buryContainer;
    public ImageView diggIcon;
    public TextView countView;
    public View divider;
    public ImageView iconView;
    public View footerView;
    public int position;
    public boolean selected;
    public Comment data;
    public final View.OnClickListener diggClickListener;
    public final View.OnClickListener buryClickListener;
    public final View.OnClickListener diggButtonListener;
    public final View.OnClickListener shareClickListener;
    final CommentAdapter owner;

    /**
     * The listeners are created once per holder and read data and position when clicked, so
     * rebinding a holder needs only those fields updated.
     */
    protected CommentHolder(CommentAdapter owner) {
        this.owner = owner;
        this.selected = false;
        this.diggClickListener = new DiggClickListener2(this);
        this.buryClickListener = new BuryClickListener2(this);
        this.diggButtonListener = new DiggButtonClickListener(this);
        this.shareClickListener = new ItemActionClickListener(this);
    }
}
