package com.ss.android.sdk.activity;

import com.ss.android.sdk.qzone.SsoCallback;

/**
 * QQ/QZone SSO result for AuthorizeActivity: a token binds the account, a cancel closes the
 * screen, an error falls back to the web login page.
 */
class SsoCallbackAdapter implements SsoCallback {
    final AuthorizeActivity activity;

    SsoCallbackAdapter(AuthorizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String accessToken, String expiresIn, String openId) {
        activity.bindAccount(accessToken, expiresIn, openId);
    }

    @Override
    public void onCancel() {
        // A cancel leaves the screen just as Back would.
        activity.onBackPressed();
    }

    @Override
    public void onError(int code, String message, String detail) {
        // An SSO error is not final: the web login page still lets the user sign in.
        activity.startAuthActivity();
    }
}
