/*
 * Hands out one cached updater for each market id from 1 to 4, building it on first request
 * through that market's createInstance. The target is this app's package name, and its versionCode
 * is passed as updateType. The package lookup runs once; a null from createInstance is not cached,
 * so that id is tried again on the next call.
 */
package com.ss.android.update;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.ss.android.common.util.Logger;

public class MarketUpdaterFactory {

	static final MarketUpdater sUpdaters[] = new MarketUpdater[5];
	static boolean sInitialized = false;
	static String sPackageName;
	static int sVersionCode;
	
	public static MarketUpdater getUpdater(Context context, int marketId){
		MarketUpdater updater = null;
		
		// Ids outside 1..4 return null; slot 0 of sUpdaters is never used.
		if(marketId > 0 && marketId <= 4){
			if(!sInitialized){
				try {
					final PackageManager pm = context.getPackageManager();
					sPackageName = context.getPackageName();
					final PackageInfo pi = pm.getPackageInfo(
							context.getPackageName(), 0);
					if(null != pi){
						sVersionCode = pi.versionCode;
					}
				} catch (PackageManager.NameNotFoundException e) {
					Logger.d("UpdatePluMgrFactory", "initialize exception: " + e);
				}
				// Set even when the lookup fails, which leaves sVersionCode at 0 for every updater
				// built later.
				sInitialized = true;
			}
			
			updater = sUpdaters[marketId];
			if(null == updater){
				switch(marketId){
				case 1:
					updater = HiApkMarketUpdater.createInstance(marketId, context, sPackageName, sVersionCode);
					break;
				case 2:
					updater = PandaSpaceMarketUpdater.createInstance(marketId, context, sPackageName, sVersionCode);
					break;
				case 3:
					updater = WandoujiaMarketUpdater.createInstance(marketId, context, sPackageName, sVersionCode);
					break;
				case 4:
					updater = QihooMarketUpdater.createInstance(marketId, context, sPackageName, sVersionCode);
					break;
				};
				
				if(null != updater)
					sUpdaters[marketId] = updater;
			}
		}
		
		return updater;
	}
	
}
