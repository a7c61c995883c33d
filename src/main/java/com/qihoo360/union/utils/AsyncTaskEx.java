/*
 * Runs doInBackground on a shared thread pool and delivers the outcome through a Handler. execute
 * marks the task RUNNING, calls onPreExecute on the caller's thread, hands the arguments to the
 * WorkerCallable and submits the TaskFuture. When the future completes, its done hook posts the
 * result or a cancellation to ResultHandler, which calls finish or onCancelled. An instance can be
 * executed only once.
 */
package com.qihoo360.union.utils;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * AsyncTask的扩展，使用自定义的线程池
 * 
 */
public abstract class AsyncTaskEx {
	private static final BlockingQueue workQueue = new LinkedBlockingQueue(20);
	private static final ThreadFactory threadFactory = new TaskThreadFactory();
	/**
	 * Ten core threads run first, then up to 20 tasks wait in the queue, then extra threads are
	 * added up to 200; threads above the first ten end after 20 idle seconds.
	 */
	private static final ThreadPoolExecutor executor = new ThreadPoolExecutor(
			10, 200, 20L, TimeUnit.SECONDS, workQueue, threadFactory);
	static final ResultHandler handler = new ResultHandler();
	private volatile Status status = Status.PENDING;

	private final WorkerTask worker;
	private final FutureTask future;

	public AsyncTaskEx() {
		worker = new WorkerCallable(this);
		future = new TaskFuture(this, worker);
	}

	void finish(Object result) {
		onPostExecute(isCancelled() ? null : result);
		status = Status.FINISHED;
	}

	protected abstract Object doInBackground(Object... aparams);

	protected void onPreExecute() {
	}

	protected void onPostExecute(Object obj) {
	}

	public final boolean cancel(boolean mayInterruptIfRunning) {
		return future.cancel(mayInterruptIfRunning);
	}

	protected void onCancelled() {
	}

	protected void onProgressUpdate(Object... values) {
	}

	/**
	 * 开始子线程任务。
	 * @param params
	 * @return
	 */
	public final AsyncTaskEx execute(Object... params) {
		if (status != Status.PENDING)
			switch (status) {
			default:
				break;
			case RUNNING:
				throw new IllegalStateException(
						"Cannot execute task: the task is already running.");
			case FINISHED:
				throw new IllegalStateException(
						"Cannot execute task: the task has already been executed (a task can be executed only once)");
			}
		status = Status.RUNNING;
		onPreExecute();
		// Set before submission, so the pool thread sees these arguments when call runs.
		worker.params = params;
		executor.execute(future);
		return this;
	}

	public final boolean isCancelled() {
		return future.isCancelled();
	}
}
