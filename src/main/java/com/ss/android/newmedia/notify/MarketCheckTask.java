package com.ss.android.newmedia.notify;

import android.content.Context;
import android.os.Handler;

import com.ss.android.common.ApiThread;
import com.ss.android.common.util.Logger;
import com.ss.android.common.util.NetworkUtils;
import com.ss.android.newmedia.data.AlertItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the server's alerts for this app and posts them to the handler: what 10003 with the
 * List of AlertItem, or 10004 on failure. The server is told whether an app market is installed,
 * so it can leave out alerts that need one.
 */
public class MarketCheckTask extends Thread {
    static final String URL = "http://ichannel.example/service/2/app_alert/";

    final Context context;
    final Handler handler;
    final boolean hasMarket;

    public MarketCheckTask(Context context, Handler handler, boolean hasMarket) {
        super("MarketCheckTask");
        this.context = context;
        this.handler = handler;
        this.hasMarket = hasMarket;
    }

    @Override
    public void run() {
        try {
            // has_market goes as 1 or 0, for example "?has_market=1" when a market is installed.
            String response = NetworkUtils.executeGet(50 * 1024, URL + "?has_market=" + (hasMarket ? 1 : 0));
            JSONObject json = new JSONObject(response);
            JSONArray data = json.optJSONArray("data");
            // An error status or a missing data array falls through to 10004, as does a body that
            // is not JSON.
            if (ApiThread.isSuccess(json) && data != null) {
                List<AlertItem> alerts = new ArrayList<AlertItem>();
                for (int i = 0; i < data.length(); i++) {
                    JSONObject object = data.optJSONObject(i);
                    if (object != null) {
                        alerts.add(AlertItem.fromJson(object));
                    }
                }
                // An empty data array still counts as success and posts an empty list.
                handler.sendMessage(handler.obtainMessage(10003, alerts));
                return;
            }
        } catch (Throwable t) {
            Logger.debug("MarketCheckTask", "check alerts exception " + t);
        }
        handler.sendEmptyMessage(10004);
    }
}
