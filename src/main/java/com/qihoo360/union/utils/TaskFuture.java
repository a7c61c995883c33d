/*
 * FutureTask whose completion hook turns the outcome of doInBackground into a Handler message for
 * its owning task.
 */
package com.qihoo360.union.utils;

import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

class TaskFuture extends FutureTask {

	final AsyncTaskEx owner;

	TaskFuture(AsyncTaskEx owner, Callable callable) {
		super(callable);
		this.owner = owner;
	}

	@Override
	protected void done() {
		Object result = null;
		try {
			// get does not block here, because done runs only after the task has completed or been
			// cancelled.
			result = get();
		} catch (InterruptedException e) {
			Log.w("AsyncTaskEx", e);
		} catch (ExecutionException e) {
			// An exception thrown by doInBackground is rethrown on the completing thread instead
			// of being posted.
			throw new RuntimeException(
					"An error occured while executing doInBackground()",
					e.getCause());
		} catch (CancellationException e) {
			// Cancellation posts message 3 with a null payload array, which ResultHandler does not
			// read.
			AsyncTaskEx.handler.obtainMessage(3, new TaskMessage(owner, null))
					.sendToTarget();
			return;
		} catch (Throwable throwable) {
			throw new RuntimeException(
					"An error occured while executing doInBackground()",
					throwable);
		}
		AsyncTaskEx.handler.obtainMessage(1, new TaskMessage(owner, result)).sendToTarget();
	}
}
