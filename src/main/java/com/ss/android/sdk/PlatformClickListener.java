/*
 * Forwards each click on a platform view to its selector's onPlatformClick, passing the clicked
 * view along.
 */
package com.ss.android.sdk;

import android.view.View;

class PlatformClickListener implements View.OnClickListener {
    final PlatformSelector selector;

    PlatformClickListener(PlatformSelector selector) {
        this.selector = selector;
    }

    @Override
    public void onClick(View v) {
        selector.onPlatformClick(v);
    }
}
