// Stand-in for the 91 (PandaSpace) market's update-callback AIDL stub.
package com.smartupdate.aidl.remote.api;

import android.os.Binder;
import android.os.RemoteException;

/**
 * Unlike AIDL stubs, remote calls never reach these methods.
 */
public abstract class UpdateCallbackStub extends Binder {
    public abstract void onDownloadBegin() throws RemoteException;

    public abstract void onProgress(long total) throws RemoteException;

    public abstract void onProgressChanged(long progress, long total) throws RemoteException;

    public abstract void onDownloadFallback() throws RemoteException;

    public abstract void onDownloadEnd() throws RemoteException;
}
