package com.ss.android.sdk.app;

import com.auth.sso.SsoAuthListener;

class ShareCallbackAdapter implements SsoAuthListener {
    final SpipeData controller;

    ShareCallbackAdapter(SpipeData controller) {
        this.controller = controller;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(String paramString1, String paramString2) {
    }

    /**
     * Only a completed SSO acts: its three values go to sendShare for sina_weibo. Cancel and error
     * are ignored.
     */
    @Override
    public void onComplete(String paramString1, String paramString2, String paramString3) {
        this.controller.sendShare(this.controller.appContext, "sina_weibo", paramString1, paramString2, paramString3);
    }
}
