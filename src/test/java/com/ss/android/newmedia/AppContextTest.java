/*
 * Checks that AppContext follows the activity lifecycle. Resuming a HostActivity makes it the top
 * activity, schedules the NotifyService polling alarm and starts the fetch of server alerts.
 * Pausing clears the top activity and writes the notify flag and the accumulated usage time to the
 * app's preferences.
 */
package com.ss.android.newmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.ss.android.test.HostActivity;
import com.ss.android.test.Waits;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import standin.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class AppContextTest {
    ContentServer server;

    @Before
    public void setUp() throws Exception {
        server = ContentServer.start(0);
        server.useAsProxy();
        // nextAlarmTime is static and would otherwise keep a value left by an earlier test, which
        // could change whether this test's resume schedules an alarm.
        NotifyService.nextAlarmTime = 0;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void drivesTheAppFromScreenResumesAndSavesItsSettings() throws Exception {
        final AppContext app = AppContext.getInstance();
        Map<String, Object> alert = new HashMap<String, Object>();
        alert.put("id", 7);
        alert.put("expire_time", 0);
        alert.put("title", "Welcome");
        // The alert put into the server's store before the activity starts is what the
        // resume-triggered fetch returns, so the wait below ends once the manager holds it.
        server.store().alerts.add(alert);
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).setup();
        HostActivity activity = controller.get();
        assertEquals(activity, app.getTopActivity());

        // the notification polling is scheduled, and the server alerts are fetched
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE))
                .peekNextScheduledAlarm();
        assertNotNull(alarm);
        // The alarm's PendingIntent is unwrapped to its saved intent, so the test can check that
        // it targets NotifyService.
        Intent polling = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(NotifyService.class.getName(), polling.getComponent().getClassName());
        Waits.until("alerts fetched", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !app.getAlertManager().alerts.isEmpty();
            }
        });

        app.setNotifyEnabled(false);
        // Moving the usage start 90 seconds into the past makes the pause count at least 90
        // seconds of use, with no real waiting.
        app.usageTimestamp -= 90 * 1000L;
        controller.pause();
        assertEquals(null, app.getTopActivity());
        SharedPreferences prefs = app.getPreferences(activity);
        // The default of true means this only passes if false was actually written on pause.
        assertFalse(prefs.getBoolean("notify_enabled", true));
        // At least rather than exactly 90, since the real time spent in the test is added as well.
        assertTrue(prefs.getLong("usage_time", 0) >= 90);
    }
}
