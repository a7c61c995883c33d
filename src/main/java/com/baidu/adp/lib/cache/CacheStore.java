package com.baidu.adp.lib.cache;

/**
 * A store answers synchronously from memory with get and loads asynchronously through put,
 * reporting via the callback.
 */
public interface CacheStore {
	public Object get(String uri);
	
	/**
	 * 通知cache去取数据
	 * @param uri 资源地址
	 * @param requester 谁要访问该资源，也可以为null 
	 * @param callback 在cache取完数据后回调
	 * @param cacheContext
	 */
	public void put(String uri, String requester, CacheCallback callback, CacheContext cacheContext);
}
