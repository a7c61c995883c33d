package com.ss.android.sdk.activity;

import com.auth.sso.SsoAuthListener;

/**
 * Weibo SSO result for AuthorizeActivity (request 32973): a token binds the account, a cancel
 * closes the screen, an error falls back to the web login page.
 */
class TencentAuthListener implements SsoAuthListener {
    final AuthorizeActivity activity;

    TencentAuthListener(AuthorizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(String accessToken, String expiresIn, String uid) {
        // The uid fills the same argument as openId in the QQ/QZone flow.
        activity.bindAccount(accessToken, expiresIn, uid);
    }

    @Override
    public void onError(String error, String description) {
        // An error falls back to the web login, unlike a cancel, which closes the screen.
        activity.startAuthActivity();
    }

    @Override
    public void onCancel() {
        activity.onBackPressed();
    }
}
