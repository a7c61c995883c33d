package com.baidu.tiebasdk.data;

/**
 * The text shown for a network error, read from the host's "neterror" string at start-up.
 */
public class NetErrorText {
    /**
     * Null until something assigns it, so readers must handle null.
     */
    public static String message;
}
