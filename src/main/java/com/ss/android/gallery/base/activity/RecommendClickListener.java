/*
 * Click listener that logs the recommend_button event and then passes the tapped view to
 * SettingFragment.onRecommendationClick.
 */
package com.ss.android.gallery.base.activity;

import android.view.View;

class RecommendClickListener implements View.OnClickListener {
    final SettingFragment fragment;

    RecommendClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.logEvent("recommend_button");
        fragment.onRecommendationClick(view);
    }
}
