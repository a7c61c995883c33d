package com.ss.android.newmedia.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ss.android.common.analytics.EventLogger;
import com.ss.android.common.util.StringUtils;
import com.ss.android.newmedia.AppUtil;
import com.ss.android.sdk.SdkConfig;
import com.ss.android.sdk.activity.BrowserActivity;

import java.util.List;

/**
 * Opens a URL inside the app where it can: web pages in the app's browser, the app's own
 * "sslocal:" links through its "snssdk" scheme, and other schemes in the app that handles them.
 */
public class AppLinkHandler {

    /**
     * Sends the report URLs first when sendReport, and counts an ad click (event "ad_monitor",
     * label actions or "open") when adMonitor. A link no installed app handles falls back to the
     * title when that is itself an address (a web page, or a link an app opens such as a market
     * page). Returns false when nothing was opened.
     */
    public static boolean handleUrl(String url, String title, boolean adMonitor, Context context,
            String actions, List reportUrls, boolean sendReport) {
        if (StringUtils.isEmpty(url) || context == null) {
            return false;
        }
        // Reports go out before the open is tried, so they are sent even when nothing opens.
        if (sendReport && reportUrls != null) {
            for (Object reportUrl : reportUrls) {
                AppUtil.reportAdsStats((String) reportUrl, context);
            }
        }
        if (adMonitor) {
            // An empty actions string is logged with the label "open".
            EventLogger.onEvent(context, "ad_monitor", StringUtils.isEmpty(actions) ? "open" : actions);
        }
        try {
            Uri uri = Uri.parse(url);
            // Lowercased so that "HTTP:" or "SSLocal:" still match. A URL without a scheme gives
            // "" and goes to the ACTION_VIEW path.
            String scheme = uri.getScheme() != null ? uri.getScheme().toLowerCase() : "";
            if (isWebScheme(scheme)) {
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.setData(uri);
                // A title that is itself a web address is not shown as the browser's title.
                if (!StringUtils.isEmpty(title) && !isWebScheme(Uri.parse(title).getScheme())) {
                    intent.putExtra("title", title);
                }
                start(context, intent);
                return true;
            }
            if ("sslocal".equals(scheme)) {
                uri = Uri.parse("snssdk" + SdkConfig.getSchemeSuffix() + ":" + uri.getSchemeSpecificPart());
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Checked first so that startActivity is never called with no app to handle the
            // intent.
            if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                start(context, intent);
                return true;
            }
            if (!StringUtils.isEmpty(title) && Uri.parse(title).getScheme() != null) {
                // The retry passes no title, reports or ad event, so it recurses at most one
                // level.
                return handleUrl(title, null, false, context, null, null, false);
            }
        } catch (Exception e) {
            // A malformed URI or a failed start makes this return false instead of throwing.
            return false;
        }
        return false;
    }

    private static boolean isWebScheme(String scheme) {
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    private static void start(Context context, Intent intent) {
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
