// Stand-in for another program's activity hook: attaching does nothing here.
package com.launcher.hook;

import android.app.Activity;

public class ActivityHook {
    public static void attach(Activity activity) {
    }
}
