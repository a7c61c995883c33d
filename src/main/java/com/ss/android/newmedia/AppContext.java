package com.ss.android.newmedia;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.ss.android.common.AppInfoProvider;
import com.ss.android.common.activity.BaseActivity;
import com.ss.android.common.activity.HookRegistry;
import com.ss.android.common.activity.ResumeListener;
import com.ss.android.common.update.UpdateChecker;
import com.ss.android.common.util.AppIntents;
import com.ss.android.common.util.ListenerList;
import com.ss.android.common.util.Logger;
import com.ss.android.common.util.NetworkUtils;
import com.ss.android.common.util.SharedPrefsUtils;
import com.ss.android.common.util.StringUtils;
import com.ss.android.newmedia.ad.AdConfig;
import com.ss.android.newmedia.ad.AdManager;
import com.ss.android.newmedia.data.TagInfo;
import com.ss.android.sdk.ContentItem;
import com.ss.android.sdk.ItemDataHandler;
import com.ss.android.sdk.activity.SplashActivity;
import com.ss.android.sdk.activity.SplashActivity2;
import com.ss.android.sdk.app.SpipeData;

import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The app-wide state and settings, one per process (getInstance). It is started by init, from the
 * Application and again from each launch; from then on it sees every activity resume and pause
 * and drives what runs for the whole app: the server alerts, the notification polling, the ad
 * data, the account state and the usage time.
 */
public abstract class AppContext implements ResumeListener {
    /**
     * The one preferences file that every setting below is read from and saved to.
     */
    static final String PREFS_NAME = "app_setting";
    /**
     * The first argument each CacheSizeListener gets with a size.
     */
    static final int MSG_CACHE_SIZE = 1;

    /**
     * Set by the constructor without a lock, so the last instance made is the one returned.
     */
    protected static AppContext sInstance;
    /** Bytes of images downloaded, added up by AppUtil.downloadImage. */
    public static final AtomicLong consumptionPerHour = new AtomicLong();
    private static ColorFilter nightColorFilter;

    protected final AppInfoProvider appInfo;
    protected final String appName;
    /** The application context; null until init. */
    protected Context appContext;

    protected boolean notifyEnabled = true;
    protected boolean nightModeToggled = false;
    protected int notifyMaxCount = 2;
    protected int notifyMinCount = 5;
    /**
     * Thirty minutes, in seconds.
     */
    protected long notifyMaxAgeSeconds = 30 * 60;
    /**
     * Three seconds, in ms.
     */
    protected long splashTimeout = 3000L;

    /** Seconds the app has been in front, up to usageTimestamp (ms). */
    long usageTime;
    /** usageTime as last saved; kept equal to usageTime whenever that is brought up to date. */
    long lastUsageTime;
    /**
     * Start in ms of the stretch not yet counted. 0 means no stretch yet, so the first update adds
     * nothing.
     */
    long usageTimestamp;
    /**
     * Weak, so a finished activity can still be collected.
     */
    WeakReference<Activity> currentActivityRef;
    private boolean activityResumed;

    private AlertManager alertManager;
    private Object pendingAction;
    private long lastSplashTime;
    private long lastShowTime;
    private String lastBindPackage;
    private String selectedKey;
    private boolean shortcutAdded;
    private boolean hasNewFeedback;
    private boolean recommendBadge;
    private boolean loginHintShown;
    private boolean userInteracted;

    private BitmapCache imageCache;
    /**
     * -1 until a cache has been measured. It keeps the old value while a new cache is being
     * measured.
     */
    private volatile long cacheSize = -1L;
    private volatile boolean cacheSizeReady;
    private final ListenerList cacheSizeListeners = new ListenerList();

    protected AppContext(AppInfoProvider appInfo, String appName) {
        this.appInfo = appInfo;
        this.appName = appName;
        sInstance = this;
    }

    /**
     * The instance, or null before the app has made one.
     */
    public static AppContext getInstance() {
        return sInstance;
    }

    /**
     * Dims images for night mode.
     */
    public static synchronized ColorFilter getNightColorFilter() {
        if (nightColorFilter == null) {
            // Multiplies each channel by about one half, e.g. white 0xFF becomes 0x80. Alpha is
            // multiplied by 0xFF, so it stays as it was.
            nightColorFilter = new PorterDuffColorFilter(0xFF808080, PorterDuff.Mode.MULTIPLY);
        }
        return nightColorFilter;
    }

