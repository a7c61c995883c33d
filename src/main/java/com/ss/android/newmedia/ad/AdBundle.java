package com.ss.android.newmedia.ad;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad data of one fetch: splash ads, ad areas, and the bind-app section (its apps and the
 * intervals that pace splash and guide pages).
 */
public class AdBundle {

    /** The bind-app section; intervals in ms. */
    public static class Config {
        public final ArrayList<BindAppInfo> bindApps = new ArrayList<BindAppInfo>();
        /** Least time between two ads shown. */
        public long minInterval;
        /** Least time since the last request (at exit: since the last splash). */
        public long requestInterval;
        /** Least time since the last request for an ad at exit. */
        public long exitInterval;
    }

    /**
     * Filled only by parseBindApps; without a bind section it keeps zero intervals and no apps.
     */
    public final Config config = new Config();
    public final List<SplashAdInfo> splashInfos = new ArrayList<SplashAdInfo>();
    public final List<AdAreaInfo> areaInfos = new ArrayList<AdAreaInfo>();

    /**
     * Entries that AdManager.parseSplashInfo rejects are skipped.
     */
    void parseSplash(JSONArray array, long fetchTime) {
        // A missing array leaves splashInfos as it was, which is empty on a fresh bundle.
        if (array == null) {
            return;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject splashJson = array.optJSONObject(i);
            // Non-object entries become null here and are dropped just like rejected ones.
            SplashAdInfo info = splashJson == null ? null : AdManager.parseSplashInfo(splashJson, fetchTime);
            if (info != null) {
                splashInfos.add(info);
            }
        }
    }

    void parseAreas(JSONArray array) {
        if (array == null) {
            return;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject areaJson = array.optJSONObject(i);
            // Non-object entries and entries that parseAreaInfo rejects are both skipped.
            AdAreaInfo info = areaJson == null ? null : AdManager.parseAreaInfo(areaJson);
            if (info != null) {
                areaInfos.add(info);
            }
        }
    }

    /**
     * Reads {min_interval, request_interval, exit_interval (seconds), apps: [{package_name,
     * image_url, hint_text, start_text, open_url, fallback_url}]}; an app without package or image
     * is skipped.
     */
    void parseBindApps(JSONObject bindJson) {
        if (bindJson == null) {
            return;
        }
        // Seconds to ms: 30 becomes 30000. A missing key gives optLong's 0, so no wait.
        config.minInterval = bindJson.optLong("min_interval") * 1000;
        config.requestInterval = bindJson.optLong("request_interval") * 1000;
        config.exitInterval = bindJson.optLong("exit_interval") * 1000;
        JSONArray apps = bindJson.optJSONArray("apps");
        // The three intervals are already set, even when the apps list is missing.
        if (apps == null) {
            return;
        }
        for (int i = 0; i < apps.length(); i++) {
            JSONObject app = apps.optJSONObject(i);
            if (app == null) {
                continue;
            }
            BindAppInfo info = new BindAppInfo();
            info.packageName = app.optString("package_name");
            info.imageUrl = app.optString("image_url");
            info.hintText = app.optString("hint_text");
            info.startText = app.optString("start_text");
            info.openUrl = app.optString("open_url");
            info.fallbackUrl = app.optString("fallback_url");
            // Only package and image are required; the other four fields may be blank.
            if (info.packageName.length() > 0 && info.imageUrl.length() > 0) {
                config.bindApps.add(info);
            }
        }
    }
}
