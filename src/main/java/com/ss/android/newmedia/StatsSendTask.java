/*
 * Sends one ad statistics GET request on an AsyncTask background thread and retries on timeouts.
 */
package com.ss.android.newmedia;

import android.os.AsyncTask;

import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;

import com.ss.android.common.util.Logger;
import com.ss.android.common.util.NetworkUtils;

import org.apache.http.conn.ConnectTimeoutException;

class StatsSendTask extends AsyncTask<String, Void, Integer> {

	/**
	 * Only the first URL is requested. A connect or socket timeout triggers a retry, for two
	 * attempts in all, while any other exception stops at once. Every path returns 0.
	 */
	protected Integer sendStatsRequest(String... stats_urls) {
		if (null == stats_urls || stats_urls.length <= 0)
			return 0;

		for (int i = 0; i < 2; i++)
		{
			HttpURLConnection conn = null;
			try
			{
				NetworkUtils.executeGet(40960, stats_urls[0], false,
						false);
				return 0;
			} catch (final Exception e) {
				Logger.verbose("AdsStats", "error=" + e.toString());
				// 超时则重试
				if ((e instanceof ConnectTimeoutException) || (e instanceof SocketTimeoutException))
				{
					continue;
				}

				return 0;
			}
			finally
			{
				if (conn != null)
					conn.disconnect();
			}
		}

		return 0;
	}

	@Override
	protected Integer doInBackground(String ... params) {
		return sendStatsRequest(params);
	}
}
