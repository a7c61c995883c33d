/*
 * Banner fragment that decides what a tapped recommendation banner opens, by its type. App banners
 * launch another app's activity by package name. Tag and gif banners open a single-list or
 * tabbed-list screen, chosen by how many params the banner carries. Each case first logs a
 * "recommend" event. The banner list is also handed to the application object.
 */
package com.ss.android.gallery.base.activity;

import android.content.Intent;
import android.os.Bundle;

import com.ss.android.common.analytics.EventLogger;
import com.ss.android.common.util.AppIntents;
import com.ss.android.gallery.base.GalleryApp;
import com.ss.android.newmedia.activity.BannerFragment;
import com.ss.android.newmedia.data.Banner;

import java.util.List;

public class BannerActionHandler extends BannerFragment {

    @Override
    protected void openBanner(Banner bn) {
        // Stays null unless the tag or gif branch picks a screen, and is only used inside those
        // branches.
        Intent intent = null;
        
        // Types are compared ignoring case; a banner of any other type does nothing and logs
        // nothing.
        if (bn.type.equalsIgnoreCase(Banner.TYPE_APP)) {
            // App banners log the bare tag, while tag and gif banners log the tag plus "_list".
            trackEvent(bn.tag);
            
            // The first param is the activity name to start in bn.packageName; with no params only
            // the event is logged.
            if (bn.params != null && bn.params.length != 0) {
                String activityName = bn.params[0];
                AppIntents.openApp(getActivity(), bn.packageName, activityName);
            }
        } else if (bn.type.equalsIgnoreCase(Banner.TYPE_TAG)) {
            trackEvent(bn.tag + "_list");

            // One param opens a single list; more than one opens the tabbed view. List type 1, title
            // and tag go in as extras.
            if (bn.params != null && bn.params.length > 0) {
                if (bn.params.length == 1) {
                    intent = new Intent(getActivity(), FlowActivity.class);
                } else if (bn.params.length > 1) {
                    intent = new Intent(getActivity(), TabedTagActivity.class);
                }
                
                Bundle bundle = new Bundle();
                bundle.putInt("list_type", 1);
                bundle.putString("title", bn.title);
                bundle.putString("tag", bn.tag);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        } else if (bn.type.equalsIgnoreCase(Banner.TYPE_GIF)) {
            trackEvent(bn.tag + "_list");

            // Same as tag banners, but opens gif lists.
            if (bn.params != null && bn.params.length > 0) {
                if (bn.params.length == 1) {
                    intent = new Intent(getActivity(), GifListActivity.class);
                } else if (bn.params.length > 1) {
                    intent = new Intent(getActivity(), TabedTagGifListActivity.class);
                }

                // Same extras as the tag branch, so both list screens read list_type, title and
                // tag.
                Bundle bundle = new Bundle();
                bundle.putInt("list_type", 1);
                bundle.putString("title", bn.title);
                bundle.putString("tag", bn.tag);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }

    }
    
    /**
     * Every banner event goes under the "recommend" category with the given name as its label.
     */
    protected void trackEvent(String name) {
        EventLogger.onEvent(getActivity(), "recommend", name);
    }
    
    @Override
    protected void setRecommendList(List bannerList) {
        // Hands the banner list to GalleryApp.cacheItemNames.
        GalleryApp.getInstance().cacheItemNames(bannerList);
    }

}
