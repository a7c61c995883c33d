/*
 * Sends a browser fragment's WebView events back to that fragment. History updates and finished
 * loads refresh its navigation, and load errors hide its progress. URLs with a non-web scheme go
 * first to the fragment's URL handler and then to the system as a view intent. Web schemes and
 * about: URLs always stay in the WebView.
 */
package com.ss.android.sdk.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ss.android.common.util.Logger;
import com.ss.android.sdk.SdkConfig;

class BrowserWebViewClient extends WebViewClient{

    final BrowserFragment browser;
    
    BrowserWebViewClient(BrowserFragment context) {
        browser = context;
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url,
            boolean isReload) {
        super.doUpdateVisitedHistory(view, url, isReload);
        
        if (Logger.isDebugEnabled()) {
            Logger.debug("BrowserActivity", "doUpdateVisitedHistory " + url);
        }
        
        browser.historyUpdated = true;
        browser.updateNavigation();
    }
    
    
    public void onPageFinished(WebView view, String url)
    {
        browser.updateNavigation();
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
    {
        browser.hideProgress();
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        Logger.debug("BrowserActivity", "view url: " + url);
        boolean isHandled = false;
        try {
            Uri uri = Uri.parse(url);
            
            // A URL with no scheme makes getScheme return null, so this line throws and the outer
            // catch returns false, which leaves the load to the WebView.
            String scheme = uri.getScheme().toLowerCase();
            if (TextUtils.isEmpty(scheme) || "about".equals(scheme)
                    || "http".equals(scheme) || "https".equals(scheme)) {
                // Returning false lets the WebView load these URLs itself.
                return isHandled;
            }
            
            
            try {
                isHandled = browser.urlHandler.handleUrl(url);

                // The URL goes out as an ACTION_VIEW intent only when the fragment's handler
                // declines it. If no activity accepts the intent, startActivity throws and the
                // inner catch keeps isHandled false.
                if (!isHandled) {
                    // map sslocal to the app's own scheme
                    if ("sslocal".equals(scheme)) {
                        url = "snssdk" + SdkConfig.getSchemeSuffix()
                                + url.substring("sslocal".length());
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url));
                    browser.startActivity(intent);
                    isHandled = true;
                }

            } catch (Exception e) {
                Logger.warn("TAG", "action view " + url + " exception: " + e);
            }
        } catch (Exception e) {
            Logger.warn("TAG", "view url " + url + " exception: " + e);
        }
        return isHandled;
    }

}
