/*
 * Requests a logout for one platform on a background thread and reports to the handler. The
 * handler receives message 1019 with the platform name when the server answers success, and
 * message 1020 with an error code in arg1 otherwise.
 */
package com.ss.android.sdk.app;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

import com.ss.android.common.util.Logger;
import com.ss.android.common.util.NetworkUtils;
import com.ss.android.newmedia.AppUtil;

public class UnbindThread extends Thread {
    Context appContext;
    Handler handler;
    String platform;

    public UnbindThread(Context appContext, Handler handler, String platform) {
        this.appContext = appContext.getApplicationContext();
        this.handler = handler;
        this.platform = platform;
    }

    @Override
    public void run() {
        // 18 is the default code, kept for an empty reply or a non-success message; a thrown
        // error, including a reply without message, replaces it with AppUtil's code.
        int pageIndex = 18;
        int errorCode = pageIndex;
        try {
            String url = SpipeData.buildLogoutUrl(platform);
            Logger.info("snssdk", "logout " + url);
            String response = NetworkUtils.executeGet(4096, url);
            if (!((response == null) || (response.length() == 0))) {
                JSONObject result = new JSONObject(response);
                String message = result.getString("message");
                if ("success".equals(message)) {
                    // The handler is used without a null check, so it must be supplied.
                    Message msg = handler.obtainMessage(1019, platform);
                    handler.sendMessage(msg);
                    return;
                }
                Logger.warn("snssdk", "unbind fail: " + message);
            }
        } catch (Throwable th) {
            errorCode = AppUtil.getErrorCode(appContext, th);
        }

        Message msg = handler.obtainMessage(1020, platform);
        msg.arg1 = errorCode;
        handler.sendMessage(msg);
    }
}
