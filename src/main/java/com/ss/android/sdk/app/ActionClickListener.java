/*
 * Click listener that forwards a tap to the holder's CommentAdapter as onSectionFooterClick, with
 * the holder's itemView and current position.
 */
package com.ss.android.sdk.app;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
    final ActionViewHolder holder;

    ActionClickListener(ActionViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        this.holder.owner.onSectionFooterClick(this.holder.itemView, this.holder.position);
    }
}
