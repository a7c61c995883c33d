package com.ss.android.sdk.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Lets the auth page catch the redirect to the app's own callback scheme and hides the progress
 * bar when a page fails.
 */
class AuthWebViewClient extends WebViewClient {
    final AuthActivity activity;

    AuthWebViewClient(AuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true keeps the WebView from loading the url, so handleUrl decides which links
        // stay in the page.
        return activity.handleUrl(url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        activity.hideProgress();
    }
}
