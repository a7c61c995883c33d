/*
 * Background thread that runs the update check and reports one of three outcomes to the settings
 * fragment's handler.
 */
package com.ss.android.gallery.base.activity;

import android.os.Message;

import com.ss.android.common.update.UpdateChecker;

class UpdateCheckThread extends Thread {
    final SettingFragment fragment;

    UpdateCheckThread(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        UpdateChecker checker = UpdateChecker.getInstance();
        // Message 1 when checkUpdate returns false, 2 when no update is found, and 3 carrying the
        // new version name as its obj.
        if (!checker.checkUpdate()) {
            fragment.handler.sendEmptyMessage(1);
        } else if (!checker.hasUpdate()) {
            fragment.handler.sendEmptyMessage(2);
        } else {
            String versionName = checker.getUpdateVersionName();
            Message msg = fragment.handler.obtainMessage(3, versionName);
            fragment.handler.sendMessage(msg);
        }
    }

}
