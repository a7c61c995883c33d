/*
 * Drives the feedback screen through Robolectric against a ContentServer that each test starts in
 * setUp, puts in the request path with useAsProxy, and stops in tearDown. open builds the activity
 * at a chosen tab, using the same app key that the reply is later filed under. waitForList polls
 * until the list adapter holds an expected number of rows. One test submits text, has the server
 * store a reply, and reopens the screen at the my-feedback tab to read both rows back. The other
 * test checks that an empty input, or a missing network, sends nothing.
 */
package com.ss.android.newmedia.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.ss.android.gallery.base.R;
import com.ss.android.test.Screens;
import com.ss.android.test.Waits;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import standin.ContentServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedbackActivityTest {
    ContentServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server, started here and stopped in tearDown, so feedback stored
        // by one test is not seen by the next.
        server = ContentServer.start(0);
        server.useAsProxy();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    FeedbackActivity open(int tab) {
        // tab_name picks the opening tab, and key_appkey is the same value the first test later
        // passes to replyFeedback.
        Intent intent = new Intent().putExtra("key_appkey", "funnygallery").putExtra("tab_name", tab);
        // setup() runs the activity through create, start and resume, so its views can be found
        // and clicked as soon as this returns.
        return Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
    }

    @Test
    public void sendsMessageAndListsTheReply() throws Exception {
        FeedbackActivity activity = open(FeedbackActivity.TAB_SUBMIT);
        ((EditText) activity.findViewById(R.id.input)).setText("Please add more GIFs");
        Screens.capture(activity, "feedback_submit");
        activity.findViewById(R.id.submit_area).performClick();
        // After the click the list should hold exactly the one message just sent; the toast and
        // the visible list are checked only once it does.
        waitForList(activity, 1);
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.send_success)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.list).getVisibility());

        // The reply is stored on the server after the send, so only a freshly opened my-feedback
        // screen can pick it up; the wait then expects two rows, the sent message first and the
        // reply second.
        server.store().replyFeedback("funnygallery", "More GIFs are coming");
        FeedbackActivity mine = open(FeedbackActivity.TAB_MY);
        ListView list = waitForList(mine, 2);
        Screens.capture(mine, "feedback_list");
        assertEquals("Please add more GIFs", ((FeedbackItem) list.getAdapter().getItem(0)).content);
        FeedbackItem reply = (FeedbackItem) list.getAdapter().getItem(1);
        assertTrue(reply.isReply);
        assertEquals("More GIFs are coming", reply.content);
    }

    @Test
    public void sendsNothingWithoutTextOrNetwork() throws Exception {
        FeedbackActivity activity = open(FeedbackActivity.TAB_SUBMIT);
        // Waits for the initial empty list with its empty view shown, so the click below does not
        // race the screen's first load.
        waitForList(activity, 0);
        activity.findViewById(R.id.submit_area).performClick();
        // A click with no text must not start a send.
        assertFalse(activity.sending);
        ((EditText) activity.findViewById(R.id.input)).setText("Hello");
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the connectivity check fail while the server is still
        // running, so the refusal comes from the app itself and not from a failed request.
        shadowOf(cm).setActiveNetworkInfo(null);
        activity.findViewById(R.id.submit_area).performClick();
        assertEquals(activity.getString(R.string.network_unavailable), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.sending);
        // The typed text must survive the refused send.
        assertEquals("Hello", ((EditText) activity.findViewById(R.id.input)).getText().toString());
    }

    /**
     * Polls until the list holds exactly count rows, then returns the list so the caller can read
     * its items.
     */
    ListView waitForList(FeedbackActivity activity, final int count) {
        final ListView list = (ListView) activity.findViewById(R.id.list);
        final View empty = activity.findViewById(R.id.empty_view);
        Waits.until(count + " feedback listed", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // For count 0 the adapter is already empty before anything loads, so the visible
                // empty view is what marks the load as finished.
                return list.getAdapter().getCount() == count && (count > 0 || empty.getVisibility() == View.VISIBLE);
            }
        });
        return list;
    }
}
