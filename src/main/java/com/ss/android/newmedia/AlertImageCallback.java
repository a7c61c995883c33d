/*
 * Checks whether an alert's image is already in the owner's bitmap cache and downloads it there if
 * not, recording the outcome through setImageLoaded. When loading finishes, the flag is copied
 * onto the alert with the same id in the owner's queue, which AlertManager reads before it shows
 * an alert.
 */
package com.ss.android.newmedia;

import com.ss.android.common.loader.LoaderCallback;
import com.ss.android.common.util.HashUtils;
import com.ss.android.common.util.Logger;
import com.ss.android.newmedia.data.AlertItem;

import java.util.List;
import java.util.Set;

class AlertImageCallback implements LoaderCallback<String, AlertItem, Void, Void, AlertItem> {

	final AlertManager owner;

	AlertImageCallback(AlertManager owner){
		this.owner = owner;
	}

	@Override
	public AlertItem doInBackground(String key, AlertItem param,
			Void localData) {
		if (param == null){
			return null;
		}
		String imagePath = param.getImageUrl();
		// The cache file name is the hash of the image URL, so the same URL maps to the same
		// cached file.
		String imageName = HashUtils.hash(imagePath);
		boolean downloaded = owner.imageCache.isCached(imageName);
		if (downloaded){
			param.setImageLoaded(true);
		}else{
			param.setImageLoaded(false);
			try {
				// An exception leaves downloaded at its cached-check value of false, so the alert
				// is marked not loaded.
				downloaded = AppUtil.downloadImage(owner.context, -1, imagePath, (String) null, owner.imageCache.getImageDir(imageName), null, imageName, null, null, owner.cancelFlag);
			} catch (Throwable e) {
				Logger.verbose("AlertManager", "download alert image error:" + e);
			}
			param.setImageLoaded(downloaded);
		}

		return param;
	}

	@Override
	public void onLoaded(String key, AlertItem param, Void localData,
			Set<Void> callers, AlertItem newData) {
		if (param == null){
			return;
		}

		// Only the first queued item with a matching id is updated.
		for (AlertItem item: (List<AlertItem>) owner.alerts){
			if (item != null){
				if (item.getId() == newData.getId()){
					item.setImageLoaded(newData.isImageLoaded());
					break;
				}
			}
		}
	}
}
