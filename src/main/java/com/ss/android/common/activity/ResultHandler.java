package com.ss.android.common.activity;

import android.app.Activity;
import android.content.Intent;

/**
 * Global hook offered every activity result first; returning true consumes it.
 */
public interface ResultHandler {
    /**
     * Returning false leaves the result to the activity's own handling.
     */
    boolean handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
}
