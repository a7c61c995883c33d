package com.ss.android.sdk.app;

import android.view.View;

class DiggClickListener2 implements View.OnClickListener {
    final CommentHolder holder;

    DiggClickListener2(CommentHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The true flag tells openUserProfile which of the two views was clicked.
        this.holder.owner.openUserProfile(this.holder, true);
    }
}
