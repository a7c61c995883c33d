/*
 * Updater whose intent is the market app's own launch intent, carrying extras that point it at the
 * target package. The set of extras depends on the installed market's versionCode. The factory can
 * build an instance only after setDefaultStartType has stored a positive start type, which each
 * instance copies.
 */
package com.ss.android.update;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.ss.android.newmedia.R;

public class QihooMarketUpdater extends MarketUpdater {

	private static final int QIHOO_MARKET_VERSIONCODE_NEW_INTENT_ADD = 199801;
	private static int defaultStartType = -1;
	// for start type
	final int startType;

	private QihooMarketUpdater(int marketId,
			Context context, String targetPackage, int updateType, int startType) {
		super(marketId, context, "com.qihoo.appstore", targetPackage, updateType);
		this.startType = startType;
	}

	static MarketUpdater createInstance(int marketId,
			Context context, String targetPackage, int updateType){
		return defaultStartType > 0 ?
				new QihooMarketUpdater(marketId, context, targetPackage, updateType, defaultStartType) : null;
	}

	/**
	 * Treats the market as older unless its versionCode reaches the threshold: 199800 counts as
	 * older and 199801 does not. An absent package throws NameNotFoundException and leaves the
	 * result true.
	 */
	private static boolean isOlderVersion(Context context){

		boolean result = true;
		final PackageManager packageManager = context.getPackageManager();
        PackageInfo pkgInfo = null;
        try {
            pkgInfo = packageManager.getPackageInfo(
                    "com.qihoo.appstore",
                    PackageManager.GET_ACTIVITIES);
            int versionCode = pkgInfo.versionCode;
            result = (versionCode < QIHOO_MARKET_VERSIONCODE_NEW_INTENT_ADD);
       } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }

        return result;
	}

	@Override
	protected Intent buildMarketIntent(String pkgName, int type) {
		Intent intent = null;
		PackageManager packageManager = context.getPackageManager();
		// Null when the market is not installed; openMarketDetail then opens the market:// page.
		intent = packageManager.getLaunchIntentForPackage("com.qihoo.appstore");
		if (null == intent) {
			return null;
		}
		// Older builds get search-style extras with the package name and start type. Newer builds
		// get the package name, the calling app's package, the start type and an auto-download
		// flag. The type argument is ignored in both cases.
		final boolean isOld = isOlderVersion(context);
   		if (isOld)  {
   			intent.putExtra("activityKey", "appInfo");
   			intent.putExtra("search_content", pkgName);
   			intent.putExtra("startype", startType);
   		} else {
               intent.putExtra("from_out_side_start_type", startType);
               intent.putExtra("start_activity_index", 30);
               intent.putExtra("from_out_side", context.getPackageName());
               intent.putExtra("pkg_name", pkgName);
               intent.putExtra("auto_download", true);
   		}

		return intent;
	}
	
	@Override
	public String getMarketName() {
		return context.getString(R.string.market_360);
	}

	public static void setDefaultStartType(int startType){
		defaultStartType = startType;
	}

}
