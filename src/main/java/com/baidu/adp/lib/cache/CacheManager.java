/*
 * Static front end that routes lookups to one store per cache type. Stores come from the installed
 * factory, are created on first use, and are kept in a SparseArray keyed by type. get only reads a
 * store, while getOrLoad also asks the store to load the uri asynchronously on a miss. setFactory
 * must be called first, because without a factory both lookups return null.
 */
package com.baidu.adp.lib.cache;

import android.content.Context;
import android.util.SparseArray;

import com.baidu.adp.lib.asyncTask.BdAsyncTask;

public class CacheManager {
	private static CacheFactory factory = null;
	private static SparseArray caches = null;
	
	/**
	 * Installs the source of stores; stores made by an earlier factory are dropped.
	 */
	public static void setFactory(CacheFactory cacheFactory){
		factory = cacheFactory;
		caches = null;
	}
	
	/**
	 * Builds the map on first use. A null store from the factory is put in the map, but
	 * SparseArray.get returns null for it, so the factory is asked again on the next call.
	 */
	private static CacheStore getCache(int cacheType){
		CacheStore tmp = null;
		if(caches == null){
			caches = new SparseArray();
		}
		tmp = (CacheStore)caches.get(cacheType);
		if(tmp == null){
			tmp = factory.getCache(cacheType);
			caches.put(cacheType, tmp);
		}
		return tmp;
	}
	
	public static Object get(String uri, int cacheType){
		Object object = null;
		// An empty uri or a missing factory returns null before any store is created.
		if(uri == null || uri.length() <= 0 || factory == null){
			return object;
		}
		CacheStore cache = getCache(cacheType);
		if(cache == null){
			return object;
		}
		Object tmp = cache.get(uri);
		if(tmp != null){
			object = tmp;
		}
		return object;
	}
	
	/**
	 * @param uri 资源地址
	 * @param cacheType 缓存类型
	 * @param callback
	 * @param context 用于取Android Context，可为Null
	 * @return Bitmap对象是从缓存中拿的则返回，如果没有则返回Null，异步加载做完后通过callback回调
	 */
	public static Object getOrLoad(String uri, int cacheType, CacheCallback callback, CacheContext context){
		Object object = null;
		if(factory == null){
			return object;
		}
		CacheStore cache = CacheManager.getCache(cacheType);
		if(cache == null){
			return object;
		}
		Object tmp = cache.get(uri);
		if(tmp != null){
			object = tmp;
		}else{
			// No new load is queued while searchTask finds a task for this uri, so repeated draws
			// of the same image do not start duplicate loads.
			BdAsyncTask task = BdAsyncTask.searchTask(uri);
			if(task==null){
				String requester = null;
				if(context!=null){
					Context ctx = context.getContext();
					if(ctx!=null){
						// The requester is the runtime class name of the Context, for example the
						// activity class. It stays null when no context or inner Context is given.
						requester = ctx.getClass().getName();
					}
				}
				cache.put(uri, requester, callback, context); //异步重新加载
			}
		}
		return object;
	}
}
