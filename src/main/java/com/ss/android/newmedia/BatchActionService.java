/*
 * Started, non-bindable service that runs at most one BatchSyncThread at a time. Each start
 * command creates the worker only if none exists. requestStop reaches the live service through the
 * weak static reference set in onCreate, cancels the worker and stops the service. onDestroy
 * cancels the worker and sets destroyed, so that a later stopWorker skips stopSelf.
 */
package com.ss.android.newmedia;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.ss.android.common.activity.CreateHandler;
import com.ss.android.common.activity.HookRegistry;

import java.lang.ref.WeakReference;

public class BatchActionService extends Service {
	/**
	 * A weak reference, so this static field does not keep a destroyed service reachable.
	 * requestStop does nothing once it is cleared.
	 */
	static WeakReference instance;
	
	AppContext appData;
	BatchSyncThread actionThread;
	boolean destroyed = false;
	
	public static void requestStop() {
		BatchActionService service = null;
		
		if (instance != null)
			service = (BatchActionService)instance.get();
		
		if (service != null)
			service.stopWorker();
	}
	
	private void startWorker() {
        // Repeated start commands reuse the running worker instead of starting a second thread.
        if (actionThread == null) {
                actionThread = new BatchSyncThread(this, this);
                actionThread.start();
        }
	}
	
	private void stopWorker() {
		if (actionThread != null) {
			actionThread.cancel();
			actionThread = null;
		}
		
        if (!destroyed) {
                stopSelf();
        }
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not supported; any bind attempt throws.
		throw new UnsupportedOperationException();
	}
	
	@Override
	public void onCreate() {
        instance = new WeakReference(this);
        
        appData = AppContext.getInstance();
        CreateHandler ch = HookRegistry.getCreateHandler();
        if (ch != null)
        	ch.onServiceCreate(this);
	}

	@Override
	public void onDestroy() {
        if (actionThread != null) {
            actionThread.cancel();
            actionThread = null;
    }
    destroyed = true;	
	}

	@Override
	public void onStart(Intent intent, int startId) {
		startWorker();    
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
        startWorker();
        // START_NOT_STICKY means the system does not restart the service after killing it unless
        // new start intents are pending.
        return START_NOT_STICKY;
	}
}
