/*
 * Tests CommentPanel against a local ContentServer: setUp puts 25 comments from one user on a
 * stored item, signs in another user, and binds the panel to the detail page layout inside a plain
 * Activity. The panel loads in the background, so each test polls the adapter's count and loading
 * flag. The cases cover paging 20 then 25 rows, inserting a comment returned by PostMessageThread,
 * a digg counted once on both sides, and the retry footer when there is no network.
 */
package com.ss.android.sdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ss.android.gallery.base.R;
import com.ss.android.gallery.base.data.GalleryImage;
import com.ss.android.sdk.model.Comment;
import com.ss.android.test.Accounts;
import com.ss.android.test.Waits;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.concurrent.Callable;

import standin.ContentServer;
import standin.Store;

/**
 * The comment list under a picture (CommentPanel over CommentLoadThread) against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentPanelTest {
    ContentServer server;
    /**
     * The server's copy of the item, whose comment count the test also checks.
     */
    Store.Item it;
    /**
     * The client's copy, holding the id, tag and comment count taken from the stored item.
     */
    GalleryImage item;
    Activity activity;
    CommentPanel panel;

    @Before
    public void setUp() throws Exception {
        server = ContentServer.start(0);
        server.useAsProxy();
        Accounts.reset();
        Store store = server.store();
        it = store.items.get(10);
        // Each comment starts with a digg count of 3, so a digg shows as 3 becoming 4.
        for (int i = 0; i < 25; i++) {
            store.addComment(it, store.userByName("picture_fan"), "comment " + i, 0).diggCount = 3;
        }
        // The signed-in user is not the one who wrote the comments.
        Accounts.signIn(server, store.userByName("gif_lover"));
        item = new GalleryImage(it.id);
        item.tag = it.tag;
        item.commentCount = it.commentCount;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        View root = LayoutInflater.from(activity).inflate(R.layout.ss_detail_page, null);
        activity.setContentView(root);
        // The list is made visible so its rows are laid out and can be tapped.
        root.findViewById(R.id.detail_page_listview).setVisibility(View.VISIBLE);
        panel = new CommentPanel(activity, true, root, new TextView(activity), null, null, null, false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    void awaitRows(final int count) {
        Waits.until(count + " comments", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Checking the loading flag too keeps the wait from ending while a load is still
                // running.
                return panel.adapter.getCount() == count && !panel.loading;
            }
        });
    }

    @Test
    public void pagesTheListAndInsertsAPostedComment() {
        panel.bindItem(item, 0, false);
        // The first page holds 20 of the 25 comments; the second brings the other 5 and hides the
        // more footer.
        awaitRows(20);
        View more = activity.findViewById(R.id.ss_more);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        awaitRows(25);
        assertEquals(View.GONE, more.getVisibility());

        final Message[] posted = new Message[1];
        // The handler runs on the main looper; Message.obtain copies the reply because the looper
        // recycles a message once handleMessage returns.
        new PostMessageThread(activity, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                posted[0] = Message.obtain(msg);
            }
        }, Collections.emptyList(), "my new comment", item, 0, "comment", false, 0, 0).start();
        Waits.until("the post", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return posted[0] != null;
            }
        });
        // The reply is checked by its what code, and its obj is used as the new Comment.
        assertEquals(1009, posted[0].what);
        panel.addComment((Comment) posted[0].obj);
        assertEquals("my new comment", panel.adapter.getComment(0).text);
        // Adding the comment raised the count from 25 to 26 on the client item and on the server's
        // item.
        assertEquals(26, item.commentCount);
        assertEquals(26, it.commentCount);
    }

    @Test
    public void commentDiggIsCountedOnce() {
        panel.bindItem(item, 0, false);
        awaitRows(20);
        // Idling the main looper lets the list lay out its rows before getChildAt is called.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) activity.findViewById(R.id.detail_page_listview);
        // List child 1 is paired with adapter comment 0, one place after the list's first child.
        final View row = list.getChildAt(1);
        final Comment first = panel.adapter.getComment(0);
        final Store.Comment stored = server.store().comment(first.id);
        row.findViewById(R.id.digg_layout).performClick();
        Waits.until("the digg", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The server thread updates the counts, so they are read under the store's lock.
                synchronized (server.store()) {
                    return stored.diggCount == 4;
                }
            }
        });
        assertEquals("4", ((TextView) row.findViewById(R.id.digg_count)).getText().toString());
        assertFalse(row.findViewById(R.id.digg_count).isEnabled());
        // a second tap and a bury are refused
        row.findViewById(R.id.digg_layout).performClick();
        // diggOrBury with false is a bury, refused once the comment has been dugg.
        assertFalse(panel.adapter.diggOrBury(first, false));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, first.diggCount);
        assertEquals(0, first.buryCount);
        synchronized (server.store()) {
            assertEquals(4, stored.diggCount);
        }
    }

    @Test
    public void noNetworkShowsTheFootersRetry() {
        // With the server stopped and no active network, the load fails without reaching the
        // server.
        server.stop();
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        panel.bindItem(item, 0, false);
        Waits.until("the error", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !panel.loading;
            }
        });
        assertEquals(activity.getString(R.string.ss_error_no_connections),
                ((TextView) activity.findViewById(R.id.ss_text)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ss_retry).getVisibility());
    }
}
