// Stand-in for the Sina Weibo SSO SDK: the listener of an SSO authorization result.
package com.auth.sso;

public interface SsoAuthListener {
    void onComplete(String accessToken, String expiresIn, String uid);

    void onError(String error, String description);

    void onCancel();
}