    /**
     * The first call loads the settings and starts the app-wide machinery; every call then tells
     * onAttachContext about context.
     */
    public void init(Context context) {
        // Only the first call sets up. Later launches only reach onAttachContext.
        if (appContext == null) {
            // The application context outlives an activity passed in. The given context is used
            // only when there is none.
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            AppUtil.setAppContext(appContext);
            NetworkUtils.setAppInfo(appInfo);
            // Settings are loaded first, so the getters already return saved values when the parts
            // below start.
            readSettings(getPreferences(appContext));
            SpipeData.init(appContext, this);
            SpipeData.getInstance().loadLocalState(appContext);
            alertManager = new AlertManager(appContext, this);
            AdManager.getInstance(appContext).loadCachedData();
            AdConfig.setConfig(appInfo.getAppKey(), null, null);
            UpdateChecker.init(appContext);
            setImageCache(new BitmapCache(appContext));
            // Registered last: onActivityResumed uses alertManager, which must exist before any
            // resume reaches it.
            HookRegistry.setResumeListener(this);
        }
        onAttachContext(context);
    }

    /**
     * Called by init with each context the app starts from; for subclasses.
     */
    protected void onAttachContext(Context context) {
    }

    public AppInfoProvider getAppInfo() {
        return appInfo;
    }

    public AppInfoProvider getAppSettings() {
        return getAppInfo();
    }

    public AppInfoProvider getVersionInfo() {
        return getAppInfo();
    }

    public CharSequence getReleaseInfo() {
        return appInfo.getVersionName();
    }

    public SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    protected void readSettings(SharedPreferences preferences) {
        notifyEnabled = preferences.getBoolean("notify_enabled", true);
        nightModeToggled = preferences.getBoolean("night_mode_toggled", false);
        usageTime = preferences.getLong("usage_time", 0L);
        // Both start equal: no usage time is unsaved yet.
        lastUsageTime = usageTime;
        lastSplashTime = preferences.getLong("last_splash_time", 0L);
        lastShowTime = preferences.getLong("last_show_time", 0L);
        lastBindPackage = preferences.getString("last_bind_package", null);
        shortcutAdded = preferences.getBoolean("shortcut_added", false);
        hasNewFeedback = preferences.getBoolean("has_new_feedback", false);
        recommendBadge = preferences.getBoolean("recommend_badge", false);
        loginHintShown = preferences.getBoolean("login_hint_shown", false);
        userInteracted = preferences.getBoolean("user_interacted", false);
    }

    protected void writeSettings(SharedPreferences.Editor editor) {
        editor.putBoolean("notify_enabled", notifyEnabled);
        editor.putBoolean("night_mode_toggled", nightModeToggled);
        editor.putLong("usage_time", usageTime);
        editor.putLong("last_splash_time", lastSplashTime);
        editor.putLong("last_show_time", lastShowTime);
        editor.putString("last_bind_package", lastBindPackage);
        editor.putBoolean("shortcut_added", shortcutAdded);
        editor.putBoolean("has_new_feedback", hasNewFeedback);
        editor.putBoolean("recommend_badge", recommendBadge);
        editor.putBoolean("login_hint_shown", loginHintShown);
        editor.putBoolean("user_interacted", userInteracted);
    }

