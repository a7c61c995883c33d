/*
 * Checks how an AdHolder fills an AdHost's container for a slot. After a short looper run the
 * container is visible with one child entry and the layout's action view is hidden. Clicking that
 * entry hides the container at once, and a later data change does not bring it back.
 */
package com.ss.android.newmedia.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.ss.android.gallery.base.R;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdHolderTest {

    /** A screen's slot, as the detail pages and GIF lists give it: shown, with one ss_ad_layout. */
    static class Slot implements AdDataSource {
        /**
         * The only layout of the slot, returned both alone and as a one-element list.
         */
        final AdLayout layout;

        Slot(AdLayout layout) {
            this.layout = layout;
        }

        /**
         * A fixed id; the holder looks the slot up by it.
         */
        public String getAdId() {
            return "detail_ad";
        }

        public String getAdUrl() {
            // No ad URL is given for this slot.
            return null;
        }

        public boolean isAdShown() {
            return true;
        }

        public boolean isLayoutRequired() {
            return true;
        }

        public boolean isRequestAllowed() {
            return true;
        }

        public List getLayouts() {
            return Collections.singletonList(layout);
        }

        public AdLayout getLayout() {
            return layout;
        }
    }

    @Test
    public void slotShowsTheExchangeEntryUntilItIsClosed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RelativeLayout container = new RelativeLayout(activity);
        activity.setContentView(container);
        // The assertion message notes that the host depends on AdConfig having been set at
        // start-up; without it the rest of the test has nothing to drive.
        AdHost host = AdConfig.create(activity, container);
        assertNotNull("AdConfig set at start-up", host);
        AdLayout layout = (AdLayout) LayoutInflater.from(activity).inflate(R.layout.ss_ad_layout, null);
        new AdHolder(host, new Slot(layout));

        // 200 ms of looper time lets the holder's posted work bind the slot into the container.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
        assertEquals(View.GONE, layout.actionView.getVisibility());

        // The click alone hides the container, with no looper run needed.
        container.getChildAt(0).performClick();
        assertEquals(View.GONE, container.getVisibility());
        // A later data change runs the binding again, yet the closed slot stays hidden.
        host.onAdDataChanged();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.GONE, container.getVisibility());
        host.destroy();
    }
}
