/*
 * Relays the remote update service's download callbacks into messages on the owning updater's
 * handler, so begin, fallback and end are handled by that updater on the main looper; progress
 * callbacks are received and dropped.
 */
package com.ss.android.update;

import com.smartupdate.aidl.remote.api.UpdateCallbackStub;

class DownloadCallbackAdapter extends UpdateCallbackStub {
	
	final PandaSpaceMarketUpdater owner;
	
	DownloadCallbackAdapter(PandaSpaceMarketUpdater owner){
		this.owner = owner;
	}

	@Override
	public void onDownloadBegin() {
		owner.handler.sendEmptyMessage(PandaSpaceMarketUpdater.MSG_UPDATE_DOWNLOAD_BEGIN);
	}

	@Override
	public void onProgress(long total) {
	}

	@Override
	public void onProgressChanged(long progress, long total) {
	}

	@Override
	public void onDownloadFallback() {
		owner.handler.sendEmptyMessage(PandaSpaceMarketUpdater.MSG_UPDATE_DOWNLOAD_FALLBACK);
	}

	@Override
	public void onDownloadEnd() {
		owner.handler.sendEmptyMessage(PandaSpaceMarketUpdater.MSG_UPDATE_DOWNLOAD_END);
	}
}
