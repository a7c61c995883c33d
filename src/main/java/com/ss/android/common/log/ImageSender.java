/*
 * Posts content as a UTF-8 body to one of two endpoints, chosen by the sample flag, with common
 * parameters appended. A successful sample reply can name a host in "poke_dns"; that host is
 * resolved and any lookup failure is ignored.
 */
package com.ss.android.common.log;

import com.ss.android.common.ApiThread;
import com.ss.android.common.util.EncryptType;
import com.ss.android.common.util.Logger;
import com.ss.android.common.util.NetworkUtils;

import java.net.InetAddress;
import java.net.SocketTimeoutException;

import org.apache.http.client.HttpResponseException;
import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONObject;

class ImageSender extends ApiThread {

    final String content;
    /**
     * Chooses the endpoint, and whether poke_dns is acted on.
     */
    boolean sample;

    public ImageSender(String content, boolean isSample) {
        this.content = content;
        sample = isSample;
    }

    public void run() {
        int i = 0;
        do {
            // At most two attempts: a timeout on the first sets i to 1, a second timeout sets it
            // to 2, and the thread ends here.
            if (i >= 2) {
                return;
            }
            try {
                if (Logger.isDebugEnabled()) {
                    if (sample) {
                        Logger.verbose("AppLog", "send image sample: " + content);
                    } else {
                        Logger.verbose("AppLog", "send image error: " + content);
                    }
                }
                byte body[] = content.getBytes("UTF-8");
                StringBuilder urlBuilder = new StringBuilder(sample ? "http://images.example/cdn/" : "http://images.example/cdn_error/");
                NetworkUtils.appendCommonParams(urlBuilder);
                String response = NetworkUtils.postData(10240, urlBuilder.toString(),
                        body, EncryptType.NONE, "text; charset=utf-8");
                if (response != null && response.length() != 0) {
                    JSONObject json = new JSONObject(response);
                    // isSuccess throws when "message" is missing; that lands in the catch below
                    // and ends the thread without a retry.
                    if (isSuccess(json) && sample) {
                        String pokeDns = json.optString("poke_dns");
                        if (pokeDns != null && pokeDns.length() > 0) {
                            try {
                                InetAddress.getByName(pokeDns);
                            } catch (Exception e) {
                            }
                        }
                    }
                }
                // Any completed post ends the thread, whatever the reply said.
                return;
            } catch (Throwable e) {
                // Only timeouts and HTTP errors are retried
                if ((e instanceof ConnectTimeoutException)
                        || (e instanceof SocketTimeoutException)
                        || (e instanceof HttpResponseException)) {
                    i++;
                } else {
                    return;
                }
            }
        } while (true);
    }
}
