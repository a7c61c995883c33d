/*
 * Keeps one process-wide record of the signed-in user and of five third-party sharing platforms.
 * For each platform it tracks bound, selected, publish-selected, expiry and tip-shown flags.
 * loadLocalState fills these fields from SharedPreferences and saveState writes them back. Worker
 * objects started here report back as Message objects through mainHandler, which runs on the main
 * looper with this object as its callback. handleMessage sends each message to a login, logout or
 * auth handler, which updates fields, saves when something changed and notifies listeners. init
 * must run before getInstance, and stateVersion, handledVersion and failedVersion decide when a
 * resumed activity triggers a new account refresh.
 */
package com.ss.android.sdk.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.webkit.CookieManager;

import com.auth.sso.SsoAuthListener;
import com.auth.sso.SsoCheckCallback;
import com.auth.sso.SsoHandler;
import com.ss.android.common.log.AdsStatsLogger;
import com.ss.android.common.analytics.EventLogger;
import com.ss.android.common.util.DensityUtils;
import com.ss.android.common.util.DownloadHandler;
import com.ss.android.common.util.ListenerList;
import com.ss.android.common.util.Logger;
import com.ss.android.common.util.MessageCallback;
import com.ss.android.common.util.NetworkUtils;
import com.ss.android.common.util.SharedPrefsUtils;
import com.ss.android.common.util.StringUtils;
import com.ss.android.newmedia.AppContext;
import com.ss.android.newmedia.AppUtil;
import com.ss.android.gallery.base.R;
import com.ss.android.sdk.ContentItem;
import com.ss.android.sdk.activity.AuthActivity;
import com.ss.android.sdk.activity.AuthorizeActivity;
import com.ss.android.sdk.model.PlatformInfo;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.http.impl.cookie.BasicClientCookie;
import org.json.JSONException;
import org.json.JSONObject;

public class SpipeData implements SsoCheckCallback, MessageCallback
{
    /**
     * Preference keys for comma-joined lists of platform keys, one for sharing selection and one
     * for publish selection.
     */
    private static final String KEY_PLATFORMS = "platforms";
    private static final String KEY_PUB_PLATFORMS = "publish_selected_platforms";
    
    /**
     * Index 0 is reserved for no action, so a lookup result of 0 always means unknown or none.
     */
    private static final String PLATFORM_NONE = null;
    private static final String PLATFORM_DIGG = "digg";
    private static final String PLATFORM_BURY = "bury";
    private static final String PLATFORM_DOWNLOAD = "download";
    private static final String PLATFORM_REPIN = "repin";
    private static final String PLATFORM_UNREPIN = "unrepin";
    private static final String PLATFORM_PLAY = "play";
    private static final String PLATFORM_SHARE = "share";
    private static final String PLATFORM_COMMENT = "comment";
    private static final String PLATFORM_DISLIKE = "dislike";
    private static final String PLATFORM_UNDISLIKE = "undislike";
    private static final String PLATFORM_SHARE_WX = "share_weixin";
    private static final String PLATFORM_SHARE_WX_MOMENTS = "share_wx_moments";
    private static final String PLATFORM_SHARE_SYSTEM = "share_system";
    private static final String PLATFORM_SHARE_QQ = "share_qq";
    
    private static final String QQ_WEIBO = "qq_weibo";
    private static final String SINA_WEIBO = "sina_weibo";
    
    /**
     * Action names indexed by position; getPlatformName and getPlatformIndex translate between a
     * name and its index.
     */
    private static final String[] platformNames;
    
    /**
     * Maps each action name to its Integer index in platformNames.
     */
    private static final ConcurrentHashMap platformIndexMap;
    
    /**
     * Position i of the platforms array holds the platform at raw index displayOrder[i] in
     * platformKeys, platformIcons and platformNameRes.
     */
    public static final int[] displayOrder;
    
    static
    {
        platformNames = new String[] {
                PLATFORM_NONE, PLATFORM_DIGG, PLATFORM_BURY, PLATFORM_DOWNLOAD,
                PLATFORM_REPIN, PLATFORM_UNREPIN, PLATFORM_PLAY, PLATFORM_SHARE,
                PLATFORM_COMMENT, PLATFORM_DISLIKE, PLATFORM_UNDISLIKE,
                PLATFORM_SHARE_WX, PLATFORM_SHARE_WX_MOMENTS, PLATFORM_SHARE_SYSTEM, PLATFORM_SHARE_QQ
        };
        
        platformIndexMap = new ConcurrentHashMap();
        final int length = platformNames.length;
        // Starts at 1 because entry 0 is null, and ConcurrentHashMap throws on a null key.
        for (int i = 1; i < length; i++)
        {
            platformIndexMap.put(platformNames[i], i);
        }
        
        // With this order, platforms[0] is qzone_sns, platforms[1] is sina_weibo, platforms[2] is
        // qq_weibo, platforms[3] is renren_sns and platforms[4] is kaixin_sns.
        displayOrder = new int[] {4, 0, 1, 2, 3};
    }
    
    /**
     * Returns null for 0, negative or too-large indexes; for example 1 gives "digg" and 14 gives
     * "share_qq".
     */
    public static String getPlatformName(int platformIndex)
    {
        String name = null;
        if (platformIndex > 0 && platformIndex < platformNames.length)
        {
            name = platformNames[platformIndex];
        }
        return name;
    }
    
    /**
     * Returns 0 for null or unknown names; for example "share" maps to 7.
     */
    public static int getPlatformIndex(String platform)
    {
        int platformIndex = 0;
        
        if (platform == null)
        {
            return platformIndex;
        }
        
        Integer index = (Integer) platformIndexMap.get(platform);
        if (index == null)
        {
            platformIndex = 0;
        }
        else
        {
            platformIndex = index.intValue();
            // Keeps the result inside 1..length-1 even if the map held a stray value, so callers
            // can index platformNames directly.
            if (platformIndex <= 0 || platformIndex >= platformNames.length)
            {
                platformIndex = 0;
            }
        }
        
        return platformIndex;
    }
    
