package com.ss.android.update;

import java.util.List;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.Message;

import com.ss.android.common.analytics.EventLogger;
import com.ss.android.common.util.DownloadHandler;
import com.ss.android.common.util.Logger;
import com.ss.android.common.util.MessageCallback;

public abstract class MarketUpdater implements MessageCallback {
	
	static final int MSG_MARKET_INSTALL_COMPLETE = 11;
	
	protected final int updateType;
	protected final Context context;
	protected final String targetPackage;
	protected final String marketPackage;
	public final int marketId;
	
	protected PackageAddedReceiver receiver = null;
	/**
	 * Cached result of checkInstallState. 0 means not checked yet or the check failed, so
	 * getStatus re-runs the check for as long as it stays 0.
	 */
	protected int installStatus = 0;
	protected boolean canBind = false;
	/**
	 * Built on the main looper with this object as callback, so messages posted from the receiver
	 * or from worker threads are delivered on the main thread.
	 */
	protected DownloadHandler handler = new DownloadHandler(Looper.getMainLooper(), this);
	
	protected MarketUpdater(int marketId, Context context, String marketPackage, String targetPackage, int updateType){
		this.marketId = marketId;
		this.context = context.getApplicationContext();
		this.marketPackage = marketPackage;
		this.targetPackage = targetPackage;
		this.updateType = updateType;
	}
	
	public void startUpdate(){
		fallbackToMarket();
	}
	
	public int getStatus(boolean flush){
		if(flush || installStatus == 0){
			installStatus = checkInstallState();
		}
		return installStatus;
	}
	
	public String getMarketName() {
		return "";
	}
	
	public void launchMarket(){
		openMarketDetail(context, targetPackage, updateType);
	}
	
	public void registerInstallReceiver(){
		if(null == receiver){
			// The receiver watches marketPackage, not targetPackage, so it fires when the market
			// app itself is installed. Repeated calls do nothing until unregister has cleared the
			// receiver.
			receiver = new PackageAddedReceiver(marketPackage, handler);

			IntentFilter f = new IntentFilter();
			f.addAction(Intent.ACTION_PACKAGE_ADDED);
			f.addDataScheme("package");
			context.registerReceiver(receiver, f);
		}
	}
	
	void unregister(Context context){
		if(null != receiver){
			try {
				context.unregisterReceiver(receiver);
				receiver = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	protected void fallbackToMarket(){
		launchMarket();
	}
	
	protected int checkInstallState(){
		int state = 0;

		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo info = null;
			try{
				info = pm.getPackageInfo(marketPackage, 0);
			}catch(Exception e){
				Logger.d("UpdatePluManager", "exception: " + e);
			}
			// getPackageInfo throws when the package is absent, and the inner catch turns that
			// into info == null, giving 1; an installed market gives 3.
			state = (null == info) ? 1 : 3;
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return state;
	}
	
	protected abstract Intent buildMarketIntent(String pkgName, int type);
    
    public static boolean isIntentResolvable(Context cxt, final Intent i){
		boolean available = false;
		
		PackageManager pm = cxt.getPackageManager();
		try{
			List<ResolveInfo> resolveIntentList = pm.queryIntentActivities(i, 0);
			available = (!resolveIntentList.isEmpty());
		}catch(Exception e){
			
		}
		
		return available;
    }
    
    protected void openMarketDetail(Context context, String pkgName, int type) {
    	try {
    		Intent intent = buildMarketIntent(pkgName, type);
    		if(null != intent){
    			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    		}

    		if(isIntentResolvable(context, intent)){
    			context.startActivity(intent);
    		}else{
    			String url = "market://details?id=" + pkgName;
    			Uri uri = Uri.parse(url);
    			intent = new Intent(Intent.ACTION_VIEW, uri);
    			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    			context.startActivity(intent);
    		}
		} catch (Exception e) {
			Logger.d("UpdatePluManager", "exception: " + e);
		}
    }
    
    @Override
    public void handleMessage(Message msg) {
		switch(msg.what){
		// Sent by PackageAddedReceiver once the market package is installed. The receiver is
		// dropped, the install is logged with marketId, and fallbackToMarket resumes the update.
		case MSG_MARKET_INSTALL_COMPLETE:
			unregister(context);
			EventLogger.logEvent(context, "market_update", "installed_market_" + marketId);
			fallbackToMarket();
			break;
		};
	}
}
