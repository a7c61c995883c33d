/*
 * Runs DeviceCapability detection on a background thread, then stores the result in
 * TiebaSdkManager.deviceSupported and wakes threads waiting on initLock.
 */
package com.baidu.tiebasdk;

import com.baidu.adp.lib.asyncTask.BdAsyncTask;
import com.baidu.tiebasdk.util.DeviceCapability;

class InitTask extends BdAsyncTask {

    @Override
    protected Object doInBackground(Object[] params) {
        // Forwards the untyped entry point to the String varargs overload below.
        return doInBackground((String[]) params);
    }

    protected String doInBackground(String... params) {
        synchronized (TiebaSdkManager.initLock) {
            TiebaSdkManager.deviceSupported = DeviceCapability.detect();
            TiebaSdkManager.initLock.notifyAll();
            return null;
        }
    }
}
