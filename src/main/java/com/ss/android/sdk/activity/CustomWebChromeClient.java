/*
 * Passes WebView load progress to the browser fragment and hides the progress view once progress
 * reaches 100. It also places HTML5 custom views in the fragment's fullscreen container and
 * removes them again, using the fragment's customView and customViewCallback as shared state.
 */
package com.ss.android.sdk.activity;

import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class CustomWebChromeClient extends WebChromeClient{
    
    final BrowserFragment browser;
    
    CustomWebChromeClient(BrowserFragment context) {
        browser = context;
    }

    /**
     * Empty override, so selection start needs no handling.
     */
    public void onSelectionStart(WebView view) {}

    public void onProgressChanged(WebView view, int progress)
    {
        browser.updateProgress(progress);

        if(progress >= 100)
        {
            browser.hideProgress();
        }
    }

    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback)
    {
        // custom views are only handled here below API 11
        if (Build.VERSION.SDK_INT < 11) {
            if (!browser.customViewAllowed)
                return;

            // If a custom view is already showing, the new one is refused by telling its callback
            // that it was hidden.
            if (browser.customView != null)
                callback.onCustomViewHidden();
            else {
                browser.customViewCallback = callback;
                browser.fullscreenContainer.addView(view);
                browser.customView = view;
                browser.fullscreenContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    public void onHideCustomView()
    {
        // With no custom view shown, only the stored callback is dropped.
        if(browser.customView == null)
        {
            browser.customViewCallback = null;
            return;
        }

        browser.fullscreenContainer.setVisibility(View.GONE);
        browser.fullscreenContainer.removeView(browser.customView);
        browser.customView = null;
        // The callback stored in onShowCustomView is told the view is gone only after the
        // container has been hidden and emptied.
        browser.customViewCallback.onCustomViewHidden();
    }

}
