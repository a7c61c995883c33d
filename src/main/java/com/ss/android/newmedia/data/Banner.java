/*
 * Holds one recommend-screen entry, built from an app_components reply by parseList, and can be
 * written to a Parcel and read back from one.
 */
package com.ss.android.newmedia.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.common.util.StringUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * One entry of the recommend screen: an app to open, or a tag or gif list of this app. The tag
 * and title it inherits are the list's key and name.
 */
public class Banner extends TagEntry implements Parcelable {
    public static final String TYPE_APP = "app";
    public static final String TYPE_TAG = "tag";
    public static final String TYPE_GIF = "gif";

    public String type;
    public String[] params;
    public String packageName;
    public String imageUrl;
    public String description;

    public Banner() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one order without
     * the other mixes up the fields.
     */
    Banner(Parcel in) {
        type = in.readString();
        tag = in.readString();
        title = in.readString();
        params = in.createStringArray();
        packageName = in.readString();
        imageUrl = in.readString();
        description = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(type);
        out.writeString(tag);
        out.writeString(title);
        out.writeStringArray(params);
        out.writeString(packageName);
        out.writeString(imageUrl);
        out.writeString(description);
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild a Banner from a Parcel.
     */
    public static final Parcelable.Creator<Banner> CREATOR = new Parcelable.Creator<Banner>() {
        @Override
        public Banner createFromParcel(Parcel in) {
            return new Banner(in);
        }

        @Override
        public Banner[] newArray(int size) {
            return new Banner[size];
        }
    };

    /**
     * Parses the "data" array of an app_components reply into out, skipping entries without a
     * type; false when the reply has no such array.
     */
    public static boolean parseList(String json, List out) throws Exception {
        // Malformed JSON throws from here to the caller rather than returning false.
        JSONArray data = new JSONObject(json).optJSONArray("data");
        if (data == null) {
            return false;
        }
        for (int i = 0; i < data.length(); i++) {
            JSONObject bannerJson = data.optJSONObject(i);
            // optString gives an empty string for a missing type, so such entries are skipped, and
            // so are elements that are not objects.
            if (bannerJson == null || StringUtils.isEmpty(bannerJson.optString("type"))) {
                continue;
            }
            Banner banner = new Banner();
            banner.type = bannerJson.optString("type");
            // Missing fields become empty strings, not null.
            banner.tag = bannerJson.optString("tag");
            banner.title = bannerJson.optString("title");
            banner.packageName = bannerJson.optString("package_name");
            banner.imageUrl = bannerJson.optString("image_url");
            banner.description = bannerJson.optString("description");
            JSONArray params = bannerJson.optJSONArray("params");
            // params stays null when the key is absent or is not an array; an empty array gives a
            // zero-length one.
            if (params != null) {
                banner.params = new String[params.length()];
                for (int j = 0; j < params.length(); j++) {
                    // Non-string elements are turned into text, e.g. the number 3 becomes "3".
                    banner.params[j] = params.optString(j);
                }
            }
            // Entries are appended; whatever out held before is kept.
            out.add(banner);
        }
        return true;
    }
}
