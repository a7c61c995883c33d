/*
 * Shows a bitmap taken from a BitmapDrawable (other drawables fail the cast) and weakly links the
 * load task for ImageUtils.getBitmapTask.
 */
package com.qihoo360.union.utils;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.lang.ref.WeakReference;

/**
 * 图片加载过程中显示的占位图，并持有对应的加载任务
 */
class LoadingDrawable extends BitmapDrawable {
    private final WeakReference taskRef;
    public LoadingDrawable(Drawable drawable, BitmapLoadTask task) {
        super(((BitmapDrawable)drawable).getBitmap());
        taskRef = new WeakReference(task);
    }

    public BitmapLoadTask getTask() {
        return (BitmapLoadTask)taskRef.get();
    }
}
