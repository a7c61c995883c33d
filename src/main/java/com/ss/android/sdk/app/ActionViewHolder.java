/*
 * Holds one row's view, text view and selection state for a CommentAdapter, and creates a click
 * listener bound to itself that reports taps to that adapter.
 */
package com.ss.android.sdk.app;

import android.view.View;
import android.widget.TextView;

public class ActionViewHolder {
    public View itemView;
    public View.OnClickListener clickListener;
    public TextView textView;
    public boolean selected;
    public int position;
    final CommentAdapter owner;

    protected ActionViewHolder(CommentAdapter owner) {
        this.owner = owner;
        this.selected = false;
        // Starts at -1, before any row position is set.
        this.position = -1;
        this.clickListener = new ActionClickListener(this);
    }
}
