/*
 * Listener receiving a result object, or an id and int for progress.
 */
package com.qihoo360.union.net;

public interface Callback{
	void notifyResult(int i, Object result);
	void notifyProgress(int id,int error);
}
