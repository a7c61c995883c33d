/*
 * Robolectric tests of TiebaSdkManager start-up and state. Each test goes through start(), which
 * resets the ready flag, attaches the application and waits until the sync marks the SDK ready.
 * The tests cover what init reads from the host, settings across a restart, the count broadcasts,
 * and init without the phone-state permission.
 */
package com.baidu.tiebasdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.baidu.tiebasdk.data.NetErrorText;
import com.ss.android.test.Statics;
import com.ss.android.test.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class TiebaSdkManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private TiebaSdkManager start() {
        // Clearing the flag first makes the wait depend on this start's sync, not on an earlier
        // one.
        TiebaSdkManager.setReady(false);
        TiebaSdkManager.getInstance().attachApplication(app);
        Waits.until("sync", new Callable<Boolean>() {
            public Boolean call() {
                return TiebaSdkManager.isReady();
            }
        });
        return TiebaSdkManager.getInstance();
    }

    @Test
    public void initReadsTheHostAndSyncs() {
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("35209900176148");
        TiebaSdkManager sdk = start();

        // Init copies the host's neterror string into NetErrorText.message.
        assertEquals(app.getString(com.ss.android.gallery.base.R.string.neterror), NetErrorText.message);
        assertEquals("35209900176148", sdk.getImei());
        assertNotNull(sdk.getCuid());
        // The cuid is also kept in the "settings" preferences.
        assertEquals(sdk.getCuid(), app.getSharedPreferences("settings", 0).getString("cuid", null));
        assertNotNull(sdk.getFrsCache());
        assertFalse(sdk.checkVersionUpgrade());
    }

    @Test
    public void settingsAreKeptForTheNextStart() {
        TiebaSdkManager sdk = start();
        // After the restart the browser type is expected to read 1, not the 2 set here, while the
        // GPU and abstract flags keep their set values.
        sdk.setBrowserType(2);
        sdk.setGpuOpen(true);
        sdk.setAbstractState(false);
        sdk.clearActiveVersion();

        sdk = start();
        assertEquals(1, sdk.getBrowserType());
        assertTrue(sdk.isGpuOpen());
        assertFalse(sdk.isAbstractState());
        // the same version again is no upgrade, so the active version stays cleared
        assertNull(sdk.getActiveVersion());
    }

    @Test
    public void countersAreBroadcastAndSwitchesZeroTheirs() {
        TiebaSdkManager sdk = start();
        final List<Intent> seen = new ArrayList<Intent>();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                seen.add(intent);
            }
        }, new IntentFilter("com.baidu.tiebasdk.broadcast.notify"));

        // Four calls are expected to produce exactly two broadcasts; extras map to relay, at_me,
        // fans and pletter in the order of setCounts' arguments.
        sdk.setCounts(1, 2, 3, 4);
        sdk.setCounts(1, 2, 3, 4);
        sdk.setAtMeCount(-1);
        sdk.setTipEnabled(false);
        // Runs the queued broadcasts before they are counted.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, seen.size());
        Intent last = seen.get(1);
        assertEquals(1, last.getLongExtra("relay", -1));
        // The 2 given for at_me reads back as 0 in the last broadcast, while relay 1, fans 3 and
        // pletter 4 are unchanged.
        assertEquals(0, last.getLongExtra("at_me", -1));
        assertEquals(3, last.getLongExtra("fans", -1));
        assertEquals(4, last.getLongExtra("pletter", -1));
        assertEquals(0, sdk.getAtMeCount());
    }

    @Test
    public void initGoesOnWithoutThePhonePermission() throws Exception {
        // a first start: an earlier test's SDK would still hold its IMEI
        Statics.clear(TiebaSdkManager.class, "instance");
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setDeviceId("35209900176148");
        // Denying the permission makes the IMEI read fail inside init.
        shadowOf(phone).setReadPhoneStatePermission(false);
        // start() waits for the sync thread, which init starts after reading the IMEI
        TiebaSdkManager sdk = start();

        // Without the permission no IMEI is kept, even though a device id is set.
        assertNull(sdk.getImei());
        // the device id the SDK sends is still made and kept, and init runs to its end
        assertNotNull(sdk.getCuid());
        assertEquals(sdk.getCuid(), app.getSharedPreferences("settings", 0).getString("cuid", null));
        assertNotNull(sdk.getFrsCache());
    }
}
