/*
 * Pairs a task with the values a ResultHandler message delivers to it.
 */
package com.qihoo360.union.utils;

class TaskMessage {
	final AsyncTaskEx owner;
	final Object[] params;

	TaskMessage(AsyncTaskEx owner, Object... params) {
		this.owner = owner;
		this.params = params;
	}
}
