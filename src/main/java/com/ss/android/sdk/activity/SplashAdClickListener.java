/*
 * Passes a click on the splash image to SplashActivity.handleAdClick along with the ad it was
 * built with.
 */
package com.ss.android.sdk.activity;

import android.view.View;

import com.ss.android.newmedia.ad.SplashAdInfo;

class SplashAdClickListener implements View.OnClickListener {
    
    final SplashActivity activity;
    final SplashAdInfo ad;
    
    SplashAdClickListener(SplashActivity activity, SplashAdInfo ad) {
        this.activity = activity;
        this.ad = ad;
    }

    @Override
    public void onClick(View v) {
        activity.handleAdClick(ad);
    }
    
}
