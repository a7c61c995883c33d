package com.ss.android.newmedia.data;

import com.ss.android.common.util.StringUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the addresses to try for an image: the main URL first, then the backups.
 */
public class ImageListBuilder {

    /**
     * backupUrl is the server's url list, a JSON array of strings or of {"url", "extra"}
     * objects; a value that is not such an array is taken as one more URL. Repeated URLs are
     * dropped.
     */
    public static List<ImageUrl> build(String url, String backupUrl) {
        List<ImageUrl> list = new ArrayList<ImageUrl>();
        // The main URL goes first so it is tried first. An empty one is simply skipped.
        add(list, url, null);
        if (!StringUtils.isEmpty(backupUrl)) {
            try {
                JSONArray array = new JSONArray(backupUrl);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.optJSONObject(i);
                    if (object != null) {
                        // A missing "url" gives null, which add drops.
                        add(list, object.optString("url", null), object.optString("extra", null));
                    } else {
                        add(list, array.optString(i, null), null);
                    }
                }
            } catch (Exception e) {
                add(list, backupUrl, null);
            }
        }
        return list;
    }

    private static void add(List<ImageUrl> list, String url, String extra) {
        if (StringUtils.isEmpty(url)) {
            return;
        }
        // Duplicates are matched by exact string and the first one wins, so the first entry's
        // extra is kept.
        for (ImageUrl item : list) {
            if (url.equals(item.url)) {
                return;
            }
        }
        list.add(new ImageUrl(url, extra));
    }
}
