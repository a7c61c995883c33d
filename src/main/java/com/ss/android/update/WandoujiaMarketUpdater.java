/*
 * Updater for a market app, built only after setCredentials has stored a non-empty id and secret,
 * which each instance copies. Its intent names the market's detail activity explicitly, with an
 * http app-page URI for the target package and an auto-upgrade extra.
 */
package com.ss.android.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ss.android.common.util.StringUtils;
import com.ss.android.newmedia.R;

public class WandoujiaMarketUpdater extends MarketUpdater {

	private static String sAppId;
	private static String sAppSecret;
	final String appId;
	final String appSecret;
	
	private WandoujiaMarketUpdater(int marketId,
			Context context, String targetPackage, int updateType, String appId, String appSecret) {
		super(marketId, context, "com.wandoujia.phoenix2", targetPackage, updateType);
		this.appId = appId;
		this.appSecret = appSecret;
	}

	static MarketUpdater createInstance(int marketId,
			Context context, String targetPackage, int updateType){
		return StringUtils.isEmpty(sAppId) || StringUtils.isEmpty(sAppSecret) ?
				null : new WandoujiaMarketUpdater(marketId, context, targetPackage, updateType, sAppId, sAppSecret);
	}

	public static void setCredentials(String appId, String appSecret){
		WandoujiaMarketUpdater.sAppId = appId;
		WandoujiaMarketUpdater.sAppSecret = appSecret;
	}

	@Override
	protected Intent buildMarketIntent(String pkgName, int type){
		Intent intent = new Intent();
		intent.setData(Uri.parse("http://apps.wandoujia.com/apps/" + pkgName));
		intent.setClassName("com.wandoujia.phoenix2", "com.wandoujia.phoenix2.activities.NewAppDetailActivity");
		intent.putExtra("phoenix.intent.extra.AUTO_UPGRADE", true);

		return intent;
	}

	@Override
	public String getMarketName() {
		return context.getString(R.string.market_wdj);
	}
}
