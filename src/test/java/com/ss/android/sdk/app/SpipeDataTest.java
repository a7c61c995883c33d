package com.ss.android.sdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.CookieManager;

import com.ss.android.gallery.base.R;
import com.ss.android.newmedia.feedback.FeedbackActivity;
import com.ss.android.sdk.activity.LoginActivity;
import com.ss.android.sdk.model.PlatformInfo;
import com.ss.android.test.Accounts;
import com.ss.android.test.Waits;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import standin.ContentServer;
import standin.Store;

/**
 * The account state in SpipeData against the stand-in: sign-in by the web page's session key,
 * refresh, rename, unbind, sign-out, the "app shared" ping and the binding dialogs.
 */
@RunWith(RobolectricTestRunner.class)
public class SpipeDataTest implements ResultListener, MessageResultListener {
    ContentServer server;
    Store.User fan;
    Context app;
    final List<String> results = new ArrayList<String>();

    @Before
    public void setUp() throws Exception {
        server = ContentServer.start(0);
        server.useAsProxy();
        Accounts.reset();
        fan = server.store().userByName("picture_fan");
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    @Override
    public void onResult(boolean success, int errorCode) {
        results.add(success + " " + errorCode);
    }

    @Override
    public void onResult(boolean success, int errorCode, String message) {
        results.add(success + " " + errorCode + " " + message);
    }

    void awaitResult() {
        Waits.until("a result", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !results.isEmpty();
            }
        });
    }

    PlatformInfo platform(SpipeData spipe, String key) {
        for (PlatformInfo p : spipe.getPlatforms()) {
            if (p.key.equals(key)) {
                return p;
            }
        }
        return null;
    }

    @Test
    public void webSignInBySessionKeyLoadsTheAccount() throws Exception {
        SpipeData spipe = SpipeData.getInstance();
        spipe.addSyncListener(this);
        String key = server.store().login(fan);
        // the sign-in page's Set-Cookie, then its redirect to the app's scheme
        CookieManager.getInstance().setCookie("http://api.newsapp.example/2/auth/login/v2/", "sessionid=" + key);
        Intent data = new Intent().putExtra("platform", "sina_weibo")
                .putExtra("callback", "snssdk1://account/auth?platform=sina_weibo&session_key=" + key + "&new_platform=0");
        assertTrue(spipe.handleAuthCallback(app, Activity.RESULT_OK, data));
        awaitResult();
        assertEquals("true 0", results.get(0));
        assertTrue(spipe.isLoggedIn());
        assertEquals("picture_fan", spipe.getUserName());
        assertEquals(fan.id, spipe.getUserId());
        assertTrue(spipe.isPlatformBound("sina_weibo"));
        assertEquals("picture_fan", platform(spipe, "sina_weibo").accountName);
        assertFalse(spipe.isPlatformBound("qq_weibo"));
    }

    @Test
    public void refreshReadsTheServersAccount() throws Exception {
        SpipeData spipe = Accounts.signIn(server, fan);
        synchronized (server.store()) {
            fan.name = "renamed_on_web";
            fan.connects.remove("sina_weibo");
        }
        spipe.addSyncListener(this);
        spipe.requestState(app);
        awaitResult();
        assertEquals("renamed_on_web", spipe.getUserName());
        assertFalse(spipe.isPlatformBound("sina_weibo"));
    }

    @Test
    public void ssoSignInKeepsTheSessionTheServerSets() throws Exception {
        SpipeData spipe = SpipeData.getInstance();
        spipe.addSyncListener(this);
        spipe.sendShare(app, "qzone_sns", "token", "3600", "qq-77");
        awaitResult();
        assertTrue(spipe.isLoggedIn());
        assertTrue(spipe.isPlatformBound("qzone_sns"));
        // the Set-Cookie of the sso reply was kept: a refresh stays signed in
        results.clear();
        spipe.requestState(app);
        awaitResult();
        assertEquals("true 0", results.get(0));
    }

    @Test
    public void renameAndNameTaken() throws Exception {
        SpipeData spipe = Accounts.signIn(server, fan);
        spipe.addAuthListener(this);
        spipe.refreshPlatform(app, "fan_2");
        awaitResult();
        assertEquals("true 0 null", results.get(0));
        assertEquals("fan_2", spipe.getUserName());
        assertEquals("fan_2", fan.name);
        results.clear();
        spipe.refreshPlatform(app, "gif_lover");
        awaitResult();
        assertEquals("false 106 This name is taken", results.get(0));
        assertEquals("fan_2", spipe.getUserName());
    }

    @Test
    public void genderAndDescriptionReachTheServer() throws Exception {
        Accounts.signIn(server, fan);
        final List<Message> replies = new ArrayList<Message>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                replies.add(Message.obtain(msg));
            }
        };
        new UserUpdateThread(app, handler, null, 2, 3).start();
        Waits.until("gender changed", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !replies.isEmpty();
            }
        });
        new UserUpdateThread(app, handler, "I like GIFs", 0, 2).start();
        Waits.until("description changed", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return replies.size() == 2;
            }
        });
        assertEquals(1036, replies.get(0).what);
        assertEquals(2, fan.gender);
        assertEquals(1021, replies.get(1).what);
        assertEquals("I like GIFs", replies.get(1).obj);
        assertEquals("I like GIFs", fan.description);
    }

    @Test
    public void unbindAndSignOut() throws Exception {
        SpipeData spipe = Accounts.signIn(server, fan);
        final List<Message> replies = new ArrayList<Message>();
        new UnbindThread(app, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                replies.add(Message.obtain(msg));
            }
        }, "sina_weibo").start();
        Waits.until("unbound", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !replies.isEmpty();
            }
        });
        assertEquals(1019, replies.get(0).what);
        assertFalse(fan.connects.containsKey("sina_weibo"));

        spipe.addSyncListener(this);
        spipe.refreshUser();
        awaitResult();
        assertEquals("true 0", results.get(0));
        assertFalse(spipe.isLoggedIn());
        assertFalse(server.store().sessions.containsValue(fan));
    }

    @Test
    public void appSharedPingIsSentOnce() throws Exception {
        SpipeData spipe = Accounts.signIn(server, fan);
        PlatformInfo weibo = platform(spipe, "sina_weibo");
        spipe.shareToPlatform(app, weibo);
        Waits.until("the ping", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                synchronized (server.store()) {
                    return fan.appShares == 1;
                }
            }
        });
        assertTrue(weibo.tipShown);
        assertTrue(platform(Accounts.reset(), "sina_weibo").tipShown);
    }

    @Test
    public void alreadyBoundDialogOffersHelp() throws Exception {
        Activity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        SpipeData.showBindFailDialog(activity, false, false);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.ss_states_fail_bind_account), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent help = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), help.getComponent().getClassName());
        assertEquals(2, help.getIntExtra("tab_name", 0));
    }

    @Test
    public void noNetworkKeepsTheAccount() throws Exception {
        SpipeData spipe = Accounts.signIn(server, fan);
        server.stop();
        server = null;
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        spipe.addSyncListener(this);
        spipe.requestState(app);
        awaitResult();
        assertEquals("false " + R.string.ss_states_fail_no_connection, results.get(0));
        assertTrue(spipe.isLoggedIn());
    }
}
