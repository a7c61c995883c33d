/*
 * Shows a cached splash ad image, then or instead a bind-app guide fragment. launch decides which
 * of the two are possible and passes them as a bit-mask extra. onCreate prefers the ad; the ad's
 * delayed timeout message, or the return from the ad's browser page, moves on to showGuide.
 * showGuide finishes the activity when no app is left to bind. Pending timeouts are removed when
 * an ad click opens something and in onDestroy.
 */
package com.ss.android.sdk.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;

import com.ss.android.common.activity.BaseActivity;
import com.ss.android.common.analytics.EventLogger;
import com.ss.android.common.util.DownloadHandler;
import com.ss.android.common.util.HashUtils;
import com.ss.android.common.util.Logger;
import com.ss.android.common.util.MessageCallback;
import com.ss.android.common.util.StringUtils;
import com.ss.android.newmedia.AppContext;
import com.ss.android.newmedia.AppUtil;
import com.ss.android.newmedia.BitmapCache;
import com.ss.android.newmedia.R;
import com.ss.android.newmedia.ad.AdManager;
import com.ss.android.newmedia.ad.BindAppInfo;
import com.ss.android.newmedia.ad.SplashAdInfo;
import com.ss.android.sdk.app.BindAppFragment;

/**
 * 开屏广告和引导Activity
 */
public class SplashActivity2 extends BaseActivity implements MessageCallback{

    /**
     * Handler message that ends the ad display and moves on to the guide.
     */
    private static final int MSG_SPLASH_TIMEOUT = 102;
    /**
     * Request code for the ad's browser page; its result resumes the splash flow.
     */
    private static final int REQ_SPLASH_AD = 101;
    /**
     * Bits of the show_type_capability extra: 1 allows the ad and 2 allows the guide, so both
     * together give 3.
     */
    private static final int SHOW_AD_TYPE_CAPABILITY = 1;
    private static final int SHOW_GUIDE_TYPE_CAPABILITY = 2;
    
    private ImageView splashView;
    /**
     * Built with this activity, whose handleMessage serves the timeout message.
     */
    private DownloadHandler handler = new DownloadHandler(this);
    /**
     * Stays -1 until onCreate reads it; a non-positive value closes the splash at once.
     */
    private long splashTimeout = -1l;

    /**
     * Starts the splash only if no live ad is flagged, the splash is enabled and a context exists.
     * The guide needs canShowAd(true) and a next bind app. With an ad but no bind app the extra is
     * 1; with both it is 3.
     */
    public static void launch(Context context, boolean livingAd) {
        if (!livingAd && AppContext.getInstance().isSplashEnabled() && context != null) {
            AdManager adManager = AdManager.getInstance(context);
            boolean showAd = adManager.hasSplashAd();
            boolean showGuide = true;
            if (!adManager.canShowAd(true) || !adManager.hasNextBindApp()) {
                showGuide = false;
            }
            
            if (!showAd && !showGuide) return;       //2个类型都没有，不显示开屏和Guide，直接返回
            Intent intent = new Intent(context, SplashActivity2.class);
            intent.putExtra("show_type_capability", (showAd ? SHOW_AD_TYPE_CAPABILITY : 0)
                    | (showGuide ? SHOW_GUIDE_TYPE_CAPABILITY : 0));
            context.startActivity(intent);
        }
    }
    
