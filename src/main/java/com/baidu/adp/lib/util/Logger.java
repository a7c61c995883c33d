/*
 * Debug-only wrapper around android.util.Log under the tag "AdpLog". error, info and debug map to
 * levels 0, 2 and 3. log then finds the calling class and method from the stack trace and sends a
 * message prefixed with them to the matching Log call. When the app is not in debug mode, nothing
 * is printed and log returns -1.
 */
package com.baidu.adp.lib.util;

import android.util.Log;

import com.baidu.adp.base.AppConfig;

public class Logger {
	public static int error(String msg){
		return log(0, msg);
	}

	public static int debug(String msg){
		return log(3, msg);
	}
	
	public static int info(String msg){
		return log(2, msg);
	}
	
	/**
	 * Levels are 0 error, 1 warn, 2 info and 3 debug; any other value logs as verbose. The result
	 * is 0 when a caller frame was found and -1 otherwise.
	 */
	public static int log(int level, String msg){
		int result = -1;
		if(!isEnabled()){
			return result;
		}
		//取调用error、info或debug的那一层的类名和方法名
		StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
		// A caller that uses log directly has one less frame between it and index 4, so the class
		// and method taken come from one level further out than with the wrappers.
		if(stackTrace.length >= 5){
			StackTraceElement element3 = stackTrace[4];
			String methodName = element3.getMethodName();
			String className = element3.getClassName();
			if(level == 0){
				logError(className, methodName, msg);
			}else if(level == 1){
				logWarn(className, methodName, msg);
			}else if(level == 2){
				logInfo(className, methodName, msg);
			}else if(level == 3){
				logDebug(className, methodName, msg);
			}else{
				logVerbose(className, methodName, msg);
			}
			result = 0;
		}
		return result;
	}

	public static boolean isEnabled(){
		return AppConfig.getInstance().isDebugMode();
	}

	public static boolean isDebugEnabled(){
		return isEnabled();
	}
	
	public static void logError(String className, String methodName, String msg){
		String result = formatLog(className, methodName, msg);
		if(result != null){
			Log.e("AdpLog", result);
		}
	}
	
	public static void logWarn(String className, String methodName, String msg){
		String result = formatLog(className, methodName, msg);
		if(result != null){
			Log.w("AdpLog", result);
		}
	}
	
	public static void logInfo(String className, String methodName, String msg){
		String result = formatLog(className, methodName, msg);
		if(result != null){
			Log.i("AdpLog", result);
		}
	}
	
	public static void logDebug(String className, String methodName, String msg){
		String result = formatLog(className, methodName, msg);
		if(result != null){
			Log.d("AdpLog", result);
		}
	}
	
	public static void logVerbose(String className, String methodName, String msg){
		String result = formatLog(className, methodName, msg);
		if(result != null){
			Log.v("AdpLog", result);
		}
	}
	
	private static String formatLog(String className, String methodName, String msg){
		String result = null;
		// Debug mode is checked again here, so logError and the other public logX methods print
		// nothing outside debug mode, even when called directly.
		if(AppConfig.getInstance().isDebugMode()){
			// The output takes the form Foo:onCreate:message.
			StringBuffer sb = new StringBuffer(100);
			sb.append(className).append(":");
			sb.append(methodName).append(":");
			sb.append(msg);
			result = sb.toString();
		}
		return result;
	}
}
