/*
 * Writes messages to the Android log under a fixed tag and priority; isEnabled asks Log.isLoggable
 * about that same pair.
 */
package com.qihoo360.union.net;

import android.util.Log;

class TaggedLogger{
	TaggedLogger(String tag, int level){
		this.tag = tag;
		this.level = level;
	}

	final void log(String message){
		Log.println(level, tag, message);
	}

	final boolean isEnabled(){
		return Log.isLoggable(tag, level);
	}

	private int level;
	private String tag;
}
