/*
 * Sends BOOT_COMPLETED broadcasts and checks what the boot receiver schedules: with notifications
 * turned off no alarm is set, and once they are on an alarm for NotifyService is set four to five
 * minutes ahead.
 */
package com.ss.android.newmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class AppNoticeReceiverTest {

    @Test
    public void schedulesTheNotificationPollingAfterBootUnlessTurnedOff() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        AppContext.getInstance().setNotifyEnabled(false);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Idling the main looper delivers the queued broadcast to the receiver before the alarm
        // manager is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(alarms.peekNextScheduledAlarm());

        AppContext.getInstance().setNotifyEnabled(true);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(NotifyService.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        // For example, a trigger set 5 minutes out read 2 seconds later gives 298000 ms, inside
        // the allowed range; the lower bound leaves room for test time.
        long wait = alarm.triggerAtTime - System.currentTimeMillis();
        assertTrue(wait > 4 * 60 * 1000L && wait <= 5 * 60 * 1000L);
    }
}
