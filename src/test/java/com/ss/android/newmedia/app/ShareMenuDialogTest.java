/*
 * Opens a ShareMenuDialog with its flag set to false and reads the cells of its action grid. Only
 * three cells appear, and a click on the second one, the system share cell, reports position 3.
 * Positions therefore keep the indexes of the full menu even where cells are left out.
 */
package com.ss.android.newmedia.app;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import com.ss.android.gallery.base.R;
import com.ss.android.test.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShareMenuDialogTest {

    /** The grid's cells, row by row. */
    static List<TextView> cells(ViewGroup grid) {
        // Each row is a ViewGroup whose children each wrap a TextView at index 0; the list follows
        // row order, then order within the row.
        List<TextView> cells = new ArrayList<TextView>();
        for (int row = 0; row < grid.getChildCount(); row++) {
            ViewGroup rowLayout = (ViewGroup) grid.getChildAt(row);
            for (int i = 0; i < rowLayout.getChildCount(); i++) {
                cells.add((TextView) ((ViewGroup) rowLayout.getChildAt(i)).getChildAt(0));
            }
        }
        return cells;
    }

    @Test
    public void leavesOutTheWeixinCellsKeepingEachCellsIndex() throws Exception {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        final List<Integer> picked = new ArrayList<Integer>();
        ShareMenuDialog dialog = new ShareMenuDialog(activity, false, new ShareItems() {
            @Override
            public void onItemSelected(int position) {
                picked.add(position);
            }
        });
        dialog.show();
        List<TextView> cells = cells((ViewGroup) dialog.findViewById(R.id.action_layout));
        assertEquals(3, cells.size());
        assertEquals(activity.getString(R.string.action_share_system), cells.get(1).getText().toString());
        // The TextView itself gets the click, so it must carry the cell's click handling.
        cells.get(1).performClick();
        // The second cell on screen reports 3, so the callback gets the cell's index in the full
        // menu and not its place on screen.
        assertEquals(3, (int) picked.get(0));
    }
}
