package com.baidu.tiebasdk.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.tiebasdk.util.NetWorkCore;

/**
 * Registered by TiebaSdkManager for connectivity changes; has NetWorkCore read the network state
 * again.
 */
public class ConnectivityReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Runs on the main thread for each broadcast. Reading the state uses TiebaSdkManager's
        // application, which must already be set.
        NetWorkCore.initNetwork();
    }
}
