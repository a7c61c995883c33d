package com.ss.android.gallery.base.view.gif;

/**
 * Debug switch of the gif screens and the count of decoders made since the last reset.
 */
public class GifConfig {
    public static boolean debug = false;
    /**
     * Each GifDecoder takes the current value as its log id, then increments it.
     */
    public static int counter = 0;
}
