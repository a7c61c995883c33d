/*
 * Dialog that dismisses itself on any touch event it receives and still passes the event to
 * Dialog's own touch handling.
 */
package com.ss.android.sdk.activity;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;

import com.ss.android.common.activity.BaseActivity;

class TouchDismissDialog extends Dialog {
    
    final BaseActivity activity;

    public TouchDismissDialog(BaseActivity activity, Context context, int theme) {
        super(context, theme);
        this.activity = activity;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        this.dismiss();
        return super.onTouchEvent(event);
    }
}
