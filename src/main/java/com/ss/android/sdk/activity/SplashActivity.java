/*
 * Runs the launch screen and then hands off to the main screen that a subclass provides. The flow
 * is driven by handler messages: 101 tries the splash ad, 102 shows a bound-app fragment, and 100
 * goes to the main screen. onResume starts the flow once, either directly, after a delay, or after
 * the shortcut prompt is dismissed. goToMain ends it, at most once, through the finishing flag,
 * and onDestroy cancels pending steps and sets active to false so late messages are ignored.
 */
package com.ss.android.sdk.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.launcher.hook.ActivityHook;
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
import com.ss.android.gallery.base.R;
import com.ss.android.newmedia.ad.AdAreaInfo;
import com.ss.android.newmedia.ad.AdManager;
import com.ss.android.newmedia.ad.BindAppInfo;
import com.ss.android.newmedia.ad.SplashAdInfo;
import com.ss.android.sdk.app.BindAppFragment;

public abstract class SplashActivity extends BaseActivity implements MessageCallback {
    
    private static final String TAG = "SplashActivity";
    
    /**
     * A DownloadHandler that routes messages to handleMessage.
     */
    protected final Handler handler;
    protected ImageView splashView;
    /**
     * Volatile, set false in onDestroy. handleMessage and goToMain check it so that nothing runs
     * after destruction.
     */
    protected volatile boolean active;
    /**
     * Ensures onResume starts the splash flow only on the first resume.
     */
    protected boolean firstResume;
    /**
     * Set by goToMain so that the main screen is launched only once.
     */
    protected boolean finishing;
    /**
     * True while the bound-app fragment or the shortcut prompt is up. onPause and goToMain clear
     * the bind state and reset it.
     */
    protected boolean adShowing;
    /**
     * When false, isSplashBlocked reports false and proceedToSplash goes straight to
     * showAdFragment.
     */
    protected boolean splashEnabled;
    
    public SplashActivity() {
        active = true;
        firstResume = true;
        finishing = false;
        adShowing = false;
        splashEnabled = true;
        handler = new DownloadHandler(this);
    }

    /**
     * Shows BindAppFragment only when there is a next bind app, ads may show and that app is
     * installed. Before swapping the fragment in, it records the app's package and the current
     * time. Otherwise it goes straight to the main screen.
     */
    private void showAdFragment() {
        AdManager adManager = AdManager.getInstance(this);
        BindAppInfo appInfo = adManager.getNextBindApp();
        if (appInfo != null && adManager.canShowAd(true) && adManager.isBindAppInstalled(appInfo)) {
            adShowing = true;
            AppContext appContext = AppContext.getInstance();
            appContext.setBindPackage(appInfo.packageName);
            appContext.setBindTime(System.currentTimeMillis());
            Fragment adFragment = new BindAppFragment();
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(android.R.id.content, adFragment);
            // Allows state loss, because this can run from a delayed message after the activity's
            // state has been saved.
            ft.commitAllowingStateLoss();
        } else {
            goToMain();
        }
    }

    /**
     * Short-circuit order matters: loadAndShowAd runs first and, on success, schedules message 102
     * itself. If it fails but hasSplashAd and isAdEnabled are both true, the result is true but
     * this method schedules nothing.
     */
    private boolean isSplashBlocked() {
        if (!splashEnabled) {
            return false;
        } else if (loadAndShowAd() || hasSplashAd() && isAdEnabled()) {
            return true;
        } else {
            return false;
        }
    }
    
    protected void initSdk() {
        AppContext.getInstance().init((Context) this);
    }
    
    private AdAreaInfo getSplashAdConfig() {
        AdManager adManager = AdManager.getInstance(this);
        return adManager.findAreaInfo("sdk_splash", "splash");
    }
    
    @Override
    public void handleMessage(Message msg) {
        if (!active) {
            return;
        }
        // 102 shows the bind-app fragment, 101 tries the splash ad, and 100 goes to main.
        switch (msg.what) {
        case 102:
            showAdFragment();
            break;
        case 101:
            proceedToSplash();
            break;
        case 100:
            goToMain();
            break;
        }
    }
    
