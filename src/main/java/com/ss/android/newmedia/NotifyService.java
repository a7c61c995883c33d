/*
 * Polls a notification endpoint on an AlarmManager schedule and turns the reply into a shown
 * notification. An alarm or start command enters checkNotify, which re-arms the alarm, throttles,
 * and passes the user's time away to NotifyDelayThread. requestNotifies does the blocking GET and
 * posts results to a main-looper handler as message codes 1 to 4. handleMessage then re-arms the
 * alarm and shows the notification. trackNotifyId keeps the list of posted ids within count and
 * age limits and persists it for loadSavedNotifies. Static timestamps are shared by the service
 * and the static scheduling helpers.
 */
package com.ss.android.newmedia;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;

import com.ss.android.common.activity.CreateHandler;
import com.ss.android.common.activity.HookRegistry;
import com.ss.android.gallery.base.R;
import com.ss.android.common.util.AppIntents;
import com.ss.android.common.util.DownloadHandler;
import com.ss.android.common.util.Logger;
import com.ss.android.common.util.MessageCallback;
import com.ss.android.common.util.NetworkUtils;
import com.ss.android.common.util.StringUtils;
import com.ss.android.sdk.app.SpipeData;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.apache.http.client.HttpResponseException;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 检查通知
 */

public class NotifyService extends Service implements MessageCallback
{
    private static final String KEY_TAG = "NotifyService";
    /**
     * Bound to the main looper, so handleMessage runs on the main thread even when requestNotifies
     * posts from another thread.
     */
    final DownloadHandler handler = new DownloadHandler(Looper.getMainLooper(), this);

    SpipeData appManager;
    AppContext settings;
    NotificationManager notificationManager;
    boolean destroyed = false;
    /**
     * Set when a check begins; while true, checkNotify only re-arms the short alarm and returns.
     */
    boolean checking = false;

    /**
     * Ids and post times of notifications currently shown. Only trackNotifyId and message 4 change
     * it, both on the main thread. It is stored as JSON of id and time.
     */
    final List<NotifyItem> pendingNotifies = new ArrayList<NotifyItem>();
    /**
     * Read and set in requestNotifies, off the main thread, so saved ids are loaded once per
     * service instance.
     */
    volatile boolean initialized = false;
    
    /**
     * Static so every instance serialises reads and writes of the notify_list preference.
     */
    private static final Object LOCK = new Object();
    
    /**
     * Its order decides which entries end up at the tail that trackNotifyId trims.
     */
    final Comparator<NotifyItem> timeComparator = new NotifyItemComparator(this);

    /**
     * Returns null if AppContext cannot be obtained; setAlarm then schedules nothing.
     */
    private static AppContext loadSettings()
    {
        AppContext settings = null;
        try
        {
            settings = AppContext.getInstance();
        }
        catch(Exception e)
        {
        }

        return settings;
    }
    
