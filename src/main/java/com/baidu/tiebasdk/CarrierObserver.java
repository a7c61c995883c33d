/*
 * Listens for changes at the URI it is registered on and tells NetWorkCore the APN changed;
 * onChange runs on the handler passed in.
 */
package com.baidu.tiebasdk;

import android.database.ContentObserver;
import android.os.Handler;

import com.baidu.tiebasdk.util.NetWorkCore;

class CarrierObserver extends ContentObserver {

    final TiebaSdkManager manager;

    /**
     * The handler picks the thread that receives onChange callbacks; init passes one bound to the
     * thread that registers the observer.
     */
    CarrierObserver(TiebaSdkManager manager, Handler mainThreadHandler) {
        super(mainThreadHandler);
        this.manager = manager;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        NetWorkCore.onApnChanged();

    }

}
