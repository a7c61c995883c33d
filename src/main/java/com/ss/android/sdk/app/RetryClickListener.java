/*
 * Click handler for the retry button; every click calls the holder's onRetry.
 */
package com.ss.android.sdk.app;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final StateViewHolder holder;

    RetryClickListener(StateViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.onRetry();
    }
}
