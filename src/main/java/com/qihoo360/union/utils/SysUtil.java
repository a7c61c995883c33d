/*
 * Static helpers that read device, network and package information from Android system services.
 * getDeviceId2 builds a device identifier by trying several sources in turn. It rejects empty
 * values and ones matching a list of patterns, and stores the winner in a file so later runs
 * return the same value. The network helpers combine ConnectivityManager and TelephonyManager
 * state into booleans or a type label, and the package helpers read the version name and
 * application meta-data.
 */
package com.qihoo360.union.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 系统信息读取类
 * 
 */
public class SysUtil {

	/**
	 * Filled on the first successful getDeviceId2 call, from the file or from the sources, and
	 * returned after that without touching disk.
	 */
	private static String cachedDeviceId = null;// 缓存设备ID
	/**
	 * Regular expressions matched against a whole candidate ID; any match makes isInvalidId reject
	 * it.
	 */
	private static String[] blockedIdPatterns = new String[] { "00000.*",
			"10000.*", ".*0000000000", "unknown", "9774d56d682e549c",
			"52443443484950", "739463", "0123456789.*", "004999010640000",
			"355195000000017", "001068000000006", "8552502717594321",
			"358673013795895", "355692547693084", "004400152020000",
			"113456798945455", "012379000772883", "111111111111119",
			"358701042909755", "358000043654134", "345630000000115",
			"356299046587760", "135790246811220" };

	/**
	 * 获取手机型号
	 * 
	 * @return
	 */
	public static String getModel() {
		return Build.MODEL;
	}

	/**
	 * 获取设备ID（优先Imei号）
	 * 
	 * @param context
	 * @return
	 */
	public synchronized static String getDeviceId2(Context context) {

		// The synchronized method and the static cache make the lookup happen once per process. An
		// exception anywhere below leaves the cache null, so this call returns an empty string and
		// the next call retries.
		if (cachedDeviceId == null) {

			File serialFile = new File(context.getFilesDir(), "DEVICE_ID");
			try {
				// An existing file wins over every live source, keeping the ID stable across
				// restarts even if the sources change.
				if (!serialFile.exists()) {
					String deviceId;
					TelephonyManager tm = (TelephonyManager) context
							.getSystemService(Context.TELEPHONY_SERVICE);

					try {
						deviceId = tm.getDeviceId();
					} catch (Exception e) {
						deviceId = null;
					}
					if (isInvalidId(context, deviceId)) {
						deviceId = readCpuSerial();
						if (deviceId != null) {
							deviceId = deviceId.toLowerCase();
						}
						if (isInvalidId(context, deviceId)) {
							deviceId = getSerialNumber();
							if (isInvalidId(context, deviceId)) {
								deviceId = getAndroidId(context);
								if (isInvalidId(context, deviceId)) {
									try {
										deviceId = getSubscriberId2(context);
									} catch (Exception e) {
										deviceId = null;
									}
									if (isInvalidId(context, deviceId)) {
										deviceId = getMacAddress(context);
										if (isInvalidId(context, deviceId)) {
											deviceId = "U"
													+ generateUuid();
										} else {
											deviceId = "M" + deviceId;
										}
									} else {
										deviceId = "I" + deviceId;
									}
								} else {
									deviceId = "A" + deviceId;
								}
							} else {
								deviceId = "S" + deviceId;
							}
						} else {
							deviceId = "C" + deviceId;
						}
					}

					cachedDeviceId = deviceId;
					writeDeviceIdFile(cachedDeviceId, serialFile);
				} else {
					cachedDeviceId = readDeviceIdFile(serialFile);
				}

			} catch (Exception e) {

			}

		}
		return cachedDeviceId == null ? "" : cachedDeviceId;
	}

	private static String readDeviceIdFile(File serialFile) throws IOException {
		RandomAccessFile f = new RandomAccessFile(serialFile, "r");
		// Reads the whole file as one string in the platform charset, the same charset
		// writeDeviceIdFile encodes with.
		byte[] bytes = new byte[(int) f.length()];
		f.readFully(bytes);
		f.close();
		return new String(bytes);
	}

