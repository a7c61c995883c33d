package com.baidu.adp.widget.image;

import com.baidu.adp.lib.cache.CacheCallback;

/**
 * Holds the view so a finished load can reach it.
 */
class AsyncImageCallback implements CacheCallback {
	final AsyncImageView view;
	AsyncImageCallback(AsyncImageView view) {
		this.view = view;
	}

	/**
	 * Redraws the view when the loaded uri is still the one it shows; the store holds the result,
	 * so onDraw picks it up.
	 */
	public void onLoaded(Object resource, String uri) {
		if (resource != null && uri != null && uri.equals(view.getTag())) {
			view.invalidate();
		}
	}
}
