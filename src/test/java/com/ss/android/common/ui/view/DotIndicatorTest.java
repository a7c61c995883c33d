/*
 * Renders DotIndicator into a 100×20 bitmap and samples pixel colours to check which dot is
 * painted with the selected_color attribute and which use the dot_unselect_color resource. The
 * view is measured and laid out to exactly that size, so the dot centres the helper samples line
 * up with the drawing.
 */
package com.ss.android.common.ui.view;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.ss.android.gallery.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** DotIndicator draws one dot per page, the selected one in its selected colour. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DotIndicatorTest {

    /**
     * A new bitmap is drawn on each call, so no earlier state shows through. It returns the centre
     * colour of each of the three dots plus one sample at x=5, outside them all.
     */
    private static int[] dotColors(DotIndicator dots) {
        Bitmap bitmap = Bitmap.createBitmap(100, 20, Bitmap.Config.ARGB_8888);
        dots.draw(new Canvas(bitmap));
        // Dots of radius 4dp (4px at mdpi) 4px apart, centred: three of them span x 34..66.
        return new int[] {bitmap.getPixel(38, 4), bitmap.getPixel(50, 4), bitmap.getPixel(62, 4), bitmap.getPixel(5, 4)};
    }

    @Test
    public void drawsTheSelectedDotInItsColour() {
        // The attribute set builds the view with red as its selected colour.
        DotIndicator dots = new DotIndicator(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet()
                .addAttribute(R.attr.selected_color, "#ff0000").build());
        // Exact 100×20 specs and layout give the view the size the sampling positions assume.
        dots.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20, View.MeasureSpec.EXACTLY));
        dots.layout(0, 0, 100, 20);
        int grey = RuntimeEnvironment.getApplication().getResources().getColor(R.color.dot_unselect_color);

        dots.setDotState(3, 1);
        int[] colors = dotColors(dots);
        assertEquals(grey, colors[0]);
        assertEquals(Color.RED, colors[1]);
        assertEquals(grey, colors[2]);
        // 0 is a fully transparent pixel, so the area beside the dots is left unpainted.
        assertEquals(0, colors[3]);

        // Even with 3 as the second argument, the middle dot is still expected to be red.
        dots.setDotState(3, 3);
        assertEquals(Color.RED, dotColors(dots)[1]);
    }
}