	private static void writeDeviceIdFile(String cachedDeviceId, File serialFile)
			throws IOException {
		FileOutputStream out = new FileOutputStream(serialFile);
		if (cachedDeviceId != null) {
			out.write(cachedDeviceId.getBytes());
		} else {
			out.write("invalideid".getBytes());
		}
		out.close();
	}

	private static boolean isInvalidId(Context context, String deviceId) {
		boolean result = false;
		if (TextUtils.isEmpty(deviceId)) {
			result = true;
		} else {
			String pattern;
			// Each candidate must match a whole pattern, e.g. "0000012345" matches "00000.*" and
			// "abc0000000000" matches ".*0000000000".
			for (int i = 0; i < blockedIdPatterns.length; i++) {
				pattern = blockedIdPatterns[i];
				try {
					Pattern p = Pattern.compile(pattern);
					Matcher m = p.matcher(deviceId);
					if (m.matches()) {
						result = true;
						break;
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		return result;
	}

	/**
	 * 获取系统版本
	 * 
	 * @return
	 */
	public static String getOsVersion() {
		return Build.VERSION.RELEASE;
	}

	/**
	 * 获取IMSI串号
	 * 
	 * @param context
	 * @return
	 */
	public static String getSubscriberId2(Context context) {
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getSubscriberId();
	}

	/**
	 * Returns 32 lowercase hex digits with the hyphens removed, or null if generation fails.
	 */
	private static String generateUuid() {
		String result = null;
		try {
			result = UUID.randomUUID().toString();
			result = result.replaceAll("-", "").replace(":", "").toLowerCase();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 获知网络是否联通
	 * 
	 * @param context
	 *            the Context to use when getting the ConnectivityManager
	 * @return true if there is a network connection, false otherwise
	 */
	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager mgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (mgr == null) {
			Log.w("SysUtil", "couldn't get connectivity manager");
		} else {
			// True as soon as any network, of any type, reports CONNECTED.
			NetworkInfo[] info = mgr.getAllNetworkInfo();
			if (info != null) {
				for (NetworkInfo anInfo : info) {
					if (anInfo.getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Reads Build.SERIAL by reflection on API 9 and above; older levels return null.
	 */
	private static String getSerialNumber() {
		String result = null;
		try {
			if (Build.VERSION.SDK_INT >= 9) {
				Field localField = android.os.Build.class
						.getField("SERIAL");
				result = (String) localField
						.get(null);
				if (result != null) {
					result = result.toLowerCase();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 获知网络是否可用，2g、3g、wifi
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isOnline(Context context) {
		// Wi-Fi is checked first, so the mobile check only runs when Wi-Fi is down.
		return (isWifiConnected(context) || isMobileDataConnected(context));
	}

	private static String readCpuSerial() {
		String result = null;
		try {
			Process pp = Runtime.getRuntime().exec("cat /proc/cpuinfo");
			InputStreamReader ir = new InputStreamReader(pp.getInputStream());
			LineNumberReader input = new LineNumberReader(ir);
			String line;
			// Reads at most 99 lines of the command output and takes the first one that contains
			// serial and has a colon after position 0, e.g. "Serial : 1a2b3c" becomes "1a2b3c"
			// after trimming.
			int num = 1;
			while (num < 100) {
				line = input.readLine();
				if (line == null) {
					break;
				}
				line = line.toLowerCase();
				int indexSerial = line.indexOf("serial");
				int index = line.indexOf(":");
				if (indexSerial > -1 && index > 0) {
					result = line.substring(index + 1);
					break;
				}
				num++;
			}
			if (result != null) {

				result = result.trim();
			}

		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return result;
	}

	/**
	 * 获取网络连接类型：wifi、3g、2g
	 * 
	 * @param context
	 * @return
	 */
	public static String getNetworkType(Context context) {
		// Checks in order, so Wi-Fi wins over mobile; only UMTS is labelled 3g, any other active
		// mobile data is 2g, and null means none.
		String result = null;
		if (isWifiConnected(context)) {
			result = "wifi";
		} else if (is3gConnected(context)) {
			result = "3g";
		} else if (isMobileDataConnected(context)) {
			result = "2g";
		}
		return result;
	}

	/**
	 * 判断是否wifi连接
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isWifiConnected(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) StringUtils
				.getSystemService2(context, Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = connectivityManager
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (activeNetInfo != null) {
			return activeNetInfo.isConnected();
		}
		return false;
	}

	/**
	 * 判断是否移动数据连接
	 * 
	 * @param context
	 * @return
	 */
	private static boolean isMobileDataConnected(Context context) {
		TelephonyManager telephonyManager = (TelephonyManager) StringUtils
				.getSystemService2(context, Context.TELEPHONY_SERVICE);
		// DATA_CONNECTING and DATA_SUSPENDED also return true here.
		if (telephonyManager.getDataState() != TelephonyManager.DATA_DISCONNECTED) {
			return true;
		}
		return false;
	}

	/**
	 * 判断是否3g连接
	 * 
	 * @param context
	 * @return
	 */
	public static boolean is3gConnected(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) StringUtils
				.getSystemService2(context, Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = connectivityManager
				.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		// Other mobile subtypes return false even when connected.
		if (activeNetInfo != null
				&& activeNetInfo.getSubtype() == TelephonyManager.NETWORK_TYPE_UMTS) {
			return activeNetInfo.isConnected();
		}
		return false;
	}

	/**
	 * 网络运营商名称
	 * 
	 * @param context
	 * @return
	 */
	public static String getOperatorName(Context context) {
		String imsi = getSubscriberId2(context);
		String name = "CMCC";
		// Reads the two digits after the first three of the subscriber ID, e.g. "46001..." gives
		// "01" and so "CUC". A null, short or non-matching ID, or unlisted digits, fall back to
		// "CMCC".
		if (imsi != null && imsi.length() > 4 && imsi.startsWith("460")) {
			String operator = imsi.substring(3, 5);
			if (operator.startsWith("00") || operator.startsWith("02")
					|| operator.startsWith("07")) {
				name = "CMCC";
			} else if (operator.startsWith("01") || operator.startsWith("06")) {
				name = "CUC";
			} else if (operator.startsWith("03") || operator.startsWith("05")) {
				name = "CTM";
			}
		}

		return name;
	}

	/**
	 * 应用版本名
	 * 
	 * @param context
	 * @return
	 */
	public static String getAppVersionName(Context context) {
		String versionName = null;
		try {
			// 获取packagemanager的实例
			PackageManager packageManager = context.getPackageManager();
			// getPackageName()是当前应用的包名
			PackageInfo packInfo = packageManager.getPackageInfo(
					context.getPackageName(), 0);
			// Returns null when the package lookup fails.
			versionName = packInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}

	/**
	 * 应用的元数据
	 * 
	 * @param context
	 * @return
	 */
	public static Bundle getAppMetaData(Context context) {
		Bundle bundle = null;
		ApplicationInfo localApplicationInfo = null;
		try {
			localApplicationInfo = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException localNameNotFoundException) {

		}
		if (localApplicationInfo.metaData == null) {
			return bundle;
		}
		// Null when the manifest declares no meta-data.
		bundle = localApplicationInfo.metaData;
		return bundle;
	}

	/**
	 * 获取appKey，放在meta-data里
	 * 
	 * @param context
	 * @return
	 */
	public static String getAppKey(Context context) {
		Bundle metaData = getAppMetaData(context);
		// A missing app-key meta-data entry is reported to callers as a SecurityException rather
		// than a null.
		if (metaData == null || metaData.get("360UNION_APPKEY") == null) {
			throw new SecurityException("must set the appKey");
		}
		return metaData.get("360UNION_APPKEY").toString();
	}

	private static String getMacAddress(Context context) {
		String result = null;
		try {
			// 获取wifi管理器
			WifiManager wifiManager = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			// 获取wifi连接信息
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			// 如果不为空,取出mac地址
			if (wifiInfo != null) {
				result = wifiInfo.getMacAddress();
				if (result != null) {
					// Separators are removed and letters lower-cased so the ID is plain hex.
					result = result.replaceAll("-", "").replaceAll(":", "")
							.toLowerCase();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	private static String getAndroidId(Context context) {
		String result = null;
		try {
			// The Android ID is read only on API 8 and above, and is lower-cased like the other
			// sources.
			if (Build.VERSION.SDK_INT >= 8) {
				result = Settings.Secure.getString(context.getContentResolver(),
						Settings.Secure.ANDROID_ID);
				if (result != null) {
					result = result.toLowerCase();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

}
