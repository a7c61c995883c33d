/*
 * Drives NotifyService against a local server whose store queues notification items. poll starts
 * the service as its alarm would and waits until the check is over and a new alarm more than 20
 * minutes ahead is set. The tests then check what the reply produced: a notification under the
 * app_notify tag whose tap opens the launcher activity; nothing for a low id or when notifications
 * are turned off; or a dialog instead while a HostActivity is in front.
 */
package com.ss.android.newmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.ss.android.test.Apps;
import com.ss.android.test.HostActivity;
import com.ss.android.test.Waits;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.Callable;

import standin.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class NotifyServiceTest {
    ContentServer server;
    Application app;
    NotificationManager notifications;
    ServiceController<NotifyService> controller;

    @Before
    public void setUp() throws Exception {
        server = ContentServer.start(0);
        server.useAsProxy();
        app = RuntimeEnvironment.getApplication();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // A launcher entry is needed so getLaunchIntentForPackage resolves, both for the tap
        // intent and for the checks below.
        Apps.addLauncher();
        // lastCheckTime is static; zeroing it keeps a check from an earlier test from holding back
        // this test's first poll.
        NotifyService.lastCheckTime = 0;
        controller = Robolectric.buildService(NotifyService.class).create();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Starts the service as its alarm does and waits until the reply has been handled. */
    void poll() {
        final NotifyService service = controller.get();
        // The alarm time is captured before the start, so the wait can tell that the service has
        // set a new one.
        final long before = nextAlarm();
        controller.startCommand(0, 1);
        Waits.until("reply handled", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // All three must hold together: the service has stopped checking, the alarm has
                // changed, and the new alarm is over 20 minutes from now.
                return !service.checking && nextAlarm() != before
                        && nextAlarm() > System.currentTimeMillis() + 20 * 60 * 1000L;
            }
        });
    }

    long nextAlarm() {
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE))
                .peekNextScheduledAlarm();
        // 0 stands for no scheduled alarm, which any real trigger time differs from.
        return alarm != null ? alarm.triggerAtTime : 0;
    }

    @Test
    public void postsNotificationOfAPolledItemThatOpensTheApp() throws Exception {
        server.store().queueNotification(2001, "Funny", "New GIFs today", "");
        poll();
        Notification notification = shadowOf(notifications).getNotification("app_notify", 2001);
        assertNotNull(notification);
        assertEquals("Funny", shadowOf(notification).getContentTitle());
        assertEquals("New GIFs today", shadowOf(notification).getBigText());
        // The content intent is unwrapped to check that it targets the app's launcher activity and
        // carries from_notification set to true.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(),
                tap.getComponent());
        assertTrue(tap.getBooleanExtra("from_notification", false));

        // 5 minutes on, the next poll is made and shows the next item
        NotifyService.lastCheckTime -= 5 * 60 * 1000L;
        server.store().queueNotification(2002, "Funny", "A long text that needs more than one line", "");
        poll();
        Notification second = shadowOf(notifications).getNotification("app_notify", 2002);
        // For this longer message the notification's content view uses the notification_text
        // layout.
        assertEquals(R.layout.notification_text, second.contentView.getLayoutId());
    }

    @Test
    public void showsNothingForLowIdsOrWhenTurnedOff() throws Exception {
        server.store().queueNotification(999, "Funny", "Old style", "");
        poll();
        assertEquals(0, shadowOf(notifications).size());
        // The id 999 item is taken off the server's queue, yet no notification is posted for it.
        assertTrue(server.store().notifications.isEmpty());

        NotifyService.lastCheckTime -= 5 * 60 * 1000L;
        AppContext.getInstance().setNotifyEnabled(false);
        server.store().queueNotification(2003, "Funny", "Not now", "");
        poll();
        assertEquals(0, shadowOf(notifications).size());
        // With notifications turned off the queued item is left in the store, unlike the id 999
        // item above.
        assertFalse(server.store().notifications.isEmpty());
    }

    @Test
    public void showsAPolledItemAsADialogWhileTheAppIsInFront() throws Exception {
        // Building and resuming an activity puts the app in front, so the polled item shows as a
        // dialog and no notification is posted.
        Robolectric.buildActivity(HostActivity.class).setup();
        server.store().queueNotification(2004, "Funny", "Look at this", "");
        poll();
        assertEquals(0, shadowOf(notifications).size());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Funny", shadowOf(dialog).getTitle());
        assertEquals("Look at this", shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the button's click handler start the launcher activity before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(),
                open.getComponent());
    }
}
