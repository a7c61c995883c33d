// Stand-in for the 91 (PandaSpace) market's update-service AIDL stub.
package com.smartupdate.aidl.remote.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Unlike an AIDL-generated stub, this has no onTransact, so remote calls never arrive.
 */
public abstract class UpdateServiceStub extends Binder implements UpdateService {
    static final String DESCRIPTOR = "com.nd.android.smartupdate.aidl.UpdateService";

    public UpdateServiceStub() {
        attachInterface(this, DESCRIPTOR);
    }

    /**
     * The service behind a binder of this process; null for another process's binder, since the
     * stand-in has no proxy for the market's own service.
     */
    public static UpdateService asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof UpdateService ? (UpdateService) local : null;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
