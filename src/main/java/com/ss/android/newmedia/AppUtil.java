/*
 * Static helpers for network and UI code. They map request exceptions to numeric error codes and
 * message resources, resolve Uri paths, launch gallery and camera intents, open URLs, send ad
 * stats, and download images with per-URL retries and stats logging. The downloadImage overloads
 * funnel into the list-based version. getErrorCode, isNetworkError and getErrorMessageRes share
 * one set of codes. The only state is a static fallback context from setAppContext, which
 * downloadImage uses when it is given none.
 */
package com.ss.android.newmedia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.ss.android.common.util.CancelFlag;
import com.ss.android.common.util.DensityUtils;
import com.ss.android.common.util.ImageCallback;
import com.ss.android.common.util.Logger;
import com.ss.android.common.util.NetworkType;
import com.ss.android.common.util.NetworkUtils;
import com.ss.android.common.util.StringUtils;
import com.ss.android.common.log.AdsStatsLogger;
import com.ss.android.newmedia.app.AppLinkHandler;
import com.ss.android.newmedia.data.ImageListBuilder;
import com.ss.android.newmedia.data.ImageUrl;
import com.ss.android.sdk.model.Comment;

import java.io.File;
import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.apache.http.client.HttpResponseException;
import org.apache.http.conn.ConnectTimeoutException;

public class AppUtil {

	private static Context appContext = null;

	/**
	 * Codes: 13 for a connect timeout, 14 for a socket timeout, 19 for HTTP 503 and 16 for other
	 * HTTP statuses, 15 for other socket or I/O errors, and 18 for anything else. Both timeout
	 * types are IOExceptions, so they must be tested before the IOException branch.
	 */
	public static int getErrorCode(Context context, Throwable t) {
		int error = -1;
		if (t instanceof ConnectTimeoutException) {
			error = 13;
		} else if (t instanceof SocketTimeoutException) {
			error = 14;
		} else if (t instanceof HttpResponseException) {
			// HttpResponseException 是 IOException 的子类，需先判断
			int code = ((HttpResponseException) t).getStatusCode();
			if (code == 503) {
				error = 19;
			} else {
				error = 16;
			}
			Logger.warn("AppUtil", "server error: " + t);
		} else if (t instanceof SocketException) {
			Logger.debug("AppUtil", "api socket exception: " + t);
			error = 15;
		} else if (t instanceof IOException) {
			Logger.debug("AppUtil", "api io exception: " + t);
			error = 15;
		} else {
			error = 18;
			Logger.warn("AppUtil", "api exception: " + t);
		}
		if (context != null) {
			// Socket timeouts and I/O errors become 12 when there is no network; for example, a
			// SocketTimeoutException while offline gives 14 and then 12. A null context skips this
			// step.
			if ((error == 15 || error == 14)
					&& !NetworkUtils.isNetworkAvailable(context)) {
				error = 12;
			}
		}
		return error;
	}

	public static AlertDialog.Builder createAlertDialogBuilder(Context context, boolean night)
	{
		// API 11 and up gets HoneycombDialogBuilder, which takes night; older versions ignore
		// night.
		if (Build.VERSION.SDK_INT >= 11)
		{
			return new HoneycombDialogBuilder(context, night);
		}
		else
		{
			return new AlertDialog.Builder(context);
		}
	}

