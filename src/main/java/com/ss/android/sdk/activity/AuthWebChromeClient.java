/*
 * Passes WebView load progress to AuthActivity, and once progress reaches 100 asks it to schedule
 * hiding the indicator.
 */
package com.ss.android.sdk.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class AuthWebChromeClient extends WebChromeClient {
    
    final AuthActivity activity;
    
    AuthWebChromeClient(AuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.showProgress(newProgress);
        if (newProgress >= 100) {
            activity.scheduleHide();
        }
    }

}
