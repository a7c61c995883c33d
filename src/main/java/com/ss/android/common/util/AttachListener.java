/*
 * Declares one callback, onAttach, taking no arguments, returning nothing.
 */
package com.ss.android.common.util;

public interface AttachListener {

    void onAttach();
}
