/*
 * Sends an avatar tap to the owning CommentAdapter's openUserProfile, with the holder and true as
 * arguments.
 */
package com.ss.android.sdk.app;

import android.view.View;

class AvatarClickListener implements View.OnClickListener {
    final CommentHolder holder;

    AvatarClickListener(CommentHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        this.holder.owner.openUserProfile(this.holder, true);
    }
}
