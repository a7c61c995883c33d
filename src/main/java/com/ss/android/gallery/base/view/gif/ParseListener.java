/*
 * Callback for a parse outcome: a success flag and an integer result code.
 */
package com.ss.android.gallery.base.view.gif;

public interface ParseListener {

    public void onParseResult(boolean success, int decodeResult);

}