    /**
     * Tries openUrl first as an ACTION_VIEW intent. If that succeeds, pending steps are cancelled
     * and the activity finishes. If startActivity throws, control falls through to webUrl.
     */
    void handleAdClick(SplashAdInfo ad) {
        EventLogger.logEvent(this, "splash_ad", "click", ad.adId, 0L);
        if(!StringUtils.isEmpty(ad.openUrl)){
            try{
                Intent adIntent = new Intent(Intent.ACTION_VIEW);
                adIntent.setData(Uri.parse(ad.openUrl));
                startActivity(adIntent);
                handler.removeMessages(100);
                handler.removeMessages(102);
                finish();
                return;
            }catch(Exception e){
                //ignore
            }
        }
        // Accepts only http or https web URLs, opened in BrowserActivity.
        if (!StringUtils.isEmpty(ad.webUrl)
                && (ad.webUrl.startsWith("http://") || ad.webUrl.startsWith("https://"))) {
            // The go-to-main and ad steps are cancelled; onActivityResult resumes with 102.
            handler.removeMessages(100);
            handler.removeMessages(102);
            Intent adIntent = new Intent(this, BrowserActivity.class);
            adIntent.setData(Uri.parse(ad.webUrl));
            if (!StringUtils.isEmpty(ad.title)) {
                adIntent.putExtra("title", ad.title);
            }
            startActivityForResult(adIntent, 101);
        }
    }
    
    @Override
    protected boolean isInterceptable() {
        return false;
    }

    /**
     * Supplies the intent that goToMain launches.
     */
    protected abstract Intent createMainIntent();

    /**
     * When true, onPostCreate and onResume go straight to main without showing any ad.
     */
    protected boolean shouldSkipAd() {
        return false;
    }
    
    protected boolean needsShortcutCheck() {
        return false;
    }
    
    /**
     * When the shortcut prompt is shown, its dismiss listener calls proceedToSplash instead.
     * Otherwise message 101 runs proceedToSplash after 1000 ms.
     */
    protected void scheduleNextStep() {
        if (!needsShortcutCheck() || !promptAddShortcut()) {
            Message aMsg = handler.obtainMessage(101);
            handler.sendMessageDelayed(aMsg, 1000);
        }
    }

