/*
 * Runs the owner's doInBackground with the arguments set by execute, at background priority (10 is
 * the value of THREAD_PRIORITY_BACKGROUND).
 */
package com.qihoo360.union.utils;

class WorkerCallable extends WorkerTask {

	final AsyncTaskEx owner;

	WorkerCallable(AsyncTaskEx owner) {
		super();
		this.owner = owner;
	}

	@Override
	public Object call() {
		android.os.Process.setThreadPriority(10);
		return owner.doInBackground(params);
	}
}
