/*
 * Forwards a tap to the adapter's callback with the holder's comment, pop icon view and position.
 * Nothing happens when no callback is set.
 */
package com.ss.android.sdk.app;

import android.view.View;

class ItemActionClickListener implements View.OnClickListener {
    final CommentHolder holder;

    ItemActionClickListener(CommentHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (this.holder.owner.callback != null) {
            this.holder.owner.callback.onItemAction(this.holder.data, this.holder.popIcon, this.holder.position);
        }
    }
}
