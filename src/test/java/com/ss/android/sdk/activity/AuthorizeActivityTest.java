package com.ss.android.sdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.ss.android.gallery.base.R;
import com.ss.android.sdk.app.SpipeData;
import com.ss.android.sdk.model.PlatformInfo;
import com.ss.android.test.Accounts;
import com.ss.android.test.Screens;
import com.ss.android.test.Waits;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

import standin.ContentServer;
import standin.Store;

/**
 * Sign-in: LoginActivity, AuthorizeActivity and the web page in AuthActivity against the stand-in's
 * sign-in service; the Weibo and QQ/QZone clients are not installed here.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AuthorizeActivityTest {
    ContentServer server;
    SpipeData spipe;

    @Before
    public void setUp() throws Exception {
        server = ContentServer.start(0);
        server.useAsProxy();
        spipe = Accounts.reset();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * What the WebView does with the page (Robolectric's loads nothing): requests it with the
     * cookies of CookieManager, keeps its Set-Cookie and offers its redirect to the client.
     */
    static void loadPage(WebView webView) throws Exception {
        String url = shadowOf(webView).getLastLoadedUrl();
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setInstanceFollowRedirects(false);
        if (CookieManager.getInstance().getCookie(url) != null) {
            conn.setRequestProperty("Cookie", CookieManager.getInstance().getCookie(url));
        }
        assertEquals(302, conn.getResponseCode());
        if (conn.getHeaderField("Set-Cookie") != null) {
            CookieManager.getInstance().setCookie(url, conn.getHeaderField("Set-Cookie"));
        }
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, conn.getHeaderField("Location")));
    }

    /** Runs the authorization a caller started for a result and hands that result back. */
    static Activity authorize(Activity caller) throws Exception {
        Accounts.settle();
        ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        final Activity authorize = Robolectric.buildActivity(AuthorizeActivity.class, request.intent).setup().get();
        // no Weibo or QQ client: the web page
        Intent page = shadowOf(authorize).getNextStartedActivityForResult().intent;
        assertEquals(AuthActivity.class.getName(), page.getComponent().getClassName());
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, page).setup().get();
        Screens.capture(auth, "auth_" + request.intent.getStringExtra("platform"));
        loadPage((WebView) auth.findViewById(R.id.ss_webview));
        assertTrue(auth.isFinishing());
        shadowOf(authorize).receiveResult(page, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
        Waits.until("the authorization's end", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return authorize.isFinishing();
            }
        });
        shadowOf(caller).receiveResult(request.intent, shadowOf(authorize).getResultCode(),
                shadowOf(authorize).getResultIntent());
        return authorize;
    }

    @Test
    public void signInThroughTheWebPage() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Screens.capture(login, "login");
        ((ViewGroup) login.findViewById(R.id.ss_accounts_container)).getChildAt(1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(authorize(login)).getResultCode());
        assertTrue(login.isFinishing());
        assertTrue(spipe.isLoggedIn());
        assertTrue(spipe.isPlatformBound("sina_weibo"));
        final Store.User user = server.store().userByName(spipe.getUserName());
        assertEquals(user.id, spipe.getUserId());
        // the "tell your friends" box was ticked on the page: shared once, not again on a later sign-in, even
        // after a restart
        Waits.until("the app shared", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                synchronized (server.store()) {
                    return user.appShares == 1;
                }
            }
        });
        for (PlatformInfo p : Accounts.reset().getPlatforms()) {
            if ("sina_weibo".equals(p.key)) {
                assertTrue(p.tipShown);
            }
        }
    }

    @Test
    public void qzoneFallsBackToTheWebPage() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((ViewGroup) login.findViewById(R.id.ss_accounts_container)).getChildAt(0).performClick();
        authorize(login);
        assertTrue(spipe.isPlatformBound("qzone_sns"));
    }
}
