/*
 * Updater for a market app that also offers a bindable update service. checkInstallState grades
 * the market from 0 to 4. When canBind is set and the cached status is 4, fallbackToMarket binds
 * the service instead of opening the market. UpdateServiceConnection then starts an
 * UpdateServiceDownloadThread, whose callbacks return through DownloadCallbackAdapter as handler
 * messages. Each of those messages unbinds the service, and error and fallback also open the
 * market details page.
 */
package com.ss.android.update;

import java.util.List;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Message;

import com.smartupdate.aidl.remote.api.UpdateService;
import com.ss.android.common.util.Logger;
import com.ss.android.common.util.StringUtils;
import com.ss.android.newmedia.R;

public class PandaSpaceMarketUpdater extends MarketUpdater {

	
	final String appKey;
	private UpdateServiceConnection serviceConnection = null;
	final DownloadCallbackAdapter downloadListener;
	
	private PandaSpaceMarketUpdater(int marketId,
			Context context, String targetPackage, int updateType, String appKey) {
		super(marketId, context, "com.dragon.android.pandaspace", targetPackage, updateType);
		this.appKey = appKey;
		downloadListener = new DownloadCallbackAdapter(this);
	}
	
	private static String sAppKey = null;

	/**
	 * Returns null until setAppKey has stored a non-empty key; the key is copied into the
	 * instance, so later setAppKey calls leave existing updaters unchanged.
	 */
	static MarketUpdater createInstance(int marketId,
			Context context, String targetPackage, int updateType){
		return StringUtils.isEmpty(sAppKey) ?
				null : new PandaSpaceMarketUpdater(marketId, context, targetPackage, updateType, sAppKey);
	}
	
	private boolean hasService(final Context ctx, final String action) {
        boolean ok = false;

        try {
	        final PackageManager pm = ctx.getPackageManager();
			final Intent i = new Intent(action);
			final List<ResolveInfo> resolveIntentList = pm.queryIntentServices(i, 0);
			ok = (!resolveIntentList.isEmpty());
        } catch (Exception e) {
        }
		
		return ok;
	}
	
	/**
	 * tryNum counts attempts and travels in msg.arg1 of the delayed retry. Starting from 0,
	 * retries carry 1, 2 and 3, and the call that receives 3 opens the market if binding still
	 * fails. An existing connection not marked disconnected counts as bound without calling
	 * bindService.
	 */
	private void bindUpdateService(int tryNum){
		boolean bindOK = false;
		
		++tryNum;
		
		if(serviceConnection == null){
			serviceConnection = new UpdateServiceConnection(this);
		}else if(!serviceConnection.disconnected){
			bindOK = true;
		}
		
		if(!bindOK){
			try {
				final Intent intent = new Intent("com.nd.android.smartupdate.aidl.UpdateService");
				bindOK = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
			} catch (Exception e) {
				Logger.d("UpdatePluManager", "bind 91 UpdateService exception: " + e);
			}
		}
		
		// After a fresh bindService succeeds, service is usually still null here;
		// onServiceConnected starts the download once the binder arrives.
		if(bindOK){
			if(!serviceConnection.disconnected && serviceConnection.service != null){
				startDownload(serviceConnection.service);
			}
		}else if(tryNum > MAX_RETRY_COUNT){
			launchMarket();
		}else{
			final Message msgTryAgain = handler.obtainMessage(MSG_UPDATE_BIND_SERVICE);
			msgTryAgain.arg1 = tryNum;
			handler.sendMessageDelayed(msgTryAgain, 1500);
		}
	}
	
	private void unbindUpdateService(){
		if(serviceConnection != null){
			try{
				context.unbindService(serviceConnection);
				// Cleared only after a successful unbind, so the next bindUpdateService builds a
				// fresh connection.
				serviceConnection = null;
			}catch(Exception e){
			}
		}
	}
	
	public static void setAppKey(String appKey){
		sAppKey = appKey;
	}
	
	@Override
	public String getMarketName() {
		return context.getString(R.string.market_91);
	}
	
	@Override
	protected Intent buildMarketIntent(String pkgName, int type) {
		final String urlPrefix = "91market://details?id=";
		Uri uri = Uri.parse(urlPrefix + pkgName);
		final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		intent.putExtra("AUTODOWNLOAD", true);
		intent.putExtra("FROMUPDATE", true);
		
		return intent;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case MSG_UPDATE_BIND_SERVICE:
			bindUpdateService(msg.arg1);
			break;
		case MSG_UPDATE_DOWNLOAD_ERROR:
		case MSG_UPDATE_DOWNLOAD_FALLBACK:
			unbindUpdateService();
			openMarketDetail(context, targetPackage, updateType);
			break;
		case MSG_UPDATE_DOWNLOAD_BEGIN:
		case MSG_UPDATE_DOWNLOAD_END:
			unbindUpdateService();
			break;

		default:
			super.handleMessage(msg);
		}
	}
	
	void startDownload(UpdateService svc){
		(new UpdateServiceDownloadThread(this, svc)).start();
	}

	@Override
	protected void fallbackToMarket() {
		if(canBind && installStatus == 4){
			bindUpdateService(0);
		}else{
			launchMarket();
		}
	}
	
	@Override
	protected int checkInstallState() {
		int ok = 1;
		
		try {
			final PackageManager pm = context.getPackageManager();
			final PackageInfo pi = pm.getPackageInfo("com.dragon.android.pandaspace", PackageManager.GET_ACTIVITIES);
			
			if(pi == null)
				return ok;
			
			// Reaching here means the package is installed. Status 3 needs a versionCode of at
			// least 45, and 4 also needs the update service action to resolve; for example,
			// versionCode 44 gives 2. getPackageInfo throws for an absent package, so that case
			// returns 0 from the catch.
			ok = 2;
			
			if(pi.versionCode >= 45){
				ok = 3;
				if(hasService(context, "com.nd.android.smartupdate.aidl.UpdateService")){
					ok = 4;
				}
			}
		}catch(Exception e){
			ok = 0;
		}
		
		return ok;
	}
	
	private static final int MAX_RETRY_COUNT = 3;
	static final int MSG_UPDATE_BIND_SERVICE = 21;
	static final int MSG_UPDATE_DOWNLOAD_ERROR = 22;
	static final int MSG_UPDATE_DOWNLOAD_FALLBACK = 23;
	static final int MSG_UPDATE_DOWNLOAD_BEGIN = 24;
	static final int MSG_UPDATE_DOWNLOAD_END = 25;
}
