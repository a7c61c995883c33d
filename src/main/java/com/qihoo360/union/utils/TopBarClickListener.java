/*
 * Forwards each click on its view to the BackHandler's onBack; TopBarUtils attaches it to the back
 * button.
 */
package com.qihoo360.union.utils;

import android.view.View;

import com.qihoo360.union.widget.BackHandler;

// 返回按钮点击监听器
class TopBarClickListener implements View.OnClickListener {

    private final BackHandler callback;

    TopBarClickListener(BackHandler callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.onBack();
    }
}
