/*
 * Holds the SDK's process-wide state in one instance. init, reached through attachApplication,
 * loads the "settings" preferences, reads the client id, IMEI and CUID, starts background work,
 * and creates the caches and key tables used by later calls. Most setters update a field and write
 * the same key back to the preferences. Notification counts pass through setCounts, which
 * broadcasts them. onResume and onPause keep a visible count; through handler and
 * MessageCallbackHandler, a usage time is reported a minute after the last pause. Methods that use
 * application, imageCache or the key tables need init to have run first.
 */
package com.baidu.tiebasdk;

import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.baidu.adp.base.AppConfig;
import com.baidu.adp.lib.util.Logger;
import com.baidu.adp.widget.image.RecyclableBitmap;
import com.baidu.android.common.util.CommonParam;
import com.baidu.tbadk.core.CacheManager;
import com.baidu.tbadk.core.ImageProvider;
import com.baidu.tiebasdk.account.ImagePvUploader;
import com.baidu.tiebasdk.account.StatisticsSender;
import com.baidu.tiebasdk.data.AccountData;
import com.baidu.tiebasdk.data.NetErrorText;
import com.baidu.tiebasdk.data.SdkConfig;
import com.baidu.tiebasdk.data.VersionData;
import com.baidu.tiebasdk.service.ConnectivityReceiver;
import com.baidu.tiebasdk.util.BoundedCache;
import com.baidu.tiebasdk.util.CrashHandler;
import com.baidu.tiebasdk.util.DatabaseService;
import com.baidu.tiebasdk.util.NetWorkCore;
import com.baidu.tiebasdk.util.SdkCallback;
import com.baidu.tiebasdk.util.TiebaLog;
import com.baidu.tiebasdk.util.TimeFormatter;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TiebaSdkManager extends AppConfig {

    private int retryCount = 0;
    private static AccountData currentAccount = null;
    private HashMap imageCache = null;

    private boolean displayPhoto = false;

    private BoundedCache frsCache = null;
    private BoundedCache threadCache = null;
    private static String clientId = null;
    private String imei = null;
    private String pendingVersion = null;

    /**
     * onResume calls not yet matched by onPause; scheduleResumeCheck clamps it at 0.
     */
    private int resumeNum = 0;
    /**
     * System.nanoTime() at the start of the current visible stretch, or 0 when none is open;
     * MessageCallbackHandler reads it and resets it to 0.
     */
    long resumeStartTime = 0;

    private long messageId = 0;
    private long lastSyncTime = -1;

    private String showAllLikeItems = null;
    private String cuid = null;

    private VersionData versionData = null;

    public long lastUpdate = 0;
    private SharedPreferences settings;

    private ExecutorService executor = null;

    private int imageQuality = 3;
    private int viewImageQuality = 2;
    private boolean showImages = true;
    private int fontSize = 3;
    private boolean abstractState = true;
    private boolean saveDataBand = true;
    private boolean locationOn = true;
    private boolean openLocalPopularize = false;
    private boolean motuOn = true;
    private boolean gpuOpen = false;
    private boolean appSwitcher = false;
    private int browserType = 1;
    private boolean notifyEnabled = true;
    private int webviewCrashCount = 0;
    private int performSampleCount = 10;
    private int newVcodeWebviewCrashCount = 0;
    private boolean manageMode = false;
    private boolean searchMode = true;
    private int guidePageBits = 0;

    /**
     * Created by init only outside the main process; while it is null, registerActivity and
     * unregisterActivity do nothing.
     */
    public ArrayList<BaseActivity> remoteActivities = null;

    /**
     * blockedKeys and recentKeys are used as sets: each key maps to 1 and only containsKey is
     * checked.
     */
    private Hashtable blockedKeys = null;
    private Hashtable recentKeys = null;

    /**
     * Bound to the looper of the thread that builds the instance; messages go to
     * MessageCallbackHandler.
     */
    public Handler handler;

    private int msgFrequence = 0;

    private boolean pushEnabled = true;
    private boolean tipEnabled = true;
    private boolean prefetchEnabled = true;
    private boolean previewEnabled = true;
    private boolean forceFlag = false;
    private boolean promotedMessage = true;

    private long relayCount = 0;
    private long atMeCount = 0;
    private long fansCount = 0;
    private long pletterCount = 0;

    NotificationManager notificationManager = null;

    private static String armCodeVersion = "armcv";
    private static String packageName = null;

    boolean accountFlag = false;

    private static boolean ready = false;
    /**
     * Created lazily by getInstance; init overwrites it with the instance that was attached to the
     * application.
     */
    private static TiebaSdkManager instance;

    /**
     * Cached answer of isMainProcess; it stays null until the running process list has been read.
     */
    private Boolean mainProcess;

    /**
     * Monitor that InitTask holds while it sets deviceSupported and then notifies.
     */
    static final byte[] initLock = new byte[0];
    /**
     * Null until InitTask finishes detection; volatile so other threads see the stored result.
     */
    static volatile Boolean deviceSupported = null;

    /**
     * Private so that callers obtain the instance through getInstance.
     */
    private TiebaSdkManager() {
        handler = new Handler(new MessageCallbackHandler(this));
    }

    public static String getClientId() {
        return clientId;
    }

    public static boolean isReady() {
        return ready;
    }

    private void onStateChanged(int direction) {
    }

    /**
     * Static so that the static helpers and the instance share the Application set in
     * attachApplication.
     */
    static Application application = null;

    @Override
    public void attachApplication(Application application) {
        super.attachApplication(application);
        // The static field must be set before init, because init and everything it calls read
        // application.
        TiebaSdkManager.application = application;
        init();
    }

    /**
     * The stored value has the form "sdkVersion\tid". The id is returned only when the prefix
     * equals the current SdkConfig version. A value with no tab, or one from another version, is
     * removed from the application's settings, and null is returned. Example: "4.2.8\tabc" under
     * version 4.2.8 gives "abc".
     */
    public static String readClientId(Context context) {
        SharedPreferences settings = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        String clientId = settings.getString("client_id", null);
        if (clientId != null) {
            int index = clientId.indexOf("\t");
            if (index != -1) {
                String sdkId = clientId.substring(0, index);
                if (SdkConfig.getVersion().equals(sdkId)) {
                    clientId = clientId.substring(index + 1);
                } else {
                    clientId = null;
                    clearClientId(application);
                }
            } else {
                clientId = null;
                clearClientId(application);
            }
        }
        TiebaLog.info("TiebaSDK", "readClientId", clientId);
        return clientId;
    }

    public static void saveClientId(Context context, String clientId) {
        // Null or empty ids are ignored, so an earlier stored id stays in place.
        if (clientId != null && clientId.length() > 0) {
            SharedPreferences settings = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            // Prefixing the SDK version lets readClientId reject ids saved by a different version.
            editor.putString("client_id", SdkConfig.getVersion() + "\t" + clientId);
            editor.commit();
        }
    }

    public static void clearClientId(Context context) {
        SharedPreferences settings = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.remove("client_id");
        editor.commit();
    }

    public static void setCurrentAccount(AccountData account) {
        currentAccount = account;
    }

    public static void setCurrentAccount2(AccountData account) {
        currentAccount = account;
    }

    /**
     * Returns the attached instance once init has run; before that, the first call creates a
     * detached one.
     */
    public static TiebaSdkManager getInstance() {
        if (instance == null) {
            instance = new TiebaSdkManager();
        }
        return instance;
    }

    private void recordSdkVersion() {
        // readClientId and checkVersionUpgrade compare against this value, so init sets it before
        // calling either of them.
        SdkConfig.setVersion("4.2.8");
    }

    public static void setClientId(String String) {
        clientId = String;
    }


    public static void setReady(boolean ready) {
        TiebaSdkManager.ready = ready;
    }

    private void loadImei() {
        TelephonyManager tm = (TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            if (tm != null) {
                imei = tm.getDeviceId();
            }
        } catch (SecurityException e) {
            // without READ_PHONE_STATE (or from API 29 on) the IMEI stays null
            TiebaLog.error("TiebaSDK", "loadImei", e.getMessage());
        }
    }

    private void loadCuid() {
        // Fetches a CUID only when loadSettings found none stored, then persists it so the next
        // start reuses it.
        if (cuid == null || cuid.length() == 0) {
            cuid = CommonParam.getCUID(application);
            SharedPreferences settings = application.getSharedPreferences("settings", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("cuid", cuid);
            editor.commit();
        }
    }


    private void loadSettings() {
        SharedPreferences settings = application.getSharedPreferences("settings", Context.MODE_PRIVATE);
        imageQuality = settings.getInt("image_quality", 3);
        viewImageQuality = settings.getInt("view_image_quality", 2);

        showImages = settings.getBoolean("show_images", true);
        fontSize = settings.getInt("font_size", 2);

        promotedMessage = settings.getBoolean("permoted_message", true);
        displayPhoto = settings.getBoolean("display_photo", false);
        saveDataBand = settings.getBoolean("save_databand", true);
        abstractState = settings.getBoolean("abstract_state", true);
        messageId = settings.getLong("message_id", 0);
        // When gpu_open was never saved, the default comes from the device model list in
        // isDeviceGpuSupported.
        gpuOpen = settings.getBoolean("gpu_open", isDeviceGpuSupported());
        motuOn = settings.getBoolean("motu_on", true);

        appSwitcher = settings.getBoolean("app_switcher", false);

        browserType = settings.getInt("browser_type", 1);
        manageMode = settings.getBoolean("manage_mode", false);
        locationOn = settings.getBoolean("location_on", true);

        this.guidePageBits = settings.getInt("guide_page_bits", 0);
        // On any version change the guide bits are reset to 0 and written back at once, with the
        // current version as the last one seen.
        if (this.checkVersionUpgrade()) {
            this.guidePageBits = 0;
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt("guide_page_bits", this.guidePageBits);
            editor.putString("last_version", SdkConfig.getVersion());
            editor.commit();
        }
        showAllLikeItems = settings.getString("show_all_like_items", null);

        webviewCrashCount = settings.getInt("webview_crash_count", 0);
        newVcodeWebviewCrashCount = settings.getInt("new_vcode_webview_crash_count", 0);

        searchMode = settings.getBoolean("search_mode", true);

        // Loaded here so that loadCuid, which runs later in init, can skip fetching a new CUID.
        cuid = settings.getString("cuid", null);
        performSampleCount = settings.getInt("perform_sample_count", 0);

        // The error text is looked up by the resource name "neterror" and stored statically for
        // the network layer.
        NetErrorText.message = application.getString(TiebaSDK.getStringIdByName(application, "neterror"));
    }

    /**
     * Maps imageQuality to seconds: 1 gives 900, 3 gives 300, and any other value, including the
     * default of 2, gives 600.
     */
    public int getRefreshInterval() {
        int pushSpan = 600;
        switch (imageQuality) {
            case 1:
                pushSpan = 900;
                break;
            case 3:
                pushSpan = 300;
                break;
        }
        return pushSpan;
    }

    public static String getSdkId() {
        return SdkConfig.getSdkId();
    }

    /**
     * Returns null when no account is set; otherwise logs and returns the account's ID.
     */
    public static String getCurrentAccountId() {
        String account = null;
        if (currentAccount != null) {
            TiebaLog.info("TiebaSDK", "getCurrentAccount", String.valueOf(currentAccount.getID()));
            account = currentAccount.getID();
        }
        return account;
    }

    public static String getCurrentBduss() {
        String BDUSS = null;
        if (currentAccount != null) {
            BDUSS = currentAccount.getBDUSS();
        }
        return BDUSS;
    }

    public static AccountData getCurrentAccountData() {
        return currentAccount;
    }

    public static String getCurrentAccountName() {
        String account = null;
        if (currentAccount != null) {
            account = currentAccount.getAccount();
        }
        return account;
    }

    public String getTbs() {
        String tbs = null;
        if (currentAccount != null) {
            tbs = currentAccount.getTbs();
        }
        return tbs;
    }

    /**
     * onResume and onPause must be called in pairs by visible screens; the count feeds the usage
     * timer in scheduleResumeCheck.
     */
    public void onResume() {
        resumeNum++;
        scheduleResumeCheck();
    }

    public void onPause() {
        resumeNum--;
        scheduleResumeCheck();
    }

    /**
     * Only the main process times usage. The first resume stamps the start time. Each call cancels
     * a pending report, and when the count reaches 0 a new report is posted for a minute later. A
     * return within that minute cancels the report and keeps the same start time, so the stretch
     * continues.
     */
    private void scheduleResumeCheck() {
        if (isMainProcess()) {
            // An onPause without a matching onResume would push the count below 0; clamping keeps
            // later pairs balanced.
            if (resumeNum < 0) {
                resumeNum = 0;
            }
            if (resumeStartTime == 0 && resumeNum > 0) {
                resumeStartTime = System.nanoTime();
            }
            TiebaLog.info(application.getClass().getName(), "mResumeNum = ", String.valueOf(resumeNum));
            handler.removeMessages(4);
            if (resumeNum == 0 && resumeStartTime > 0) {
                handler.sendMessageDelayed(handler.obtainMessage(4), 1 * 60 * 1000);
            }
        }
    }

    /**
     * Compares the stored last_version with the current version. On a difference it saves the
     * previous value as active_version and returns true, and loadSettings then writes the new
     * last_version. Example: a first install has last_version "" against 4.2.8, so this returns
     * true and saves "" as active_version.
     */
    public boolean checkVersionUpgrade() {
        boolean change = false;
        SharedPreferences settings = application.getSharedPreferences("settings", Context.MODE_PRIVATE);
        String last = settings.getString("last_version", "");
        String now = SdkConfig.getVersion();
        if (!last.equals(now)) {
            saveActiveVersion(last);
            change = true;
        }
        return change;
    }

    public void setBrowserType(int browserType) {
        // Type 2 is stored and kept as type 1.
        if (browserType == 2)
            browserType = 1;
        // Preferences are written only when the effective type changes.
        if (this.browserType != browserType) {
            SharedPreferences settings = application.getSharedPreferences("settings", 0);
            SharedPreferences.Editor settingseditor = settings.edit();
            settingseditor.putInt("browser_type", browserType);
            settingseditor.commit();
            this.browserType = browserType;
        }
    }

    private void startSyncThread() {
        Thread thread = new SyncThread(this);
        thread.start();
    }

    /**
     * A single-thread executor, created on first use, runs the uploads one at a time in the order
     * they were added.
     */
    public void addImagePv(int img_num, int img_total, String media_id) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        TiebaLog.info(this.getClass().getName(), "pv_addImagePv", "img_num=" + img_num + " img_total" + img_total);
        ImagePvUploader pv = new ImagePvUploader(img_num, img_total);
        pv.setMediaId(media_id);
        executor.execute(pv);
    }

    /**
     * Negative counts are ignored; valid ones go through setCounts together with the unchanged
     * other three.
     */
    public void setRelayCount(long count) {
        if (count >= 0) {
            setCounts(count, this.atMeCount, this.fansCount, pletterCount);
        }
    }

    public void setAtMeCount(long count) {
        if (count >= 0) {
            setCounts(this.relayCount, count, this.fansCount, pletterCount);
        }
    }

    public void setFansCount(long count) {
        if (count >= 0) {
            setCounts(this.relayCount, this.atMeCount, count, pletterCount);
        }
    }

    /**
     * Does nothing when all four values are equal to the current ones. Otherwise direction is 1 if
     * any count rose, even if others fell, or 2 if only decreases occurred. The new values are
     * stored, broadcast, and passed to onStateChanged. Example: (3,0,0,0) to (2,1,0,0) gives
     * direction 1.
     */
    public void setCounts(long relay, long atMe, long fans, long pletter) {
        if (this.relayCount != relay || this.atMeCount != atMe
                || this.fansCount != fans || this.pletterCount != pletter) {
            int direction = 0;

            if (relay > this.relayCount || atMe > this.atMeCount
                    || fans > this.fansCount || pletter > this.pletterCount) {
                direction = 1;
            } else if (relay < this.relayCount || atMe < this.atMeCount
                    || fans < this.fansCount || pletter < this.pletterCount) {
                direction = 2;
            }

            this.relayCount = relay;
            this.atMeCount = atMe;
            this.fansCount = fans;
            this.pletterCount = pletter;

            // The fields are assigned before the broadcast, which reads them back through the
            // getters.
            broadcastCounts();
            onStateChanged(direction);
        }
    }

    private void broadcastCounts() {
        // Sends all four current counts in one broadcast; the log line includes only the first
        // three.
        Intent intent = new Intent("com.baidu.tiebasdk.broadcast.notify");
        intent.putExtra("relay", getRelayCount());
        intent.putExtra("at_me", getAtMeCount());
        intent.putExtra("fans", getFansCount());
        intent.putExtra("pletter", getPletterCount());
        application.sendBroadcast(intent);

        TiebaLog.info(application.getClass().getName(), "broadcastMsg",
                "sendBroadcast: " + String.format("%d %d %d", getRelayCount(), getAtMeCount(), getFansCount()));
    }

    /**
     * Before a new activity is added, every registered activity has releaseResouce called. An
     * exception from one is logged, and the loop moves on to the next. A null activity only
     * triggers the release pass.
     */
    public void registerActivity(BaseActivity activity) {
        if (remoteActivities != null) {
            int size = remoteActivities.size();
            for (int i = 0; i < size; i++) {
                try {
                    BaseActivity a = remoteActivities.get(i);
                    a.releaseResouce();
                } catch (Exception e) {
                    TiebaLog.error(application.getClass().getName(), "addRemoteActivity", e.getMessage());
                }
            }
            if (activity != null) {
                remoteActivities.add(activity);
            }
        }
    }

    public void unregisterActivity(BaseActivity activity) {
        if (remoteActivities != null) {
            remoteActivities.remove(activity);
        }
    }

    public void setVersionData(VersionData versionData) {
        this.versionData = versionData;
    }

    public void setPendingVersion(String pendingVersion) {
        this.pendingVersion = pendingVersion;
    }

    public void setNotifyEnabled(boolean enabled) {
        notifyEnabled = enabled;
    }

    public boolean isNotifyEnabled() {
        return notifyEnabled;
    }

    public void setMotuOn(boolean on) {
        SharedPreferences settings = application.getSharedPreferences("settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("motu_on", on);
        editor.commit();
        motuOn = on;
    }

    public void setGpuOpen(boolean on) {
        SharedPreferences settings = application.getSharedPreferences("settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("gpu_open", on);
        editor.commit();
        gpuOpen = on;
    }

    /**
     * A frequency of 0 zeroes all counts and posts message 3. Any other value posts message 2.
     * Both are handled by the handler's callback.
     */
    public void setMsgFrequence(int msgFrequence) {
        TiebaLog.info(this.getClass().getName(), "setMsgFrequence", msgFrequence + "");
        this.msgFrequence = msgFrequence;
        if (msgFrequence == 0) {
            setCounts(0, 0, 0, 0);
            handler.sendMessage(handler.obtainMessage(3));
        } else {
            handler.sendMessage(handler.obtainMessage(2));
        }
    }

    public void setAppSwitcher(boolean enabled) {
        SharedPreferences settings = application.getSharedPreferences("settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("app_switcher", enabled);
        editor.commit();
        appSwitcher = enabled;
    }

    public int getMsgFrequence() {
        return this.msgFrequence;
    }

    public boolean isPushEnabled() {
        return pushEnabled;
    }

    public boolean isTipEnabled() {
        return tipEnabled;
    }

    public boolean isPrefetchEnabled() {
        return prefetchEnabled;
    }

    public boolean hasMsgFrequence() {
        return getMsgFrequence() > 0;
    }

    public long getRelayCount() {
        return relayCount;
    }

    public long getAtMeCount() {
        return atMeCount;
    }

    public long getFansCount() {
        return fansCount;
    }

    public long getPletterCount() {
        return pletterCount;
    }

    public boolean isAccountFlag() {
        return this.accountFlag;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getArmCodeVersion() {
        return armCodeVersion;
    }

    /**
     * Returns false for a null key and before initBlockedKeys has created the table.
     */
    public boolean isBlockedKey(String key) {
        return (blockedKeys != null && key != null && blockedKeys.containsKey(key));
    }

    public boolean hasRecentKey(String key) {
        return (recentKeys != null && key != null && recentKeys.containsKey(key));
    }

    public Application getApplication() {
        return application;
    }

    public int getViewImageQuality() {
        return viewImageQuality;
    }

    public boolean isShowImages() {
        return showImages;
    }

    public int getFontSize() {
        return fontSize;
    }

    public boolean isAbstractState() {
        return abstractState;
    }

    public void setWebviewCrashCount(int webviewCrashCount) {
        this.webviewCrashCount = webviewCrashCount;
        SharedPreferences settings = application.getSharedPreferences("settings", Context.MODE_PRIVATE);
        settings.edit().putInt("webview_crash_count", webviewCrashCount).commit();
    }

    public void setNewVcodeWebviewCrashCount(int newVcodeWebviewCrashCount) {
        this.newVcodeWebviewCrashCount = newVcodeWebviewCrashCount;
        SharedPreferences settings = application.getSharedPreferences("settings", Context.MODE_PRIVATE);
        settings.edit().putInt("new_vcode_webview_crash_count", newVcodeWebviewCrashCount).commit();
    }

    public int getWebviewCrashCount() {
        return webviewCrashCount;
    }

    public int getNewVcodeWebviewCrashCount() {
        return newVcodeWebviewCrashCount;
    }

    public void setOpenLocalPopularize(boolean open) {
        openLocalPopularize = open;
        SharedPreferences settings = application.getSharedPreferences("settings", Context.MODE_PRIVATE);
        settings.edit().putBoolean("open_local_popularize", open).commit();
    }

    public void setTbs(String tbs) {
        if (tbs != null && tbs.length() > 0) {
            // Locks on the shared Application object so that concurrent tbs updates on the current
            // account do not interleave.
            synchronized (application) {
                if (currentAccount != null) {
                    currentAccount.setTbs(tbs);
                }
            }
        }
    }

    public void addBlockedKey(String key) {
        // Does nothing before initBlockedKeys, for a null key, or when the key is already present.
        if (!isBlockedKey(key) && blockedKeys != null && key != null) {
            blockedKeys.put(key, 1);
        }
    }

    public void addRecentKey(String key) {
        if (!hasRecentKey(key) && recentKeys != null && key != null) {
            // When the table already holds more than 100 keys, it is emptied before the new key is
            // added, so it never holds more than 101.
            if (recentKeys.size() > 100) {
                recentKeys.clear();
            }
            recentKeys.put(key, 1);
        }
    }

    public void removeBlockedKey(String key) {
        if (isBlockedKey(key) && blockedKeys != null && key != null) {
            blockedKeys.remove(key);
        }
    }

    /**
     * Always replaces the table, which drops every blocked key. initRecentKeys keeps an existing
     * table.
     */
    public void initBlockedKeys() {
        blockedKeys = new Hashtable();
    }

    public void initRecentKeys() {
        if (recentKeys == null) {
            recentKeys = new Hashtable();
        }
    }

    public void setAccountFlag(boolean accountFlag) {
        this.accountFlag = accountFlag;
    }

    public void setArmCodeVersion(String armCodeVersion) {
        TiebaSdkManager.armCodeVersion = armCodeVersion;
    }

    /**
     * Turning push off zeroes the fans count; setTipEnabled and setPrefetchEnabled below zero the
     * at-me and relay counts in the same way.
     */
    public void setPushEnabled(boolean enabled) {
        pushEnabled = enabled;
        if (!enabled) {
            setFansCount(0);
        }
    }

    public void setTipEnabled(boolean enabled) {
        tipEnabled = enabled;
        if (!enabled) {
            setAtMeCount(0);
        }
    }

    public void setPrefetchEnabled(boolean enabled) {
        prefetchEnabled = enabled;
        if (!enabled) {
            setRelayCount(0);
        }
    }

    public void setForceFlag(boolean forceFlag) {
        this.forceFlag = forceFlag;
    }

    /**
     * Mode 0 turns preview and force off, 1 turns on preview only, 2 turns on force only, and any
     * other value turns on both. The calls go to the instance returned by getInstance, not to this
     * object.
     */
    public void setPushMode(int mode) {

        if (mode == 0) {
            getInstance().setPreviewEnabled(false);
            getInstance().setForceFlag(false);
        } else if (mode == 1) {
            getInstance().setPreviewEnabled(true);
            getInstance().setForceFlag(false);
        } else if (mode == 2) {
            getInstance().setPreviewEnabled(false);
            getInstance().setForceFlag(true);
        } else {
            getInstance().setPreviewEnabled(true);
            getInstance().setForceFlag(true);
        }

    }

    public BoundedCache getFrsCache() {
        return frsCache;
    }

    public void setPreviewEnabled(boolean enabled) {
        if (previewEnabled != enabled) {
            previewEnabled = enabled;
        }
    }

    /**
     * Looks up a soft reference by key. On a miss, or after the bitmap was collected, it loads
     * through ImageProvider and caches a non-null result. imageCache is created in init, so this
     * needs init first.
     */
    public RecyclableBitmap getImage(String key) {
        SoftReference reference = (SoftReference) imageCache.get(key);
        RecyclableBitmap image;
        if (reference != null && reference.get() != null) {
            image = (RecyclableBitmap) reference.get();
        } else {
            image = ImageProvider.getInstance().loadImage(key);
            if (image != null) {
                imageCache.put(key, new SoftReference<>(image));
            }
        }
        return image;
    }

    /**
     * Returns true when Build.MODEL is null or matches none of the listed models, ignoring case. A
     * match returns false, which loadSettings uses as the default for gpu_open.
     */
    public boolean isDeviceGpuSupported() {
        String model = Build.MODEL;
        if (model == null) {
            return true;
        }
        // models listed here default to GPU off
        String[] models = {"M040", "M032", "M031", "M030", "HUAWEI C8813", "ZTE U970", "MediaPad 10 FHD", "GT-I9000",
                "DOEASY E930", "H8205"};
        boolean supported = true;
        for (String item : models) {
            if (item.equalsIgnoreCase(model)) {
                supported = false;
                break;
            }
        }
        if (Logger.isDebugEnabled()) {
            Logger.debug("device:[" + model + "], default GPU on:" + supported);
        }
        return supported;
    }

    /**
     * Finds this process by pid in the running process list. Processes named after the SDK's
     * package or its :remote and :pushservice_v1 suffixes count as not main; anything else counts
     * as main. The answer is cached only once the process list has been read.
     */
    public boolean isMainProcess() {
        if (mainProcess != null) {
            return mainProcess;
        }
        boolean isMain = true;
        ActivityManager am = ((ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE));
        // Without an ActivityManager the method returns true and caches nothing, so later calls
        // try again.
        if (am == null) {
            return isMain;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        int myPid = android.os.Process.myPid();

        if (processes != null) {
            // Assumed main until the own pid is found with one of the SDK process names; a pid
            // missing from the list stays main.
            mainProcess = Boolean.TRUE;
            for (int i = 0; i < processes.size(); i++) {
                if (processes.get(i).pid == myPid) {
                    String processName = processes.get(i).processName;
                    // the SDK's own processes are not counted as the main process
                    if (processName != null &&
                            (processName.equalsIgnoreCase("com.baidu.tiebasdk:pushservice_v1")
                                    || processName.equalsIgnoreCase("com.baidu.tiebasdk:remote")
                                    || processName.equalsIgnoreCase("com.baidu.tiebasdk"))) {
                        mainProcess = Boolean.FALSE;
                        isMain = false;
                    }
                    break;
                }
            }
        }
        Log.e("tiebasdk", "is main process " + isMain);
        return isMain;
    }

    /**
     * Sets up the attached instance in a fixed order. The version is recorded before settings and
     * the client id are read, since both compare against it. Identifiers, device info, the crash
     * handler and observers come next, then caches, the account and statistics. Last come the
     * process-specific list and the connectivity receiver.
     */
    public void init() {
        // Makes getInstance return this attached object from now on.
        instance = this;

        packageName = application.getPackageName();
        settings = application.getSharedPreferences("settings", Context.MODE_PRIVATE);
        InitTask task = new InitTask();
        // Detection runs in the background; init does not wait for it, and readers of
        // deviceSupported wait on initLock.
        task.execute(new String[0]);

        SdkConfig.setInitialized(true);

        NetWorkCore.initNetwork();

        recordSdkVersion();
        loadSettings();
        clientId = readClientId(application);
        loadImei();
        // Runs after loadSettings, so a CUID already in the preferences is reused.
        loadCuid();
        initRecentKeys();
        SdkConfig.initStorage(application);
        SdkConfig.initDeviceInfo(application);
        SdkConfig.initScreenInfo(application);

        try {
            // Installing the default crash handler can throw SecurityException; the error is
            // logged and init goes on.
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
        } catch (SecurityException e) {
            TiebaLog.error(application.getClass().getName(), "onCreate", e.getMessage());
        }
        Uri uri = Uri.parse("content://telephony/carriers");
        // Watches the carriers table and its descendants. The Handler binds onChange to the thread
        // running init.
        application.getContentResolver().registerContentObserver(uri, true,
                new CarrierObserver(this, new Handler()));
        // SyncThread receives this instance and runs on its own thread.
        startSyncThread();

        CacheManager.getInstance().init(50, SdkConfig.getCacheConfig());
        ImageProvider.getInstance().init(application, new SdkCallback());
        imageCache = new HashMap();

        // The active account is read only when the database file already exists; otherwise
        // currentAccount keeps its value.
        if (application.getDatabasePath("baidu_tieba.db").exists()) {
            currentAccount = DatabaseService.getActiveAccount();
        }

        DatabaseService.resetMessageCount();
        initBlockedKeys();

        // The caches hold up to 300 and 100 entries.
        frsCache = new BoundedCache(300);
        threadCache = new BoundedCache(100);

        new StatisticsSender("open").start();
        if (isAbstractState()) {
            new StatisticsSender("frs_abstract", "1").start();
        }

        Log.e("tiebasdk", "initial in main process");
        // remoteActivities exists only in the SDK's own processes, so registration of activities
        // works only there.
        if(!isMainProcess()){
            remoteActivities =  new ArrayList<BaseActivity>();
        }
            // The connectivity receiver is registered in every process; a failed registration is
            // logged and does not stop init.
            IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
            try {
                application.registerReceiver(new ConnectivityReceiver(), filter);
            } catch (Exception e) {
                Logger.error(e.getMessage());
            }

    }

    /**
     * Returns 0 when no notify time has been saved.
     */
    public long getUpdateNotifyTime() {
        SharedPreferences settings = application.getSharedPreferences("settings", Context.MODE_PRIVATE);
        return settings.getLong("update_notify_time", 0);
    }

    public void saveActiveVersion(String version) {
        SharedPreferences settings = application.getSharedPreferences("settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("active_version", version);
        editor.commit();
    }

    public void setAbstractState(boolean abstractState) {
        this.abstractState = abstractState;
        SharedPreferences settings = application.getSharedPreferences("settings", Context.MODE_PRIVATE);
        settings.edit().putBoolean("abstract_state", abstractState).commit();
    }

    public String getPendingVersion() {
        return pendingVersion;
    }

    /**
     * Returns "" when nothing has been saved. The "active_clear" marker written by
     * clearActiveVersion maps to null.
     */
    public String getActiveVersion() {
        SharedPreferences settings = application.getSharedPreferences("settings", Context.MODE_PRIVATE);
        String v = settings.getString("active_version", "");
        if ("active_clear".equals(v)) {
            v = null;
        }
        return v;
    }

    public void clearActiveVersion() {
        saveActiveVersion("active_clear");
    }

    public String getCuid() {
        return cuid;
    }

    public String getImei() {
        return imei;
    }

    public void setSdkId(String sdkId) {
        SdkConfig.setSdkId(sdkId);
    }

    /**
     * Stored under the key "tdatabaseusetimes", which getAppUseTimes and needsDatabaseRebuild
     * read.
     */
    public void setAppUseTimes(int appUseTimes) {
        SharedPreferences settings = application.getSharedPreferences("settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("tdatabaseusetimes", appUseTimes);
        editor.commit();
    }

    public int getBrowserType() {
        return browserType;
    }

    public boolean isGpuOpen() {
        return gpuOpen;
    }

    /**
     * Zeroes the in-memory counts, which also broadcasts them, then resets the stored message
     * count.
     */
    public void resetCounts() {
        setCounts(0, 0, 0, 0);
        DatabaseService.resetMessageCount();
    }

    public boolean isDisplayPhoto() {
        return displayPhoto;
    }

    public boolean isManageMode() {
        return manageMode;
    }

    public int getAppUseTimes() {
        SharedPreferences settings = application.getSharedPreferences("settings", Context.MODE_PRIVATE);
        int result = settings.getInt("tdatabaseusetimes", 0);
        TiebaLog.info("TiebaSDK", "getAPPUseTimes", String.valueOf(result));
        return result;
    }

    public long getTDatabaseCreateTime() {
        SharedPreferences settings = application.getSharedPreferences("settings", Context.MODE_PRIVATE);
        long result = settings.getLong("tdatabasecreatetime", 0);
        TiebaLog.info("TiebaSDK", "getTDatabaseCreateTime", TimeFormatter.format(result));
        return result;
    }

    public void saveDatabaseCreateTime() {
        SharedPreferences settings = application.getSharedPreferences("settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // Stores milliseconds since the epoch, which needsDatabaseRebuild compares with the
        // current time.
        editor.putLong("tdatabasecreatetime", (new Date()).getTime());
        editor.commit();
    }

    /**
     * True only when the app was used more than 50 times and more than 2592000000 ms (30 days)
     * have passed since the saved creation time. If no time was saved, the stored 0 makes the age
     * condition true, so only the use count decides.
     */
    public boolean needsDatabaseRebuild() {
        Date date = new Date();
        int appUsedTimes = getAppUseTimes();
        return appUsedTimes > 50 && date.getTime() - getTDatabaseCreateTime() > 2592000000L;
    }
}
