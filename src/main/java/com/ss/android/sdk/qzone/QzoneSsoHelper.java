/*
 * Launches the login agent of the QQ or QZone app and turns its answer into SsoCallback calls.
 * startSsoLogin builds an action_login intent with the scope and app id, checks that an activity
 * resolves it, and starts it for a result. handleSsoResult later reads that result's extras and
 * calls onSuccess, onCancel or onError.
 */
package com.ss.android.sdk.qzone;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;

import org.json.JSONObject;

/**
 * SSO authorization for QZone, use Tencent's API.
 */
public class QzoneSsoHelper {
    private static String qqPackage = "com.tencent.mobileqq";
    private static String qzonePackage = "com.qzone";
    private static String appId = "YOUR_QQ_APP_ID";
    private static int ssoCode = 5656;

    public static void handleSsoResult(int resultCode, Intent data, SsoCallback callback) {
        if (resultCode == Activity.RESULT_OK) {
            // A null result intent on RESULT_OK is reported as error -4.
            if (data == null) {
                callback.onError(-4, "unknown", "unknown");
            }
            else {
                // An error code of 0 means success; key_response must then be JSON holding
                // non-empty access_token, expires_in and openid, or -4 invalid_reponse is
                // reported.
                int errorCode = data.getIntExtra("key_error_code", 0);
                if (errorCode == 0) {
                    String responseStr = data.getStringExtra("key_response");

                    String accessToken = null;
                    String expiresIn = null;
                    String openId = null;
                    boolean valid = false;
                    try {
                        // A missing key or malformed JSON throws into the catch, leaving valid
                        // false.
                        JSONObject result = new JSONObject(responseStr);
                        accessToken = result.getString("access_token");
                        expiresIn = result.getString("expires_in");
                        openId = result.getString("openid");

                        if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(expiresIn)
                                && !TextUtils.isEmpty(openId))
                            valid = true;
                    }
                    catch (Exception e) {
                        Log.w("QZone", "parse sso reponse exception: " + e);
                    }

                    if (valid) {
                        callback.onSuccess(accessToken, expiresIn, openId);
                    }
                    else {
                        callback.onError(-4, "invalid_reponse", "invalid_reponse");
                    }
                }
                else {
                    // A non-zero code is passed through with the app's message and detail extras.
                    callback.onError(errorCode, data.getStringExtra("key_error_msg"),
                            data.getStringExtra("key_error_detail"));
                }
            }
        }
        else if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
        }
    }

    public static boolean startSsoLogin(Activity activity, int requestCode, String scope,
            boolean useQZone) {
        // With an empty app id, no login is attempted and false is returned.
        if (TextUtils.isEmpty(appId)) {
            return false;
        }

        Bundle params = new Bundle();
        params.putString("scope", scope);
        params.putString("client_id", appId);

        Intent intent = new Intent();
        intent.setClassName(useQZone ? qzonePackage : qqPackage,
                "com.tencent.open.agent.AgentActivity");
        intent.putExtra("key_action", "action_login");
        intent.putExtra("key_params", params);

        try {
            PackageManager pm = activity.getPackageManager();
            // Resolving first makes an absent app return false instead of failing on launch.
            List<ResolveInfo> list = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

            if (list == null || list.isEmpty()) {
                return false;
            }

            activity.startActivityForResult(intent, requestCode);
            return true;
        }
        catch (ActivityNotFoundException e) {
            return false;
        }
        catch (Exception e) {
            Log.w("QZone", "try qzone sso exception: " + e);
            return false;
        }
    }
}
