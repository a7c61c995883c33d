// Stand-in for the 91 (PandaSpace) market's update-service AIDL interface.
package com.smartupdate.aidl.remote.api;

import android.os.IInterface;
import android.os.RemoteException;

public interface UpdateService extends IInterface {
    /** Asks the market to download and install the newest build of packageName. */
    void requestUpdate(String packageName, UpdateCallbackStub callback) throws RemoteException;
}
