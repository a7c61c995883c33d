/*
 * Applies visibilities to top-bar views and wires up the back button and the title, matching views
 * by resource id names looked up at run time.
 */
package com.qihoo360.union.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.qihoo360.union.widget.BackHandler;

public class TopBarUtils {

    public static void setupTopBar(Context content, View[] bars, int[] visibilities,
        String title, BackHandler callback) {
        int idx = 0;
        // visibilities needs at least as many entries as bars; GONE views get no further setup.
        for (int cvt = bars.length; idx < cvt; ++idx) {
            View v = bars[idx];
            v.setVisibility(visibilities[idx]);
            if (View.GONE == visibilities[idx]) {
                continue;
            }
            int id = v.getId();
            // Visible views that are neither the back button nor the title only get their
            // visibility.
            if (id == content.getResources().getIdentifier("qihoo_top_bar_back", "id", content.getPackageName())) {
                // 从联盟显示的标题棒，只有BACK按钮可以单击返回
                v.setClickable(true);
                v.setBackgroundResource(content.getResources().getIdentifier("qihoo_topbar_btn", "drawable", content.getPackageName()));
                v.setOnClickListener(new TopBarClickListener(callback));
            } else if (id == content.getResources().getIdentifier("qihoo_top_bar_title", "id", content.getPackageName())) {
                ((TextView) v).setText(title);
            }
        }
    }
}
