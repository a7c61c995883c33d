/*
 * Copies plain text to the system clipboard, picking the clipboard class by the running platform
 * version.
 */
package com.ss.android.common.util;

import android.content.ClipData;
import android.content.Context;
import android.os.Build;

public final class ClipboardUtils {

    private ClipboardUtils() {
    }

    /** Puts plain text on the clipboard; the label names it where the platform shows one (API 11+). */
    @SuppressWarnings("deprecation")
    public static void copyText(Context context, String label, String text) {
        // A null context makes the call a silent no-op.
        if (context == null) {
            return;
        }
        // From API 11 the clip carries the label; older platforms use the text-only clipboard, so
        // the label is dropped there.
        if (Build.VERSION.SDK_INT >= 11) {
            android.content.ClipboardManager clipboard =
                    (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
        } else {
            android.text.ClipboardManager clipboard =
                    (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(text);
        }
    }
}