	public static String getPathFromUri(Context context, Uri uri) {
		if (uri == null)
			return null;

		String scheme = uri.getScheme();
		// No scheme or file: returns the path, and http: returns the whole URI string. content:
		// returns the _data column of the first row. Any other scheme, a failed query or an empty
		// cursor yields null.
		if (StringUtils.isEmpty(scheme) || "file".equals(scheme))
			return uri.getPath();
		else if ("http".equals(scheme))
			return uri.toString();
		else if ("content".equals(scheme)) {
			String[] filePathColumn = { "_data" };
			Cursor cursor = null;
			try {
				cursor = context.getContentResolver().query(uri,
						filePathColumn, null, null, null);
				if (cursor != null && cursor.moveToNext()) {
					int columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);
					return cursor.getString(columnIndex);
				}
			} catch (Exception e) {
			} finally {
				if (cursor != null)
					try {
						cursor.close();
					} catch (Exception e) {
					}
			}
		}
		return null;
	}

	/**
	 * Returns the source items whose id is not in base, in source order. Repeated ids within
	 * source are also dropped, because each kept id goes into the map: base ids {1,2} with source
	 * ids {2,3,3} give [3]. Both lists must hold Comment objects, and only the map keys matter.
	 */
	public static List subtractNewItems(List base,
			List source) {
		List newList = new ArrayList();
		if (source == null || source.isEmpty())
			return newList;

		if (base == null)
			base = new ArrayList();

		Object object = new Object();
		HashMap baseMap = new HashMap();
		for (Comment item : (List<Comment>) base) {
			baseMap.put(item.id, object);
		}

		for (Comment item : (List<Comment>) source) {
			if (!baseMap.containsKey(item.id)) {
				baseMap.put(item.id, object);
				newList.add(item);
			}
		}
		return newList;
	}

	public static void pickImageFromGallery(Activity context, Fragment fragment, int reqCode)
	{
		String status = Environment.getExternalStorageState();
		// Without mounted external storage, a toast is shown instead. A missing gallery app is
		// reported the same way through the caught exception.
		if (!Environment.MEDIA_MOUNTED.equals(status))
		{
			DensityUtils.showToast(context, R.string.photo_error_no_sdcard);
		}
		else
		{
			Intent intent = new Intent();
			intent.setType("image/*");
			intent.setAction(Intent.ACTION_GET_CONTENT);
			try
			{
				// Starting from the fragment sends the result to the fragment's onActivityResult
				// instead of the activity's.
				if (fragment != null) {
					fragment.startActivityForResult(intent, reqCode);
				} else {
					context.startActivityForResult(intent, reqCode);
				}
			} catch (Exception e) {
				DensityUtils.showToast(context, R.string.photo_error_no_gallery);
			}
		}
	}

	public static void captureImage(Activity context, Fragment fragment, int reqCode, String path, String file)
	{
		String status = Environment.getExternalStorageState();
		if (!Environment.MEDIA_MOUNTED.equals(status))
		{
			DensityUtils.showToast(context, R.string.photo_error_no_sdcard);
		}
		else
		{
			Intent intent = new Intent();
			intent = new Intent("android.media.action.IMAGE_CAPTURE");
			File filePath = new File(path);
			// The target folder is created if it is absent, so the camera app can write the output
			// file there.
			if (!filePath.exists())
				filePath.mkdirs();
			intent.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(new File(filePath, file)));
			try
			{
				if (fragment != null) {
					fragment.startActivityForResult(intent, reqCode);
				} else {
					context.startActivityForResult(intent, reqCode);
				}
			}
			catch (Exception e)
			{
				DensityUtils.showToast(context, R.string.photo_error_no_camera);
			}
		}
	}

	public static void setAppContext(Context appContext)
	{
		AppUtil.appContext = appContext;
	}

	/**
	 * Sends only when context is non-null, the network is available and the URL is non-empty;
	 * otherwise the stats are dropped silently.
	 */
	public static void reportAdsStats(String stats_url, Context context)
	{
		if(context == null)
			return;

		if(NetworkUtils.isNetworkAvailable(context))
		{
			if(!StringUtils.isEmpty(stats_url))
			{
				new StatsSendTask().execute(stats_url);
			}
		}
	}

	public static void openUrl(String url, String title, Context context, boolean exclude) {
		openUrl(url, title, context, exclude, null, null);
	}

	public static void openUrl(String url, String title, Context context, boolean adMonitor,
			String actions, List reportUrls)
	{
		openUrl(url, title, context, adMonitor, actions, reportUrls, true);
	}

	public static void openUrl(String url, String title, Context context, boolean adMonitor,
			String actions, List reportUrls, boolean sendReport)
	{
	    // On API 9 and up, AppLinkHandler gets the first chance, and if it reports the URL
	    // handled, no ACTION_VIEW intent starts. Failures to parse or launch are swallowed.
	    if(Build.VERSION.SDK_INT >= 9)
	    {
    		if(AppLinkHandler.handleUrl(url, title, adMonitor, context, actions, reportUrls, sendReport))
    		{
    			return;
    		}
	    }
	    
	    try
	    {
    		Uri uri = Uri.parse(url);
    		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    		context.startActivity(intent);
	    }
	    catch(Exception ex)
	    {
	    }
	}

	/**
	 * The offline code 12 is not included.
	 */
	public static boolean isNetworkError(int error)
	{
		return error == 13 ||
			error == 14 ||
			error == 15;
	}

	public static boolean downloadImage(Context context,
			int max_fail_count, String element, String big_url,
			String folder, String temp_prefix, String temp_suffix,
			ImageCallback callback, CancelFlag cancelFlag) {
		// temp_suffix doubles as finish_name.
		return downloadImage(context, max_fail_count, element, big_url, folder, temp_prefix, temp_suffix,
				callback, temp_suffix, cancelFlag);
	}

	public static boolean downloadImage(Context context,
			int max_fail_count, String element, String big_url,
			String folder, String temp_prefix, String temp_suffix,
			ImageCallback callback, String finish_name, CancelFlag cancelFlag) {
		// Expands element and big_url into an ImageUrl list.
		return downloadImage(context, max_fail_count, element, ImageListBuilder.build(element, big_url), folder, temp_prefix, temp_suffix,
				callback, finish_name, cancelFlag);
	}

	public static boolean downloadImage(Context context,
			int max_fail_count, String element, List big_url_list,
			String folder, String temp_prefix, String temp_suffix,
			ImageCallback callback, String finish_name, CancelFlag cancelFlag) {
		boolean download_succ = false;
		// A non-positive value is replaced with 10 * 1024 * 1024 before it reaches
		// NetworkUtils.downloadFile.
		if (max_fail_count <=0)
			max_fail_count = 10 * 1024 * 1024;

		if (big_url_list != null && ! big_url_list.isEmpty()) {
			// If the static context is also null, the network checks and network-type stats below
			// are skipped.
			if (context == null)
				context = appContext;
			int fail_count = 0;
			for (Object o : big_url_list) {
				if (o != null) {
					String big_url = ((ImageUrl)o).url;
					if (!StringUtils.isEmpty(big_url)) {
						// fail_count counts every non-empty URL attempted, not only failures, so
						// at most three URLs are tried. Null entries and empty URLs do not count.
						fail_count ++;
						//最多尝试3个有效地址
						if (fail_count > 3) {
							break;
						}
						if (Logger.isDebugEnabled())
							Logger.debug("AppUtil", "try image: " + element + " " + big_url);
						int[] file_length = new int[1];
						String[] etag = new String[1];
						long start = System.currentTimeMillis();
						try {
							//网络不可用时放弃下载
							if (context != null && ! NetworkUtils.isNetworkAvailable(context)) {
								break;
							}

		 					boolean success = NetworkUtils.downloadFile(max_fail_count, big_url, folder, temp_prefix, temp_suffix, callback, finish_name, cancelFlag, ((ImageUrl)o).extra, etag, file_length);
		 					long end = System.currentTimeMillis();
		 					// A true result ends the loop. A false result also ends it without
		 					// trying further URLs, and is logged with status 1 unless the cancel
		 					// flag was set.
		 					if (success) {
		 						//check image size
		 						try
			 					{
			 						// downloadFile leaves the finished file at folder/temp_suffix;
			 						// finish_name only tags the progress callbacks.
			 						File file = new File(folder, temp_suffix);
			 						if (file.isFile()) {
			 							// Downloaded bytes feed the shared hourly consumption
			 							// counter. The on-disk size also stands in for the length
			 							// when none was reported, provided it fits in an int.
			 							long file_size = file.length();
			 							if (file_size > 0) {
			 								AppContext.consumptionPerHour.addAndGet(file_size);
			 								if (file_length[0] <= 0 && file_size < Integer.MAX_VALUE) {
			 									file_length[0] = (int)file_size;
			 								}
			 							}
			 						}
			 					} catch (Exception e) {
			 					}
								AdsStatsLogger.logImageLoad(big_url, end - start, file_length[0], 200, etag[0]);
								AdsStatsLogger.onLoadSuccess();
								// With no context at all, success returns without the network-type
								// sample.
								if(context == null) {
									download_succ = true;
									break;
								}

								//网络类型统计，有30%的机率执行
								Random random = new Random();
								if(random.nextInt(10) < 3)
								{
									int network_id = NetworkUtils.getNetworkType(context).getValue();
									if(network_id != 0)
										AdsStatsLogger.logNetworkTime(big_url, network_id, end - start);
								}
			 					download_succ = true;
			 					break;
		 					} else {
		 						if (cancelFlag != null && cancelFlag.isCancelled()) {

		 						} else {
		 							AdsStatsLogger.logImageLoad(big_url, end - start, file_length[0], 1, etag[0]);
		 						}
		 						break;
		 					}
						} catch (final Throwable e) {
							long end = System.currentTimeMillis();
							int errorCode = NetworkUtils.getErrorStatus(e, etag);
							AdsStatsLogger.logImageLoad(big_url, end - start, file_length[0], errorCode, etag[0]);
							// Every listed type is an IOException, so any I/O failure moves on to
							// the next URL while the network is up. With no context or no network,
							// the loop stops, and any other Throwable is rethrown.
							boolean requestError = e instanceof SocketException ||
									e instanceof IOException || e instanceof SocketTimeoutException || e instanceof HttpResponseException;
							if (requestError){
								if(context == null)
									break;

				                AdsStatsLogger.onLoadFailure();
				                if(!NetworkUtils.isNetworkAvailable(context))
				                    break;

				                NetworkType networkType = NetworkUtils.getNetworkType(context);
				                // A null type and NONE are both logged as 0.
				                int networkTypeCode = (networkType == null || networkType == NetworkType.NONE) ? 0 : networkType.getValue();
				                AdsStatsLogger.logNetworkError(big_url, networkTypeCode, errorCode);
				                Logger.debug("AppUtil", "failed to load image: " + big_url + " " + e);
				                continue;
							}
							throw e;
						}
					}
				}
			}
		}

		return download_succ;
	}

	/**
	 * Codes without their own message, such as 18, fall through to the unknown-error string.
	 */
	public static int getErrorMessageRes(int errorCode) {
		int resId = 0;
		switch (errorCode) {
		case 13:
			resId = R.string.ss_error_connect_timeout;
			break;
		case 15:
			resId = R.string.ss_error_network_error;
			break;
		case 14:
			resId = R.string.ss_error_network_timeout;
			break;
		case 12:
			resId = R.string.ss_error_no_connections;
			break;
		case 16:
			resId = R.string.ss_error_server_error;
			break;
		case 19:
			resId = R.string.ss_error_service_unavailable;
			break;
		case 17:
			resId = R.string.ss_error_api_error;
			break;
		default:
			resId = R.string.ss_error_unknown;
			break;
		}
		return resId;
	}

	public static ProgressDialog createProgressDialog(Context context, boolean night) {
		// Same API 11 split as createAlertDialogBuilder; the plain ProgressDialog ignores night.
		if (Build.VERSION.SDK_INT >= 11) {
			return ProgressDialogFactory.create(context, night);
		} else {
			return new ProgressDialog(context);
		}
	}

	public static boolean isWeixinInstalled(Context pContext) {
		boolean has = false;
		try {
			// getPackageInfo throws when the package is absent, which leaves has false.
			PackageInfo packageInfo = pContext.getPackageManager().getPackageInfo("com.tencent.mm", 0);
			if (packageInfo != null) {
				has = true;
			}
		} catch (Exception e) {
			Logger.verbose("AppUtil", "check weixin install exceptin: " + e);
		}
		return has;
	}
}
