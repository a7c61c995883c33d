package com.ss.android.newmedia.data;

import android.content.Context;

import com.ss.android.common.util.StringUtils;
import com.ss.android.newmedia.AppUtil;

import org.json.JSONObject;

/**
 * The server's tip shown after a list refresh: a text that promotes an app or a page.
 */
public class TipsData {
    public String text;
    public String packageName;
    public String openUrl;

    /**
     * Returns null when the tip has no text.
     */
    public static TipsData fromJson(JSONObject json) {
        TipsData tips = new TipsData();
        // A null default keeps absent fields null rather than "", unlike AlertItem's parsing.
        tips.text = json.optString("text", null);
        tips.packageName = json.optString("package_name", null);
        tips.openUrl = json.optString("open_url", null);
        // A tip without text is dropped even when it has a package or URL.
        return StringUtils.isEmpty(tips.text) ? null : tips;
    }

    /**
     * Opens the tip's page; does nothing when it has none.
     */
    public void open(Context context) {
        if (!StringUtils.isEmpty(openUrl)) {
            // The tip's text doubles as the title of the opened page.
            AppUtil.openUrl(openUrl, text, context, false);
        }
    }
}
