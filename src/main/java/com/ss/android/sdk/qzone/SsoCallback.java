/*
 * Receives the outcome of a QQ or QZone SSO login from QzoneSsoHelper.
 */
package com.ss.android.sdk.qzone;

public interface SsoCallback {
    public void onSuccess(String accessToken, String expiresIn, String openId);

    public void onCancel();

    public void onError(int code, String message, String detail);
}
