package com.ss.android.common.util;

import java.security.MessageDigest;

/**
 * Cache keys: the lower-case hex MD5 of a URL. Every image cache names its files by this key.
 */
public final class HashUtils {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private HashUtils() {
    }

    /** Returns null for a null or empty string. */
    public static String hash(String s) {
        if (s == null || s.length() == 0) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            // 16 MD5 bytes give 32 hex characters.
            char[] out = new char[digest.length * 2];
            for (int i = 0; i < digest.length; i++) {
                // The mask drops the sign bits a negative byte brings after the shift; byte 0xF3
                // gives "f3".
                out[i * 2] = HEX[(digest[i] >> 4) & 0x0f];
                out[i * 2 + 1] = HEX[digest[i] & 0x0f];
            }
            return new String(out);
        } catch (Exception e) {
            // MD5 and UTF-8 are always present on Android.
            return null;
        }
    }
}