    void saveSettings(Context context) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        writeSettings(editor);
        SharedPrefsUtils.apply(editor);
    }

    // ---- activities and usage time

    @Override
    public void onActivityResumed(Activity activity) {
        // The activity that was last in front resuming after its pause: the app is back in front.
        boolean backInFront = !activityResumed && currentActivityRef != null && currentActivityRef.get() == activity;
        // Kept even when this is not a return to the front, so the next resume can be compared
        // with it.
        currentActivityRef = new WeakReference<Activity>(activity);
        activityResumed = true;
        // Starts a new stretch of usage time.
        usageTimestamp = System.currentTimeMillis();
        // The user is back in the app, so a page opened from a notification is no longer pending.
        pendingAction = null;
        NotifyService.onUserActive(activity);
        alertManager.onActivityResume(activity);
        SpipeData.getInstance().onActivityResumed(activity);
        AdManager.getInstance(activity).requestFetch();
        if (backInFront) {
            // A return to the front goes through SplashActivity2 again. It is passed whether the
            // resumed activity is itself a splash.
            SplashActivity2.launch(activity, activity instanceof SplashActivity || activity instanceof SplashActivity2);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Only a pause of the activity last resumed means leaving the front. A late pause of an
        // older one must not clear the flag.
        if (currentActivityRef != null && currentActivityRef.get() == activity) {
            activityResumed = false;
        }
        // Usage time is counted and saved at every pause, so a killed process loses little.
        updateUsageTime();
        alertManager.onActivityPause(activity);
        saveSettings(appContext);
    }

    /**
     * Adds the seconds since usageTimestamp (at most an hour, against clock changes).
     */
    void updateUsageTime() {
        long now = System.currentTimeMillis();
        if (usageTimestamp > 0L) {
            // E.g. paused 90 s after resuming adds 90. A clock set back gives a negative value and
            // adds 0. Over 3600 s adds 3600.
            long elapsed = (now - usageTimestamp) / 1000L;
            usageTime += Math.max(0L, Math.min(elapsed, 3600L));
        }
        lastUsageTime = usageTime;
        // Restarts the stretch so the next call does not count the same seconds again.
        usageTimestamp = now;
    }

    /**
     * The resumed activity in front, or null when the app is in the background.
     */
    public Activity getTopActivity() {
        Activity activity = currentActivityRef != null ? currentActivityRef.get() : null;
        // A collected reference, a paused activity or a finishing one all count as being in the
        // background.
        if (activity == null || !activityResumed || activity.isFinishing()) {
            return null;
        }
        // A BaseActivity that says it is not active counts as background too.
        if (activity instanceof BaseActivity && !((BaseActivity) activity).isActive()) {
            return null;
        }
        return activity;
    }

    public AlertManager getAlertManager() {
        return alertManager;
    }

    public void onAppStop() {
        updateUsageTime();
        saveSettings(appContext);
    }

    public void onAppExit(Activity activity) {
        alertManager.reset();
        // Forgotten so the next resume is not taken as a return to the front.
        currentActivityRef = null;
        activityResumed = false;
        // Unlike onAppStop, this does not count usage time.
        saveSettings(activity);
    }

    /**
     * A broadcast for the app (AppNoticeReceiver), such as the end of booting: the notification
     * polling is scheduled again when notifications are on.
     */
    public void handleNotice(Context context, Intent intent) {
        Logger.debug("AppContext", "notice " + (intent != null ? intent.getAction() : null));
        // With notifications off, polling is left unscheduled.
        if (isNotifyEnabled()) {
            NotifyService.scheduleShortAlarm(context);
        }
    }

    // ---- settings

    public AlertDialog.Builder createDialogBuilder(Context context) {
        return AppUtil.createAlertDialogBuilder(context, isNightMode());
    }

    public boolean isNightMode() {
        return nightModeToggled;
    }

    /**
     * Changes memory only. The value is written with the other settings at the next saveSettings,
     * e.g. the next pause.
     */
    public void setNightMode(boolean night) {
        nightModeToggled = night;
    }

    public boolean supportsNightMode() {
        return true;
    }

    public boolean isNotifyEnabled() {
        return notifyEnabled;
    }

    /**
     * Memory only, saved at the next saveSettings.
     */
    public void setNotifyEnabled(boolean enabled) {
        notifyEnabled = enabled;
    }

    public boolean isStatisticsEnabled() {
        return true;
    }

    public boolean isExchangeAdEnabled() {
        return true;
    }

    public boolean isCheckUpdateEnabled() {
        return true;
    }

    public void setHasNewFeedback(boolean hasNew) {
        hasNewFeedback = hasNew;
    }

    public void setRecommendBadge(boolean show) {
        recommendBadge = show;
    }

    /**
     * The share-when-favourite settings are kept by the subclass. The methods below only forward
     * to them.
     */
    public abstract boolean isShareWhenFavor();

    public abstract boolean isShareWhenFavorShown();

    public abstract void setShareWhenFavor(boolean shareWhenFavor);

    public abstract void setShareWhenFavorShown(boolean shown);

    public abstract void setShareWhenFavorAndSave(Context context, boolean shareWhenFavor);

    public abstract void saveShareWhenFavorShown(Context context, boolean shown);

    public boolean isFavoriteShareEnabled() {
        return isShareWhenFavor();
    }

    public boolean isShareConfirmShown() {
        return isShareWhenFavorShown();
    }

    public void setShareConfirmShown(Context context, boolean shown) {
        saveShareWhenFavorShown(context, shown);
    }

    public void setFavoriteForward(Context context, boolean forward) {
        setShareWhenFavorAndSave(context, forward);
    }

    public boolean isLoginHintShown() {
        return loginHintShown;
    }

    public void setLoginHintShown(boolean shown) {
        loginHintShown = shown;
    }

    public abstract boolean isAutoRefresh();

    public abstract boolean isPaused();

    // ---- notifications

    public int getNotifyMaxCount() {
        return notifyMaxCount;
    }

    public int getNotifyMinCount() {
        return notifyMinCount;
    }

    public long getNotifyMaxAgeSeconds() {
        return notifyMaxAgeSeconds;
    }

    /**
     * The screen a notification of appType (other than 1) opens; null for the launch screen.
     */
    public Intent getNotifyIntent(Context context, int appType, int subType, JSONObject appData, boolean preload) {
        return null;
    }

    public Intent getHomeIntent(Context context) {
        Intent intent = AppIntents.getLaunchIntent(context, context.getPackageName());
        // Without a launch intent, an implicit launcher intent limited to this package is used.
        if (intent == null) {
            intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setPackage(context.getPackageName());
        }
        return intent;
    }

    /** The app has no publish screen of its own: it opens at home. */
    public Intent getPublishIntent(Context context) {
        return getHomeIntent(context);
    }

    /** Opens the app at home with the item's id. */
    public Intent getDetailIntent(Context context, long itemId, String tag, String title, int type) {
        Intent intent = getHomeIntent(context);
        // Only the id goes into the intent. Tag, title and type are not passed.
        intent.putExtra("item_id", itemId);
        return intent;
    }

    /**
     * A notification's page is about to open: until the user is back in the app, the next
     * notification poll reports it as pending.
     */
    public void onNotifyOpenUrl(String url, boolean preload) {
        // Cleared again by the next onActivityResumed.
        pendingAction = url;
    }

    public Object getPendingAction() {
        return pendingAction;
    }

    /**
     * Notifications may open web pages and the app's own links; an empty URL is allowed (the
     * notification then opens an app screen).
     */
    public boolean isAllowedOpenUrl(String url) {
        if (StringUtils.isEmpty(url)) {
            return true;
        }
        // A URL without a scheme is refused. http, https and sslocal match in any case, but the
        // snssdk prefix is case-sensitive: "snssdk…://" passes and "SNSSDK…://" does not.
        String scheme = Uri.parse(url).getScheme();
        return scheme != null && ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)
                || "sslocal".equalsIgnoreCase(scheme) || scheme.startsWith("snssdk"));
    }

    /**
     * The tags the app holds with the time each was last read, as a JSON object; null without
     * tags.
     */
    public String getTagTimestamp() {
        List tags = loadAllItems();
        if (tags == null || tags.isEmpty()) {
            return null;
        }
        try {
            JSONObject json = new JSONObject();
            for (Object object : tags) {
                // An element that is not a TagInfo ends in the catch, and the whole result becomes
                // null.
                TagInfo tag = (TagInfo) object;
                if (!StringUtils.isEmpty(tag.tag)) {
                    // A repeated tag name keeps the later timestamp, since put replaces it.
                    json.put(tag.tag, tag.timestamp);
                }
            }
            // When every tag was skipped, the result is null rather than "{}".
            return json.length() > 0 ? json.toString() : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** The app's tags as TagInfo. */
    protected abstract List loadAllItems();

    // ---- splash and bound-app ads

    public boolean isSplashEnabled() {
        return true;
    }

    /** How long the splash ad may show, in ms. */
    public long getSplashTimeout() {
        return splashTimeout;
    }

    public void setSplashShownTime(long time) {
        lastSplashTime = time;
    }

    public long getLastSplashTime() {
        return lastSplashTime;
    }

    /** When the bound-app guide was last shown. */
    public void setBindTime(long time) {
        lastShowTime = time;
    }

    public long getLastShowTime() {
        return lastShowTime;
    }

    /** When any ad (splash or guide) was last shown. */
    public long getLastRequestTime() {
        // E.g. a splash at 1000 and a guide at 2500 give 2500.
        return Math.max(lastSplashTime, lastShowTime);
    }

    /**
     * The bound app chosen for the guide now showing; it also becomes the last one shown.
     */
    public void setBindPackage(String packageName) {
        // selectedKey is memory only and is cleared by clearBindState. lastBindPackage is saved
        // and stays.
        selectedKey = packageName;
        lastBindPackage = packageName;
    }

    public String getSelectedKey() {
        return selectedKey;
    }

    public String getLastBindAppPackage() {
        return lastBindPackage;
    }

    /**
     * The guide is over: forgets the chosen app and saves the ad times.
     */
    public void clearBindState(Context context) {
        selectedKey = null;
        saveSettings(context);
    }

    /** Whether to offer a home-screen shortcut at launch. */
    public boolean shouldAddShortcut() {
        return false;
    }

    public boolean hasAddedShortcut() {
        return shortcutAdded;
    }

    public void setShortcutAdded(boolean added) {
        shortcutAdded = added;
    }

    // ---- comments, items and the account

    /** The comment box keeps its layout's hint. */
    public String getCommentHint() {
        return null;
    }

    public boolean isDiggIconLeft() {
        return true;
    }

    public boolean isDiggAnimEnabled() {
        return true;
    }

    /** The base app has no profile screen. */
    public boolean isProfileClickable() {
        return false;
    }

    public Intent getProfileIntent(Context context, long userId, String userName, String avatarUrl, int platform) {
        return null;
    }

    public void setUserInteracted(Context context, boolean interacted) {
        // Saves only on a change, not on every call.
        if (userInteracted != interacted) {
            userInteracted = interacted;
            saveSettings(context);
        }
    }

    /**
     * Keeps a user action (SpipeData action index: 1 digg, 2 bury, 4/5 favourite, 9/10 dislike)
     * in the item's store until it is synced.
     */
    public void onItemAction(int action, long actionTime, ContentItem item) {
        AbsDbHelper store = getStore(item);
        if (store != null) {
            store.recordAction(action, actionTime, item);
        }
    }

    /**
     * The server took an action: stores the item's new counts (when changed) and drops the kept
     * action.
     */
    public void onItemActionResult(int action, long actionTime, ContentItem item, boolean changed) {
        AbsDbHelper store = getStore(item);
        if (store != null) {
            store.recordActionStat(action, actionTime, item, changed);
        }
    }

    private AbsDbHelper getStore(ContentItem item) {
        // Only a subclass that is an ItemDataHandler keeps item stores. Otherwise actions are
        // dropped.
        if (item == null || !(this instanceof ItemDataHandler)) {
            return null;
        }
        return ((ItemDataHandler) this).getDataManager(item.category);
    }

    /** Whether legacy items are sent to the server by the batch sync. */
    protected abstract boolean isSyncEnabled();

    /** The base app has no share screen for a bound weibo account. */
    public Intent createShareIntent(Context context) {
        return null;
    }

    /**
     * The account state was refreshed; a failure is told to the user while the app is in front.
     */
    /**
     * Told of every account refresh; the screens that asked for one show its outcome through their
     * own listeners, so the app-wide host only notes it (an anonymous user's first refresh ends as
     * "session expired" and must not show).
     */
    public void onAccountRefresh(boolean success, int resId) {
        Logger.debug("AppContext", "account refresh: " + success + " " + resId);
    }

    public void onWeiboSsoResolved() {
        Logger.debug("AppContext", "weibo sso available");
    }

    // ---- image cache size

    /**
     * Uses cache from now on and measures its size in the background; the listeners are told the
     * size when it is known.
     */
    public void setImageCache(final BitmapCache cache) {
        // Set before the thread starts, so its result can be matched against this cache.
        imageCache = cache;
        cacheSizeReady = false;
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread("CacheSize") {
            @Override
            public void run() {
                // Measured off the main thread. The result is handed back to the main looper for
                // the listeners.
                final long size = cache.getCacheSize();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // If another cache was set meanwhile, this older measurement is dropped.
                        if (imageCache == cache) {
                            cacheSize = size;
                            cacheSizeReady = true;
                            for (Object listener : cacheSizeListeners) {
                                if (listener != null) {
                                    ((CacheSizeListener) listener).onCacheSizeChanged(MSG_CACHE_SIZE, size);
                                }
                            }
                        }
                    }
                });
            }
        }.start();
    }

    public boolean isCacheSizeReady() {
        return cacheSizeReady;
    }

    public long getCacheSize() {
        return cacheSize;
    }

    public void addCacheSizeListener(CacheSizeListener listener) {
        cacheSizeListeners.add(listener);
    }

    public void removeCacheSizeListener(CacheSizeListener listener) {
        cacheSizeListeners.remove(listener);
    }
}
