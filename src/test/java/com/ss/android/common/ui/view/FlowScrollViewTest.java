/*
 * Scrolls a FlowScrollView holding 3000 px of content inside an 800 px viewport and records each
 * listener callback in order. The listener's threshold is 200. Traced: 500 is only 400 past the
 * last reported 100, under the 800 height, so nothing fires. 1000 is 900 past it and is reported.
 * At 2000 the visible bottom reaches 2800, within 200 of 3000, so onNearBottom comes before that
 * move's flow report. 2100 moves only 100 but is still near the bottom.
 */
package com.ss.android.common.ui.view;

import static org.junit.Assert.assertEquals;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** FlowScrollView reports moves of more than a view height, and every step near the bottom. */
@RunWith(RobolectricTestRunner.class)
public class FlowScrollViewTest {

    @Test
    public void reportsBigMovesAndTheBottom() {
        // No window is attached, so measure and layout are called by hand to give the view its
        // 480×800 size.
        FlowScrollView view = new FlowScrollView(RuntimeEnvironment.getApplication());
        View content = new View(view.getContext());
        // The minimum height makes the child 3000 tall, which the flow reports pass on as
        // scrollHeight.
        content.setMinimumHeight(3000);
        view.addView(content);
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
        final List<String> events = new ArrayList<String>();
        view.setFLowListener(new FlowListener() {
            @Override
            public void onFlowChanged(int curY, int preY, int lastY, int viewHeight, int scrollHeight) {
                events.add("flow " + curY + " from " + lastY + " of " + scrollHeight);
            }

            @Override
            public void onNearBottom() {
                events.add("bottom");
            }

            @Override
            public int getThreshold() {
                return 200;
            }
        });

        view.scrollTo(0, 100);
        view.scrollTo(0, 500);
        view.scrollTo(0, 1000);
        view.scrollTo(0, 2000);
        view.scrollTo(0, 2100);
        assertEquals(Arrays.asList("flow 100 from -100 of 3000", "flow 1000 from 100 of 3000",
                "bottom", "flow 2000 from 1000 of 3000", "bottom"), events);
    }
}
