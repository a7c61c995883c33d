/*
 * Runs the update service's request for the owner's target package off the main thread, with
 * downloadListener receiving the callbacks. Any Throwable is logged and sent as
 * MSG_UPDATE_DOWNLOAD_ERROR, so the owner unbinds and opens the market page.
 */
package com.ss.android.update;

import com.smartupdate.aidl.remote.api.UpdateService;
import com.ss.android.common.util.Logger;

class UpdateServiceDownloadThread extends Thread{
	
	final PandaSpaceMarketUpdater owner;
	final UpdateService request;
	
	UpdateServiceDownloadThread(PandaSpaceMarketUpdater owner, UpdateService request){
		this.owner = owner;
		this.request = request;
	}
	
	@Override
	public void run() {
		try{
			request.requestUpdate(owner.targetPackage, owner.downloadListener);			
		}catch(Throwable e){
			Logger.d("UpdatePluManager", "request 91 UpdateService download exception: " + e);
			owner.handler.sendEmptyMessage(PandaSpaceMarketUpdater.MSG_UPDATE_DOWNLOAD_ERROR);
		}
	}
}
