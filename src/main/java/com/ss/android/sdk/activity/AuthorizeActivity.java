/*
 * Authorizes one platform account named by the platform extra. On the first onResume it tries the
 * Sina Weibo SSO client (request 32973), then, for qzone_sns, the QQ app and then the QZone app
 * (32974), and otherwise opens AuthActivity's web page (32972). onActivityResult routes each
 * request code to its handler; the SSO listeners are built with this activity. bindAccount sends
 * tokens to SpipeData and sets authStarted, and SpipeData reports back through onResult as a
 * registered sync listener.
 */
package com.ss.android.sdk.activity;

import android.content.Intent;
import android.net.Uri;

import com.ss.android.common.util.DensityUtils;
import com.ss.android.common.util.NetworkType;
import com.ss.android.common.util.NetworkUtils;
import com.ss.android.gallery.base.R;
import com.ss.android.sdk.app.ResultListener;
import com.ss.android.sdk.app.SpipeData;
import com.ss.android.sdk.qzone.QzoneSsoHelper;

/**
 * 用户验证相关
 */
public class AuthorizeActivity extends TitleBarActivity implements ResultListener {
    private com.ss.android.sdk.app.SpipeData accountManager;
    /**
     * Set by bindAccount; if onResult then finds the platform unbound, the web page is opened once
     * instead of closing.
     */
    private boolean authStarted = false;
    private com.auth.sso.SsoHandler shareApi;
    private String platform;
    /**
     * 是否apply默认动画显示transform
     */
    private boolean useAnim;
    /**
     * True until the first onResume or any activity result, so the login flow starts once and is
     * not relaunched when a started activity returns.
     */
    private boolean firstResume = true;
    @Override
    protected int getLayoutId() {
        return R.layout.ss_authorize_activity;
    }
    @Override
    protected void setupContent() {
        super.setupContent();
        titleView.setText(R.string.ss_authorize_title);
        shareApi = com.auth.sso.SsoHandler.getInstance(this);
        accountManager = com.ss.android.sdk.app.SpipeData.getInstance();
        Intent intent = getIntent();
        platform = intent.getStringExtra("platform");
        useAnim = intent.getBooleanExtra("use_anim", false);
        boolean exists = accountManager.hasPlatform(platform);
        // An unknown platform finishes with no result; otherwise this activity registers with
        // SpipeData to receive onResult.
        if (!exists) {
            finish();
        } else {
            accountManager.addSyncListener(this);
            firstResume = true;
        }
    }
    /**
     * 登陆的callback
     */
    com.auth.sso.SsoAuthListener tencentListener = new TencentAuthListener(this);
    /**
     * 成功/取消/错误的回调
     */
    com.ss.android.sdk.qzone.SsoCallback ssoCallback = new SsoCallbackAdapter(this);
    @Override
    public void onResult(boolean success, int errorCode) {
        // The bound state decides the outcome, not success: a bound platform returns RESULT_OK,
        // carrying errorCode as auth_ext_value only when success is true.
        boolean bound = accountManager.isPlatformBound(platform);
        if (bound) {
            Intent intent = new Intent();
            if (success) {
                intent.putExtra("auth_ext_value", errorCode);
            }
            setResult(RESULT_OK, intent);
            onBackPressed();
        } else {
            // A bind-account failure goes back to the caller as RESULT_CANCELED with
            // repeat_bind_error set to true.
            if (errorCode == R.string.ss_states_fail_bind_account) {
                Intent intent = new Intent();
                intent.putExtra("repeat_bind_error", true);
                setResult(RESULT_CANCELED, intent);
                onBackPressed();
                authStarted = false;
            } else {
                // authStarted is cleared before the web page opens, so a second failed bind closes
                // the screen instead of looping.
                if (authStarted) {
                    authStarted = false;
                    startAuthActivity();
                    return;
                }
                if (!success) {
                    // A session-expired error on a connected non-Wi-Fi network is swapped for the
                    // message that suggests trying Wi-Fi.
                    if (errorCode == R.string.ss_states_fail_session_expire) {
                        NetworkType networkType = NetworkUtils.getNetworkType(this);
                        if (networkType != NetworkType.NONE && networkType != NetworkType.WIFI)
                            errorCode = R.string.ss_states_fail_session_expire_try_wifi;
                    }
                    DensityUtils.showToast(this,errorCode);
                }
                onBackPressed();
            }
        }
    }
    void bindAccount(String token, String secret, String userId) {
        authStarted = true;
        accountManager.sendShare(this, platform, token, secret, userId);
    }
    void startAuthActivity() {
        String url = SpipeData.buildAuthUrl(platform);
        Intent intent = new Intent(this, AuthActivity.class);
        intent.setData(Uri.parse(url));
        startActivityForResult(intent, 32972);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        firstResume = false;
        if (requestCode == 32973) { // 新浪微博认证，使用新浪微博client提供的authActivity
            if (accountManager.isPlatformBound(platform)) {
                setResult(RESULT_OK);
                onBackPressed();
            } else {
                shareApi.authorizeCallback(resultCode, data, tencentListener);
            }
        } else if (requestCode == 32974) {
            if (accountManager.isPlatformBound(platform)) {
                setResult(RESULT_OK);
                onBackPressed();
            } else {
                QzoneSsoHelper.handleSsoResult(resultCode, data, ssoCallback);
            }
        } else if (requestCode == 32972) {// 其他情况下，均使用webview认证
            if (accountManager.isPlatformBound(platform)) {
                setResult(RESULT_OK);
                onBackPressed();
            } else if (accountManager.isConnectSwitchCallback(resultCode, data)) {
                Intent intent = new Intent();
                intent.putExtra("repeat_bind_error", true);
                setResult(RESULT_CANCELED, intent);
                onBackPressed();
            }else{
                // A false return closes the screen; a true one leaves it open to wait for
                // onResult.
                if(!accountManager.handleAuthCallback(this, resultCode, data)) {
                    onBackPressed();
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
    @Override
    public void onBackPressed() {
        // The isFinishing guard keeps finish and the transition from running twice when several
        // paths reach this method.
        if (!isFinishing()) {
            finish();
            if (useAnim) {
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = false;
            boolean started = false;
            // Weibo SSO is tried only when its client is available; authorize's return value tells
            // whether the flow actually started.
            if ("sina_weibo".equals(platform) && shareApi.isSsoAvailable(this)) {
                started = shareApi.authorize(this, 32973, null);
            }
            if (!started && "qzone_sns".equals(platform)) {
            	String scope = "get_simple_userinfo,get_user_info,add_share,add_t,add_pic_t,add_topic" +
            			",get_info,get_other_info,get_fanslist,get_idollist,add_idol,get_repost_list";
                started = QzoneSsoHelper.startSsoLogin(this,
                        32974, scope, false);

            	// If the QQ app's login agent can't be started, the same request is retried
            	// against the QZone app.
            	if (!started) {
            		started = QzoneSsoHelper.startSsoLogin(this,
            				32974, scope, true);
				}
            }
            // Any platform without a started SSO flow falls back to the web auth page.
            if (!started) {
                startAuthActivity();
            }
        }
    }
}
