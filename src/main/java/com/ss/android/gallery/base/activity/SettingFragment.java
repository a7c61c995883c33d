/*
 * Runs the settings screen. onCreate fetches the GalleryApp singleton, onCreateView inflates the
 * layout, initViews binds each row and check box to it, and onActivityCreated attaches the
 * AdManager and fills the two recommendation rows. Check box and download-count changes update
 * GalleryApp at once but only set pendingSave; persistSettings writes everything to storage when
 * the fragment pauses. The fragment registers itself with GalleryApp for cache sizes, with
 * SpipeData for account results and with AdManager for ad data, and removes all three in
 * onDestroyView. Update checks and cache clearing show a blocking dialog that handleMessage
 * dismisses when the matching message code arrives.
 */
package com.ss.android.gallery.base.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ss.android.common.activity.BaseFragment;
import com.ss.android.common.analytics.EventLogger;
import com.ss.android.common.update.UpdateChecker;
import com.ss.android.common.util.DownloadHandler;
import com.ss.android.common.util.MessageCallback;
import com.ss.android.common.util.NetworkUtils;
import com.ss.android.gallery.base.CompletionListener;
import com.ss.android.gallery.base.GalleryApp;
import com.ss.android.gallery.base.ImageCache;
import com.ss.android.gallery.base.R;
import com.ss.android.newmedia.CacheSizeListener;
import com.ss.android.newmedia.ad.AdAreaInfo;
import com.ss.android.newmedia.ad.AdListener;
import com.ss.android.newmedia.ad.AdManager;
import com.ss.android.sdk.activity.AccountActivity;
import com.ss.android.sdk.activity.LoginActivity;
import com.ss.android.sdk.app.MessageResultListener;
import com.ss.android.sdk.app.ResultListener;
import com.ss.android.sdk.app.SpipeData;

import java.io.File;

