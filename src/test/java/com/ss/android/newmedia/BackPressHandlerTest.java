package com.ss.android.newmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ss.android.gallery.base.DownloadController;
import com.ss.android.test.HostActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The main screen's back presses and background work, through its DownloadController. */
@RunWith(RobolectricTestRunner.class)
public class BackPressHandlerTest {
    HostActivity activity;
    DownloadController controller;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        controller = new DownloadController(activity);
    }

    @Test
    public void startsBackgroundWorkAndExitsOnASecondBackPress() throws Exception {
        File dir = new File(new BitmapCache(activity).getImageDir(null));
        dir.mkdirs();
        for (int i = 0; i < 1001; i++) {
            new File(dir, i + ".dat").createNewFile();
        }
        controller.onResume();
        assertEquals(BatchActionService.class.getName(),
                shadowOf(activity).getNextStartedService().getComponent().getClassName());
        assertEquals(800, dir.listFiles().length);

        controller.onBackPressed();
        assertEquals(activity.getString(R.string.back_pressed_continuous_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        controller.onBackPressed();
        assertTrue(activity.isFinishing());
        List<String> stopped = new ArrayList<String>();
        for (Intent service; (service = shadowOf(activity).getNextStoppedService()) != null;) {
            stopped.add(service.getComponent().getClassName());
        }
        assertTrue(stopped.toString(), stopped.contains(BatchActionService.class.getName()));
    }

    @Test
    public void backPressesMoreThanTwoSecondsApartDoNotExit() {
        controller.onBackPressed();
        controller.lastBackPressTime -= 2001;
        ShadowToast.reset();
        controller.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.back_pressed_continuous_tip), ShadowToast.getTextOfLatestToast());
    }
}