    /**
     * platformKeys, platformIcons and platformNameRes are parallel arrays indexed by raw platform
     * index, not by display position, and must all keep the same length.
     */
    public static final String[] platformKeys = new String[] {
            SINA_WEIBO, QQ_WEIBO, "renren_sns", "kaixin_sns", "qzone_sns"
    };
    public static final int[] platformIcons = new int[] {
            R.drawable.account_icon_weibo, R.drawable.account_icon_tencent,
            R.drawable.account_icon_renren, R.drawable.account_icon_kaixin,
            R.drawable.account_icon_qzone
    };
    public static final int[] platformNameRes = new int[] {
            R.string.ss_pname_weibo, R.string.ss_pname_tencent, R.string.ss_pname_renren,
            R.string.ss_pname_kaixin, R.string.ss_pname_qzone
    };
    
    /**
     * Set once by init; getInstance refuses to return it before then.
     */
    private static SpipeData instance;
    
    private static final String SETTING = "com.ss.spipe_setting";
    private static final String KEY_IS_LOGIN = "is_login";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_USER_GENDER = "user_gender";
    private static final String KEY_SCREEN_NAME = "screen_name";
    private static final String KEY_USER_VERIFIED = "user_verified";
    private static final String KEY_AVATAR_URL = "avatar_url";
    private static final String KEY_USER_DESCRIPTION = "user_description";
    private static final String KEY_USER_SCORE = "user_score";
    private static final String KEY_EXPIRE_PLATFORM = "expire_platforms";
    private static final String KEY_PGC_MEDIA_ID = "pgc_mediaid";
    private static final String KEY_PGC_AVATAR_URL = "pgc_avatar_url";
    private static final String KEY_PGC_NAME = "pgc_name";
    private static final String KEY_SHOWED_PLATFORMS = "showed_platforms";
    
    /**
     * A stored session id is read only once, by loadLocalState, which moves it into a WebView
     * cookie; saveState and loadLocalState both then delete it.
     */
    private static final String KEY_SESSION = "session";
    
    final Context appContext;
    final AppContext host;
    
    final SsoHandler ssoManager;
    /**
     * Holds the platforms in display order; the constructor fills this array and platformMap from
     * the same objects, keyed by platform key.
     */
    final PlatformInfo[] platforms;
    
    private final Map platformMap;
    
    /**
     * Guards loadLocalState so that preferences are read only once per instance.
     */
    private boolean initialized;
    private boolean loggedIn = false;
    private String userName = "";
    private long userId = 0;
    private String screenName = "";
    private boolean userVerified;
    private boolean verifiedFlag;
    private String avatarUrl;
    private String userDescription = "";
    private int userScore = 0;
    private long pgcMediaId = 0;
    private String pgcAvatarUrl = "";
    private String pgcName = "";
    
    private int userGender;
    
    private ListenerList syncListeners = new ListenerList();
    private ListenerList authListeners = new ListenerList();
    
    /**
     * stateVersion rises whenever local account state changes: on load, on a new login and on a
     * local logout.
     */
    private int stateVersion = 0;
    /**
     * Holds the version of the last refresh started, or -1 after a login or logout response
     * arrives, so a mismatch with stateVersion means a refresh may be due.
     */
    private int handledVersion = 0;
    /**
     * Holds the version current when the last login response arrived; while it equals
     * stateVersion, automatic refreshes wait 20 minutes instead of 25 seconds.
     */
    private int failedVersion = 0;
    /**
     * Time of the last refresh request, in milliseconds, used for the throttle in
     * onActivityResumed.
     */
    private long lastRequestTime = 0;
    
    /**
     * Records the position in platforms of the platform shown in the last expiry dialog, or -1 if
     * none has been shown.
     */
    int expiredIndex = -1;
    
    /**
     * Built on the main looper with this object as callback; worker results and the logout
     * request's outcome come back through it.
     */
    protected final DownloadHandler mainHandler;
    
    /**
     * A weak reference, so holding a ContentItem here does not keep it alive; getCallback returns
     * null once it is collected.
     */
    protected WeakReference callbackRef;
    
    public PlatformInfo[] getPlatforms()
    {
        return platforms;
    }
    
    /**
     * ssoResolved holds the last SSO availability result; lastSsoCheckTime limits checkSso to once
     * per 60 seconds.
     */
    boolean ssoResolved = false;
    long lastSsoCheckTime = 0;
    
    /**
     * Stamped by login and refresh actions.
     */
    long lastActionTime = 0;
    
    /**
     * Receives SSO authorization results passed in through onActivityResult.
     */
    SsoAuthListener ssoListener = new ShareCallbackAdapter(this);
    
    /**
     * Private; callers go through init, which creates at most one instance.
     */
    private SpipeData(Context context, AppContext host)
    {
        // Keeps the application context, so the singleton does not hold on to the activity that
        // called init.
        appContext = context.getApplicationContext();
        this.host = host;
        
        ssoManager = SsoHandler.getInstance(context);
        
        // Sized by platformIcons, then filled through displayOrder; both have five entries, so
        // every slot is filled.
        platforms = new PlatformInfo[platformIcons.length];
        platformMap = new HashMap();
        
        initialized = false;
        
        // Attaching to the main looper makes handleMessage run on the main thread, whichever
        // thread sent the message.
        mainHandler = new DownloadHandler(Looper.getMainLooper(), this);
        
        final int length = displayOrder.length;
        for (int i = 0; i < length; i++)
        {
            final int count = displayOrder[i];
            final PlatformInfo platform = new PlatformInfo(platformKeys[count], platformIcons[count],
                    platformNameRes[count]);
            platforms[i] = platform;
            platformMap.put(platform.key, platform);
        }
    }
    
