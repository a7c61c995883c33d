package com.ss.android.newmedia.data;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;

import com.ss.android.common.util.StringUtils;
import com.ss.android.newmedia.app.AlertDialogFactory;

import org.json.JSONObject;

/**
 * One alert from the server, shown as an in-app dialog once the app has been used for showTime
 * seconds.
 */
public class AlertItem {
    long id;
    int showTime;
    /** Unix time in seconds after which the alert is no longer shown; 0 for never. */
    long expireTime;
    public String title;
    public String message;
    public String buttonText;
    public String openUrl;
    String imageUrl;
    /**
     * volatile so that a change made on one thread is seen by others without locking.
     */
    volatile boolean imageLoaded;

    public static AlertItem fromJson(JSONObject json) {
        AlertItem item = new AlertItem();
        item.id = json.optLong("id");
        item.showTime = json.optInt("show_time");
        item.expireTime = json.optLong("expire_time");
        // optString returns "" for a missing key, so these text fields are empty rather than null.
        item.title = json.optString("title");
        item.message = json.optString("message");
        item.buttonText = json.optString("button_text");
        item.openUrl = json.optString("open_url");
        item.imageUrl = json.optString("image_url");
        return item;
    }

    public long getId() {
        return id;
    }

    public int getShowTime() {
        return showTime;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isImageLoaded() {
        return imageLoaded;
    }

    public void setImageLoaded(boolean loaded) {
        imageLoaded = loaded;
    }

    /**
     * An alert needs an id, something to show, and must not have expired.
     */
    public boolean isValid() {
        boolean hasContent = !StringUtils.isEmpty(title) || !StringUtils.isEmpty(message)
                || !StringUtils.isEmpty(imageUrl);
        // Seconds are scaled to milliseconds for the clock. The alert counts as expired only once
        // that moment has passed.
        boolean expired = expireTime > 0 && expireTime * 1000L < System.currentTimeMillis();
        // A missing "id" parses as 0, which makes the alert invalid.
        return id > 0 && hasContent && !expired;
    }

    /**
     * Builds and shows the alert's dialog on activity; null when it could not be shown.
     */
    public Dialog createDialog(Activity activity, AlertDialogFactory factory, LayoutInflater inflater) {
        return factory.showAlert(activity, this, inflater);
    }
}
