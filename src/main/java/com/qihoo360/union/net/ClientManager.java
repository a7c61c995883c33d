/*
 * Lazily created singleton that keeps one NetworkClient in a WeakHashMap under the fixed key
 * "sdk". getClient returns the cached client when present and otherwise builds one with
 * NetworkClient.create from the given name.
 */
package com.qihoo360.union.net;

import java.util.WeakHashMap;

public class ClientManager {

	private static ClientManager instance;

	private WeakHashMap clientCache;

	private ClientManager() {
		synchronized (this) {
			clientCache = new WeakHashMap<String, NetworkClient>(2);
		}
	}

	public static ClientManager getInstance() {
		if (instance == null) {
			instance = new ClientManager();
		}
		return instance;
	}

	public synchronized NetworkClient getClient(String client) {
		NetworkClient c = null;
		// Lookup and store both use "sdk", not the argument, so later names get the first client.
		if (clientCache.containsKey("sdk")) {
			c = (NetworkClient) clientCache.get("sdk");
			if (c != null) {
				return c;
			}
		}

		c = NetworkClient.create(client);
		clientCache.put("sdk", c);
		return c;

	}
}
