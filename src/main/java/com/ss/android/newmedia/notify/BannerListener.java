/*
 * Callback receiving a banner fetch result, its JSON and list.
 */
package com.ss.android.newmedia.notify;

import java.util.List;

public interface BannerListener {
    public void onResult(boolean success, String jsonString, List bannerList);
}
