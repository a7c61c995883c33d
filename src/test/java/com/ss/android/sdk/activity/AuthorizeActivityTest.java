/*
 * Signs in through LoginActivity, AuthorizeActivity and AuthActivity, then unbinds and signs out
 * from AccountActivity, against a ContentServer started for each test with the local accounts
 * reset. Robolectric neither loads web pages nor runs the activities that others start. loadPage
 * therefore performs the page request by hand, and authorize carries each started-for-result
 * intent down the chain and feeds each result back up. The SSO test registers a Weibo activity so
 * that the client path is taken instead of the web page, and it injects the client's answer
 * directly. authorize and confirm are static so that other screen tests can reuse this chain.
 */
package com.ss.android.sdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

import standin.ContentServer;
import standin.Store;

/**
 * Sign-in: LoginActivity, AuthorizeActivity and the web page in AuthActivity against the stand-in's
 * sign-in service; the Weibo and QQ/QZone clients are not installed here unless a test adds one.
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
        // The URL the client last asked the WebView to load is the sign-in page to request.
        String url = shadowOf(webView).getLastLoadedUrl();
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // Redirects are not followed, so the 302 and its Location can be checked and then offered
        // to the WebViewClient, as a real WebView would offer them.
        conn.setInstanceFollowRedirects(false);
        // Sends the cookie stored for this URL by an earlier load, if any; with no cookie the
        // header is left out.
        if (CookieManager.getInstance().getCookie(url) != null) {
            conn.setRequestProperty("Cookie", CookieManager.getInstance().getCookie(url));
        }
        // The test requires the page to answer with a redirect.
        assertEquals(302, conn.getResponseCode());
        if (conn.getHeaderField("Set-Cookie") != null) {
            // The page's Set-Cookie is kept in CookieManager so that a later load of the same URL
            // sends it back.
            CookieManager.getInstance().setCookie(url, conn.getHeaderField("Set-Cookie"));
        }
        // Returning true means the client handled the redirect URL itself rather than letting the
        // WebView load it.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, conn.getHeaderField("Location")));
    }

    /** Runs the authorization a caller started for a result and hands that result back. */
    static Activity authorize(Activity caller) throws Exception {
        Accounts.settle();
        // The caller must have started AuthorizeActivity for a result; the intent's platform extra
        // names the account being authorized.
        ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        final Activity authorize = Robolectric.buildActivity(AuthorizeActivity.class, request.intent).setup().get();
        // no Weibo or QQ client: the web page
        Intent page = shadowOf(authorize).getNextStartedActivityForResult().intent;
        assertEquals(AuthActivity.class.getName(), page.getComponent().getClassName());
        // AuthActivity is built from the exact intent AuthorizeActivity started, so it receives
        // the same extras.
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, page).setup().get();
        Screens.capture(auth, "auth_" + request.intent.getStringExtra("platform"));
        loadPage((WebView) auth.findViewById(R.id.ss_webview));
        assertTrue(auth.isFinishing());
        // Results are passed on by hand: first AuthActivity's result to AuthorizeActivity, then,
        // once that finishes, AuthorizeActivity's result to the caller; skipping either step
        // leaves the caller without a result.
        shadowOf(authorize).receiveResult(page, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
        // AuthorizeActivity finishes only after background work, so its end is polled for.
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
        // The signed-in name is looked up on the server so that the local user id can be checked
        // against the server's.
        final Store.User user = server.store().userByName(spipe.getUserName());
        assertEquals(user.id, spipe.getUserId());
        // the "tell your friends" box was ticked on the page: shared once, not again on a later sign-in, even
        // after a restart
        Waits.until("the app shared", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Read under the store's lock because the server updates the user from another
                // thread.
                synchronized (server.store()) {
                    return user.appShares == 1;
                }
            }
        });
        // Accounts.reset returns SpipeData read back from storage, so tipShown being true shows
        // the flag was persisted.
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

    /** Confirms the dialog an account screen's view opens and waits for done. */
    static void confirm(View view, String what, Callable<Boolean> done) {
        view.performClick();
        // Presses the positive button of whichever dialog opened last, then polls done because the
        // confirmed action finishes in the background.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Waits.until(what, done);
    }

    @Test
    public void signOutAndUnbindAfterWeiboSso() throws Exception {
        // Registering a Weibo SSO activity makes the client look installed, so AuthorizeActivity
        // starts it instead of the web page.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(
                new ComponentName("com.sina.weibo", "com.sina.weibo.SSOActivity"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((ViewGroup) login.findViewById(R.id.ss_accounts_container)).getChildAt(1).performClick();
        Accounts.settle();
        Intent request = shadowOf(login).getNextStartedActivityForResult().intent;
        final Activity authorize = Robolectric.buildActivity(AuthorizeActivity.class, request).setup().get();
        // the Weibo client's answer: a token for picture_fan's Weibo account
        shadowOf(authorize).receiveResult(shadowOf(authorize).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().putExtra("access_token", "token").putExtra("expires_in", "3600")
                        .putExtra("uid", "10001"));
        // Both conditions are awaited, since the activity's finish and the local sign-in may land
        // in either order.
        Waits.until("signed in", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return authorize.isFinishing() && spipe.isLoggedIn();
            }
        });
        assertEquals("picture_fan", spipe.getUserName());
        final Activity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        // Row 1 of the account screen is sina_weibo; confirming its dialog unbinds it.
        confirm(((ViewGroup) account.findViewById(R.id.ss_accounts_container)).getChildAt(1), "unbound",
                new Callable<Boolean>() {
                    @Override
                    public Boolean call() {
                        return !spipe.isPlatformBound("sina_weibo");
                    }
                });
        confirm(account.findViewById(R.id.logout), "signed out", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return account.isFinishing();
            }
        });
        assertFalse(spipe.isLoggedIn());
        assertFalse(server.store().userByName("picture_fan").connects.containsKey("sina_weibo"));
        // No session may remain on the server after sign-out.
        assertTrue(server.store().sessions.isEmpty());
    }
}
