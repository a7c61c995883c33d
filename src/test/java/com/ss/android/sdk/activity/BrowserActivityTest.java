/*
 * Opens BrowserActivity with a page URL, a title and the toolbar flag, after resetting accounts,
 * and checks how it handles the page in Robolectric's WebView. Nothing actually loads, so the test
 * calls the chrome client's progress callback and the web view client's URL check directly. It
 * then reads the intents the activity started to see where each link went. A second test shows
 * that an ftp address makes the activity finish at once.
 */
package com.ss.android.sdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ss.android.gallery.base.R;
import com.ss.android.newmedia.AppContext;
import com.ss.android.test.Accounts;
import com.ss.android.test.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The in-app browser: BrowserActivity with BrowserFragment's WebView, BrowserWebViewClient and
 * CustomWebChromeClient.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrowserActivityTest {
    static final String PAGE = "http://isub.gallery.example/2/wap/app/";

    /**
     * Builds the activity from an explicit intent whose data is the page URL, with title and
     * show_toolbar as extras.
     */
    BrowserActivity open(String url) throws Exception {
        Accounts.reset();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class)
                .setData(Uri.parse(url)).putExtra("title", "Apps we like").putExtra("show_toolbar", true);
        return Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
    }

    @Test
    public void showsThePageAndHandsOtherSchemesToTheirApps() throws Exception {
        BrowserActivity activity = open(PAGE);
        Screens.capture(activity, "browser");
        assertEquals("Apps we like", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        WebView webView = (WebView) activity.findViewById(R.id.webview);
        // The URL from the intent data is loaded unchanged.
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());

        // Progress 40 shows the bar and 100 hides it.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress).getVisibility());
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());

        // An http link on the same site returns false, so the WebView keeps it; a market: link
        // returns true and is started as an intent carrying the same URL.
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, PAGE + "?page=2"));
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "market://details?id=com.example.jokes"));
        assertEquals("market://details?id=com.example.jokes", shadowOf(activity).getNextStartedActivity().getDataString());
        // the app's own links: sslocal is the app's scheme
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "sslocal://detail?group_id=1");
        assertEquals("snssdk" + AppContext.getInstance().getAppInfo().getAppKey() + "://detail?group_id=1",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // Open-with-browser starts an intent carrying the current page URL.
        activity.findViewById(R.id.openwithbrowser).performClick();
        assertEquals(PAGE, shadowOf(activity).getNextStartedActivity().getDataString());
        // back on the first page closes the screen
        activity.findViewById(R.id.backbtn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aNonWebAddressClosesAtOnce() throws Exception {
        // An ftp URL makes the screen finish during setup.
        assertTrue(open("ftp://example/file").isFinishing());
    }
}
