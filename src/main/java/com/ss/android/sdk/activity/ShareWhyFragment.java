/*
 * Builds a share screen in two parts. It lays the inherited platforms out as a stretched table
 * with four buttons per row. It then loads the why_pictures resource array into drawables that a
 * pager shows one per page above a dot indicator. The pager's adapter and page listener read
 * whyPictures and dotIndicator directly from this fragment, so both fields must be set before the
 * listener and adapter are attached.
 */
package com.ss.android.sdk.activity;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.ss.android.common.ui.view.DotIndicator;
import com.ss.android.gallery.base.R;

public class ShareWhyFragment extends ShareFragment {
    protected TableLayout shareButtons;
    DotIndicator dotIndicator;
    Drawable[] whyPictures;
    private ViewPager whyPager;
    
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        
        shareButtons = (TableLayout) view.findViewById(R.id.share_buttons);
        shareButtons.setStretchAllColumns(true);

        TableRow row = new TableRow(context);
        int margin = getResources().getDimensionPixelOffset(R.dimen.ss_platform_margin);
        int marginBottom = getResources().getDimensionPixelOffset(R.dimen.ss_platform_margin_bottom);
        int tableWidth = -1;
        
        for (int i = 0; i < platforms.length; i++) {
            // 4 platforms per row
            if ((i % 4) == 0 && i > 0) {
                shareButtons.addView(row, new TableLayout.LayoutParams(-1, -2));
                row = new TableRow(context);
            }
            
            // The helper builds each platform view, and the margins set below replace its layout
            // params.
            View itemView = helper.createPlatformView(i, platforms[i], row);
                        
            TableRow.LayoutParams rlp = new TableRow.LayoutParams();
            rlp.setMargins(margin, 0, margin, marginBottom);
            itemView.setLayoutParams(rlp);

            row.addView(itemView);
        }

        // Adds the last row, which may be partly filled; with no platforms, no row is added at
        // all.
        if (row.getChildCount() > 0) {
            shareButtons.addView(row, new TableLayout.LayoutParams(tableWidth, -2));
        }

        // Each entry of the resource array becomes one pager page, and the adapter's page count is
        // this array's length.
        TypedArray whyPics = getResources().obtainTypedArray(R.array.why_pictures);
        whyPictures = new Drawable[whyPics.length()];
        for(int i = 0; i < whyPics.length(); i++){
            whyPictures[i] = whyPics.getDrawable(i);
        }

        dotIndicator = (DotIndicator) view.findViewById(R.id.pager_bottom_shower);
        whyPager = (ViewPager) view.findViewById(R.id.why_pager);
        whyPager.setOnPageChangeListener(new WhyPageChangeListener(this));
        WhyPagerAdapter adapter = new WhyPagerAdapter(this, context);
        whyPager.setAdapter(adapter);
        // Starts with the first dot selected, out of as many dots as there are pictures.
        dotIndicator.setDotState(whyPictures.length, 0);

    }
}
