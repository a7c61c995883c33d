/*
 * Rejects Binder callers whose signing hash does not match a supplied key. checkCaller skips the
 * check inside the union's own package. Otherwise enforceCaller lists the packages of the calling
 * uid and throws SecurityException unless one of them passes isCallerAllowed. isCallerAllowed
 * compares the key with the encoded result of getSignatureHash.
 */
package com.qihoo360.union.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Binder;
import android.text.TextUtils;

public class SignatureUtils {

    public static void checkCaller(Context context, String methodName, String opKey) {
        // 联盟自身进程不做校验，其它进程校验调用方签名
        if (!context.getPackageName().equals("com.example.qihoo360.union")) {
            enforceCaller(methodName, context.getPackageManager(), opKey);
        }
    }
    
    private static void enforceCaller(String methodName, PackageManager pm, String opKey) {
    	// Outside a Binder call this is the process's own uid.
    	final int uid = Binder.getCallingUid();
    	final String packages[] = pm.getPackagesForUid(uid);
    	if ((packages == null) || (packages.length <= 0)) {
    		throw new SecurityException("Permission denied: invoke this method of the " + methodName + ".");
    	}
    	final int len = packages.length;
    	for (int i = 0; i < len; i++) {
    		if (isCallerAllowed(pm, packages[i], opKey)) {
    			return;
    		}
    	}
    	throw new SecurityException("Permission denied: invoke this method of the " + methodName + ".");
    }

    private static boolean isCallerAllowed(PackageManager pm, String packageName, String opKey) {
        String str = getSignatureHash(pm, packageName);
        // An empty hash or an empty key always fails.
        if (!TextUtils.isEmpty(str) && 
        		!TextUtils.isEmpty(opKey) && 
        		opKey.equals(StringUtils.encode(str))) {
            return true;
        }
        return false;
    }
    
    public static String getSignatureHash(PackageManager pm, String packageName) {
		try {
			PackageInfo pi = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
			Signature[] ss = pi.signatures;
			if (ss != null && ss.length > 0) {
				// Only the first signature whose encoded bytes are non-empty is used, combined
				// with the package name.
				for (Signature s : ss) {
					byte[] signBytes = s.toByteArray();
					String signHash = StringUtils.encodeBytes(signBytes);
					
					if (!TextUtils.isEmpty(signHash)) {
						signHash = signHash + packageName;
						
						return StringUtils.encodeWithKey(signHash, "SIGNATURE_KEY_PLACEHOLDER");
					}
				}
			}
		} catch (Exception e) {
			// ignore
		}
		
		return null;
	}
    
    public static String getPattern() {
    	return "bile%";
    }
    
}
