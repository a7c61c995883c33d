/*
 * Fetches banner components for one screen type on a background thread. run sets the URL, requests
 * it, and hands a valid body to parseBanners. parseBanners fills the banners list and posts the
 * list plus the raw JSON to the handler. Any failure, whether an invalid body, a parse failure or
 * a thrown error, posts an empty message with what 1 instead.
 */
package com.ss.android.newmedia.notify;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;

import com.ss.android.common.ApiThread;
import com.ss.android.common.util.Logger;
import com.ss.android.newmedia.data.Banner;

import java.util.ArrayList;

public class BannerThread extends ApiThread {

    protected String json;

    ArrayList banners = new ArrayList();

    private String url;

    public static String TYPE_BANNER = "banner";
    public static String TYPE_LIST = "list";

    /**
     * Density levels other than low and medium, including higher ones, all get the hdpi name.
     */
    public static String getDensityName(Context context) {
        DisplayMetrics display = context.getResources().getDisplayMetrics();
        switch (display.densityDpi) {
            case DisplayMetrics.DENSITY_LOW:
                return "android_ldpi";
            case DisplayMetrics.DENSITY_MEDIUM:
                return "android_mdpi";
            case DisplayMetrics.DENSITY_HIGH:
            default:
                return "android_hdpi";
        }

    }

    public BannerThread(Handler handler, String ssid, String screenType) {
        super(handler);

        url =
                "http://ib.example/service/3/app_components/?screen_type="
                        + screenType;
    }

    protected void parseBanners(String json) {
        boolean ok = false;
        this.json = json;
        try {
            // An exception here leaves ok false, so it is reported as a failure as well.
            ok = Banner.parseList(json, banners);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!ok) {
            handler.sendEmptyMessage(1);
        } else {
            // A new Message has what 0, which WeakMessageHandler treats as success, and it reads
            // the same data and json_str keys.
            Message message = new Message();
            Bundle b = new Bundle();
            b.putParcelableArrayList("data", banners);
            b.putString("json_str", this.json);
            message.setData(b);
            handler.sendMessage(message);
        }
    }

    @Override
    public void run() {
        // The URL must be set before request() is called.
        super.setUrl(url);

        try {
            String json = request();
            if (!isValidResponse(json)) {
                handler.sendEmptyMessage(1);
            } else {
                parseBanners(json);
            }
        } catch (Throwable e) {
            Logger.debug("RecommendThread", "exception: " + e);
            handler.sendEmptyMessage(1);
        }
    }
}
