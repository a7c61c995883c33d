/*
 * Turns text or bytes into lower-case hex digests. The String form hashes its UTF-8 bytes with
 * MD5, and the keyed form runs HMAC-MD5 using the UTF-8 bytes of the key. A missing algorithm or
 * charset surfaces as an IllegalStateException rather than a checked exception.
 */
package com.qihoo360.union.codec;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * One-way digests as lower-case hex, used to compare package signatures: MD5 of text or bytes, and
 * HMAC-MD5 under a key. Nothing here can be turned back into its input.
 */
public class StringEncoder {

    public static String encode(String input) {
        return encodeBytes(utf8(input));
    }

    public static String encodeBytes(byte[] input) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(input));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String encode(String input, String key) {
        try {
            Mac mac = Mac.getInstance("HmacMD5");
            mac.init(new SecretKeySpec(utf8(key), "HmacMD5"));
            return hex(mac.doFinal(utf8(input)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] utf8(String s) {
        try {
            return s.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Each byte gives two digits, high nibble first; masking with 0xf drops sign
            // extension, so byte -1 gives "ff" and 0x0a gives "0a", and every digest is twice its
            // byte length (32 characters for MD5).
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }
}
