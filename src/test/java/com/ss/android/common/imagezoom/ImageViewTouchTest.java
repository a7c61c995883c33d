/*
 * Checks that ImageViewTouch first fits its picture to the view, zooms on a two-finger pinch, goes
 * back to the fitted scale on a double tap and passes a single tap to its click listener. The
 * touch helper builds multi-pointer events on a test clock that moves 20 ms per event. The main
 * looper is idled so a tap that is waiting to be confirmed can fire.
 */
package com.ss.android.common.imagezoom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** ImageViewTouch fits the picture, zooms on a pinch, resets on a double tap and passes a single tap on. */
@RunWith(RobolectricTestRunner.class)
public class ImageViewTouchTest {
    private ImageViewTouch view;
    private long time;
    private int taps;

    /**
     * Returns the X scale of the image matrix, which is the zoom factor when scaling is uniform.
     */
    private float scale() {
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * Each x value becomes one finger with id equal to its index, all at y 400.
     */
    private void touch(int action, float... xs) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 400;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        time += 20;
        // downTime is the start of this 20 ms step, not the start of the whole gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(time - 20, time, action, xs.length, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void pinchZoomsAndDoubleTapResets() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new ImageViewTouch(activity);
        view.setMyOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                taps++;
            }
        });
        activity.setContentView(view);
        view.setImageBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
        // The fitted scale is 480 / 200 = 2.4; the height is then 100 × 2.4 = 240, which fits
        // within 800, so the width sets the scale.
        assertEquals(2.4f, scale(), 0.01f);

        time = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, 140);
        // Pointer index 1 is encoded in the action's index bits.
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 140, 340);
        touch(MotionEvent.ACTION_MOVE, 90, 390);
        touch(MotionEvent.ACTION_MOVE, 40, 440);
        // Lifting the second finger and then the first ends the pinch; the result is 2.4 × 4/3 =
        // 3.2.
        touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 40, 440);
        touch(MotionEvent.ACTION_UP, 40);
        // The detector starts at the first move (span 300); fingers 400 apart then zoom by 4/3.
        assertEquals(3.2f, scale(), 0.01f);

        // A 1-second gap keeps these taps apart from the pinch.
        time += 1000;
        touch(MotionEvent.ACTION_DOWN, 240);
        touch(MotionEvent.ACTION_UP, 240);
        // 50 ms between taps is well within the standard 300 ms double-tap timeout, so the two
        // taps count as one double tap.
        time += 50;
        touch(MotionEvent.ACTION_DOWN, 240);
        touch(MotionEvent.ACTION_UP, 240);
        assertEquals(2.4f, scale(), 0.01f);
        // A double tap does not reach the click listener.
        assertEquals(0, taps);

        time += 1000;
        touch(MotionEvent.ACTION_DOWN, 240);
        touch(MotionEvent.ACTION_UP, 240);
        // A single tap is confirmed only after the double-tap timeout, so the looper is idled for
        // 1 second to let the delayed click fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, taps);
    }
}
