/*
 * Watches package-added broadcasts for one package name and, on a match, sends
 * MSG_MARKET_INSTALL_COMPLETE to the handler it was given; MarketUpdater registers it with its
 * market package.
 */
package com.ss.android.update;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.ss.android.common.util.Logger;

class PackageAddedReceiver extends BroadcastReceiver {

	private final String targetPackage;
	final Handler handler;

	public PackageAddedReceiver(String targetPackage, Handler handler){
		this.targetPackage = targetPackage;
		this.handler = handler;
	}

    @Override
    public final void onReceive(Context ctx, Intent intent) {
        if (intent == null || TextUtils.isEmpty(targetPackage))
            return;

        try {
			final String packageAction = intent.getAction();
			if (Intent.ACTION_PACKAGE_ADDED.equals(packageAction)) {
				final String dataString = intent.getDataString();
				Logger.i("UpdatePluManager", "market package added: " + dataString);
				// skip the "package:" prefix
				final String pkg = dataString.substring(8);
				if (targetPackage.equals(pkg)) {
					handler.sendEmptyMessage(MarketUpdater.MSG_MARKET_INSTALL_COMPLETE);
				}
			}
		} catch (Exception e) {
			// ignore it
		}
    }
}
