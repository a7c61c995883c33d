/*
 * Recommendation screen from RecommendBaseActivity whose only change is that each call for an
 * action handler returns a new BannerActionHandler.
 */
package com.ss.android.gallery.base.activity;

import com.ss.android.newmedia.activity.ActionHandler;
import com.ss.android.newmedia.activity.RecommendBaseActivity;

public class RecommendActivity extends RecommendBaseActivity {

    @Override
    protected ActionHandler createActionHandler() {
        return new BannerActionHandler();
    }
}
