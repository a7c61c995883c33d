package com.ss.android.sdk.app;

import android.view.View;

/**
 * Toggles the guide page's "also download" button; BindAppClickListener reads its selected state.
 */
class BindAppDownloadClickListener implements View.OnClickListener {
    final BindAppFragment fragment;

    BindAppDownloadClickListener(BindAppFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        View btn = fragment.downloadBtn;
        // The view's selected state is the only record of the choice; BindAppClickListener reads
        // it.
        btn.setSelected(!btn.isSelected());
    }
}