    /**
     * Shows nothing when activity is null; otherwise builds a two-button dialog and logs a
     * login_dup_alert event.
     */
    public static void showBindFailDialog(final Activity activity, final boolean redirectOnFail,
            final boolean fromSplash)
    {
        if (activity != null)
        {
            final AlertDialog.Builder builder = AppContext.getInstance().createDialogBuilder(activity);
            builder.setTitle(R.string.tip);
            builder.setMessage(R.string.ss_states_fail_bind_account);
            builder.setPositiveButton(activity.getString(R.string.label_known),
                    new LoginDupCloseClickListener(activity));
            builder.setNegativeButton(activity.getString(R.string.label_need_help),
                    new LoginDupHelpClickListener(activity, redirectOnFail, fromSplash));
            builder.show();
            EventLogger.onEvent(activity, "xiangping", "login_dup_alert");
        }
    }
    
    /**
     * Records the request time before starting the worker, so the resume throttle counts from when
     * the request began.
     */
    private void requestStateUpdate(Context context, int timestamp, int operation)
    {
        lastRequestTime = System.currentTimeMillis();
        
        new UserInfoThread(context, mainHandler, timestamp, operation).start();
    }
    
    /**
     * Only the first call creates the instance; later calls are ignored even if they pass a
     * different host.
     */
    public static void init(Context context, AppContext host)
    {
        if (instance == null)
        {
            instance = new SpipeData(context, host);
        }
    }
    
    /**
     * Fails fast with IllegalStateException when init has not run yet.
     */
    public static SpipeData getInstance()
    {
        if (instance == null)
        {
            throw new IllegalStateException("SpipeData not inited");
        }
        
        return instance;
    }
    
    /**
     * Starts a plain refresh with operation 0, meaning no newly connected platform.
     */
    private void refreshState(Context context, int timestamp)
    {
        requestStateUpdate(context, timestamp, 0);
    }
    
    /**
     * The platform key is URI-encoded into the query; for example "sina_weibo" passes through
     * unchanged.
     */
    public static String buildLogoutUrl(String platform)
    {
        StringBuilder sb = new StringBuilder("http://api.newsapp.example/2/auth/logout/");
        sb.append("?platform=").append(Uri.encode(platform));
        return sb.toString();
    }
    
    /**
     * Same shape as the logout URL, with the shared request parameters added by NetworkUtils.
     */
    public static String buildAuthUrl(String platform)
    {
        StringBuilder sb = new StringBuilder("http://api.newsapp.example/2/auth/login/v2/");
        sb.append("?platform=").append(Uri.encode(platform));
        
        NetworkUtils.appendCommonParams(sb);
        return sb.toString();
    }
    
    /**
     * Expects a tagged index as produced by findPlatformIndex. Only a bound sina_weibo or qq_weibo
     * platform yields the host's share intent; every other case returns null.
     */
    public Intent getShareIntent(Context context, int index)
    {
        if (index > 0)
        {
            PlatformInfo platform = getPlatform(index);
            if (platform != null && isWeiboPlatform(platform.key))
            {
                if (isPlatformBound(platform.key))
                {
                    return host.createShareIntent(context);
                }
            }
        }
        return null;
    }
    
    /**
     * Decodes the form made by findPlatformIndex; for example 0x81 (129) gives 1 and so
     * platforms[1], which is sina_weibo. Values without bit 0x80 give null, and the length check
     * rejects low-nibble values 5 to 15.
     */
    public PlatformInfo getPlatform(int taggedIndex)
    {
        PlatformInfo platform = null;
        // the high bit marks a platform index stored in the low four bits
        if ((taggedIndex & 0x80) != 0)
        {
            taggedIndex &= 0x0f;
            if (taggedIndex >= 0 && taggedIndex < platforms.length)
            {
                platform = platforms[taggedIndex];
            }
        }
        return platform;
    }
    
    /**
     * Hands activity results to the SSO handler, which reports through ssoListener.
     */
    public void onActivityResult(int requestCode, Intent data)
    {
        ssoManager.authorizeCallback(requestCode, data, ssoListener);
    }
    
    /**
     * Runs the SSO check first, then decides whether to refresh account state. Example: after
     * loadLocalState bumps stateVersion to 1 with handled and failed still 0, and lastRequestTime
     * is 0, the first resume with a network connection refreshes at once. After a login response,
     * failedVersion equals stateVersion, so the next automatic refresh waits more than 1,200,000
     * ms, which is 20 minutes.
     */
    public void onActivityResumed(Activity activity)
    {
        checkSso(activity);
        
        if (stateVersion != handledVersion)
        {
            final long curTime = System.currentTimeMillis();
            if ((stateVersion != failedVersion && (curTime - lastRequestTime) > 25000)
                    || (stateVersion == failedVersion && (curTime - lastRequestTime) > 1200000))
            {
                // While an authorization activity is in front, the refresh is skipped and
                // handledVersion is left unchanged, so a later resume can still start it.
                if (activity instanceof AuthorizeActivity || activity instanceof AuthActivity)
                {
                    return;
                }
                
                if (NetworkUtils.isNetworkAvailable(activity))
                {
                    // handledVersion is marked before the request starts, so further resumes do
                    // not start duplicate refreshes while it is in flight.
                    handledVersion = stateVersion;
                    refreshState(activity, handledVersion);
                }
            }
        }
    }
    
    /**
     * Refreshes without the throttle or a version bump, passing the current handledVersion as the
     * timestamp.
     */
    public void requestState(Context context)
    {
        final int timestamp = handledVersion;
        requestStateUpdate(context, timestamp, 0);
    }
    
    /**
     * Returns true only when the "callback" extra is a URL whose scheme starts with "snssdk" and
     * whose error_name is connect_switch. A missing extra, a zero request code or an unparsable
     * URL gives false.
     */
    public boolean isConnectSwitchCallback(int requestCode, Intent data)
    {
        boolean isDualAccountCheck = false;
        if (requestCode == 0 || data == null)
        {
            return isDualAccountCheck;
        }
        
        final Bundle bundle = data.getExtras();
        if (bundle == null || !bundle.containsKey("callback"))
        {
            return isDualAccountCheck;
        }
        
        final String callbackUrl = bundle.getString("callback");
        try
        {
            Uri uri = Uri.parse(callbackUrl);
            String scheme = uri.getScheme();
            if (scheme != null)
            {
                if (scheme.startsWith("snssdk"))
                {
                    String errorName = uri.getQueryParameter("error_name");
                    if ("connect_switch".equals(errorName))
                    {
                        isDualAccountCheck = true;
                    }
                }
            }
        }
        catch (Exception e)
        {
            
        }
        
        return isDualAccountCheck;
        
    }
    
