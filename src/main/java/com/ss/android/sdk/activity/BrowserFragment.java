/*
 * Sets up a WebView with JavaScript and zoom turned on, attaches its own WebViewClient and
 * WebChromeClient, and loads the URL from the arguments once the view is inflated. Toolbar taps go
 * through one listener that onToolbarClick splits by view id. Package-visible helpers show or hide
 * the progress bar and set whether back and forward are enabled. The custom-view fields hold a
 * fullscreen view and its callback between show and hide. onDestroyView hides any such view, then
 * detaches, destroys and nulls the WebView, so later code must check webView for null.
 */
package com.ss.android.sdk.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.ss.android.gallery.base.R;

/**
 * The in-app browser: a WebView loading the argument bundle_url, a progress bar, and with
 * show_toolbar a bar with back, forward, reload and "open in the system browser". Links with other
 * schemes go to urlHandler first, then to the system (BrowserWebViewClient).
 */
public class BrowserFragment extends Fragment {
    /**
     * Gets the first chance at a link whose scheme is not http(s) or about.
     */
    public interface UrlHandler {
        /**
         * The default handler returns true for a consumed intent: link and false for every other
         * link.
         */
        boolean handleUrl(String url);
    }

    /**
     * Opens intent: links as the intent they describe, else their browser_fallback_url.
     */
    UrlHandler urlHandler = new UrlHandler() {
        @Override
        public boolean handleUrl(String url) {
            if (!url.startsWith("intent:")) {
                return false;
            }
            Intent intent;
            try {
                // A URI that fails to parse is still reported as handled (true), and nothing
                // opens.
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            } catch (Exception e) {
                return true;
            }
            // Keeping the intent to browsable activities and clearing any explicit component (and,
            // from API 15, the selector) stops the page from choosing the exact target component.
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            if (Build.VERSION.SDK_INT >= 15) {
                intent.setSelector(null);
            }
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // When no activity takes the intent, the extra browser_fallback_url is loaded in
                // this WebView, if the view still exists; otherwise nothing happens.
                String fallback = intent.getStringExtra("browser_fallback_url");
                if (fallback != null && webView != null) {
                    webView.loadUrl(fallback);
                }
            }
            // Returns true even when neither the intent nor a fallback opened.
            return true;
        }
    };

    WebView webView;
    ProgressBar progressBar;
    View toolbar;
    View backButton;
    View forwardButton;
    /** Set when the WebView's history changed since the last navigation update. */
    boolean historyUpdated;
    boolean customViewAllowed;
    View customView;
    WebChromeClient.CustomViewCallback customViewCallback;
    ViewGroup fullscreenContainer;
    private boolean inBrowserActivity;
    private String url;

    /**
     * Inside BrowserActivity the toolbar's back button closes the screen on the first page.
     */
    public void setInBrowserActivity(boolean inBrowserActivity) {
        this.inBrowserActivity = inBrowserActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.browser_fragment, container, false);
        webView = (WebView) view.findViewById(R.id.webview);
        progressBar = (ProgressBar) view.findViewById(R.id.progress);
        toolbar = view.findViewById(R.id.browser_toolbar);
        backButton = view.findViewById(R.id.backbtn);
        forwardButton = view.findViewById(R.id.forwardBtn);
        fullscreenContainer = (ViewGroup) view.findViewById(R.id.customview_layout);
        // Fullscreen custom views are possible only when the layout has the customview_layout
        // container.
        customViewAllowed = fullscreenContainer != null;

        Bundle args = getArguments();
        // Without arguments no page loads and the toolbar stays hidden.
        boolean showToolbar = false;
        if (args != null) {
            url = args.getString("bundle_url");
            showToolbar = args.getBoolean("show_toolbar", false);
        }
        View.OnClickListener toolbarListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onToolbarClick(v.getId());
            }
        };
        toolbar.setVisibility(showToolbar ? View.VISIBLE : View.GONE);
        backButton.setOnClickListener(toolbarListener);
        forwardButton.setOnClickListener(toolbarListener);
        view.findViewById(R.id.refresh).setOnClickListener(toolbarListener);
        view.findViewById(R.id.openwithbrowser).setOnClickListener(toolbarListener);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        webView.setWebViewClient(new BrowserWebViewClient(this));
        webView.setWebChromeClient(new CustomWebChromeClient(this));
        if (url != null) {
            webView.loadUrl(url);
        }
        // Sets the first enabled state of back and forward before any page loads, so back is
        // enabled only inside BrowserActivity.
        updateNavigation();
        return view;
    }

    void onToolbarClick(int id) {
        if (id == R.id.backbtn) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else if (inBrowserActivity && getActivity() != null) {
                getActivity().onBackPressed();
            }
        } else if (id == R.id.forwardBtn) {
            if (webView.canGoForward()) {
                webView.goForward();
            }
        } else if (id == R.id.refresh) {
            webView.reload();
        } else if (id == R.id.openwithbrowser) {
            // Prefers the WebView's current URL, which follows redirects and navigation, over the
            // starting bundle_url.
            String current = webView.getUrl() != null ? webView.getUrl() : url;
            if (current != null) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(current)));
                } catch (ActivityNotFoundException e) {
                    // no browser installed
                }
            }
        }
    }

    void updateNavigation() {
        // The flag is cleared first, so the history counts as handled even when the view is
        // already gone.
        historyUpdated = false;
        if (webView == null) {
            return;
        }
        // Back stays usable on the first page inside BrowserActivity, where it closes the screen.
        backButton.setEnabled(webView.canGoBack() || inBrowserActivity);
        forwardButton.setEnabled(webView.canGoForward());
    }

    void updateProgress(int progress) {
        if (progressBar != null) {
            // Any progress update shows the bar again after hideProgress hid it.
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(progress);
        }
    }

    void hideProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // WebView.onResume and onPause exist from API 11; older devices skip them.
        if (webView != null && Build.VERSION.SDK_INT >= 11) {
            webView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null && Build.VERSION.SDK_INT >= 11) {
            webView.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        // A custom view still showing is reported hidden first, so its callback completes before
        // the WebView goes away.
        if (customView != null && customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
        }
        customView = null;
        customViewCallback = null;
        if (webView != null) {
            webView.stopLoading();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }
}