    /**
     * Drops any earlier entry with the same id, clamps the server limits, trims the oldest or
     * surplus entries, appends the new id, and persists the list.
     */
    private void trackNotifyId(int id) {
        for(Iterator<NotifyItem> it = pendingNotifies.iterator(); it.hasNext();) {
            final NotifyItem item = it.next();
            if(item.id == id) {
                it.remove();
            }
        }
        
        int allowCount = settings.getNotifyMaxCount();
        int minCount = settings.getNotifyMinCount();
        long allowAgeTime = settings.getNotifyMaxAgeSeconds(); //seconds
        
        // Example: a configured minimum of 0 becomes 5, and 12 becomes 10.
        if(minCount <= 0)
            minCount = 5;
        else if(minCount > 10)
            minCount = 10;
        
        if(allowCount < 1)
            allowCount = 2;
        else if(allowCount > 10)
            allowCount = 10;
        
        // Seconds, clamped to 10 minutes through 72 hours; 0 becomes 30 minutes and 300 becomes
        // 600.
        if(allowAgeTime <= 0) {
            allowAgeTime = 30 * 60;
        } else if(allowAgeTime < 10 * 60) {//10分钟
            allowAgeTime = 10 * 60;
        } else if(allowAgeTime > 72 * 60 * 60) {//72小时
            allowAgeTime = 72 * 60 * 60;
        }
        
        long maxAge = allowAgeTime * 1000L;
        
        // Reserves one slot for the id appended below. Example: a limit of 2 trims the list to 1
        // entry, so there are 2 after the add.
        allowCount -= 1;
        minCount -= 1;
        
        final long now = System.currentTimeMillis();
        try {
            int size = pendingNotifies.size();
            if(size > allowCount) {
                Collections.sort(pendingNotifies, timeComparator);
                for(int i = size - 1;i>=allowCount;i--) {
                    final NotifyItem item = pendingNotifies.get(i);
                    // Walks from the tail and removes an entry if it is too old or its index is at
                    // least minCount; it stops at the first young entry below minCount. Example:
                    // allowCount 3 and minCount 5 become 2 and 4; with 6 entries, indexes 5 and 4
                    // go, and index 3 goes only if it is older than maxAge.
                    if(now - item.time > maxAge || i >= minCount) {
                        pendingNotifies.remove(i);
                        
                        try {
                            Logger.info(KEY_TAG, "cancel notify " + item.id);
                            // The tag must match the one used in showNotification, or the cancel
                            // would not find the notification.
                            notificationManager.cancel("app_notify", item.id);
                        } catch (Exception e) {
                        }
                    } else {
                        break;
                    }
                }
            }
        } catch (Exception e) {
            Logger.warn(KEY_TAG, "check notify list exception: " + e);
        }
        
        pendingNotifies.add(new NotifyItem(id, now));
        
        try {
            // Written with the same id and time keys that loadSavedNotifies reads back; NotifyTask
            // receives the string.
            final JSONArray array = new JSONArray();
            for(NotifyItem item : pendingNotifies) {
                final JSONObject itemJson = new JSONObject();
                itemJson.put("id", item.id);
                itemJson.put("time", item.time);
                array.put(itemJson);
            }
            
            final String notifyList = array.toString();
            new NotifyTask(this).execute(notifyList);
        } catch(Exception e) {
        }
    }
    
    /**
     * Shared across service instances and the static helpers; nextAlarmTime changes only in
     * setAlarm.
     */
    static long lastActiveTime = 0;
    static long lastCheckTime = 0;
    static long nextAlarmTime = 0;
    
    static void onUserActive(Context context) {
        lastActiveTime = System.currentTimeMillis();
        final long now = System.currentTimeMillis();
        // Example: an alarm due in 40 minutes is pulled in to 15, an alarm already past is
        // re-armed, and one due in 10 minutes is kept.
        if(nextAlarmTime - now > 15 * 60 * 1000 || now > nextAlarmTime) {
            scheduleAt(context, now + 15 * 60 * 1000);
        }
    }
    
    private static void scheduleAt(Context context, long triggerTime) {
        final Calendar cal = java.util.Calendar.getInstance();
        cal.setTimeInMillis(triggerTime);
        // Wakes the device only for local hours 7 through 23; a 02:00 trigger uses RTC, which is
        // delivered when the device next wakes.
        final int hour = cal.get(Calendar.HOUR_OF_DAY);
        setAlarm(context, triggerTime, (hour >= 7 && hour < 24));
    }

    private static void setAlarm(Context context, long triggerTime, boolean wakeup)
    {
        final AppContext settings = loadSettings();
        if(settings == null)
            return;
        
        final Intent alarmIntent = new Intent(context, NotifyService.class);
        // The same intent and request code give the same PendingIntent each time, so cancel then
        // set keeps a single pending alarm.
        final PendingIntent pi = PendingIntent.getService(context, 0, alarmIntent, 0);
        final AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);

        SimpleDateFormat format = null;
        try {
            format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        } catch(Exception e) {
        }

        int alarmType = AlarmManager.RTC;
        if(wakeup) {
            alarmType = AlarmManager.RTC_WAKEUP;
        }

        if(format != null) {
            String version = settings.getAppInfo().getVersionName();
            if(version == null) {
                version = "";
            }

            Logger.info(KEY_TAG, "re-schedule (" + version + " " + format.format(new Date()) + ") " + (wakeup ? "RTC_WAKEUP " : "RTC ") + format.format(new Date(triggerTime)));
        }

        am.cancel(pi);

