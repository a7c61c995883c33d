/*
 * Click handler that logs recommend_2_button and then passes the clicked view to the fragment's
 * onRecommendationClick.
 */
package com.ss.android.gallery.base.activity;

import android.view.View;

class RecommendClickListener2 implements View.OnClickListener {
    final SettingFragment fragment;

    RecommendClickListener2(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.logEvent("recommend_2_button");
        fragment.onRecommendationClick(view);
    }

}