    /**
     * Returns true only when the callback URL carries a non-empty session_key; it then starts a
     * new state version. When new_platform is "1", that version carries the tagged index of the
     * connected platform; otherwise it carries 0. A callback without a session shows any
     * error_description as a toast, and every other path returns false.
     */
    public boolean handleAuthCallback(Context context, int requestCode, Intent data)
    {
        final boolean handled = false;
        
        if (requestCode == 0 || data == null)
        {
            return handled;
        }
        
        final Bundle bundle = data.getExtras();
        if (bundle == null || !bundle.containsKey("callback"))
        {
            return handled;
        }
        
        final String callback = bundle.getString("callback");
        final String platform = bundle.getString("platform");
        Logger.d("snssdk", "callback received for " + platform);
        try
        {
            final Uri uri = Uri.parse(callback);
            final String scheme = uri.getScheme();
            if (scheme != null && scheme.startsWith("snssdk"))
            {
                String session_key = uri.getQueryParameter("session_key");
                if (session_key != null && session_key.length() != 0)
                {
                    String newPlatForm = uri.getQueryParameter("new_platform");
                    boolean connect = "1".equals(newPlatForm);
                    int index = findPlatformIndex(connect, platform);
                    
                    beginNewState(context, index);
                    
                    return true;
                }
                else
                {
                    String error_description = uri.getQueryParameter("error_description");
                    if (error_description != null)
                    {
                        DensityUtils.showToast(context, error_description);
                    }
                }
            }
        }
        catch (Exception e)
        {
            Logger.d("snssdk", "exception when parsing callback url");
        }
        return handled;
    }
    
    /**
     * Returns 0x80 combined with the platform's display position, or 0 when connect is false, the
     * key is empty or the key is unknown. Example: "sina_weibo" is found at position 1, giving
     * 0x81 (129). The 0x0F mask leaves room for 16 positions, and only five are used.
     */
    int findPlatformIndex(boolean connect, String platform)
    {
        int result = 0;
        
        if (connect && !StringUtils.isEmpty(platform))
        {
            final int length = platforms.length;
            int index = -1;
            for (int i = 0; i < length; i++)
            {
                final PlatformInfo info = platforms[i];
                if (info.key.equals(platform))
                {
                    index = i;
                    break;
                }
            }
            
            if (index >= 0)
            {
                result = 0x80 | (index & 0x0F);
            }
            else
            {
                result = 0;
            }
        }
        
        return result;
    }
    
    /**
     * Stamps the action time and starts a ShareControllerThread bound to this instance.
     */
    public void refreshUser()
    {
        lastActionTime = System.currentTimeMillis();
        
        new ShareControllerThread(this).start();
    }
    
    /**
     * Blocks on the HTTP call and reports only through mainHandler: message 1017 when the JSON
     * message field is "success", otherwise message 1018 with an error code in arg1. The code is
     * 18 for an empty or unexpected response, or the code AppUtil derives from the thrown
     * exception.
     */
    void requestLogout()
    {
        int error = 18;
        try
        {
            String response = NetworkUtils.executeGet(1024,
                    new StringBuilder("http://api.newsapp.example/2/user/logout/").toString());
            if (!StringUtils.isEmpty(response)
                    && "success".equals(new JSONObject(response).getString("message")))
            {
                mainHandler.sendEmptyMessage(1017);
                return;
            }
        }
        catch (Throwable t)
        {
            error = AppUtil.getErrorCode(appContext, t);
        }
        Message msg = mainHandler.obtainMessage(1018);
        msg.arg1 = error;
        mainHandler.sendMessage(msg);
    }
    
    /**
     * Bumps stateVersion and marks it handled in the same step, so onActivityResumed does not
     * start a second request for the same version. The returned version is the timestamp given to
     * the worker.
     */
    int beginNewState(Context context, int index)
    {
        lastActionTime = System.currentTimeMillis();
        
        stateVersion++;
        handledVersion = stateVersion;
        requestStateUpdate(context, handledVersion, index);
        return handledVersion;
    }
    
    /**
     * Does nothing to the fields when already logged out. Setting handledVersion and failedVersion
     * to the new version stops onActivityResumed from refetching a logged-out state. Unbinding
     * every platform before saveState drops all selections from the saved lists.
     */
    void clearLocalLogin(boolean expired)
    {
        if (loggedIn)
        {
            loggedIn = false;
            userId = 0;
            AdsStatsLogger.setUserId(userId);
            userName = "";
            userGender = 0;
            screenName = "";
            userDescription = "";
            userScore = 0;
            userVerified = false;
            stateVersion++;
            
            handledVersion = failedVersion = stateVersion;
            
            final int length = platforms.length;
            for (int i = 0; i < length; i++)
            {
                platforms[i].bound = false;
            }
            
            saveState(appContext);
        }
        
        // Message 1000 with arg1 left at 0 reaches handleMessage as a successful sync
        // notification.
        if (expired)
        {
            mainHandler.sendEmptyMessage(1000);
        }
    }
    
    public void resetSession()
    {
        clearLocalLogin(true);
    }
    
    /**
     * Handles message 1002 by mapping its arg1 error code to a string resource, and always reports
     * failure. Code 105 also marks the version failed and clears the local login without the extra
     * 1000 message. Unlisted codes fall back to the unknown-failure string.
     */
    protected void handleLogoutResult(Message msg)
    {
        int resId = R.string.ss_states_fail_unknown;
        
        switch (msg.arg1)
        {
            case 105:
                resId = R.string.ss_states_fail_session_expire;
                failedVersion = stateVersion;
                clearLocalLogin(false);
                break;
            case 12:
                resId = R.string.ss_states_fail_no_connection;
                break;
            case 14:
                resId = R.string.ss_states_fail_network_timeout;
                break;
            case 15:
                resId = R.string.ss_states_fail_network_error;
                break;
            case 18:
                resId = R.string.ss_states_fail_unknown;
                break;
            case 111:
                resId = R.string.ss_states_fail_bind_account;
                break;
            default:
                break;
        }
        
        notifySyncListeners(false, resId);
    }
    
