package com.ss.android.newmedia;

import android.app.AlertDialog;
import android.content.Context;

/**
 * An AlertDialog builder with the holo dialog theme, dark in night mode.
 */
public class HoneycombDialogBuilder extends AlertDialog.Builder {

    public HoneycombDialogBuilder(Context context, boolean night) {
        // The theme constructor and these holo themes need API level 11.
        super(context, night ? AlertDialog.THEME_HOLO_DARK : AlertDialog.THEME_HOLO_LIGHT);
    }
}
