/*
 * Callable base that carries the arguments execute stores before the task is submitted.
 */
package com.qihoo360.union.utils;

import java.util.concurrent.Callable;

abstract class WorkerTask implements Callable {
	Object[] params;

	WorkerTask() {
	}
}