    /**
     * Logs the click, then tries the ad's openUrl as a view intent; a web URL opens in
     * BrowserActivity only when that is empty or fails. A successful app jump ends the splash at
     * once. The browser path waits for its result, and when neither URL is usable the timeout
     * keeps running.
     */
    private void handleSplashClick(final SplashAdInfo ad){
        EventLogger.onEvent(SplashActivity2.this, "splash_ad", "click", ad.adId, 0);

        boolean appJumped = false;
        if (!StringUtils.isEmpty(ad.openUrl)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(ad.openUrl));
                startActivity(intent);
                appJumped = true;
            } catch (Exception e) {
                // ignore
            }
        }

        if (!appJumped) {
            // Only http and https addresses go to the in-app browser; any other web URL leads to
            // no action.
            if (!StringUtils.isEmpty(ad.webUrl) && (ad.webUrl.startsWith("http://") || ad.webUrl.startsWith("https://"))) {
                handler.removeMessages(MSG_SPLASH_TIMEOUT);
                Intent intent = new Intent(SplashActivity2.this, BrowserActivity.class);
                intent.setData(Uri.parse(ad.webUrl));
                if (!StringUtils.isEmpty(ad.title)) {
                    intent.putExtra("title", ad.title);
                }
                startActivityForResult(intent, REQ_SPLASH_AD);
            }
        } else {
            handler.removeMessages(MSG_SPLASH_TIMEOUT);
            finish();
        }
    }

    /**
     * Returns true only when a splash ad exists, its image key is non-empty, the cache is
     * available and the bitmap loads. In that case it records and reports the show, binds the
     * click and arms the timeout. A false return lets onCreate fall back to the guide.
     */
    private boolean showSplashAd() {
        SplashAdInfo ad = AdManager.getInstance(this).getSplashAd();
        if (ad != null) {
            String key = HashUtils.hash(ad.imageUrl);
            if (!StringUtils.isEmpty(key)) {
                long delaySeconds = ad.duration;

                // Clamps the display time to 1 to 20 seconds, so 0 becomes 1 and 30 becomes 20.
                if (delaySeconds < 1) {
                    delaySeconds = 1;
                } else if (delaySeconds > 20) {
                    delaySeconds = 20;
                }
                
                BitmapCache cache = new BitmapCache(this);
                if(cache.isAvailable()){
                    Bitmap bm = null;
                    try {
                        // Any Throwable raised while loading is logged and treated like a missing
                        // image.
                        bm = cache.loadBitmap(key, 640, 960);
                        if (bm == null) {
                            Logger.debug("SplashActivity", "splash ad not ready");
                        }
                    } catch (Throwable tr) {
                        Logger.debug("SplashActivity", "load splash bitmap exception: " + tr);
                    }
                    
                    if (bm != null) {
                        AppContext.getInstance().setSplashShownTime(System.currentTimeMillis());
                        ad.displayCount++;
                        EventLogger.onEvent(this, "splash_ad", "show", ad.adId, 0);
                        
                        AppUtil.reportAdsStats(ad.statsUrl, this);
                        
                        splashView.setImageBitmap(bm);
                        splashView.setVisibility(View.VISIBLE);

                        final SplashAdInfo ad_temp = ad;

                        splashView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                handleSplashClick(ad_temp);
                            }
                        });
                        Message msg = handler.obtainMessage(MSG_SPLASH_TIMEOUT);
                        // A duration of 5, for example, fires the timeout after 5000 ms.
                        handler.sendMessageDelayed(msg, delaySeconds*1000);
                        return true;
                    }
                }
            }
        }
        
        return false;
    }

    /**
     * With no bind app left, finishes through onBackPressed. Otherwise it records the package and
     * time, then adds the guide fragment. commitAllowingStateLoss lets this run from a delayed
     * message even after the activity state was saved.
     */
    private void showGuide(){
        BindAppInfo appInfo = AdManager.getInstance(this).getNextBindApp();
        if (appInfo == null) {
            onBackPressed();
        } else {
            AppContext.getInstance().setBindPackage(appInfo.packageName);
            AppContext.getInstance().setBindTime(System.currentTimeMillis());
            BindAppFragment guideFragment = new BindAppFragment();
            FragmentManager fm = this.getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.guide_fragment, guideFragment);
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_SPLASH_TIMEOUT:
                showGuide();
                break;
            default:
                break;
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQ_SPLASH_AD) {
            // Any result from the ad's browser page, even a cancel, moves straight on to the
            // guide.
            handler.sendEmptyMessage(MSG_SPLASH_TIMEOUT);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Keeps finish from being called twice, since several paths here end in this method.
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops a pending timeout so showGuide never runs after the activity is destroyed.
        handler.removeMessages(MSG_SPLASH_TIMEOUT);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        splashTimeout = AppContext.getInstance().getSplashTimeout();
        
        if (splashTimeout <= 0) {
            onBackPressed();
            return;
        }

        setContentView(R.layout.splash_activity);
        splashView = (ImageView) findViewById(R.id.splash_view);
        
        Intent intent = getIntent();
        if (intent == null) {
            onBackPressed();
            return;
        }
        
        // A mask of 2 skips the ad and shows the guide, while 0 finishes at once.
        int typeCapability = intent.getIntExtra("show_type_capability", 0);//AD比引导页优先级高
        boolean canShowAd = ((typeCapability & SHOW_AD_TYPE_CAPABILITY) == SHOW_AD_TYPE_CAPABILITY);
        boolean canShowGuide = ((typeCapability & SHOW_GUIDE_TYPE_CAPABILITY) == SHOW_GUIDE_TYPE_CAPABILITY);
        // A shown ad reaches the guide only through the timeout or the browser result; without a
        // cached ad the guide shows at once, if allowed.
        if (canShowAd && showSplashAd()) {
            // the timeout message moves on to the guide
        } else if (canShowGuide){// 没有广告但有引导页，显示引导页
            showGuide();
        } else {
            onBackPressed();
        }

    }
}
