/*
 * Wraps an optional Android Context that is passed along with a cache load request.
 */
package com.baidu.adp.lib.cache;

import android.content.Context;

public class CacheContext {
	private Context context;

	public Context getContext() {
		return context;
	}
}
