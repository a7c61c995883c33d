package com.ss.android.sdk.activity;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.ss.android.sdk.CommentDialog;
import com.ss.android.sdk.app.CommentAdapter;
import com.ss.android.sdk.app.OnItemActionListener;

/**
 * 第三方注入回调
 */
public interface ActivityDelegate {
    /**
     * 让第三方构造 Helper
     */
    CommentAdapter newHelper(Context context, CommentListMode mode, OnItemActionListener itemActionListener);

    /**
     * 让第三方为 activity 构造 Helper
     */
    CommentDialog getHelper(Activity act);

    /**
     * 让第三方对该页的文字风格统一控制
     */
    void updateTextStyle(boolean nightMode, TextView textView);

    /**
     * 让第三方代理可以引用到当前 activity
     */
    void bindActivity(Activity act);
}