    /**
     * show app shortcut add prompt if user have not add app shortcut yet
     * @return true if the prompt was shown
     */
    protected boolean promptAddShortcut() {
        AppContext appContext = AppContext.getInstance();
        // Marks the shortcut as added before showing the prompt, so the prompt appears at most
        // once.
        if (appContext.shouldAddShortcut() && !appContext.hasAddedShortcut()) {
            appContext.setShortcutAdded(true);
            adShowing = true;
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.ss_hint_add_app_shortcut);
            builder.setPositiveButton(R.string.ss_confirm, new RateAppClickListener(this, this));
            builder.setNegativeButton(R.string.ss_cancel, null);
            builder.show().setOnDismissListener(new SplashDismissListener(this));
            return true;
        }
        return false;
    }

    /**
     * If no splash ad took over, it moves straight on to the bind-app step.
     */
    protected void proceedToSplash() {
        if (!isSplashBlocked()) {
            showAdFragment();
        }
    }

    /**
     * Always removes a pending 100, even on a repeat call. finishing is set before the active
     * check, so a call after destruction still blocks later calls. The main intent is started
     * after finish().
     */
    public void goToMain() {
        handler.removeMessages(100);
        if (finishing) {
            return;
        }
        finishing = true;
        if (!active) {
            return;
        }
        if (adShowing) {
            AppContext.getInstance().clearBindState(this);
            adShowing = false;
        }
        if (!isFinishing()) {
            finish();
        }
        Intent mainIntent = createMainIntent();
        startActivity(mainIntent);
    }

    protected boolean hasSplashAd() {
        return getSplashAdConfig() != null;
    }
    
    protected boolean isAdEnabled() {
        return false;
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning from the ad's BrowserActivity, request 101 resumes the flow with the bind-app
        // step.
        if (requestCode == 101) {
            handler.sendEmptyMessage(102);
        }
    }

    @Override
    public void onBackPressed() {
        // Do absolutely nothing.
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHook.attach(this);
        // State is reset here as well as in the constructor, and initSdk runs before the relaunch
        // check.
        Intent launchIntent = getIntent();
        setContentView(R.layout.splash_activity);
        splashView = (ImageView)findViewById(R.id.splash_view);
        active = true;
        firstResume = true;
        finishing = false;
        initSdk();
        int launchFlags = 0;
        if (launchIntent != null) {
            launchFlags = launchIntent.getFlags();
        }
        // Relaunches itself with the reset-task flag when it was not started with it.
        if (launchIntent != null
                && (launchFlags & Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED) == 0) {
            // The relaunched intent now carries the reset flag, so the new instance skips this
            // branch and does not relaunch again.
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            launchIntent.setPackage(null);
            finish();
            startActivity(launchIntent);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels all pending steps so none fires on a destroyed activity.
        handler.removeMessages(100);
        handler.removeMessages(101);
        handler.removeMessages(102);
        active = false;
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adShowing) {
            AppContext.getInstance().clearBindState(this);
            adShowing = false;
        }
    }
    
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Can leave for main before onResume runs, and then onResume returns early because
        // finishing is set.
        if(shouldSkipAd()) {
            goToMain();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs only on the first resume and only if goToMain has not already started.
        if (!firstResume || finishing) {
            return;
        }
        firstResume = false;
        Intent launchIntent = getIntent();
        if (launchIntent != null) {
            Bundle data = launchIntent.getExtras();
            // Launches that carry from_notification log two extra events.
            if (data != null && data.getBoolean("from_notification")) {
                EventLogger.logEvent(this, "more_tab", "notify_click");
                EventLogger.logEvent(this, "apn", "recall");
            }
        }
        if (shouldSkipAd()) {
            goToMain();
        } else {
            scheduleNextStep();
        }
    }
    
    /**
     * Shows the cached splash ad image and schedules message 102 after the ad's duration. It
     * returns false, with nothing shown, when there is no ad, the image URL hash is empty, the
     * cache is unavailable or the bitmap cannot be loaded.
     */
    boolean loadAndShowAd() {
        AdManager adManager = AdManager.getInstance(this);
        SplashAdInfo ad = adManager.getSplashAd();
        if (ad == null) {
            return false;
        }
        String key = HashUtils.hash(ad.imageUrl);
        if (StringUtils.isEmpty(key)) {
            return false;
        }
        // Clamps the duration to 1–20 seconds. For example, 0 becomes 1 and the next step fires
        // after 1000 ms, while 30 becomes 20 and it fires after 20000 ms.
        long delayed = ad.duration;
        if (delayed < 1) {
            delayed = 1;
        } else if (delayed > 20) {
            delayed = 20;
        }
        BitmapCache cache = new BitmapCache(this);
        if (!cache.isAvailable()) {
            return false;
        }
        Bitmap bmp = null;
        try {
            // Any Throwable during decoding is logged and treated as "no bitmap", so the flow
            // falls back to showAdFragment.
            bmp = cache.loadBitmap(key, 640, 960);
            if (bmp == null) {
                Logger.warn(TAG, "splash ad not ready");
            }
        } catch (Throwable t) {
            Logger.warn(TAG, "load splash bitmap exception: " + t);
        }
        if (bmp == null) {
            return false;
        }
        AppContext appContext = AppContext.getInstance();
        // Records the show time and display count before the image appears, and reports the stats
        // URL.
        appContext.setSplashShownTime(System.currentTimeMillis());
        ad.displayCount++;
        EventLogger.logEvent(this, "splash_ad", "show", ad.adId, 0L);
        AppUtil.reportAdsStats(ad.statsUrl, this);
        splashView.setImageBitmap(bmp);
        splashView.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.splash_fade_in);
        splashView.startAnimation(animation);
        splashView.setOnClickListener(new SplashAdClickListener(this, ad));
        // Message 102 moves on to the bind-app step once the clamped duration has passed, unless a
        // click cancels it first.
        Message imageReady = handler.obtainMessage(102);
        handler.sendMessageDelayed(imageReady, delayed * 1000);
        return true;
    }

}
