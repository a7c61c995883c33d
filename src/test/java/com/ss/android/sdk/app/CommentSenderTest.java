/*
 * Tests CommentSender against a local ContentServer, with a LoginActivity built as host. A
 * signed-in user is asked whether to forward a favourite and, on agreeing, the repin reaches the
 * server; a user without a bound account is sent to sign in and the send resumes from the login
 * result; a session the server no longer knows signs the user out. The server records each forward
 * on the user, which awaitForward polls for.
 */
package com.ss.android.sdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.ss.android.gallery.base.R;
import com.ss.android.gallery.base.data.GalleryImage;
import com.ss.android.newmedia.AppContext;
import com.ss.android.sdk.activity.LoginActivity;
import com.ss.android.test.Accounts;
import com.ss.android.test.Waits;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import standin.ContentServer;
import standin.Store;

/**
 * "Favourite, then forward to my accounts" (CommentSender) against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentSenderTest {
    ContentServer server;
    Store.User fan;
    GalleryImage item;
    /**
     * Set by each call to sender(), so it is the host of the latest sender.
     */
    LoginActivity host;

    @Before
    public void setUp() throws Exception {
        server = ContentServer.start(0);
        server.useAsProxy();
        Accounts.reset();
        fan = server.store().userByName("picture_fan");
        Store.Item it = server.store().items.get(2);
        item = new GalleryImage(it.id);
        item.tag = it.tag;
        item.deleted = true;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    CommentSender sender() {
        host = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The activity is passed as both of the first two arguments.
        return new CommentSender(host, host, AppContext.getInstance(), true);
    }

    void awaitForward() {
        Waits.until("the forward", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                synchronized (server.store()) {
                    // The forward list is filled by the server thread, so it is read under the
                    // store's lock.
                    return !fan.forwards.isEmpty();
                }
            }
        });
    }

    @Test
    public void aFavouriteIsForwardedOnceTheUserAgrees() throws Exception {
        Accounts.signIn(server, fan);
        assertTrue(sender().tryFavorite(item));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(host.getString(R.string.ss_hint_share_when_favor), shadowOf(ask).getMessage().toString());
        // Agreeing in the dialog sends the repin; the idle runs what the click posts on the main
        // looper.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        awaitForward();
        // The recorded forward is the platform, the action and the group id, each followed by a
        // space.
        assertEquals("sina_weibo repin " + item.groupId + " ", fan.forwards.get(0));
        // Agreeing also turns on the sharing of favourites.
        assertTrue(AppContext.getInstance().isFavoriteShareEnabled());
    }

    @Test
    public void withoutABoundAccountTheUserSignsInFirst() throws Exception {
        CommentSender sender = sender();
        sender.favorite(item);
        // Not signed in, the favourite starts the login screen for result instead of sending.
        Intent login = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        Accounts.signIn(server, fan);
        // The login result resumes the held send, now as a comment forward rather than a repin.
        assertTrue(sender.handleLoginResult(1005));
        awaitForward();
        assertEquals("sina_weibo comment " + item.groupId + " ", fan.forwards.get(0));
    }

    @Test
    public void anExpiredSessionSignsOut() throws Exception {
        final SpipeData spipe = Accounts.signIn(server, fan);
        synchronized (server.store()) {
            // With no sessions left on the server, the client's session no longer matches any.
            server.store().sessions.clear();
        }
        sender().favorite(item);
        Waits.until("signed out", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !spipe.isLoggedIn();
            }
        });
        assertFalse(spipe.hasBoundPlatform());
        // Signing out leaves the user name as the empty string.
        assertEquals("", spipe.getUserName());
        assertEquals(host.getString(R.string.ss_send_fail_session_expire), ShadowToast.getTextOfLatestToast());
    }
}
