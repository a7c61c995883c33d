// Stand-in for the Sina Weibo SSO SDK: SSO runs only through an installed Weibo client, found by its sign-in activity.
package com.auth.sso;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/**
 * Signs in through the Weibo client app when one is installed (none is, unless a test registers
 * the client's activity with the package manager); callers then fall back to the web page. The
 * client answers with the extras access_token, expires_in and uid, or error and error_description.
 */
public class SsoHandler {
    static final ComponentName CLIENT = new ComponentName("com.sina.weibo", "com.sina.weibo.SSOActivity");

    private static SsoHandler instance;

    public static synchronized SsoHandler getInstance(Context context) {
        if (instance == null) {
            instance = new SsoHandler();
        }
        return instance;
    }

    static Intent clientIntent() {
        return new Intent().setComponent(CLIENT);
    }

    /** Whether a Weibo client that can sign in is installed. */
    public boolean isSsoAvailable(Context context) {
        return context.getPackageManager().resolveActivity(clientIntent(), 0) != null;
    }

    /** Checks for the client on the main loop; the callback runs when done. */
    public boolean checkSso(Context context, final SsoCheckCallback callback) {
        if (callback == null) {
            return false;
        }
        return new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSsoChecked();
            }
        });
    }

    /** Starts the client's sign-in page for a result; false when no client is installed. */
    public boolean authorize(Activity activity, int requestCode, SsoAuthListener listener) {
        if (!isSsoAvailable(activity)) {
            return false;
        }
        activity.startActivityForResult(clientIntent(), requestCode);
        return true;
    }

    /** Reads the client's reply; resultCode is that of the finished sign-in page. */
    public void authorizeCallback(int resultCode, Intent data, SsoAuthListener listener) {
        if (listener == null) {
            return;
        }
        if (resultCode != Activity.RESULT_OK || data == null) {
            listener.onCancel();
            return;
        }
        String token = data.getStringExtra("access_token");
        if (token == null || token.length() == 0) {
            listener.onError(data.getStringExtra("error"), data.getStringExtra("error_description"));
        } else {
            listener.onComplete(token, data.getStringExtra("expires_in"), data.getStringExtra("uid"));
        }
    }
}
