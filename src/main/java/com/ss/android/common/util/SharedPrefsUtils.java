/*
 * Commits SharedPreferences edits in the background through one static helper that skips a null
 * editor; the class cannot be instantiated.
 */
package com.ss.android.common.util;

import android.content.SharedPreferences;

public final class SharedPrefsUtils {

    private SharedPrefsUtils() {
    }

    /** Saves the edits in the background. */
    public static void apply(SharedPreferences.Editor editor) {
        if (editor != null) {
            editor.apply();
        }
    }
}
