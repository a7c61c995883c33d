package com.baidu.tiebasdk;

import com.baidu.tiebasdk.data.SdkConfig;
import com.baidu.tiebasdk.util.TiebaLog;

/**
 * Start-up sync. The SDK's code names no sync server, so there is nothing to fetch: the thread logs
 * the identity it would send and then marks the SDK ready.
 */
class SyncThread extends Thread {
    private final TiebaSdkManager manager;

    SyncThread(TiebaSdkManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        TiebaLog.info("TiebaSDK", "sync", "version=" + SdkConfig.getVersion() + " client_id="
                + TiebaSdkManager.getClientId() + " cuid=" + manager.getCuid());
        // Readiness is set on this thread, after the log line, so it arrives only some time after
        // start.
        TiebaSdkManager.setReady(true);
    }
}
