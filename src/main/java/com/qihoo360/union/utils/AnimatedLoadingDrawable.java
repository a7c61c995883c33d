package com.qihoo360.union.utils;

import android.graphics.drawable.AnimationDrawable;

import java.lang.ref.WeakReference;

/**
 * 持有加载任务的动画占位图
 */
class AnimatedLoadingDrawable extends AnimationDrawable {
    /**
     * Never assigned here, so getTask returns null unless the field is set elsewhere.
     */
    private WeakReference taskRef;

    public BitmapLoadTask getTask() {
        return taskRef == null ? null : (BitmapLoadTask)taskRef.get();
    }
}