    /**
     * Handles message 1001. A non-UserInfo payload, or a user id of 0 or less, reports failure; in
     * the second case a logged-in user is also cleared locally. Otherwise each field is compared
     * with the response, and only real changes mark the state dirty, so saveState runs only when
     * needed. On success, listeners receive msg.arg1 as the result code.
     */
    void handleLoginResult(Message msg)
    {
        lastActionTime = System.currentTimeMillis();
        
        boolean result = false;
        int resId = R.string.ss_states_fail_unknown;
        boolean dirty = false;// 有数据更新
        
        if (msg.obj instanceof UserInfo)
        {
            final UserInfo stateRsp = (UserInfo) msg.obj;
            
            long uid = stateRsp.userId;
            if (uid <= 0)
            {
                if (loggedIn)
                {
                    loggedIn = false;
                    userId = 0;
                    userName = "";
                    userGender = 0;
                    screenName = "";
                    avatarUrl = "";
                    userDescription = "";
                    userScore = 0;
                    userVerified = false;
                    
                    dirty = true;
                }
            }
            else
            {
                result = true;
                
                boolean lastLogin = loggedIn;
                
                if (!loggedIn)
                {
                    loggedIn = true;
                    
                    dirty = true;
                }
                
                if (userId != uid)
                {
                    userId = uid;
                    AdsStatsLogger.setUserId(userId);
                    dirty = true;
                }
                
                if (!StringUtils.equal(userName, stateRsp.name))
                {
                    userName = stateRsp.name;
                    dirty = true;
                }
                
                if (!StringUtils.equal(screenName, stateRsp.screenName))
                {
                    screenName = stateRsp.screenName;
                    dirty = true;
                }
                
                if (userGender != stateRsp.gender)
                {
                    userGender = stateRsp.gender;
                    dirty = true;
                }
                
                if (!StringUtils.equal(userDescription, stateRsp.description))
                {
                    userDescription = stateRsp.description;
                    dirty = true;
                }
                
                if (!StringUtils.equal(avatarUrl, stateRsp.avatarUrl))
                {
                    avatarUrl = stateRsp.avatarUrl;
                    dirty = true;
                }
                
                if (userVerified != stateRsp.verified)
                {
                    userVerified = stateRsp.verified;
                    dirty = true;
                }
                
                if (!StringUtils.equal(pgcAvatarUrl, stateRsp.mediaAvatarUrl))
                {
                    pgcAvatarUrl = stateRsp.mediaAvatarUrl;
                    dirty = true;
                }
                
                if (!StringUtils.equal(pgcName, stateRsp.mediaName))
                {
                    pgcName = stateRsp.mediaName;
                    dirty = true;
                }
                
                if (pgcMediaId != stateRsp.mediaId)
                {
                    pgcMediaId = stateRsp.mediaId;
                    dirty = true;
                }
                
                verifiedFlag = stateRsp.generated;
                
                // Binding is rebuilt from the response every time: each platform is first unbound,
                // then rebound when the response's platform map contains its key.
                final PlatformInfo[] platforms = this.platforms;
                final int length = platforms.length;
                for (int i = 0; i < length; i++)
                {
                    final PlatformInfo platform = platforms[i];
                    platform.bound = false;
                    
                    // On a fresh login, earlier selections are discarded, and every bound platform
                    // except qzone_sns becomes selected for both sharing and publishing.
                    if (!lastLogin)
                    {
                        if (platform.selected || platform.publishSelected)
                        {
                            dirty = true;
                        }
                        platform.selected = false;
                        platform.publishSelected = false;
                    }
                    
                    PlatformInfo pRef = (PlatformInfo) stateRsp.platforms.get(platform.key);
                    if (pRef != null)
                    {
                        platform.bound = true;
                        platform.accountName = pRef.accountName;
                        platform.accountAvatar = pRef.accountAvatar;
                        platform.accountId = pRef.accountId;
                        if (!lastLogin)
                        {
                            if (!platform.selected || !platform.publishSelected)
                            {
                                dirty = true;
                            }
                            if (!"qzone_sns".equals(platform.key))
                            {// QQ空间不绑定要分享和发表
                                platform.selected = true;
                                platform.publishSelected = true;
                            }
                        }
                        // A bound platform's expiry is reset to -1 here.
                        platform.expireTime = -1; // 取消失效
                    }
                }
                
                resId = msg.arg1;
                loggedIn = true;
            }
        }
        
        if (dirty)
        {
            saveState(appContext);
        }
        
        notifySyncListeners(result, resId);
    }
    
    /**
     * The host is told first, then each sync listener in list order; null entries are skipped.
     */
    void notifySyncListeners(boolean result, int resId)
    {
        host.onAccountRefresh(result, resId);
        
        for (ResultListener listener : (Iterable<ResultListener>) syncListeners)
        {
            if (listener != null)
            {
                listener.onResult(result, resId);
            }
        }
    }
    
    void notifyAuthListeners(boolean result, int resId, String message)
    {
        for (MessageResultListener listener : (Iterable<MessageResultListener>) authListeners)
        {
            if (listener != null)
            {
                listener.onResult(result, resId, message);
            }
        }
    }
    
    public void addSyncListener(ResultListener listener)
    {
        syncListeners.add(listener);
    }
    
    public void removeSyncListener(ResultListener listener)
    {
        syncListeners.remove(listener);
    }
    
    public void addAuthListener(MessageResultListener listener)
    {
        authListeners.add(listener);
    }
    
    public void removeAuthListener(MessageResultListener listener)
    {
        authListeners.remove(listener);
    }
    
    /**
     * Always false when logged out, whatever the bound flags say.
     */
    public boolean hasBoundPlatform()
    {
        boolean result = false;
        if (loggedIn)
        {
            final PlatformInfo[] platforms = this.platforms;
            final int length = platforms.length;
            for (int i = 0; i < length; i++)
            {
                final PlatformInfo platform = platforms[i];
                if (platform.bound)
                {
                    return true;
                }
            }
        }
        return result;
    }
    
