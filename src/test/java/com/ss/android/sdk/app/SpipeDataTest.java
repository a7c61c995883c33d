/*
 * Tests SpipeData against a local ContentServer, with the test itself as the result listener. Each
 * listener call is stored as a "success errorCode" string, and awaitResult polls until one
 * arrives. The cases change the account on the server and refresh, sign in through sendShare and
 * refresh again, send gender and description with UserUpdateThread, and refresh with the server
 * stopped and no network.
 */
package com.ss.android.sdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ss.android.gallery.base.R;
import com.ss.android.test.Accounts;
import com.ss.android.test.Waits;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import standin.ContentServer;
import standin.Store;

/**
 * The account state in SpipeData against the stand-in: refresh, SSO sign-in, gender and description,
 * and a refresh without network. Web sign-in, rename, unbind and sign-out go through their screens
 * (AuthorizeActivityTest, AccountActivityTest), the binding dialogs through the comment screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SpipeDataTest implements ResultListener {
    ContentServer server;
    Store.User fan;
    Context app;
    /**
     * Filled by onResult in call order; a test clears it between two requests so that
     * results.get(0) is the later one.
     */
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
        // The no-network test stops the server itself and sets this field to null.
        if (server != null) {
            server.stop();
        }
    }

    @Override
    public void onResult(boolean success, int errorCode) {
        results.add(success + " " + errorCode);
    }

    void awaitResult() {
        Waits.until("a result", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !results.isEmpty();
            }
        });
    }

    @Test
    public void refreshReadsTheServersAccount() throws Exception {
        SpipeData spipe = Accounts.signIn(server, fan);
        synchronized (server.store()) {
            // Changed on the server after sign-in, so only a refresh can bring the new name and
            // the removed binding to the client.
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
        // Signs in with no earlier session by sending the platform's token details to the server.
        spipe.sendShare(app, "qzone_sns", "token", "3600", "qq-77");
        awaitResult();
        assertTrue(spipe.isLoggedIn());
        assertTrue(spipe.isPlatformBound("qzone_sns"));
        // the Set-Cookie of the sso reply was kept: a refresh stays signed in
        results.clear();
        spipe.requestState(app);
        awaitResult();
        // "true 0" is a success with error code 0, so the refresh ran with the session from the
        // sign-in.
        assertEquals("true 0", results.get(0));
    }

    @Test
    public void genderAndDescriptionReachTheServer() throws Exception {
        Accounts.signIn(server, fan);
        final List<Message> replies = new ArrayList<Message>();
        // Replies are copied with Message.obtain because the looper recycles each message after
        // handleMessage.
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
        // The second update starts only after the first reply, so the replies arrive in a known
        // order.
        new UserUpdateThread(app, handler, "I like GIFs", 0, 2).start();
        Waits.until("description changed", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return replies.size() == 2;
            }
        });
        // Each kind of update answers with its own what code, which tells the two replies apart.
        assertEquals(1036, replies.get(0).what);
        // The server's user now has the gender sent by the first thread.
        assertEquals(2, fan.gender);
        assertEquals(1021, replies.get(1).what);
        assertEquals("I like GIFs", replies.get(1).obj);
        assertEquals("I like GIFs", fan.description);
    }

    @Test
    public void noNetworkKeepsTheAccount() throws Exception {
        SpipeData spipe = Accounts.signIn(server, fan);
        server.stop();
        // Nulled so tearDown does not stop the server a second time.
        server = null;
        // No active network makes the refresh fail without reaching the server.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        spipe.addSyncListener(this);
        spipe.requestState(app);
        awaitResult();
        // The error code is the resource id of the no-connection message, and the account stays
        // signed in.
        assertEquals("false " + R.string.ss_states_fail_no_connection, results.get(0));
        assertTrue(spipe.isLoggedIn());
    }
}
