/*
 * Runs a web sign-in page for one platform. setupContent reads an http URL from the intent data
 * and titles the screen after the URL's platform query parameter. When enabled, it shows a bar
 * offering to share to that platform, then loads the URL in a JavaScript-enabled WebView whose
 * clients are built with this activity. showProgress, scheduleHide and hideProgress drive the
 * progress bar, with a Handler delaying the hide by 500 ms. handleUrl catches the snssdk callback
 * URL, acts on the share checkbox, returns the URL as the result and finishes.
 */
package com.ss.android.sdk.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ss.android.common.analytics.EventLogger;
import com.ss.android.common.util.Logger;
import com.ss.android.common.util.StringUtils;
import com.ss.android.gallery.base.R;
import com.ss.android.sdk.app.SpipeData;
import com.ss.android.sdk.model.PlatformInfo;

/**
 * 加载html 完成用户的网页认证
 */
public class AuthActivity extends TitleBarActivity {
    ProgressBar progressBar;
    Runnable hideProgressRunnable;
    Handler handler;
    /**
     * SpipeData platform whose key matches the URL's platform parameter; it stays null when there
     * is none or no match, which hides the recommend bar and drops the platform extra from the
     * result.
     */
    PlatformInfo recommendPlatform = null;
    SpipeData accountManager;
    /**
     * Read from the enable_recommend_upon_auth boolean resource in setupContent; while false,
     * handleUrl skips the share step entirely.
     */
    boolean enableRecommend = false;
    View bottomBar;
    CheckBox recommendCheckBox;
    WebView webView;
    private TextView recommendText;
    /**
     * 显示进度条，并取消待执行的隐藏
     *
     * @param progress 进度
     */
    void showProgress(int progress) {
        progressBar.setProgress(progress); // 设置进度
        // Dropping the pending hide keeps an earlier scheduleHide from hiding the bar while
        // progress is still being reported.
        handler.removeCallbacks(hideProgressRunnable); // 取消待执行的隐藏
        // The fade-in runs only on a hidden-to-visible change, so repeated progress updates don't
        // restart the animation.
        if (progressBar.getVisibility() != View.VISIBLE) {
            Animation animation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
            progressBar.startAnimation(animation);
            progressBar.setVisibility(View.VISIBLE);
        }
    }
    /**
     * 拦截并返回到上一层结果
     *
     * @param url callback-url
     * @return 结果
     */
    boolean handleUrl(String url) {
        Logger.d("AuthActivity", "loading url: " + url);
        // Only snssdk-scheme URLs count as the auth callback; any other URL returns false and
        // nothing here happens.
        if (url.startsWith("snssdk")) {
            if(enableRecommend){
                // Any failure while parsing the URL or sharing is caught and ignored, so the
                // result below is still set and the activity still finishes.
                try{
                    Uri uri = Uri.parse(url);
                    String session_key = uri.getQueryParameter("session_key");
                    // The share to the recommend platform happens only if the callback carries a
                    // session_key and the recommendation was not made for that platform before.
                    if(!StringUtils.isEmpty(session_key) && (recommendPlatform != null) && (!recommendPlatform.tipShown)){
                        if(recommendCheckBox.isChecked()) {
                            accountManager.shareToPlatform(this, recommendPlatform);
                            EventLogger.onEvent(this,"xiangping","auth_recommend_on");
                        }else{
                            EventLogger.onEvent(this,"xiangping","auth_recommend_off");
                        }
                    }
                }catch (Exception e){
                }
            }
            // The whole callback URL goes back under the callback extra, plus the matched platform
            // key under platform when there is one.
            Intent i = new Intent();
            i.putExtra("callback", url);
            if(recommendPlatform != null){
                i.putExtra("platform",recommendPlatform.key);
            }
            setResult(RESULT_OK, i);
            finish();
            return true;
        }
        return false;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.ss_auth_activity;
    }
    @Override
    protected void setupContent() {
        super.setupContent();
        // The Handler and hide runnable are created before any page loads so showProgress and
        // scheduleHide have them ready.
        handler = new Handler();
        hideProgressRunnable = new AuthTimeoutRunnable(this);
        String url = getIntent().getDataString();
        // Missing or non-http data finishes the activity at once, and every view field set below
        // stays null on that path.
        if (url != null && url.startsWith("http")) {
            titleView.setText(R.string.ss_authorize_title);
            String platform = null;
            // If parsing throws, platform stays null and the default authorize title remains.
            try {
                platform = Uri.parse(url).getQueryParameter("platform");
                if (null != platform) {
                    // platformKeys and platformNameRes are parallel arrays: a key matched at index
                    // 2 uses platformNameRes[2] as the title.
                    for (int index = 0; index < SpipeData.platformKeys.length; index++) {
                        if (SpipeData.platformKeys[index].equals(platform)) {
                            titleView.setText(SpipeData.platformNameRes[index]);
                            break;
                        }
                    }
                }
            } catch (Exception e) {

            }
            accountManager = SpipeData.getInstance();
            if (null != platform) {
                for (PlatformInfo info : accountManager.getPlatforms()) {
                    if (info.key.equals(platform)) {
                        recommendPlatform = info;
                        break;
                    }
                }
            }
            recommendText = (TextView) findViewById(R.id.ss_recommend_auth);
            enableRecommend = getResources().getBoolean(R.bool.enable_recommend_upon_auth);
            bottomBar = findViewById(R.id.ss_bottom_bar);
            recommendCheckBox = (CheckBox) findViewById(R.id.ss_checkbox);
            // The recommend bar appears only when the feature flag is on and the platform is known
            // and not recommended before. QZone starts unchecked and every other platform starts
            // checked.
            if(enableRecommend && (recommendPlatform != null) && (!recommendPlatform.tipShown)){
                bottomBar.setVisibility(View.VISIBLE);
                // Both weibo platforms share one recommend text; every other platform gets the
                // other string.
                if("sina_weibo".equals(recommendPlatform.key) || "qq_weibo".equals(recommendPlatform.key)){
                    recommendText.setText(R.string.ss_recommend_upon_auth_weibo);
                }else{
                    recommendText.setText(R.string.ss_recommend_upon_auth_other);
                }
                if("qzone_sns".equals(recommendPlatform.key)) {
                    recommendCheckBox.setChecked(false);
                }else {
                    recommendCheckBox.setChecked(true);
                }
            }
            progressBar = (ProgressBar) findViewById(R.id.ss_htmlprogessbar);
            // Cookies are enabled globally before the WebView is set up and the first page loads.
            CookieManager.getInstance().setAcceptCookie(true);
            webView = (WebView) findViewById(R.id.ss_webview);
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setSupportZoom(true);
            webSettings.setSupportMultipleWindows(false);
            webSettings.setBuiltInZoomControls(true);
            webView.setWebViewClient(new AuthWebViewClient(this));
            webView.setWebChromeClient(new AuthWebChromeClient(this));
            webView.loadUrl(url);
            Logger.d("Spipe_Auth", "url: " + url);
        } else {
            finish();
        }
    }
    /**
     * 隐藏进度条
     */
    public void hideProgress() {
        if (progressBar.getVisibility() == View.VISIBLE) {
            Animation animation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
            progressBar.startAnimation(animation);
            progressBar.setVisibility(View.GONE);
        }
    }
    /**
     * 安排隐藏进度条
     */
    public void scheduleHide() {
        // Any earlier pending hide is dropped first, so the bar hides 500 ms after the latest
        // call, not the first one.
        handler.removeCallbacks(hideProgressRunnable);
        handler.postDelayed(hideProgressRunnable, 500);
    }
}