    /**
     * Requires a login and a non-empty key; matches only platforms that are currently bound.
     */
    public boolean isPlatformBound(String platform)
    {
        boolean result = false;
        if (loggedIn && !StringUtils.isEmpty(platform))
        {
            final PlatformInfo[] platforms = this.platforms;
            final int length = platforms.length;
            for (int i = 0; i < length; i++)
            {
                final PlatformInfo info = platforms[i];
                if (info.bound && info.key.equals(platform))
                {
                    return true;
                }
            }
        }
        return result;
    }
    
    /**
     * platTypes is a comma-separated list of platform keys. The scan follows displayOrder, and the
     * first listed platform whose expireTime is -1 or older than 15 days (1,296,000,000 ms) gets
     * one dialog. Example: "qq_weibo,renren_sns" skips qzone_sns and sina_weibo, finds qq_weibo at
     * position 2, sets expiredIndex to 2 and names it in the message. At most one dialog is shown
     * per call.
     */
    public void showExpireDialog(String platTypes, final Context context)
    {
        if (StringUtils.isEmpty(platTypes) || context == null)
        {
            return;
        }
        
        final AlertDialog.Builder dialog = host.createDialogBuilder(context);
        dialog.setPositiveButton(R.string.expire_platform_dlg_ok,
                new AuthorizeClickListener(this, context));
        dialog.setNegativeButton(R.string.expire_platform_dlg_cancel,
                new PlatformDismissClickListener(this));
        
        String[] authTypes = platTypes.split(",");
        
        if (authTypes == null || platforms == null)
        {
            return;
        }
        
        for (int i = 0; i < displayOrder.length; i++)
        {
            String type = platformKeys[displayOrder[i]];
            boolean isExpired = false;
            for (int j = 0; j < authTypes.length; j++)
            {
                if (type.equals(authTypes[j]))
                {
                    int platformIndex = 0;
                    
                    for (int k = 0; k < platforms.length; k++)
                    {
                        if (platforms[k].key.equals(type))
                        {
                            platformIndex = k;
                            
                            // An expireTime of -1 counts as expired here, and the 1000l long
                            // literal keeps the 15-day product from overflowing int.
                            if (platforms[k].expireTime == -1
                                    || (System.currentTimeMillis() - platforms[k].expireTime) > 15 * 24 * 60 * 60 * 1000l)
                            {
                                isExpired = true;
                                expiredIndex = platformIndex;
                            }
                            break;
                        }
                    }
                    
                    if (isExpired)
                    {
                        break;
                    }
                }
            }
            if (isExpired)
            {
                if (appContext != null)
                {
                    String name = appContext.getString(platformNameRes[displayOrder[i]]);
                    dialog.setMessage(String.format(
                            context.getString(R.string.expire_platform_dlg_content), name));
                    dialog.show();
                    break;
                }
            }
        }
        
    }
    
    /**
     * Checks only whether the key is one of the known platforms, regardless of binding or login.
     */
    public boolean hasPlatform(String key)
    {
        boolean result = false;
        final PlatformInfo[] platforms = this.platforms;
        for (PlatformInfo platform : platforms)
        {
            if (platform.key.equals(key))
            {
                result = true;
                break;
            }
        }
        return result;
    }
    
    public boolean isLoggedIn()
    {
        return loggedIn;
    }
    
    public String getUserName()
    {
        return userName;
    }
    
    public long getUserId()
    {
        return userId;
    }
    
    public boolean isWeiboPlatform(String platform)
    {
        return SINA_WEIBO.equals(platform) || QQ_WEIBO.equals(platform);
    }
    
    /**
     * Input errors are reported to the auth listeners at once: 107 for an empty key and 105 when
     * logged out. Otherwise a UserUpdateThread of type 1 is started for the platform.
     */
    public void refreshPlatform(Context context, String platformKey)
    {
        if (StringUtils.isEmpty(platformKey))
        {
            notifyAuthListeners(false, 107, null);
            return;
        }
        
        if (!loggedIn)
        {
            notifyAuthListeners(false, 105, null);
            return;
        }
        
        final int type = 1;
        
        new UserUpdateThread(context, mainHandler, platformKey,
                0, type).start();
    }
    
    /**
     * Marks the platform's tip as shown and saves it before the share request starts, so the flag
     * survives even if the request fails.
     */
    public void shareToPlatform(Context context, PlatformInfo platform)
    {
        platform.tipShown = true;
        saveState(context);
        
        StringBuilder sb = new StringBuilder("http://api.newsapp.example/2/data/v2/app_share/");
        sb.append("?platform=").append(platform.key);
        final String url = sb.toString();
        new AppShareThread(this, url).start();
    }
    
    /**
     * Passes the tagged index of the platform and the current stateVersion, without bumping it, so
     * this request does not start a new account version.
     */
    public void sendShare(Context context, String platform, String photos, String origin,
            String originUrl)
    {
        int index = findPlatformIndex(true, platform);
        new UserInfoThread(context, mainHandler, stateVersion, platform, photos,
                origin, originUrl, index).start();
    }
    
