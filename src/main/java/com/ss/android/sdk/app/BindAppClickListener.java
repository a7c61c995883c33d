/*
 * Start-button handler for BindAppFragment. When the download button is selected, it opens the
 * ad's URL with its fallback. It then leaves the splash screen, going to main for SplashActivity
 * or backing out for SplashActivity2.
 */
package com.ss.android.sdk.app;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.ss.android.newmedia.AppUtil;
import com.ss.android.sdk.activity.SplashActivity;
import com.ss.android.sdk.activity.SplashActivity2;

class BindAppClickListener implements android.view.View.OnClickListener {
    final BindAppFragment fragment;

    @Override
    public void onClick(View target) {
        FragmentActivity activity = fragment.getActivity();
        if (fragment.downloadBtn.isSelected()) {
            AppUtil.openUrl(fragment.adInfo.openUrl, fragment.adInfo.fallbackUrl, activity, true, null, null, true);
        }
        // The two type checks run independently; an activity of neither type is left as it is.
        if (activity instanceof SplashActivity) {
            ((SplashActivity) activity).goToMain();
        }
        if (activity instanceof SplashActivity2) {
            ((SplashActivity2) activity).onBackPressed();
        }
    }

    BindAppClickListener(BindAppFragment fragment) {
        this.fragment = fragment;
    }
}
