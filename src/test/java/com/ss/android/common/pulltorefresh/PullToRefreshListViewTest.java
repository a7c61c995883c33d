/*
 * Drives PullToRefreshListView with synthetic touch gestures under native graphics and counts
 * onRefresh calls. drag sends a down, two moves and an up, then advances the main looper 500 ms so
 * release animations finish before any scroll position is read. The test measures the header
 * height once the view is laid out. It then checks that a pull of that size snaps back without
 * refreshing, that three times as far refreshes once and holds the header open, and that
 * onRefreshComplete scrolls back and resets the label.
 */
package com.ss.android.common.pulltorefresh;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ss.android.gallery.base.R;
import com.ss.android.test.Screens;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Pulling the list down past its header and letting go refreshes; a short pull does not. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PullToRefreshListViewTest {
    /**
     * Counted by the listener. JUnit builds a new test instance per test method, so this starts at
     * zero.
     */
    private int refreshes;

    private void drag(PullToRefreshListView view, int distance) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // The pull distance is counted from this first move at y=130, not from the down at y=100.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 130, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 130 + distance, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 130 + distance, 0));
        // idleFor runs the looper tasks due in the next 500 ms of simulated time, so the snap-back
        // or hold animation has finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void pullingPastTheHeaderRefreshes() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PullToRefreshListView view = new PullToRefreshListView(activity);
        view.getAdapterView().setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
                new String[] {"First picture", "Second picture", "Third picture"}));
        view.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshes++;
            }
        });
        activity.setContentView(view);
        // Idling lets layout run, so the header's height is known below.
        shadowOf(Looper.getMainLooper()).idle();
        TextView label = (TextView) view.findViewById(R.id.pull_to_refresh_text);
        // Child 0's height serves as the header size that both pulls are measured against.
        int header = view.getChildAt(0).getHeight();

        // A pull of exactly one header height stays short of the refresh point, so nothing fires
        // and the view returns to scrollY 0.
        drag(view, header);
        assertEquals(0, refreshes);
        assertEquals(0, view.getScrollY());

        drag(view, 3 * header);
        assertEquals(1, refreshes);
        assertEquals("Loading…", label.getText().toString());
        // A scrollY of minus the header height means the content sits one header lower, keeping
        // the header shown while loading.
        assertEquals(-header, view.getScrollY());
        Screens.capture(activity, "pull_to_refresh");

        view.onRefreshComplete();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("Pull to refresh", label.getText().toString());
        assertEquals(0, view.getScrollY());
    }
}
