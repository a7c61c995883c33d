package com.ss.android.newmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.ss.android.gallery.base.DownloadController;
import com.ss.android.test.HostActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The main screen's back presses, through its DownloadController: two far apart do not leave the app
 * (MainActivityTest drives the background work and two presses that do).
 */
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
    public void backPressesMoreThanTwoSecondsApartDoNotExit() {
        controller.onBackPressed();
        // This moves the first press 2001 ms back, just past the two-second window. The second
        // press then counts as a new first press.
        controller.lastBackPressTime -= 2001;
        // Toasts are cleared so the checked toast is the one from the second press.
        ShadowToast.reset();
        controller.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.back_pressed_continuous_tip), ShadowToast.getTextOfLatestToast());
    }
}
