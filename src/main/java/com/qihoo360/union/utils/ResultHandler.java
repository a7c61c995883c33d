/*
 * Dispatches task messages on the Handler's thread: what 1 calls finish with the first payload
 * value, 2 passes the payload to onProgressUpdate, and 3 calls onCancelled.
 */
package com.qihoo360.union.utils;

import android.os.Handler;
import android.os.Message;

class ResultHandler extends Handler {

	@Override
	public void handleMessage(Message message) {
		TaskMessage taskmessage = (TaskMessage) message.obj;
		switch (message.what) {
		case 1:
			taskmessage.owner.finish(taskmessage.params[0]);
			break;
		case 2:
			taskmessage.owner.onProgressUpdate(taskmessage.params);
			break;
		case 3:
			taskmessage.owner.onCancelled();
			break;
		default:
			break;
		}
	}
}
