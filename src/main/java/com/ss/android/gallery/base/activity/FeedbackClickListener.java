/*
 * Click handler that opens the feedback screen for this app and then logs a "feedback" event.
 */
package com.ss.android.gallery.base.activity;

import android.content.Intent;
import android.view.View;

import com.ss.android.newmedia.feedback.FeedbackActivity;

class FeedbackClickListener implements View.OnClickListener {
    final SettingFragment fragment;

    FeedbackClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), FeedbackActivity.class);
        // The app key comes from the fragment's settings and is passed under key_appkey, so
        // settings must be set before a click.
        intent.putExtra("key_appkey", fragment.settings.getAppInfo().getAppKey());

        fragment.startActivity(intent);
        fragment.logEvent("feedback");
    }

}
