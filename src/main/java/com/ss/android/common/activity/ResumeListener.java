package com.ss.android.common.activity;

import android.app.Activity;

/**
 * Global hook told when an app activity is resumed or paused.
 */
public interface ResumeListener {
    void onActivityResumed(Activity activity);

    /**
     * Paired with onActivityResumed for the same activity.
     */
    void onActivityPaused(Activity activity);
}
