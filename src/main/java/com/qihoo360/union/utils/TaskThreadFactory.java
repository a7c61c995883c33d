/*
 * Names pool threads "AsyncTaskEx #1", "AsyncTaskEx #2" and so on; the atomic counter keeps
 * numbers unique when threads are created concurrently.
 */
package com.qihoo360.union.utils;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

class TaskThreadFactory implements ThreadFactory {
	private final AtomicInteger threadNumber = new AtomicInteger(1);

	TaskThreadFactory() {
	}

	@Override
	public Thread newThread(Runnable runnable) {
		return new Thread(runnable, (new StringBuilder("AsyncTaskEx #"))
				.append(threadNumber.getAndIncrement()).toString());
	}
}
