/*
 * Click handler that runs the hosting activity's back-press behaviour on behalf of the settings
 * fragment.
 */
package com.ss.android.gallery.base.activity;

import android.app.Activity;
import android.view.View;

class BackPressClickListener implements View.OnClickListener {
    final SettingFragment fragment;

    BackPressClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Activity activity = fragment.getActivity();
        // getActivity returns null once the fragment is detached, so a late click does nothing
        // instead of throwing.
        if (activity != null)
            activity.onBackPressed();
    }

}
