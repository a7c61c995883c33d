/*
 * Broadcast receiver that passes each received intent to the shared AppContext's notice handler.
 * Any exception it throws is caught and logged instead of leaving onReceive.
 */
package com.ss.android.newmedia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ss.android.common.util.Logger;

public class AppNoticeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            AppContext.getInstance().handleNotice(context, intent);
        } catch (Exception e) {
            Logger.log("AppNoticeReceiver", "exception " + e);
        }
    }
}
