/*
 * Handles the messages posted to TiebaSdkManager's handler and turns message 4, posted a minute
 * after the last onPause, into a usage-time statistic.
 */
package com.baidu.tiebasdk;

import android.os.Handler;
import android.os.Message;

import com.baidu.tiebasdk.account.StatisticsSender;
import com.baidu.tiebasdk.util.TiebaLog;

class MessageCallbackHandler implements Handler.Callback {
    final TiebaSdkManager manager;

    MessageCallbackHandler(TiebaSdkManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean handleMessage(Message messsge) {
        switch (messsge.what) {
            case 1:
                TiebaLog.error("TiebaSDK", "handleMessage", "Do Aoto Login" + String.valueOf(messsge.what));
                break;
            case 4: {
                long nowTime = System.nanoTime();
                long duration = (nowTime - manager.resumeStartTime) / 1000000L;
                // The message is sent 60000 ms after the visible count reaches 0, so that delay is
                // removed. Example: resumed at 0 s, message at 210 s, gives 210000 - 60000 =
                // 150000 ms, which is 150 seconds.
                duration -= 60 * 1000;
                duration = duration / 1000;
                if (duration > 0) {
                    new StatisticsSender("use", String.valueOf(duration)).start();
                }

                // Clearing the start time lets the next onResume start a new timed stretch.
                manager.resumeStartTime = 0;
                break;
            }
        }
        return false;
    }
}
