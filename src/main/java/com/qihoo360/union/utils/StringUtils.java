/*
 * Static helpers for formatting, text encoding, HTTP bodies, package lists, lenient number parsing
 * and APK installs. The encode methods wrap StringEncoder and turn null input into an empty string
 * instead of calling it.
 */
package com.qihoo360.union.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ParseException;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;

import com.qihoo360.union.codec.StringEncoder;

public class StringUtils {
	
	public static Object getSystemService2(Context context, String serviceName) {
		// Goes through the application context rather than the one passed in.
		return context.getApplicationContext().getSystemService(serviceName);
	}

	/*
	* 将文件大小显示为最符合的大小单位
	*/
	public static String formatSize(long fileS) {
		// DecimalFormat rounds half-even: 1536 bytes gives 2K, and 5,000,000 bytes gives 4.77M.
		DecimalFormat df = new DecimalFormat("##0");
		String fileSizeString;
		if (fileS < 0x100000) { //1024*1024 = 1048576
			fileSizeString = df.format(fileS / 1024.0F) + "K";
		} else if (fileS < 0x40000000) { // 1024*1024*1024=1073741824
			df = new DecimalFormat("###0.##");
			fileSizeString = df.format(fileS / 1048576.0F) + "M";
		} else {
			df = new DecimalFormat("#######0.##");
			fileSizeString = df.format(fileS / 1073741824.0F) + "G";
		}
		return fileSizeString;
	}

	public static String getDownloadCountText(Context context, int count) {
		// The format argument is count / 10000 + 1 as a float, so 25000 gives 3.5.
		return context.getString(context.getResources().getIdentifier("qihoo_download_10_thousand", "string", context.getPackageName()), count / 10000.0f + 1);
	}

	public static String encodeWithKey(String input, String key) {
		return StringEncoder.encode(input, key);
	}

	public static String encode(String input) {
		if (input == null)
			return "";
		return StringEncoder.encode(input);
	}

	public static String encodeBytes(byte[] input) {
		if (input == null)
			return "";
		return StringEncoder.encodeBytes(input);
	}

	public static String toUtf8String(byte input[]) {
		if (input == null)
			return "";
		return decodeUtf8(input, 0, input.length);
	}

	public static String decodeUtf8(byte[] input, int offset, int length) {
		String ret = "";
		try {
			if (input == null)
				return "";
			// Offsets outside the array throw; only a missing charset is caught, and the Java
			// platform always supports UTF-8.
			ret = new String(input, offset, length, "UTF-8");
		} catch (java.io.UnsupportedEncodingException e) {
		}
		return ret;
	}

	/**
	 * Null when there is no entity or reading it fails.
	 */
	public static String getStringResponse(HttpResponse resp, Context ctx) {
		String ret = null;
		if (resp.getEntity() != null) {
			try {
				// Without a charset on the entity, EntityUtils decodes as ISO-8859-1.
				ret = EntityUtils.toString(resp.getEntity());
			} catch (ParseException e) {
				Log.d("Utils", "getStringResponse meet ParseException", e);
			} catch (IOException e) {
				Log.d("Utils", "getStringResponse meet IOException", e);
			}
		}
		return ret;
	}
	
	@SuppressWarnings("rawtypes")
	public static List getNonSystemPackages(Context ctx) {
		// Keeps packages without FLAG_SYSTEM, then always appends the union package name and its
		// variants suffixed 1 to 19, installed or not.
		List<PackageInfo> pkgs = ctx.getPackageManager().getInstalledPackages(0);
		List<String> nsPkgs = new ArrayList<String>();
		for (PackageInfo pkg : pkgs) {
			if ((pkg.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
				nsPkgs.add(pkg.packageName);
			}
		}
		nsPkgs.add("com.example.qihoo360.union");
		for (int i = 1; i < 20; ++i) { 
			nsPkgs.add("com.example.qihoo360.union" + i);
		}
		return nsPkgs;
	}
	
	public static String encodeChineseChars(String str) {
		// Only runs of characters from U+4E00 to U+9FA5 are percent-encoded as UTF-8, so a中b
		// becomes a%E4%B8%ADb.
		Pattern pattern = Pattern.compile("([\u4e00-\u9fa5]+)");
		Matcher matcher = pattern.matcher(str);
		StringBuffer sb = new StringBuffer();
		while (matcher.find()) {
			try {
				/*
				 * 此处重点说明下URLEncoder.encode()方法有两个参数的方法 第一个参数是要进行UTF-8编码的字符串。
				 * 第二个参数是使用的编码集 不带编码集的那个方法对中文都进行了编码
				 */
				matcher.appendReplacement(sb,
						URLEncoder.encode(matcher.group(), "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		matcher.appendTail(sb);
		return sb.toString();
	}
	
	// 将字符串中的空格替换为%20
	public static String encodeSpaces(String str) {
		// Each space is replaced on its own, so two spaces give %20%20.
		Pattern pattern = Pattern.compile("([ ])");
		Matcher matcher = pattern.matcher(str);
		StringBuffer sb = new StringBuffer();
		while (matcher.find()) {
			matcher.appendReplacement(sb, "%20");
		}
		matcher.appendTail(sb);
		return sb.toString();
	}
	
	/**
	 * Null or non-numeric text, including overflow, yields 0; loadCachedBitmap treats that 0 as no
	 * expiry.
	 */
	public static long parseLongSafe(String str) {
		long ret = 0;
		if (str != null) {
            try {
                ret = Long.parseLong(str.trim());
            } catch (NumberFormatException ex) {

            }
        }
        return ret;
    }
	
	public static int parseIntSafe(String str) {
		int ret = 0;

		// Empty text, non-numeric text and values outside the int range all yield 0.
		if (!TextUtils.isEmpty(str)) {
			try {
				ret = Integer.parseInt(str.trim(), 10);
			} catch (NumberFormatException ex) {

			}
		}
		return ret;
	}
	
	//尝试着安装，我们在本地下载apk
	public static void installApk(Context context, String filePath) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.fromFile(new File(filePath)),
					"application/vnd.android.package-archive");
			// Needed when the context is not an Activity; any failure is printed and ignored.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
    
}