        am.set(alarmType, triggerTime, pi);
        nextAlarmTime = triggerTime;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Only started by intents or alarms; binding is not supported.
        throw new UnsupportedOperationException();
    }

    @Override
    public void onCreate() {
        settings = AppContext.getInstance();

        CreateHandler hook = HookRegistry.getCreateHandler();
        if(hook != null) {
            hook.onServiceCreate(this);
        }

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        appManager = SpipeData.getInstance();
    }

    @Override
    public void onDestroy() {
        destroyed = true;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        checkNotify();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        checkNotify();
        // Not restarted by the system after being killed; the pending alarm brings it back.
        return START_NOT_STICKY;
    }

    @SuppressWarnings("deprecation")
    private void showNotification(JSONObject info, String message, String title, int id) {
        final String packageName = getPackageName();

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        if(StringUtils.isEmpty(title)) {
            title = getString(R.string.app_notify_title);
        }

        long now = System.currentTimeMillis();
        builder.setTicker(title)
        .setSmallIcon(R.drawable.status_icon)
        .setAutoCancel(true);


        // Example: "Hello" has 5 characters, so it uses the standard layout with big-text style.
        // Longer text on SDK 9 and above uses the custom layout with title, text and an HH:mm
        // time.
        final boolean multilines = message.length() > 15;
        final int osVersion = Build.VERSION.SDK_INT;
        final Notification notification;
        if(osVersion <= 8 || !multilines) {
            Drawable drawable = getResources().getDrawable(R.drawable.icon);
            Bitmap largeIcon = null;
            if( drawable instanceof BitmapDrawable) {
                largeIcon = ((BitmapDrawable)drawable).getBitmap();
            }
            builder.setContentTitle(title)
            .setContentText(message)
            .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
            .setLargeIcon(largeIcon)
            .setWhen(now);
            notification = builder.build();
        } else {
            String timeStr = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(now));

            RemoteViews notificationViews = new RemoteViews(packageName, R.layout.notification_text);
            notificationViews.setTextViewText(R.id.title, title);
            notificationViews.setTextViewText(R.id.text, message);
            notificationViews.setTextViewText(R.id.time, timeStr);

            notification = builder.build();
            notification.contentView = notificationViews;
        }

        try {
            // Target order: an allowed non-empty open_url, then app_data, then the app's launch
            // intent. A disallowed open_url also falls through to the launch intent.
            boolean preload_article = info.optInt("preload_article", 0) > 0 ? true : false;
            String openUrl = info.optString("open_url");
            Intent intent = null;
            if(StringUtils.isEmpty(openUrl)) {
                final JSONObject appData = info.optJSONObject("app_data");
                if(appData != null) {
                    final int appType = appData.optInt("t", 0);
                    final int subType = appData.optInt("p", 0);
                    long targetId = appData.optLong("uid", 0);
                    if(appType == 1) {
                        intent = buildIntentForType(this, subType, targetId);
                    }
                    if(intent == null) {
                        intent = settings.getNotifyIntent(this, appType, subType, appData, preload_article);
                    }
                    if(intent != null && StringUtils.isEmpty(intent.getDataString())) {
                        // Extras are ignored when PendingIntents are matched, but data is not, so
                        // a distinct URI keeps notifications from reusing an earlier intent.
                        // Example: t=1, p=4, uid=77 gives path common/1477.
                        intent.setData(Uri.parse("ssnotify://common/" + appType + subType + targetId));
                    }
                }
            } else if(isOpenUrlAllowed(openUrl)) {
                Uri uri = Uri.parse(openUrl);
                // sslocal links are rewritten to the app's own snssdk scheme, keeping the
                // scheme-specific part and the fragment.
                if("sslocal".equals(uri.getScheme())) {
                    String schemeSpecificPart = uri.getSchemeSpecificPart();
                    String frag = uri.getFragment();
                    openUrl = "snssdk"+ com.ss.android.sdk.SdkConfig.getSchemeSuffix() + ":" + schemeSpecificPart + (StringUtils.isEmpty(frag) ? "" : ("#" + frag));
                    uri = Uri.parse(openUrl);
                }
                intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(uri);

                settings.onNotifyOpenUrl(openUrl, preload_article);
            }

            if(intent == null) {
                intent = AppIntents.getLaunchIntent(this, packageName);
                if(intent == null) {
                    // With no target at all, nothing is posted.
                    return;
                }
            }

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("from_notification", true);
            notification.contentIntent = PendingIntent.getActivity(this , 0, intent, 0);
        } catch (Exception e) {
            Log.w("NotifyService", "can not get launch intent: " + e);
            return;
        }

        try {
            notificationManager.notify("app_notify", id, notification);
        } catch (Exception e) {
        }
    }

    /**
     * Runs on the requestNotifies thread and hands the parsed list to the main thread as message
     * 4. Entries with id <= 0 are dropped. If parsing fails partway, the entries read so far are
     * still sent.
     */
    private void loadSavedNotifies()
    {
        final List<NotifyItem> notifyList = new ArrayList<NotifyItem>();
        try
        {
            String savedJson = null;
            synchronized(LOCK) {
                SharedPreferences pres = getSharedPreferences("app_notify_info", MODE_PRIVATE);
                savedJson = pres.getString("notify_list", null);
            }

            if(StringUtils.isEmpty(savedJson)) {
                return;
            }

            JSONArray array = new JSONArray(savedJson);
            int nLen = array.length();
            for(int i=0;i<nLen;i++) {
                final JSONObject itemJson = array.getJSONObject(i);
                long time = itemJson.optLong("time", 0);
                int id = itemJson.optInt("id", 0);
                if(id > 0) {
                    final NotifyItem item = new NotifyItem(id, time);
                    notifyList.add(item);
                }
            }
        }
        catch (Exception e)
        {
        }

        if(!notifyList.isEmpty()) {
            Message msg = handler.obtainMessage(4);
            msg.obj = notifyList;
            handler.sendMessage(msg);
        }
    }
    
    static void scheduleShortAlarm(Context context) {
        scheduleAt(context, System.currentTimeMillis() + 5*60*1000);
    }
    
    private boolean isOpenUrlAllowed(String openUrl) {
        // With no settings, every URL is allowed.
        return settings != null ? settings.isAllowedOpenUrl(openUrl) : true;
    }
    
    /**
     * Tries the in-app alert and returns its result; false makes handleMessage fall back to
     * showNotification. Unlike showNotification, it checks isOpenUrlAllowed even for an empty
     * open_url, and a rejection returns false with no launch-intent fallback.
     */
    @SuppressWarnings("deprecation")
    private boolean tryShowNotification(JSONObject info, String message, String title, int id) {
        final String packageName = getPackageName();

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        if(StringUtils.isEmpty(title)) {
            title = getString(R.string.app_notify_title);
        }

        long now = System.currentTimeMillis();
        builder.setTicker(title)
        .setSmallIcon(R.drawable.status_icon)
        .setAutoCancel(true);
        
        boolean ret = false;
        
        String timeStr = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(now));

        try {
            Intent intent;
            final boolean preload_article = info.optInt("preload_article", 0) > 0 ? true : false;
            String openUrl = info.optString("open_url");
            if(!isOpenUrlAllowed(openUrl)) {
                intent = null;
            } else {
                if(StringUtils.isEmpty(openUrl)) {
                    final JSONObject appData = info.optJSONObject("app_data");
                    if(appData != null) {
                        final int appType = appData.optInt("t", 0);
                        final int subType = appData.optInt("p", 0);
                        long targetId = appData.optLong("uid", 0);
                        Intent tmpIntent = null;
                        if(appType == 1) {
                            tmpIntent = buildIntentForType(this, subType, targetId);
                        }
                        if(tmpIntent == null) {
                            tmpIntent = settings.getNotifyIntent(this, appType, subType, appData, preload_article);
                        }
                        if(tmpIntent != null && StringUtils.isEmpty(tmpIntent.getDataString())) {
                            tmpIntent.setData(Uri.parse("ssnotify://common/" + appType + subType + targetId));
                        }
                        intent = tmpIntent;
                    } else {
                        intent = null;
                    }
                } else {
                    Uri uri = Uri.parse(openUrl);
                    if("sslocal".equals(uri.getScheme())) {
                        String schemeSpecificPart = uri.getSchemeSpecificPart();
                        String frag = uri.getFragment();
                        openUrl = "snssdk"+ com.ss.android.sdk.SdkConfig.getSchemeSuffix() + ":" + schemeSpecificPart + (StringUtils.isEmpty(frag) ? "" : ("#" + frag));
                        uri = Uri.parse(openUrl);
                    }
                    Intent tmpIntent = new Intent();
                    tmpIntent.setAction(Intent.ACTION_VIEW);
                    tmpIntent.setData(uri);
    
                    settings.onNotifyOpenUrl(openUrl, preload_article);
                    
                    intent = tmpIntent;
                }
    
                if(intent == null) {
                    intent = AppIntents.getLaunchIntent(this, packageName);
                }
                if(intent == null) {
                    ret = false;
                } else {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("from_notification", true);
                    ret = NewsAlertHelper.showNewsAlert(title, message, timeStr, intent);
                }
            }
        } catch (Exception e) {
            Log.w("NotifyService", "can not get launch intent: " + e);
            return false;
        }
        
        return ret;
    }

    private void checkNotify() {
        // Arming a 5-minute alarm first brings the service back even if this check is skipped or
        // fails.
        scheduleShortAlarm(this);
        
        if(checking) {
            return;
        }
        
        long now = System.currentTimeMillis();
        // Example: last check at 12:00, now 12:03, so this returns without a request.
        if(now < lastCheckTime + 5 * 60 * 1000) {
            return;
        }
        if(!NetworkUtils.isNetworkAvailable(this)) {
            // Replaces the 5-minute alarm just set with a 15-minute one while offline.
            scheduleDefaultAlarm(this);
            return;
        }

        lastCheckTime = now;
        
        checking = true;
        
        // 0 if no activity was recorded in this process; -1 while a pending action exists;
        // otherwise seconds since activity, with 60 when that is <= 0. Example: active 90 s ago
        // gives 90.
        long leaveTime = 0;     //离开时间，单位秒
        if(lastActiveTime > 0) {
            if(null != settings.getPendingAction()) {
                leaveTime = -1;
            } else {
                leaveTime = (now - lastActiveTime)/1000;
                if(leaveTime <= 0) {
                    leaveTime = 60;
                }
            }
        }
        
        new NotifyDelayThread(this, leaveTime).start();
    }

    private static void scheduleRandomAlarm(Context context)
    {
        final Random random = new Random();
        // nextInt(5) gives 0 to 4, so the alarm fires 5 to 9 minutes from now.
        int minutes = random.nextInt(5);
        
        if(minutes < 0)
            minutes = 2;
        else if(minutes > 5)
            minutes = 5;

        long triggerTime = System.currentTimeMillis() + 5 * 60 * 1000 + minutes * 60 * 1000;
        scheduleAt(context, triggerTime);
    }

    private static void scheduleDefaultAlarm(Context context)
    {
        scheduleAt(context, System.currentTimeMillis() + 15 * 60 * 1000);
    }

    /**
     * Type 1 opens the home screen, type 3 the publish screen, and type 4 the detail screen only
     * when articleId > 0. Any other case returns null, so callers fall back to getNotifyIntent.
     */
    Intent buildIntentForType(Context context, int pageType, long articleId) {
        Intent intent = null;
        switch(pageType) {
        case 1:
            intent = settings.getHomeIntent(context);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("from_notification", true);
            break;
        case 3:
            intent = settings.getPublishIntent(context);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("from_notification", true);
            break;

        case 4:
            if(articleId > 0) {
                intent = settings.getDetailIntent(context, articleId, "", "", 0);
                intent.putExtra("from_notification", true);
            }
        }

        return intent;
    }

    //leaveTime: 离开后台时间
    void requestNotifies(long leaveTime)
    {
        if(!initialized) {
            loadSavedNotifies();
            initialized = true;
        }
        
        final StringBuilder sb = new StringBuilder("http://notify.example/");
        sb.append("service/2/app_notify/");
        final int allowNotify = settings.isNotifyEnabled() ? 1 : 0;
        sb.append("?allow_notify=").append(allowNotify);
        
        sb.append("&leave_time=").append(leaveTime);
        
        final String tagTimeStamp = settings.getTagTimestamp();
        if(!StringUtils.isEmpty(tagTimeStamp)) {
            sb.append("&tag_timestamp=").append(Uri.encode(tagTimeStamp));
        }
        
        final String url = sb.toString();
        
        final int RETRY_TIMES = 2;
        int retryCount = 0;
        boolean retry = false;
        long interval = 0;
        // Two attempts: the first has no wait and sets the interval to 10 s; the second sleeps 10
        // s. Only an IOException retries, and two failed attempts leave retry true, which posts
        // message 2.
        for(retryCount=0;retryCount<RETRY_TIMES;retryCount++) {
            retry = false;
            
            if(interval > 90 * 1000) {
                interval = 90 * 1000;
            }
    
            try {
                if(interval > 0) {
                    Thread.sleep(interval);
                }
                
                if(interval <= 0) {
                    interval = 10 * 1000;
                } else {
                    interval *= 2;
                }
                
                String rspData = NetworkUtils.executeGet(50 * 1024, url);
                // An empty body or a message other than success posts message 3, which sets a
                // random 5 to 9 minute alarm.
                if(StringUtils.isEmpty(rspData)) {
                    handler.sendEmptyMessage(3);
                    break;
                }
                Logger.debug(KEY_TAG, "notify response: " + rspData);
                
                JSONObject response = new JSONObject(rspData);
                if(!"success".equals(response.getString("message"))) {
                    handler.sendEmptyMessage(3);
                    break;
                }
                
                final int delayTime = response.optInt("delay_time", 0);
                final int wakeup = response.optInt("wakeup", 0);
                final JSONObject data = response.optJSONObject("data");
                
                // Passes the delay in minutes, the wakeup flag and the payload to handleMessage.
                Message msg = handler.obtainMessage(1);
                msg.arg1 = delayTime;
                msg.arg2 = wakeup;
                msg.obj = data;
                handler.sendMessage(msg);
                
                break;
            } catch (HttpResponseException e) {
                handler.sendEmptyMessage(3);
                break;
            } catch (IOException e) {
                retry = true;
                continue;
            } catch(Throwable e) {
                Logger.debug(KEY_TAG, "check notify error " + e);
                handler.sendEmptyMessage(3);
                break;
            }
        }
        
        if(retry) {
            Logger.debug(KEY_TAG, "schedule retry");
            handler.sendEmptyMessage(2);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Codes: 1 is a result, 2 a retry, 3 a skip, and 4 is the saved list. Message 2 sets a
        // 15-minute alarm.
        if(msg.what == 2) { //retry
            scheduleDefaultAlarm(this);
        } else if(msg.what == 3) { //skip
            scheduleRandomAlarm(this);
        } else if(msg.what == 4) {
            try {
                final List<NotifyItem> items = (List<NotifyItem>)msg.obj;
                pendingNotifies.clear();
                pendingNotifies.addAll(items);
            } catch (Exception e) {
            }
        } else if(msg.what == 1) {
            JSONObject notifyData = null;
            if(msg.obj instanceof JSONObject) {
                notifyData = (JSONObject)msg.obj;
            }
            
            int delayTime = msg.arg1;
            boolean wakeup = msg.arg2 > 0;
            int minute = 0;
            // Example: 0 gives 30 minutes, 3 gives 5, and 2000 gives 1440; values in between are
            // used as given.
            if(delayTime <= 0) {
                minute = 30;
            } else {
                if(delayTime < 5) {
                    minute = 5;
                } else if(delayTime > 24 * 60) {
                    minute = 24 * 60;   //最大值设为一天
                } else {
                    minute = delayTime;
                }
            }
            Logger.debug(KEY_TAG, "delay_time: " + minute);
            
            // At most 1440 * 60000 = 86,400,000 ms, which fits in int arithmetic before widening.
            long triggerTime = System.currentTimeMillis() + minute * 60 * 1000;
            setAlarm(this, triggerTime, wakeup);
            
            if(notifyData != null) {
                final String strText = notifyData.optString("text");
                final String strTitle = notifyData.optString("title");
                if(StringUtils.isEmpty(strText)) {
                    return;
                }
                if(notificationManager == null) {
                    return;
                }
                
                int id = notifyData.optInt("id", 0);
                // Ids below 1000 are not shown, though the alarm above is still set. Tracking
                // after showing lets the list trim older notifications.
                if(id >= 1000) {
                    if(!tryShowNotification(notifyData, strText, strTitle, id)) {
                        showNotification(notifyData, strText, strTitle, id);
                    }
                    try {
                        trackNotifyId(id);
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    /**
     * Uses synchronous commit under LOCK, so loadSavedNotifies never reads a half-written value.
     */
    void saveNotifyList(String notifyList) {
        synchronized(LOCK) {
            SharedPreferences pres = getSharedPreferences("app_notify_info", MODE_PRIVATE);
            SharedPreferences.Editor editor = pres.edit();
            editor.putString("notify_list", notifyList);
            editor.commit();
        }
    }
}
