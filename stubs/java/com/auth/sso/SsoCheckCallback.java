// Stand-in for the Sina Weibo SSO SDK: called when the check for an SSO-capable Weibo client ends.
package com.auth.sso;

public interface SsoCheckCallback {
    void onSsoChecked();
}
