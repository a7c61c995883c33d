/*
 * Forwards a completed SSO authorization to the controller's sendShare as the sina_weibo platform,
 * passing the returned token, expiry and uid. Cancel and error are ignored.
 */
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
    public void onError(String error, String description) {
    }

    @Override
    public void onComplete(String accessToken, String expiresIn, String uid) {
        this.controller.sendShare(this.controller.appContext, "sina_weibo", accessToken, expiresIn, uid);
    }
}
