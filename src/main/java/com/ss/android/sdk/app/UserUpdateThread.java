/*
 * Posts one profile change on a background thread and reports the result to a handler. updateType
 * picks the field and the message codes: 1 sends name (1007/1008), 2 sends description
 * (1021/1022), and 3 sends gender to a separate modify_gender endpoint (1036/1037). On success the
 * message object is the value the server echoes back, or null for gender. On failure arg1 holds an
 * error code and obj holds the server's tip, if any.
 */
package com.ss.android.sdk.app;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import com.ss.android.common.ApiThread;
import com.ss.android.common.util.Logger;
import com.ss.android.common.util.NetworkUtils;
import com.ss.android.common.util.StringUtils;
import com.ss.android.newmedia.AppUtil;

public class UserUpdateThread extends ApiThread {
    final Context appContext;
    final int gender;
    final Handler handler;
    final int updateType;
    final String value;

    public UserUpdateThread(Context appContext, Handler handler, String value, int gender, int updateType) {
        this.handler = handler;
        this.value = value;
        this.gender = gender;
        this.updateType = updateType;
        this.appContext = appContext.getApplicationContext();
    }

    @Override
    public void run() {
        // 18 is the default failure code; tips stays empty unless an error reply carries a tip.
        int errorCode = 18;
        String tips = "";
        int successCode = 1007;
        int failCode = 1008;
        try {
            String url = "http://isub.service.example/2/user/update/v2/";
            ArrayList nameValuePairs = new ArrayList();
            if (updateType == 1) {
                nameValuePairs.add(new BasicNameValuePair("name", value));
            } else if (updateType == 2) {
                successCode = 1021;
                failCode = 1022;
                nameValuePairs.add(new BasicNameValuePair("description", value));
            } else if (updateType == 3) {
                successCode = 1036;
                failCode = 1037;
                nameValuePairs.add(new BasicNameValuePair("gender", String.valueOf(gender)));
                url = "http://ib.service.example/2/essay/zone/modify_gender/";
            } else {
                Logger.error("UserUpdateThread", "unknown update type " + updateType);
                return;
            }
            String response = NetworkUtils.executePost(4096, url, nameValuePairs);
            // Without a handler the request is still sent, but the result is dropped.
            if (handler == null) {
                return;
            } else if ((response == null) || (response.length() == 0)) {
                if (handler != null) {
                    Message msg = handler.obtainMessage(failCode);
                    msg.arg1 = errorCode;
                    msg.obj = tips;
                    handler.sendMessage(msg);
                }
                return;
            } else {
                String name;
                JSONObject result = new JSONObject(response);
                name = result.getString("message");
                // An error reply maps session_expired to 105 and name_existed to 106; other names
                // keep 18. Example: an error reply with name name_existed and a tip gives a
                // failure message with arg1 106 and that tip as obj.
                if ("error".equals(name)) {
                    JSONObject data = result.getJSONObject("data");
                    name = data.optString("name");
                    tips = data.optString("tip");
                    if ("session_expired".equals(name)) {
                        errorCode = 105;
                    } else {
                        if ("name_existed".equals(name)) {
                            errorCode = 106;
                        }
                        Logger.info("snssdk", "user_update error: " + response);
                    }
                } else if (!"success".equals(name)) {
                    Logger.info("snssdk", "user_update unknown status: " + response);
                } else {
                    String updatedValue = null;
                    JSONObject data = result.getJSONObject("data");
                    // For name and description, getString throws when the echoed field is missing,
                    // which leads to the catch.
                    if (updateType == 1) {
                        updatedValue = data.getString("name");
                    } else if (updateType == 2) {
                        updatedValue = data.getString("description");
                    }
                    // Gender updates succeed without reading a value. An empty echoed name or
                    // description is logged and reported as a failure.
                    if ((updateType != 3) && (StringUtils.isEmpty(updatedValue))) {
                        Logger.info("snssdk", "user_update get empty name: " + response);
                    } else {
                        Message msg = handler.obtainMessage(successCode);
                        msg.obj = updatedValue;
                        handler.sendMessage(msg);
                        return;
                    }
                }
            }
        } catch (Throwable th) {
            // A thrown error, such as a malformed JSON reply, replaces the code with AppUtil's.
            errorCode = AppUtil.getErrorCode(appContext, th);
        }

        if (handler != null) {
            Message msg = handler.obtainMessage(failCode);
            msg.arg1 = errorCode;
            msg.obj = tips;
            handler.sendMessage(msg);
        }
    }
}
