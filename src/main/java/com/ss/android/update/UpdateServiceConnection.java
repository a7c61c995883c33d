/*
 * ServiceConnection for the update service. On connect it wraps the binder and starts the owner's
 * download at once; on disconnect it clears service and sets disconnected, which bindUpdateService
 * reads. Nothing resets disconnected, so a dropped connection stays marked.
 */
package com.ss.android.update;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.smartupdate.aidl.remote.api.UpdateService;
import com.smartupdate.aidl.remote.api.UpdateServiceStub;

class UpdateServiceConnection implements ServiceConnection {

	final PandaSpaceMarketUpdater owner;
	UpdateService service;
	boolean disconnected;
	
	UpdateServiceConnection(PandaSpaceMarketUpdater owner){
		this.owner = owner;
		service = null;
		disconnected = false;
	}
	
	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		this.service = UpdateServiceStub.asInterface(service);
		owner.startDownload(this.service);
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		service = null;
		disconnected = true;
	}
}
