/*
 * Keeps the fragment's dot indicator in step with the pager by marking the selected page among one
 * dot per picture.
 */
package com.ss.android.sdk.activity;

import android.support.v4.view.ViewPager;

class WhyPageChangeListener extends ViewPager.SimpleOnPageChangeListener{

    final ShareWhyFragment fragment;
    
    WhyPageChangeListener(ShareWhyFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onPageSelected(int position) {
        fragment.dotIndicator.setDotState(fragment.whyPictures.length, position);
    }
}
