/*
 * Click handler for the more view; every click calls the holder's onRetry.
 */
package com.ss.android.sdk.app;

import android.view.View;

class MoreClickListener implements View.OnClickListener {
    final StateViewHolder holder;

    MoreClickListener(StateViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.onRetry();
    }
}
