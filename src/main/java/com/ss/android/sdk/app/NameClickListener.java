package com.ss.android.sdk.app;

import android.view.View;

/**
 * Bound to a comment row's name; the tap reaches the same owner method as the avatar.
 */
class NameClickListener implements View.OnClickListener {
    final CommentHolder holder;

    NameClickListener(CommentHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Same call as the avatar listener, with false in place of true.
        this.holder.owner.openUserProfile(this.holder, false);
    }
}
