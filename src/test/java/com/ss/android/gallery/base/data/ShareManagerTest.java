/*
 * Runs the share menu of one picture against a local content server: setUp signs a user in on the
 * server and the app, builds a login screen to host the menu, and makes a ShareManager and a
 * picture item carrying share and image URLs. choose opens the menu and taps one entry, and the
 * single test taps the entries in order. It then checks the forward recorded for the user on the
 * server, that two entries start no activity, the text of the system share intent, and the
 * clipboard and toast left by copying.
 */
package com.ss.android.gallery.base.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.gallery.base.R;
import com.ss.android.newmedia.AppContext;
import com.ss.android.sdk.activity.LoginActivity;
import com.ss.android.sdk.app.CommentSender;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import standin.ContentServer;
import standin.Store;

/**
 * The share menu of a picture: forward to the bound accounts, WeChat (not installed here), the
 * system share and copying the link.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareManagerTest {
    ContentServer server;
    Store.User fan;
    LoginActivity activity;
    ShareManager share;
    GalleryImage item;

    @Before
    public void setUp() throws Exception {
        server = ContentServer.start(0);
        server.useAsProxy();
        Accounts.reset();
        fan = server.store().userByName("picture_fan");
        Accounts.signIn(server, fan);
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        share = new ShareManager(activity, new CommentSender(activity, activity, AppContext.getInstance(), true));
        // items.get(1) is the second seeded item; the constructor's id becomes item.groupId, which
        // the forward and both URLs below carry.
        item = new GalleryImage(server.store().items.get(1).id);
        item.tag = "comic";
        item.description = "A funny comic";
        // The share URL ends both the system share text and the copied text, so the assertions
        // below rebuild it from this field.
        item.shareUrl = "http://isub.gallery.example/2/wap/app/?group_id=" + item.groupId;
        item.largeUrl = "http://images.example/cdn/large/" + item.groupId + ".jpg";
        item.middleUrl = "http://images.example/cdn/bmiddle/" + item.groupId + ".jpg";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the menu and taps entry i: 0 forward, 1 and 2 WeChat, 3 system share, 4 copy; returns the menu. */
    Dialog choose(int i) throws Exception {
        share.showShareMenu(new View(activity), item);
        Dialog menu = ShadowDialog.getLatestDialog();
        // Only the first tap idles the main looper and takes the screenshot, so the menu is laid
        // out and captured once per test.
        if (i == 0) {
            shadowOf(Looper.getMainLooper()).idle();
            Screens.capture(menu.getWindow().getDecorView(), "share_menu");
        }
        ViewGroup rows = (ViewGroup) menu.findViewById(R.id.action_layout);
        // Entries sit three to a row, so i / 3 picks the row and i % 3 the cell; e.g. i = 4 gives
        // row 1, cell 1. The click goes to the cell's first child.
        ViewGroup cell = (ViewGroup) ((ViewGroup) rows.getChildAt(i / 3)).getChildAt(i % 3);
        cell.getChildAt(0).performClick();
        return menu;
    }

    @Test
    public void eachEntryDoesItsJob() throws Exception {
        choose(0);
        // The forward is recorded on the server user's list while the test thread polls, so each
        // poll reads it under the store's lock.
        Waits.until("the forward", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                synchronized (server.store()) {
                    return !fan.forwards.isEmpty();
                }
            }
        });
        // The expected record is the account key, the word comment, the group id and a trailing
        // space.
        assertEquals("sina_weibo comment " + item.groupId + " ", fan.forwards.get(0));

        choose(1);
        choose(2);
        // Neither of entries 1 and 2 may leave a started activity behind.
        assertNull(shadowOf(activity).getNextStartedActivity());

        choose(3);
        // The system share wraps its send intent in a chooser, and the send intent's text is the
        // description, a space and the share URL.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("A funny comic " + item.shareUrl, send.getStringExtra(Intent.EXTRA_TEXT));

        // the menu closes on a tap
        assertFalse(choose(4).isShowing());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the copy pattern filled with the description, the tap tip and the
        // share URL, in that order.
        assertEquals(activity.getString(R.string.quickaction_copy_pattern, "A funny comic",
                activity.getString(R.string.tip_click_image), item.shareUrl),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.toast_copy), ShadowToast.getTextOfLatestToast());
    }
}
