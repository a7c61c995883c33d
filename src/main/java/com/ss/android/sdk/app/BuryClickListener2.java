package com.ss.android.sdk.app;

import android.view.View;

class BuryClickListener2 implements View.OnClickListener {
    final CommentHolder holder;

    BuryClickListener2(CommentHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Same call as the digg listener, with false in place of true.
        this.holder.owner.openUserProfile(this.holder, false);
    }
}