    /**
     * Runs once. It reads the account fields and makes login and userId agree: a login without a
     * positive id is dropped, and an id without a login is zeroed. It then restores platform
     * selections, expiry times and tip flags, and moves any stored session into a WebView cookie.
     * Bound is always reset to false, so binding comes only from a later server response.
     */
    public void loadLocalState(Context context)
    {
        if (initialized)
        {
            return;
        }
        
        initialized = true;
        
        final String SETTING = "com.ss.spipe_setting";
        final String KEY_IS_LOGIN = "is_login";
        
        final SharedPreferences preferences = context.getSharedPreferences(SETTING,
                Context.MODE_PRIVATE);
        loggedIn = preferences.getBoolean(KEY_IS_LOGIN, false);
        userId = preferences.getLong(KEY_USER_ID, 0);
        userName = preferences.getString(KEY_USER_NAME, "");
        userGender = preferences.getInt(KEY_USER_GENDER, 0);
        screenName = preferences.getString(KEY_SCREEN_NAME, "");
        userVerified = preferences.getBoolean(KEY_USER_VERIFIED, false);
        avatarUrl = preferences.getString(KEY_AVATAR_URL, "");
        userDescription = preferences.getString(KEY_USER_DESCRIPTION, "");
        userScore = preferences.getInt(KEY_USER_SCORE, 0);
        
        if (loggedIn && userId <= 0)
        {
            loggedIn = false;
            userId = 0;
        }
        else if (!loggedIn && userId > 0)
        {
            userId = 0;
        }
        
        // Moves stateVersion ahead of handledVersion, so the first onActivityResumed can start a
        // refresh.
        stateVersion++;
        
        try
        {
            final Map selectMap = new HashMap();
            final String strPlatforms = preferences.getString(KEY_PLATFORMS, null);
            final String pubPlatforms = preferences.getString(KEY_PUB_PLATFORMS, null);
            final String strExpirePlatforms = preferences.getString(KEY_EXPIRE_PLATFORM, null);
            
            JSONObject expireTimes = null;
            if (StringUtils.isEmpty(strExpirePlatforms))
            {
                expireTimes = new JSONObject();
            }
            else
            {
                expireTimes = new JSONObject(strExpirePlatforms);
            }
            
            if (!StringUtils.isEmpty(strPlatforms))
            {
                final String[] keys = strPlatforms.split(",");
                if (keys != null && keys.length > 0)
                {
                    for (String platform : keys)
                    {
                        selectMap.put(platform, platform);
                    }
                    
                    final PlatformInfo[] platforms = this.platforms;
                    final int length = platforms.length;
                    for (int i = 0; i < length; i++)
                    {
                        final PlatformInfo info = platforms[i];
                        if (selectMap.containsKey(info.key))
                        {
                            info.selected = true;
                        }
                        
                        // Expiry is read only inside the selected-platforms block. isNull is true
                        // for a missing key, which leaves expireTime at its current value.
                        if (expireTimes.isNull(info.key))
                        {
                            continue;
                        }
                        else
                        {
                            info.expireTime = expireTimes.optLong(info.key, -1);
                        }
                        
                    }
                }
            }
            
            // The same map is reused for the publish list, so it is emptied first to keep sharing
            // selections from leaking into publish selections.
            selectMap.clear();
            if (!StringUtils.isEmpty(pubPlatforms))
            {
                final String[] keys = pubPlatforms.split(",");
                if (keys != null && keys.length > 0)
                {
                    for (String platform : keys)
                    {
                        selectMap.put(platform, platform);
                    }
                    
                    final PlatformInfo[] platforms = this.platforms;
                    final int length = platforms.length;
                    for (int i = 0; i < length; i++)
                    {
                        final PlatformInfo info = platforms[i];
                        if (selectMap.containsKey(info.key))
                        {
                            info.publishSelected = true;
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            Logger.d("snssdk", "load selection exception: " + e);
        }
        
        try
        {
            final Map showedPlatformMap = new HashMap();
            final String strShowPlatforms = preferences.getString(KEY_SHOWED_PLATFORMS, null);
            if (!StringUtils.isEmpty(strShowPlatforms))
            {
                final String[] showKeys = strShowPlatforms.split(",");
                if (showKeys != null && showKeys.length > 0)
                {
                    for (String key : showKeys)
                    {
                        // Only key presence matters, so null values are enough here.
                        showedPlatformMap.put(key, null);
                    }
                    
                    final PlatformInfo[] platforms = this.platforms;
                    for (PlatformInfo platform : platforms)
                    {
                        if (showedPlatformMap.containsKey(platform.key))
                        {
                            platform.tipShown = true;
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            Logger.d("snssdk", "load showed platform exception: " + e);
        }
        
        final int count = platforms.length;
        for (int i = 0; i < count; i++)
        {
            platforms[i].bound = false;
        }
        
        final String session = preferences.getString(KEY_SESSION, null);
        Logger.d("snssdk", "loadSession: " + !StringUtils.isEmpty(session));
        if (!StringUtils.isEmpty(session))
        {
            final CookieManager cm = CookieManager.getInstance();
            
            final BasicClientCookie sessionCookie = new BasicClientCookie("sessionid", session);
            sessionCookie.setDomain(".newsapp.example");
            
            SimpleDateFormat sdf = new SimpleDateFormat(
                    "EEE, dd-MMM-yyyy HH:mm:ss 'GMT'", Locale.US);
            sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
            // 30 days is 2,592,000,000 ms; the 1000L literal makes the product long, because in
            // int it would overflow.
            long time = System.currentTimeMillis() + 30 * 24 * 3600 * 1000L;
            Date date = new Date(time);
            sessionCookie.setExpiryDate(date);
            
            StringBuilder cookie = new StringBuilder();
            cookie.append("sessionid=").append(session);
            cookie.append("; Domain=").append(".newsapp.example");
            cookie.append("; expires=").append(sdf.format(date));
            // Max-Age is 30 days less one second, 2,591,999 s, alongside an expires date formatted
            // in GMT with a US locale as the cookie syntax needs.
            int maxAge = 30 * 24 * 3600 - 1;
            cookie.append("; Max-Age=").append(maxAge);
            cookie.append("; Path=/");
            
            cm.setCookie("http://i.newsapp.example/", cookie.toString());
            
            // The session is removed from preferences once it has been copied into the cookie, so
            // later loads do not set it again.
            final SharedPreferences.Editor editor = preferences.edit();
            editor.remove(KEY_SESSION);
            SharedPrefsUtils.apply(editor);
        }
        
        if (userId > 0)
        {
            AdsStatsLogger.setUserId(userId);
        }
    }
    
    /**
     * Persists only platforms that are both bound and selected or publish-selected. Example:
     * sina_weibo bound and selected plus qq_weibo selected but unbound saves "sina_weibo". Expiry
     * times are written only when positive, so -1 is never stored, and the session key is always
     * removed.
     */
    public void saveState(Context context)
    {
        final StringBuilder platforms = new StringBuilder();
        final PlatformInfo[] platformArray = this.platforms;
        boolean first = true;
        for (PlatformInfo platform : platformArray)
        {
            if (platform.bound && platform.selected)
            {
                if (!first)
                {
                    platforms.append(",");
                }
                platforms.append(platform.key);
                first = false;
            }
        }
        
        final StringBuilder pubPlatforms = new StringBuilder();
        first = true;
        for (PlatformInfo platform : this.platforms)
        {
            if (platform.bound && platform.publishSelected)
            {
                if (!first)
                {
                    pubPlatforms.append(",");
                }
                pubPlatforms.append(platform.key);
                first = false;
            }
        }
        
        final String strPlatforms = platforms.toString();
        
        final StringBuilder showPlatforms = new StringBuilder();
        first = true;
        
        for (PlatformInfo info : this.platforms)
        {
            if (info.tipShown)
            {
                if (!first)
                {
                    showPlatforms.append(",");
                }
                showPlatforms.append(info.key);
                first = false;
            }
        }
        
        final String strShowedPlatform = showPlatforms.toString();
        
        final JSONObject expireTimes = new JSONObject();
        for (PlatformInfo platform : this.platforms)
        {
            if (platform.expireTime > 0)
            {
                try
                {
                    expireTimes.put(platform.key, platform.expireTime);
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
        }
        final String strExpirePlatform = expireTimes.toString();
        
        SharedPreferences.Editor editor = context.getSharedPreferences(SETTING, Context.MODE_PRIVATE).edit();
        editor.putString(KEY_PLATFORMS, strPlatforms);
        editor.putString(KEY_PUB_PLATFORMS, pubPlatforms.toString());
        editor.putString(KEY_EXPIRE_PLATFORM, strExpirePlatform);
        editor.putString(KEY_SHOWED_PLATFORMS, strShowedPlatform);
        editor.remove(KEY_SESSION);
        
        editor.putBoolean(KEY_IS_LOGIN, loggedIn);
        editor.putLong(KEY_USER_ID, userId);
        editor.putString(KEY_USER_NAME, userName);
        editor.putInt(KEY_USER_GENDER, userGender);
        editor.putString(KEY_SCREEN_NAME, screenName);
        editor.putBoolean(KEY_USER_VERIFIED, userVerified);
        editor.putString(KEY_AVATAR_URL, avatarUrl);
        editor.putString(KEY_USER_DESCRIPTION, userDescription);
        editor.putInt(KEY_USER_SCORE, userScore);
        
        editor.putLong(KEY_PGC_MEDIA_ID, pgcMediaId);
        editor.putString(KEY_PGC_AVATAR_URL, pgcAvatarUrl);
        editor.putString(KEY_PGC_NAME, pgcName);
        
        SharedPrefsUtils.apply(editor);
    }
    
    /**
     * Handles message 1018 from requestLogout; codes 12, 14 and 15 get specific strings, and any
     * other code, including the default 18, gets the unknown-failure string.
     */
    void handleLogoutError(int errorCode)
    {
        int resId = R.string.ss_logout_fail_unknown;
        switch (errorCode)
        {
            case 15:
                resId = R.string.ss_logout_fail_network_error;
                break;
            case 14:
                resId = R.string.ss_logout_fail_network_timeout;
                break;
            case 12:
                resId = R.string.ss_logout_fail_no_connection;
                break;
            default:
                resId = R.string.ss_logout_fail_unknown;
                break;
        }
        
        notifySyncListeners(false, resId);
    }
    
    /**
     * Runs on the main looper through mainHandler. Login (1001) and logout (1002) results reset
     * handledVersion to -1, so the next resume's throttle decides on a refresh. A login result
     * also marks the current version failed, which stretches that wait to 20 minutes.
     */
    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 1017:
                resetSession();
                break;
            case 1002:
                handledVersion = -1;
                handleLogoutResult(msg);
                break;
            case 1001:
                failedVersion = stateVersion;
                handledVersion = -1;
                handleLoginResult(msg);
                break;
            case 1000:
                if (msg.arg1 > 0)
                {
                    notifySyncListeners(false, msg.arg1);
                }
                else
                {
                    notifySyncListeners(true, 0);
                }
                break;
            case 1007:
                if (msg.obj instanceof String)
                {
                    // A string payload replaces both the user name and the screen name in memory
                    // only; it is not saved here.
                    screenName = userName = (String) msg.obj;
                }
                notifyAuthListeners(true, 0, null);
                break;
            case 1008:
                String message = null;
                if (msg.obj instanceof String)
                {
                    message = (String) msg.obj;
                }
                notifyAuthListeners(false, msg.arg1, message);
                break;
            case 1018:
                handleLogoutError(msg.arg1);
                break;
            default:
                break;
        }
    }
    
    public ContentItem getCallback()
    {
        return callbackRef != null ? (ContentItem) callbackRef.get() : null;
    }
    
    /**
     * Asks the SSO handler at most once per 60 seconds. A false return marks SSO unresolved at
     * once, and any other outcome arrives later through onSsoChecked.
     */
    public void checkSso(Context context)
    {
        final long curTime = System.currentTimeMillis();
        if (curTime - lastSsoCheckTime > 60000)
        {
            lastSsoCheckTime = curTime;
            if (!ssoManager.checkSso(context, this))
            {
                ssoResolved = false;
            }
        }
    }
    
    /**
     * Stores the SSO availability and restamps the check time. The host is told only when SSO is
     * available and no platform is bound yet, and exceptions are swallowed so the callback never
     * throws.
     */
    @Override
    public void onSsoChecked()
    {
        try
        {
            ssoResolved = ssoManager.isSsoAvailable(appContext);
            lastSsoCheckTime = System.currentTimeMillis();
            Logger.d("snssdk", "weibo sso resolved: " + ssoResolved);
            if (ssoResolved && !hasBoundPlatform())
            {
                host.onWeiboSsoResolved();
            }
        }
        catch (Exception e)
        {
        }
    }
    
}
