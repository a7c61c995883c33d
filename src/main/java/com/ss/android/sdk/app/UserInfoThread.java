/*
 * Fetches the user profile on a background thread and reports to a handler. It either finishes an
 * SSO login with a platform token or does a plain user-info lookup. A success reply is parsed into
 * a UserInfo with its connected platforms and media, then posted as message 1001; every other
 * outcome posts 1002 with an error code. Both messages carry requestCode in arg2 so the receiver
 * can tell callers apart.
 */
package com.ss.android.sdk.app;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import org.json.JSONArray;
import org.json.JSONObject;

import com.ss.android.common.util.Logger;
import com.ss.android.common.util.NetworkUtils;
import com.ss.android.newmedia.AppUtil;
import com.ss.android.sdk.model.PlatformInfo;

public class UserInfoThread extends Thread {
    final Context appContext;
    final String accessToken;
    final String expiresIn;
    final Handler handler;
    /**
     * Set by the constructor: true for the token form, which calls the SSO callback URL, and false
     * for the plain form.
     */
    final boolean isSso;
    final String platform;
    final int requestCode;
    /**
     * Reported in arg1 of a success message. In SSO mode this happens only when the reply sets
     * new_platform to "1"; otherwise arg1 is 0.
     */
    final int successArg;
    final String uid;

    /**
     * SSO form: token, expiry, platform and uid are URL-encoded into the query string in run.
     */
    public UserInfoThread(Context appContext, Handler handler, int requestCode, String platform, String accessToken, String expiresIn, String uid, int successArg) {
        this.appContext = appContext.getApplicationContext();
        this.handler = handler;
        this.requestCode = requestCode;
        this.isSso = true;
        this.platform = platform;
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
        this.uid = uid;
        this.successArg = successArg;
    }

    /**
     * Plain form: only the profile URL is requested, so the SSO fields stay null.
     */
    public UserInfoThread(Context appContext, Handler handler, int requestCode, int successArg) {
        this.appContext = appContext.getApplicationContext();
        this.handler = handler;
        this.requestCode = requestCode;
        this.isSso = false;
        this.platform = null;
        this.accessToken = null;
        this.expiresIn = null;
        this.uid = null;
        this.successArg = successArg;
    }

    @Override
    public void run() {
        Message msg;
        // 18 is the default failure code. errorCode becomes 105 for session_expired, 111 for
        // connect_switch in SSO mode, or AppUtil's code for a thrown error.
        int protocolArg = 18;
        int errorCode = protocolArg;

        try {
            StringBuilder url = new StringBuilder();
            if (isSso) {
                url.append("http://isub.service.example/2/auth/sso_callback/v2/");
                url.append("?access_token=").append(Uri.encode(accessToken));
                url.append("&expires_in=").append(Uri.encode(expiresIn));
                url.append("&platform=").append(Uri.encode(platform));
                url.append("&uid=").append(Uri.encode(uid));
            } else {
                url.append("http://isub.service.example/2/user/info/");
            }
            String response = NetworkUtils.executeGet(4096, url.toString());
            if ((response != null) && (response.length() != 0)) {
                JSONObject result = new JSONObject(response);
                // getString throws when message is missing, which leads to the 1002 message
                // through the catch. A message other than error or success is logged and also ends
                // in 1002.
                String message = result.getString("message");

                if ("error".equals(message)) {
                    JSONObject data = result.getJSONObject("data");
                    String name = data.optString("name");
                    if ("session_expired".equals(name)) {
                        errorCode = 105;
                    } else if (isSso && "connect_switch".equals(name)) {
                        errorCode = 111;
                    }
                } else {
                    if ("success".equals(message)) {
                        UserInfo userInfo = new UserInfo();
                        JSONObject data = result.getJSONObject("data");
                        userInfo.name = data.optString("name");
                        userInfo.gender = data.optInt("gender");
                        userInfo.screenName = data.optString("screen_name");
                        userInfo.description = data.optString("description");
                        userInfo.generated = data.optBoolean("is_generated");
                        userInfo.avatarUrl = data.optString("avatar_url");
                        userInfo.userId = data.optLong("user_id", 0L);
                        userInfo.verified = data.optBoolean("user_verified");
                        // getJSONArray throws when connects is absent, so a success reply without
                        // it is reported as a failure.
                        JSONArray connects = data.getJSONArray("connects");
                        int numConnects = connects.length();
                        long now = System.currentTimeMillis();
                        for (int i = 0; i < numConnects; i++) {
                            JSONObject platform = connects.getJSONObject(i);
                            String name = platform.getString("platform");
                            // Entries with an empty platform name are skipped. A later entry with
                            // the same name replaces the earlier one in the map.
                            if (name != null) {
                                if (name.length() != 0) {
                                    PlatformInfo platformInfo = new PlatformInfo(name, 0, 0);
                                    platformInfo.accountName = platform.optString("platform_screen_name");
                                    platformInfo.accountAvatar = platform.optString("profile_image_url");
                                    // expires_in is in seconds: 3600 with now at 1,000,000 ms
                                    // gives an expireTime of 4,600,000 ms. Zero or a missing value
                                    // leaves the PlatformInfo default.
                                    long expiresIn = platform.optLong("expires_in");
                                    if (expiresIn > 0) {
                                        platformInfo.expireTime = now + (1000 * expiresIn);
                                    }
                                    userInfo.platforms.put(name, platformInfo);
                                }
                            }
                        }
                        protocolArg = 0;
                        if (isSso) {
                            if ("1".equals(result.optString("new_platform"))) {
                                protocolArg = successArg;
                            }
                        } else {
                            protocolArg = successArg;
                        }
                        // Media fields are filled only when the reply has a media object.
                        JSONObject media = data.optJSONObject("media");
                        if (media != null) {
                            userInfo.mediaAvatarUrl = media.optString("avatar_url");
                            userInfo.mediaId = media.optLong("id");
                            userInfo.mediaName = media.optString("name");
                        }
                        // The handler is used without a null check and must be non-null.
                        msg = handler.obtainMessage(1001);
                        msg.obj = userInfo;
                        msg.arg1 = protocolArg;
                        msg.arg2 = requestCode;
                        handler.sendMessage(msg);
                        return;
                    }
                    Logger.warn("snssdk", "user_info status: " + message);
                }
            }

        } catch (Throwable th) {
            errorCode = AppUtil.getErrorCode(appContext, th);
        }

        msg = handler.obtainMessage(1002);
        msg.arg1 = errorCode;
        msg.arg2 = requestCode;
        handler.sendMessage(msg);
    }
}
