/*
 * Implements press-back-twice-to-exit for one activity and starts or stops the app's background
 * work around it. onResume starts that work unless the downloading or paused flag is set. A first
 * back press arms a two-second window and shows a toast. A second press inside that window calls
 * exitApp, which stops the work, tells AppContext the app is exiting and finishes the activity.
 */
package com.ss.android.newmedia;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.webkit.CookieSyncManager;

import com.ss.android.common.statistics.StatisticsManager;
import com.ss.android.common.util.DensityUtils;
import com.ss.android.newmedia.ad.AdManager;
import com.ss.android.sdk.app.SpipeData;

public abstract class BackPressHandler
{
    protected Activity activity;
    protected NotificationManager notificationManager;
    protected AppContext settings;
    protected boolean downloading;
    protected boolean paused;

    /**
     * Set by exitApp just before finish, so later lifecycle callbacks can tell the activity is
     * closing because of a double back press.
     */
    boolean exitPending = false;
    final Handler uiHandler = new Handler();

    /**
     * Time of the last unconfirmed back press; zero means no window is open.
     */
    protected long lastBackPressTime = 0;
    
    protected BackPressHandler(Activity activity)
    {
        this.activity = activity;
        notificationManager = (NotificationManager)activity.getSystemService(Context.NOTIFICATION_SERVICE);
        settings = AppContext.getInstance();
        downloading = false;
        paused = false;
    }

    /**
     * Stops the statistics session and BatchActionService, then flushes WebView cookies; a failed
     * cookie sync is ignored so exit still proceeds.
     */
    protected void stopBackgroundWork()
    {
        StatisticsManager.getInstance().stopSession();
        
        Intent intent = new Intent(activity, BatchActionService.class);
        activity.stopService(intent);
        BatchActionService.requestStop();
        
        settings.onAppStop();
        
        try
        {
            CookieSyncManager.getInstance().sync();
        }
        catch(Exception e)
        {
        }
    }
    
    public void onResume() {
        if(!downloading && !paused) {
            startBackgroundWork();
        }
    }
    
    /**
     * Notification cancels are wrapped so a failure there does not stop the rest of the startup
     * work.
     */
    protected void startBackgroundWork()
    {
        try
        {
            notificationManager.cancel(R.id.notify_downloading);
            notificationManager.cancel(R.id.notify_download_done);
        }
        catch(Exception e)
        {
            
        }

        if(settings.isStatisticsEnabled()) {
            StatisticsManager.getInstance().startSession();
        }
        
        BitmapCache cache = new BitmapCache(activity);
        cache.trimCache();
        
        Intent intent = new Intent(activity, BatchActionService.class);
        activity.startService(intent);
        
        AdManager.getInstance(activity).resetFetchTime();
        SpipeData.getInstance().requestState((Context) activity);
    }
    
    public void onPause() {
        paused = true;
        
        if(exitPending) {
            return;
        }
    }
    
    public void onBackPressed()
    {
        // Example: presses at t and t+1500 ms give 1500 <= 2000, so the app exits; a second press
        // at t+2500 instead opens a new window and shows the toast again.
        if(System.currentTimeMillis() - lastBackPressTime <= 2000) {
            exitApp();
            lastBackPressTime = 0;
        } else {
            lastBackPressTime = System.currentTimeMillis();
            DensityUtils.showToast(activity, R.string.back_pressed_continuous_tip);
        }
    }
    
    /**
     * Stop background work before finish so sessions and the service end while the activity is
     * still valid.
     */
    void exitApp() {
        stopBackgroundWork();
        settings.onAppExit(activity);

        exitPending = true;
        activity.finish();
    }
}
