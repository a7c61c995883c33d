package com.ss.android.newmedia;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * Makes progress dialogs with the holo dialog theme, dark in night mode.
 */
public class ProgressDialogFactory {

    public static ProgressDialog create(Context context, boolean night) {
        // The holo theme constants need API level 11. They match HoneycombDialogBuilder's choice.
        return new ProgressDialog(context, night ? AlertDialog.THEME_HOLO_DARK : AlertDialog.THEME_HOLO_LIGHT);
    }
}
