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
}
