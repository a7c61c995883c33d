/*
 * Delivers UpdateCheckThread results to an UpdateCallback held only through a weak reference, so a
 * callback that has been collected receives nothing. Message 1015 calls onUpdateResult with true,
 * 0 and the map when the map is non-null. Message 1016 passes arg1 as the error code with a null
 * map. Other codes are ignored.
 */
package com.ss.android.sdk.app;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.Map;

public class WeakListenerHandler extends Handler
{
    WeakReference listenerRef;

    public WeakListenerHandler(UpdateCallback callback)
    {
        this.listenerRef = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message message)
    {
        if (message != null)
        {
            UpdateCallback callback = (UpdateCallback) this.listenerRef.get();
            if (callback != null)
            {
                switch (message.what)
                {
                    case 1015:
                        // A payload that is not a Map throws ClassCastException, which is caught
                        // so the message is dropped without a callback.
                        try
                        {
                            Map updates = (Map) message.obj;
                            if (updates != null)
                                callback.onUpdateResult(true, 0, updates);
                            break;
                        }
                        catch (Exception e)
                        {
                            break;
                        }
                    case 1016:
                        callback.onUpdateResult(false, message.arg1, null);
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
