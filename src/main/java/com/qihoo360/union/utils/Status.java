/*
 * Lifecycle of an AsyncTaskEx, moving from PENDING to RUNNING to FINISHED.
 */
package com.qihoo360.union.utils;

/**
 * 任务状态
 *
 */
public enum Status {
	PENDING, RUNNING, FINISHED;

	private Status() {
	}
}