public class SettingFragment  extends BaseFragment
        implements MessageCallback, AdListener,
        CacheSizeListener, ResultListener, MessageResultListener {
    /**
     * App singleton set in onCreate; initViews and the setters use it without a null check, so
     * onCreate must run before them.
     */
    protected GalleryApp settings;
    protected View rootView;
    /**
     * Category passed to EventLogger with every event that logEvent sends.
     */
    protected String tabName = "more_tab";
    protected String versionName;
    /**
     * Non-cancelable dialog that checkUpdate shows while a check runs; handleMessage cases 1 to 3
     * dismiss it.
     */
    protected AlertDialog progressDialog = null;
    /**
     * DownloadHandler built around this fragment as its MessageCallback.
     */
    protected final Handler handler = new DownloadHandler(this);
    protected AdManager adManager;
    protected View recommendationView;
    protected TextView recommendationTitleView;
    /**
     * SpipeData singleton; initViews registers this fragment as its sync and auth listener, and
     * onDestroyView removes it.
     */
    protected SpipeData accountManager;
    protected TextView accountEntryView;
    /**
     * Cached login state; openAccount uses it to choose between the account screen and the login
     * screen.
     */
    protected boolean loggedIn = false;
    protected View recommendation2View;
    protected TextView recommendation2TitleView;

    private final View.OnClickListener recommendationClickListener = new RecommendClickListener(this);

    private final View.OnClickListener recommendation2ClickListener = new RecommendClickListener2(this);

    /**
     * Each row's tag gets the chosen AdAreaInfo, or null, and onRecommendationClick reads that tag
     * back. The row is shown only when an entry was found.
     */
    private void refreshRecommendations() {
        // adManager is set in onActivityCreated and the views in initViews, so this does nothing
        // until both have run.
        if (adManager != null && recommendationView != null
                && recommendation2View != null) {
            String recommendTitle;
            AdAreaInfo info = findAppRecommendation();
            // The tag is also set to null so that an entry from an earlier refresh can no longer
            // be opened once the row is hidden.
            recommendationView.setTag(info);
            if (info != null) {
                //区域显示逻辑:
                //找到记录后:
                //  如果title空,用缺省文案显示;有则用记录里title显示
                //  区域:显示
                recommendTitle = getResources().getString(R.string.setting_recommend);
                if (!TextUtils.isEmpty(info.title)) {
                    recommendTitle = info.title;
                }
                recommendationTitleView.setText(recommendTitle);

                recommendationView.setVisibility(View.VISIBLE);
            } else {
                //找不到记录:此区域不显示
                //区域:消失
                recommendationView.setVisibility(View.GONE);
            }

            info = findAppRecommendation2();
            recommendation2View.setTag(info);
            if (info != null) {
                //区域显示逻辑:
                //找到记录后:
                //  如果title空,用缺省文案显示;有则用记录里title显示
                //  区域:显示
                recommendTitle = getResources().getString(R.string.setting_recommend);
                if (!TextUtils.isEmpty(info.title)) {
                    recommendTitle = info.title;
                }
                recommendation2TitleView.setText(recommendTitle);

                recommendation2View.setVisibility(View.VISIBLE);
            } else {
                //找不到记录:此区域不显示
                //区域:消失
                recommendation2View.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Maps a stored count to a 0-4 index in steps of 20, rounding up: 20 gives 0, 21 gives 1, 45
     * gives 2 (saved back as 60), and 0 or less gives 0.
     */
    protected int indexForDownloadCount(int count) {
        int res = 0;
        for (int i = 0; i < 5; i++) {
            if (count <= (i + 1) * 20) {
                res = i;
                break;
            }
        }
        // For counts above 100 the loop never breaks and res stays 0, so this step moves them to
        // the last index, 4; for example 150 gives 4.
        if (count > 100) {
            res = 4;
        }
        return res;
    }

    /**
     * Types umengapplist, own_applist and wap_app are used as they are. Any other type, including
     * a null type, goes to adaptRecommendation, which returns null in this class, so the row is
     * hidden.
     */
    private AdAreaInfo findAppRecommendation() {
        AdAreaInfo firstInfo = adManager.findAreaInfo("setting_app_recommend", null);
        AdAreaInfo adAreaInfo = null;
        if (firstInfo != null) {
            String adType = firstInfo.type;
            //广告类型可扩充
            if ("umengapplist".equals(adType)) {
                adAreaInfo = firstInfo;
            } else if ("own_applist".equals(adType)) {
                adAreaInfo = firstInfo;
            } else if ("wap_app".equals(adType)) {
                adAreaInfo = firstInfo;
            } else {
                adAreaInfo = adaptRecommendation(firstInfo);
            }
        }

        return adAreaInfo;
    }

    /**
     * Same selection as findAppRecommendation, but for the second area key.
     */
    private AdAreaInfo findAppRecommendation2() {
        AdAreaInfo firstInfo = adManager.findAreaInfo("setting_app_recommend_2", null);
        AdAreaInfo adAreaInfo = null;
        if (firstInfo != null) {
            String adType = firstInfo.type;
            //广告类型可扩充
            if ("umengapplist".equals(adType)) {
                adAreaInfo = firstInfo;
            } else if ("own_applist".equals(adType)) {
                adAreaInfo = firstInfo;
            } else if ("wap_app".equals(adType)) {
                adAreaInfo = firstInfo;
            } else {
                adAreaInfo = adaptRecommendation(firstInfo);
            }
        }

        return adAreaInfo;
    }


    /**
     * Hook for subclasses to accept further ad types; returning null hides the row.
     */
    protected AdAreaInfo adaptRecommendation(AdAreaInfo info) {
        //此处增加其他AdApp
        return null;
    }

    /**
     * clearCacheDialog must be assigned before the thread starts, because handleMessage case 4
     * dismisses whatever that field holds.
     */
    void clearCache() {
        //1.提示正在清除缓存,不可取消
        logEvent("clear_cache");
        clearCacheDialog = new AlertDialog.Builder(getActivity()).setTitle(R.string.tip)
                .setMessage(R.string.clearing_cache).setCancelable(false)
                .show();

        //2.异步线程清除缓存
        new PreloadThread(this).start();
    }

    /**
     * Updates the display only while the fragment is active and after initViews has found
     * cacheSizeView.
     */
    @Override
    public void onCacheSizeChanged(int what ,long size){
           // not careful about what
        if(isActive() && cacheSizeView != null)
            updateCacheSize(size);
    }
    /**
     * Uses binary units, and a negative size shows " - ". For example, 512 gives "512B", 1536
     * gives 1536/1024 = "1.50KB", and 3145728 gives "3.00MB". String.format uses the default
     * locale, so the decimal mark can differ.
     */
    void updateCacheSize(long size){
        String cacheSizeText = null;
        if(size < 0)
            cacheSizeText = " - ";
        else if (size >= 1024*1024)
            cacheSizeText = String.format("%.2fMB", size/(1024*1024f));
        else if (size >= 1024)
            cacheSizeText = String.format("%.2fKB", size/(1024f));
        else
            cacheSizeText = String.format("%dB", size);

        // The size text is then placed into the cache_size_fmt string resource.
        String cacheSizeFmt = getString(R.string.cache_size_fmt);
        cacheSizeView.setText(String.format(cacheSizeFmt, cacheSizeText));
    }

    /**
     * Overridable hook; by default GalleryApp handles the ad click.
     */
    protected void openRecommendation(Activity activity, AdAreaInfo info) {
        GalleryApp.handleAdAreaClick(activity, info);
    }

    /**
     * Codes: 1 is a network error, 2 is no newer version, 3 is an update found, 4 is the cache
     * cleared. It returns early when detached, because each dialog needs an activity context.
     */
    @Override
    public void handleMessage(Message msg) {
        FragmentActivity activity;
        activity = getActivity();
        if (activity == null)
            return;

        switch (msg.what) {
            case 1: {
                progressDialog.dismiss();
                new AlertDialog.Builder(activity).setTitle(R.string.tip)
                        .setMessage(R.string.network_error)
                        .setPositiveButton(R.string.confirm, null)
                        .show();
            }
            break;
            case 2: {
                progressDialog.dismiss();
                new AlertDialog.Builder(activity).setTitle(R.string.tip).setMessage(R.string.no_update_version).setPositiveButton(R.string.confirm, null).show();
            }
            break;
            case 3: {
                progressDialog.dismiss();
                String info = "";
                // Without a String payload the update dialog shows an empty message.
                if (msg.obj != null && msg.obj instanceof String) {
                    info = UpdateChecker.formatUpdateInfo((String) msg.obj);
                }
                // UpdateConfirmListener handles the update button; the cancel button only closes
                // the dialog.
                DialogInterface.OnClickListener listener = new UpdateConfirmListener(this);
                new AlertDialog.Builder(activity).setTitle(R.string.update_info).setMessage(info).setPositiveButton(R.string.label_update, listener).setNegativeButton(R.string.ssl_cancel, null).show();
            }
            break;
            case 4: {
                if (isActive()) {
                    // Shows the placeholder until a fresh size arrives through onCacheSizeChanged.
                    updateCacheSize(-1);
                    if (clearCacheDialog != null)
                        clearCacheDialog.dismiss();
                    clearCacheDialog = null;
                    // Replaces the app's image cache with a new ImageCache built on the activity
                    // after clearing.
                    if (settings != null) {
                        ImageCache imageCache = new ImageCache(getActivity());
                        settings.setImageCache(imageCache);
                    }
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Hidden rows carry a null tag, which fails the instanceof test, so their clicks are ignored.
     */
    protected void onRecommendationClick(View view) {
        FragmentActivity activity = getActivity();
        if (view == null || activity == null || adManager == null)
            return;

        Object target = view.getTag();
        if (target instanceof AdAreaInfo) {
            AdAreaInfo info = (AdAreaInfo) target;
            openRecommendation(activity, info);
        }
    }

    protected void logEvent(String event) {
        EventLogger.onEvent(getActivity(), tabName, event);
    }

    /**
     * Like the other setters, it changes the in-memory setting now and leaves the disk write to
     * persistSettings through pendingSave.
     */
    void setNotifyEnabled(boolean enabled) {
        pendingSave = true;
        settings.setNotifyEnabled(enabled);

        if (enabled)
            logEvent("notify_on");
        else
            logEvent("notify_off");
    }

    void setShareWhenFavor(boolean on) {
        pendingSave = true;
        settings.setShareWhenFavor(on);
        // Marks the shown flag true whichever way the switch goes.
        settings.setShareWhenFavorShown(true);

        if (on)
            logEvent("fav_share_switcher_on");
        else
            logEvent("fav_share_switcher_off");
    }

    void setProgressEnabled(boolean enabled) {
        pendingSave = true;
        // The progress switch is stored as the save-list-position setting.
        settings.setSaveListPosition(enabled);
        if (enabled)
            logEvent("progress_switcher_on");
        else
            logEvent("progress_switcher_off");
    }

    /**
     * The value goes to the app's setShowComment.
     */
    void setShowComment(boolean on) {
        pendingSave = true;
        settings.setShowComment(on);
    }

    /**
     * Needs versionName and foundUpdateView from initViews, and onResume calls it after
     * onCreateView. If no update is reported, or UpdateChecker has no instance, it shows the
     * installed version with the view unselected.
     */
    void refreshVersionInfo() {
        UpdateChecker versionChecker = UpdateChecker.getInstance();

        boolean notified = false;
        if (versionChecker != null && versionChecker.hasUpdate()) {
            String newVersion = versionChecker.getUpdateVersionName();
            String newVersionInfo = getString(R.string.found_update);
            foundUpdateView.setText(String.format(newVersionInfo, newVersion));
            foundUpdateView.setSelected(true);
            notified = true;
        }

        if (!notified) {
            String fmt = getString(R.string.setting_version_fmt);
            foundUpdateView.setText(String.format(fmt, versionName));
            foundUpdateView.setSelected(false);
        }
    }

    /**
     * No event is logged here; a hosting activity that implements CompletionListener is told
     * through onComplete.
     */
    void setNightMode(boolean nightMode) {
        pendingSave = true;
        settings.setNightMode(nightMode);
        Activity activity = getActivity();
        if (activity instanceof CompletionListener)
            ((CompletionListener) activity).onComplete();
    }

    /**
     * Dirty flag set by every setter and cleared by persistSettings.
     */
    protected boolean pendingSave = false;

    public void persistSettings() {
        if (!wasDestroyed() && pendingSave) {
            FragmentActivity activity = getActivity();
            if (activity != null && settings != null) {
                // Cleared before saving. The download count is saved from downloadIndex every
                // time, even when only another setting changed; index 2 writes (2+1)*20 = 60.
                pendingSave = false;
                settings.setDownloadNumber((downloadIndex + 1) * 20);
                settings.saveAllSettings(activity);
            }
        }
    }

    protected TextView downloadNumberView;
    /**
     * Labels from R.array.download_choices, indexed by downloadIndex; setDownloadNumber allows
     * indexes 0-4, so the array needs at least five entries.
     */
    protected String[] downloadChoices;
    protected int downloadIndex;
    protected TextView foundUpdateView;
    protected TextView cacheSizeView;

    protected CheckBox shareWhenFavorCheckBox;
    protected CheckBox savePositionCheckBox;
    protected CheckBox showCommentCheckBox;
    protected CheckBox notifyCheckBox;
    protected CheckBox nightModeCheckBox;
    private   AlertDialog clearCacheDialog;

    void showClearCacheConfirm() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.tip);
        builder.setMessage(R.string.hint_confirm_clear);
        builder.setNegativeButton(R.string.cancel, null);
        builder.setPositiveButton(R.string.confirm, clearCacheListener);
        builder.setCancelable(true);
        builder.show();
    }

    /**
     * Positive button of the clear-cache confirmation; ConfirmDialogListener handles it.
     */
    DialogInterface.OnClickListener clearCacheListener = new ConfirmDialogListener(this);

    private View backView;

    /**
     * Requires rootView and settings. The recommendation rows are wired here, but their content
     * comes later from refreshRecommendations.
     */
    protected void initViews() {
        TextView titleView = (TextView) rootView.findViewById(R.id.title);
        titleView.setText(R.string.title_setting);

        backView = rootView.findViewById(R.id.back);
        Bundle args = getArguments();
        // Missing arguments count as false, so the back button is hidden by default.
        boolean showBackBtn = args != null && args.getBoolean("show_back");

        if (backView != null) {
            if (showBackBtn) {
                backView.setVisibility(View.VISIBLE);
                backView.setOnClickListener(new BackPressClickListener(this));
            } else
                backView.setVisibility(View.GONE);
        }
        TextView versionView = (TextView) rootView.findViewById(R.id.release_info);
        versionName = settings.getVersionInfo().getVersionName();
        // Fallback used when refreshVersionInfo formats the version text.
        if (versionName == null)
            versionName = "1.0";
        versionView.setText(settings.getReleaseInfo());

        rootView.findViewById(R.id.clear)
                .setOnClickListener(new ClearCacheClickListener(this));
        cacheSizeView = (TextView) rootView.findViewById(R.id.cache_size);

        rootView.findViewById(R.id.feedback)
                .setOnClickListener(new FeedbackClickListener(this));
        rootView.findViewById(R.id.friend_recommendation)
                .setOnClickListener(new ShareAppClickListener(this));

        View checkUpdateView = rootView.findViewById(R.id.update);
        checkUpdateView.setOnClickListener(new CheckUpdateClickListener(this));
        foundUpdateView = (TextView) rootView.findViewById(R.id.found_update);

        shareWhenFavorCheckBox = (CheckBox) rootView.findViewById(R.id.checkbox_share_when_favor);
        shareWhenFavorCheckBox.setChecked(settings.isShareWhenFavor());
        shareWhenFavorCheckBox.setOnCheckedChangeListener(new ShareWhenFavorSwitchListener(this));
        savePositionCheckBox = (CheckBox) rootView.findViewById(R.id.checkbox_save_position);
        savePositionCheckBox.setChecked(settings.isSaveListPosition());
        savePositionCheckBox.setOnCheckedChangeListener(new SavePositionSwitchListener(this));
        showCommentCheckBox = (CheckBox) rootView.findViewById(R.id.checkbox_show_comment);
        showCommentCheckBox.setChecked(settings.isShowComment());
        showCommentCheckBox.setOnCheckedChangeListener(new CommentSwitchListener(this));
        nightModeCheckBox = (CheckBox) rootView.findViewById(R.id.checkbox_night_mode);
        nightModeCheckBox.setChecked(settings.isNightMode());
        nightModeCheckBox.setOnCheckedChangeListener(new NightViewSwitchListener(this));

        notifyCheckBox = (CheckBox) rootView.findViewById(R.id.checkbox_notify);
        notifyCheckBox.setChecked(settings.isNotifyEnabled());
        notifyCheckBox.setOnCheckedChangeListener(new NotifySwitchListener(this));

        View downloadNumberEntry = rootView.findViewById(R.id.download);
        downloadNumberView = (TextView) rootView.findViewById(R.id.download_number);
        downloadNumberView.setVisibility(View.VISIBLE);

        int downloadNumber = settings.getDownloadNumber();
        // A missing or zero count becomes 20 and is written back to settings without setting
        // pendingSave.
        if (downloadNumber <= 0) {
            downloadNumber = 20;
            settings.setDownloadNumber(downloadNumber);
        }
        downloadChoices = getResources().getStringArray(R.array.download_choices);
        downloadIndex = indexForDownloadCount(downloadNumber);
        updateDownloadNumberText();

        downloadNumberEntry.setOnClickListener(new DownloadNumberClickListener(this));

        recommendationView = rootView.findViewById(R.id.recommendation);
        recommendationView.setOnClickListener(recommendationClickListener);
        recommendationTitleView = (TextView) recommendationView.findViewById(R.id.recommendation_title);

        recommendation2View = rootView.findViewById(R.id.recommendation_2);
        recommendation2View.setOnClickListener(recommendation2ClickListener);
        recommendation2TitleView = (TextView) recommendation2View.findViewById(R.id.recommendation_2_title);

        // The update row stays visible unless the app disables update checks.
        if (!settings.isCheckUpdateEnabled()) {
            checkUpdateView.setVisibility(View.GONE);
        }

        //添加账户Item
        accountEntryView = (TextView) rootView.findViewById(R.id.account_entry);
        rootView.findViewById(R.id.account).setOnClickListener(new AccountClickListener(this));
        accountManager = SpipeData.getInstance();
        accountManager.addSyncListener(this);
        accountManager.addAuthListener(this);

        loggedIn = accountManager.isLoggedIn();
        // When logged out, the account entry keeps the text from the layout.
        if (loggedIn) {
            accountEntryView.setText(accountManager.getUserName());
        }
    }

    protected void updateDownloadNumberText() {
        downloadNumberView.setText(downloadChoices[downloadIndex]);
        downloadNumberView.setTextColor(getResources().getColor(R.color.download_number));
    }

    /**
     * Indexes outside 0-4 are ignored. The event name carries the count, so index 3 logs
     * "wifi_download_80". Nothing is saved until persistSettings runs.
     */
    protected void setDownloadNumber(int number) {
        if (number < 0 || number >= 5)
            return;

        pendingSave = true;
        logEvent(String.format("wifi_download_%d", (number + 1) * 20));
        downloadIndex = number;
        updateDownloadNumberText();
    }

    protected void showDownloadChoices() {
        int choice = downloadIndex;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.title_set_download_number);
        // Preselects the current index; DialogChoiceListener and DialogDismissListener handle the
        // choice and the cancel button.
        builder.setSingleChoiceItems(R.array.download_choices, choice, new DialogChoiceListener(this));
        builder.setCancelable(true);
        builder.setNegativeButton(R.string.cancel, new DialogDismissListener(this));
        builder.show();
    }

    /**
     * There are three outcomes: a download already running only shows a notice, no network shows
     * an alert, and otherwise a blocking dialog appears while UpdateCheckThread runs.
     */
    void checkUpdate() {
        logEvent("check_version");
        FragmentActivity activity = getActivity();
        UpdateChecker updateChecker = UpdateChecker.getInstance();
        if (updateChecker.isDownloading()) {
            new AlertDialog.Builder(activity).setTitle(R.string.tip).setMessage(R.string.info_downloading)
                    .setPositiveButton(R.string.confirm, null).show();
        } else if (!NetworkUtils.isNetworkAvailable(activity)) {
            new AlertDialog.Builder(activity).setTitle(R.string.tip).setMessage(R.string.network_unavailable)
                    .setPositiveButton(R.string.confirm, null).show();
        } else {
            progressDialog = new AlertDialog.Builder(activity).setTitle(R.string.tip).setMessage(R.string.checking_update)
                    .setCancelable(false).show();
            new UpdateCheckThread(this).start();
        }
    }

    /**
     * Does nothing unless an update is known. If the APK is already downloaded, it is opened with
     * the package-archive MIME type; otherwise the download starts.
     */
    void installUpdate() {
        UpdateChecker updateChecker = UpdateChecker.getInstance();
        if (updateChecker.hasUpdate()) {
            updateChecker.prepareInstall();
            File apk = updateChecker.getDownloadedApk();
            if (apk != null) {
                updateChecker.beginInstall();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
                startActivity(intent);
            } else
                updateChecker.startDownload();
        }
    }

    /**
     * Runs after onCreateView, so refreshRecommendations finds its views at this point.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adManager = AdManager.getInstance(getActivity());
        adManager.addListener(this);
        refreshRecommendations();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settings = GalleryApp.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cache listener is added before initViews, and onDestroyView removes it.
        rootView = inflater.inflate(R.layout.setting_fragment, container, false);
        if(settings != null)
            settings.addCacheSizeListener(this);
        initViews();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        if(settings != null)
            settings.removeCacheSizeListener(this);
        if (accountManager != null) {
            accountManager.removeSyncListener(this);
            accountManager.removeAuthListener(this);
        }
        if (adManager != null)
            adManager.removeListener(this);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // Saves pending changes each time the screen leaves the foreground.
        super.onPause();
        if (getActivity() != null)
            persistSettings();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Version and cache size are refreshed on every resume, as they can change while the
        // screen is away.
        refreshVersionInfo();
        refreshCacheSize();
    }
    protected void refreshCacheSize(){
        // Shows the placeholder while GalleryApp has not yet computed the size.
        if(isActive() && cacheSizeView != null){
            if (settings.isCacheSizeReady()) {
                long size = settings.getCacheSize();
                updateCacheSize(size);
            }
            else
                updateCacheSize(-1);    //未获取到
        }
    }

    @Override
    public void onAdDataChanged() {
        // Ad updates are applied only while the fragment is active.
        if (isActive())
            refreshRecommendations();
    }

    @Override
    public void onResult(boolean success, int what) {
        // On success, re-reads the login state and shows either the user name or the login prompt;
        // on failure the entry stays as it was.
        if (success) {
            loggedIn = accountManager.isLoggedIn();
            if (loggedIn) {
                accountEntryView.setText(accountManager.getUserName());
            } else {
                accountEntryView.setText(getString(R.string.ss_click_to_login));
            }
        }
    }

    @Override
    public void onResult(boolean success, int what, String errMsg) {
        // On success, only sets the user name text; loggedIn is not re-read here.
        if (success) {
            accountEntryView.setText(accountManager.getUserName());
        }
    }


    protected void openAccount() {
        FragmentActivity activity = getActivity();
        // Uses the cached loggedIn value that initViews and onResult keep up to date.
        if (loggedIn) {
            Intent intent = new Intent(activity, AccountActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            startActivity(intent);
        }
    }
}
