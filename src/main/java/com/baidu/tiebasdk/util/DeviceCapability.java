package com.baidu.tiebasdk.util;

import android.os.Build;

/**
 * Whether the device can run the SDK's ARM code.
 */
public class DeviceCapability {
    /**
     * True when the primary or the secondary ABI is an ARM one.
     */
    public static boolean detect() {
        return isArm(Build.CPU_ABI) || isArm(Build.CPU_ABI2);
    }

    private static boolean isArm(String abi) {
        // Lower-cased, so "armeabi-v7a" and "arm64-v8a" both count; a null ABI, as CPU_ABI2 can
        // be, is not ARM.
        return abi != null && abi.toLowerCase().startsWith("arm");
    }
}
