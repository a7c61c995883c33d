package com.ss.android.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ss.android.common.util.StringUtils;
import com.ss.android.newmedia.R;

public class HiApkMarketUpdater extends MarketUpdater {

	final String appId;
	final String appSecret;
	
	private HiApkMarketUpdater(int marketId,
			Context context, String targetPackage, int updateType, String appId, String appSecret) {
		super(marketId, context, "com.hiapk.marketpho", targetPackage, updateType);
		this.appId = appId;
		this.appSecret = appSecret;
	}
	
	private static String sAppId;
	private static String sAppSecret;

	/**
	 * Returns null while either credential is empty, so the factory caches nothing and a later
	 * call made after setCredentials can still succeed; the credentials are copied, so later
	 * setCredentials calls leave existing instances unchanged.
	 */
	static MarketUpdater createInstance(int marketId,
			Context context, String targetPackage, int updateType){
		return StringUtils.isEmpty(sAppId) || StringUtils.isEmpty(sAppSecret) ?
				null : new HiApkMarketUpdater(marketId, context, targetPackage, updateType, sAppId, sAppSecret);
	}
	
	public static void setCredentials(String appId, String appSecret){
		HiApkMarketUpdater.sAppId = appId;
		HiApkMarketUpdater.sAppSecret = appSecret;
	}

	@Override
	protected Intent buildMarketIntent(String pkgName, int type){
		final String urlPrefix = "himarket://details?id=";
		final Uri uri = Uri.parse(urlPrefix + pkgName);
		return new Intent(Intent.ACTION_VIEW, uri);
	}
	
	@Override
	public String getMarketName() {
		return context.getString(R.string.market_hiapk);
	}
}
