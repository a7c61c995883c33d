/*
 * Drives the comment list and its composer dialog against a ContentServer. Before each test the
 * store gets 25 comments by gif_lover on items.get(10). open passes CommentActivity.open a
 * GalleryImage copied from that store item and then builds the activity. The waits poll the
 * adapter together with the loadingMore flag, because pages and posts arrive from background
 * requests. Tests cover paging, posting with a forward to the bound Weibo account, refusing empty
 * text, replying to a tapped comment, asking to reauthorize an expired binding, reporting an
 * account bound to another user, and the offline state.
 */
package com.ss.android.sdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.ss.android.gallery.base.R;
import com.ss.android.gallery.base.data.GalleryImage;
import com.ss.android.newmedia.feedback.FeedbackActivity;
import com.ss.android.sdk.CommentDialog;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import standin.ContentServer;
import standin.Store;

/**
 * The comment list screen and its composer (CommentDialog with PlatformSelector) against the
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommentActivityTest {
    ContentServer server;
    Store.User fan;
    Store.Item it;
    CommentActivity activity;

    @Before
    public void setUp() throws Exception {
        server = ContentServer.start(0);
        server.useAsProxy();
        Accounts.reset();
        Store store = server.store();
        fan = store.userByName("picture_fan");
        it = store.items.get(10);
        // Digg counts rise with the index, from 3 for comment 0 to 27 for comment 24; the first
        // page is expected to start with comment 24, the last one added and the one with the
        // highest count.
        for (int i = 0; i < 25; i++) {
            store.addComment(it, store.userByName("gif_lover"), "comment " + i, 0).diggCount = 3 + i;
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    void open() {
        // Only the id, tag and comment count are copied from the store item.
        GalleryImage item = new GalleryImage(it.id);
        item.tag = it.tag;
        item.commentCount = it.commentCount;
        CommentActivity.open(RuntimeEnvironment.getApplication(), item);
        // The activity is built without an intent, so the item has to reach it through the open
        // call above.
        activity = Robolectric.buildActivity(CommentActivity.class).setup().get();
    }

    void awaitRows(final int count) {
        Waits.until(count + " comments", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The count alone is not enough: loadingMore must also be false, so the wait ends
                // only after the page request has finished.
                return activity.adapter.getCount() == count && !activity.loadingMore;
            }
        });
    }

    CommentDialog compose() {
        activity.findViewById(R.id.ss_write_comment).performClick();
        // Returns the latest dialog Robolectric recorded, which is the composer the button opened.
        return (CommentDialog) ShadowDialog.getLatestDialog();
    }

    /** The toggle of platform i (display order: qzone, sina_weibo, qq_weibo, ...). */
    static android.view.View platformView(Dialog dialog, int i) {
        TableLayout table = (TableLayout) dialog.findViewById(R.id.platform_layout);
        // The toggles sit in the table's first row, and i indexes across that row.
        return ((ViewGroup) table.getChildAt(0)).getChildAt(i);
    }

    @Test
    public void pagesCommentsAndPostsOneForwardedToTheBoundAccount() throws Exception {
        Accounts.signIn(server, fan);
        open();
        // The first page shows 20 of the 25 comments; tapping more loads the remaining 5.
        awaitRows(20);
        Screens.capture(activity, "comments");
        assertEquals("comment 24", activity.adapter.getComment(0).text);
        activity.findViewById(R.id.ss_more).performClick();
        awaitRows(25);

        final CommentDialog dialog = compose();
        ((EditText) dialog.findViewById(R.id.ss_share_text)).setText("Nice one");
        Screens.capture(dialog.getWindow().getDecorView(), "comment_dialog");
        // After the 8 characters of "Nice one" are typed, the limit label reads 132.
        assertEquals("132", ((TextView) dialog.findViewById(R.id.ss_limit_text)).getText().toString());
        dialog.findViewById(R.id.ss_share_btn).performClick();
        Waits.until("the post", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !dialog.isShowing();
            }
        });
        assertEquals("Nice one", activity.adapter.getComment(0).text);
        // 26 is the 25 seeded comments plus this one.
        assertEquals(26, it.commentCount);
        // The server records the forward as platform, the word comment, the item id and the text.
        assertEquals("sina_weibo comment " + it.id + " Nice one", fan.forwards.get(0));
    }

    @Test
    public void anEmptyCommentIsRefused() throws Exception {
        Accounts.signIn(server, fan);
        open();
        CommentDialog dialog = compose();
        ((EditText) dialog.findViewById(R.id.ss_share_text)).setText("   ");
        // with the bound account selected it would be a share; deselected there is nothing to send
        platformView(dialog, 1).performClick();
        assertFalse(dialog.findViewById(R.id.ss_share_btn).isEnabled());
        // submit is called directly because the button is disabled; it must show the toast and
        // keep the dialog open.
        dialog.submit();
        assertEquals(activity.getString(R.string.ss_error_no_content_or_platform), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void tappingACommentRepliesToIt() throws Exception {
        open();
        awaitRows(20);
        // Idling lays out the list so that child 0 exists before it is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) activity.findViewById(R.id.ss_list);
        list.performItemClick(list.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        CommentDialog dialog = (CommentDialog) ShadowDialog.getLatestDialog();
        // The reply is prefilled as "//@", then the author, then ": ", then the tapped comment's
        // text.
        assertEquals("//@gif_lover: comment 24", ((EditText) dialog.findViewById(R.id.ss_share_text)).getText().toString());
        assertEquals(activity.getString(R.string.ss_title_comment_dialog_repost),
                ((TextView) dialog.findViewById(R.id.title)).getText().toString());
    }

    /** Posts text from the composer and waits until it heads the list. */
    void post(final String text) {
        CommentDialog dialog = compose();
        ((EditText) dialog.findViewById(R.id.ss_share_text)).setText(text);
        dialog.findViewById(R.id.ss_share_btn).performClick();
        Waits.until("the post", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.adapter.getCount() > 0 && text.equals(activity.adapter.getComment(0).text);
            }
        });
    }

    @Test
    public void anExpiredBindingAsksToAuthorizeAgain() throws Exception {
        Accounts.signIn(server, fan);
        synchronized (server.store()) {
            // The Weibo binding is moved to 60 before now, written under the store lock because
            // the server thread reads it.
            fan.connects.get("sina_weibo").expiresAt = Store.now() - 60;
        }
        open();
        post("Still here");
        // posted, but not forwarded to the expired account, whose owner is asked to authorize again
        synchronized (server.store()) {
            assertTrue(fan.forwards.isEmpty());
        }
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.expire_platform_dlg_content, "Sina Weibo"),
                shadowOf(ask).getMessage().toString());
        // Cleared so that the next started activity read back is the one the positive button
        // opens.
        shadowOf(activity).clearNextStartedActivities();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent authorize = shadowOf(activity).getNextStartedActivity();
        assertEquals(AuthorizeActivity.class.getName(), authorize.getComponent().getClassName());
        assertEquals("sina_weibo", authorize.getStringExtra("platform"));

        // not authorized: asked again on the next post; told to wait, it asks no more (for 15 days)
        ShadowAlertDialog.reset();
        post("Still here again");
        ask = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(ask);
        // the account refresh the post started lands first (a refresh undoes a "later")
        Accounts.settle();
        // Negative is the "later" choice; after it, the third post must show no dialog.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.reset();
        post("Still here, quietly");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void anAccountBoundToSomeoneElseIsReported() throws Exception {
        Accounts.signIn(server, fan);
        // A user named someone is added with a qq_weibo binding, so binding qq_weibo for
        // picture_fan is expected to fail.
        server.store().addUser("someone", "qq_weibo", "web-qq_weibo");
        open();
        // Index 2 is qq_weibo; tapping the unbound toggle starts authorization, which authorize
        // then runs through the web page.
        platformView(compose(), 2).performClick();
        AuthorizeActivityTest.authorize(activity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.ss_states_fail_bind_account), shadowOf(dialog).getMessage().toString());
        // "need help" opens the feedback screen at its help tab
        shadowOf(activity).clearNextStartedActivities();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent help = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), help.getComponent().getClassName());
        // The help tab is expected as tab_name 2.
        assertEquals(2, help.getIntExtra("tab_name", 0));
    }

    @Test
    public void withoutNetworkTheListOffersRetryAndNothingIsSent() throws Exception {
        Accounts.signIn(server, fan);
        // With the server down and no active network, the list shows the no-connection text and a
        // post is refused with a toast.
        server.stop();
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        open();
        Waits.until("the error", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !activity.loadingMore;
            }
        });
        assertEquals(activity.getString(R.string.ss_error_no_connections),
                ((TextView) activity.findViewById(R.id.ss_text)).getText().toString());
        CommentDialog dialog = compose();
        ((EditText) dialog.findViewById(R.id.ss_share_text)).setText("Hello");
        dialog.findViewById(R.id.ss_share_btn).performClick();
        // The toast is read right after the click with no wait, so the refusal happens before any
        // background request.
        assertEquals(activity.getString(R.string.ss_comment_error_no_network), ShadowToast.getTextOfLatestToast());
    }
}
