/*
 * Exercises the alert flow against a local content server that is started on a free port and used
 * as the app's proxy. Each test builds a HostActivity, waits for the alert manager's background
 * work, then runs the Robolectric main looper until a dialog appears. It checks where the dialog's
 * positive button leads: the market page for the "rate us" alert, or the feedback screen for an
 * unread reply.
 */
package com.ss.android.newmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.ss.android.newmedia.feedback.FeedbackActivity;
import com.ss.android.test.Apps;
import com.ss.android.test.HostActivity;
import com.ss.android.test.Waits;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.concurrent.Callable;

import standin.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class AlertManagerTest {
    ContentServer server;
    AppContext app;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take any free port, and useAsProxy routes the app's HTTP requests
        // to it, so the alerts and images come from its store.
        server = ContentServer.start(0);
        server.useAsProxy();
        app = AppContext.getInstance();
        // the server's "rate us" alert needs an app market
        Apps.addMarket();
    }

    @After
    public void tearDown() {
        // Stopping the server after each test frees its port before the next test starts a new
        // one.
        server.stop();
    }

    /** Runs the main looper for the alert checks, up to a minute, until a dialog shows. */
    static AlertDialog waitForDialog(String what) {
        // Each poll advances the paused main looper by half a second, so posted alert checks and
        // timers get to run; the dialog is looked up again afterwards because the callable only
        // reports whether one exists.
        Waits.until(what, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                return ShadowAlertDialog.getLatestAlertDialog() != null;
            }
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void showsTheServerAlertOnTheScreenOnceUsedLongEnough() throws Exception {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        Waits.until("alert fetched", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Exactly one alert is expected from the server's store; waiting for it keeps the
                // test from racing the background fetch.
                return app.getAlertManager().alerts.size() == 1;
            }
        });
        // shown after 60 seconds of use
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        // After 20 seconds of idle looper time there is still no dialog, because recorded usage is
        // below the 60 seconds this alert needs.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Setting the usage time straight to the threshold avoids real waiting; the next looper
        // runs let the manager's check show the alert.
        app.usageTime = 60;
        AlertDialog dialog = waitForDialog("alert shown");
        assertEquals("Rate us", shadowOf(dialog).getTitle());
        assertEquals("Do you like the gallery? Rate it in your market.", shadowOf(dialog).getMessage());
        final ImageView image = (ImageView) dialog.findViewById(R.id.alert_image);
        // The image is loaded apart from the dialog, so the test waits until a decoded bitmap has
        // been set on the view before going on.
        Waits.until("alert image", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return image.getDrawable() instanceof BitmapDrawable;
            }
        });
        assertTrue(app.getAlertManager().isDialogShowing());

        // Clicking posts work to the main looper; idling it lets the click handler start the
        // market activity before the started intent is read.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.ss.android.gallery.funny", market.getDataString());
    }

    @Test
    public void tellsOfAnUnreadFeedbackReply() throws Exception {
        // Storing the reply before the activity is built means the first feedback check already
        // finds it unread.
        server.store().replyFeedback("funnygallery", "Thanks for writing");
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        AlertDialog dialog = waitForDialog("feedback notice");
        assertEquals(activity.getString(R.string.info_has_new_feedback), shadowOf(dialog).getTitle());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent feedback = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        // The feedback screen must be opened on its TAB_MY tab, passed in the tab_name extra.
        assertEquals(FeedbackActivity.TAB_MY, feedback.getIntExtra("tab_name", 0));
    }
}
