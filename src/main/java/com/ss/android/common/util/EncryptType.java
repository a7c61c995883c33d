package com.ss.android.common.util;

/**
 * How {@link NetworkUtils#postData} encodes the body on the wire; NONE sends it as given.
 */
public enum EncryptType {
    /**
     * The only value; postData sends every body unchanged.
     */
    NONE
}
