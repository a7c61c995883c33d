/*
 * onCreate reads tag, title and is_favorite, starts DownloadService, and sets up the title bar
 * before the TabHost and ViewPager are joined through TabPagerAdapter and the tabs are added.
 * Title-bar buttons act on the current tab: download goes to a GalleryListFragment, while sync
 * goes to a FavoriteFragment. A sync without a login first opens LoginActivity with request code
 * 13, and onActivityResult resumes the sync after that login. onTabChanged switches which button
 * shows and needs the buttons found by initTitleBar, so initTitleBar must run first.
 */
package com.ss.android.gallery.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.ss.android.common.activity.BaseActivity;
import com.ss.android.common.activity.TabPagerAdapter;
import com.ss.android.common.analytics.EventLogger;
import com.ss.android.gallery.base.DownloadService;
import com.ss.android.gallery.base.GalleryApp;
import com.ss.android.gallery.base.R;
import com.ss.android.sdk.activity.LoginActivity;
import com.ss.android.sdk.app.ResultListener;
import com.ss.android.sdk.app.SpipeData;

/**
 * Three-tab screen for one tag: "recent" (list type 1), "hot" (list type 2, hot type 7) and
 * "favor"; the first two use fragmentClass.
 */
public class TabedTagActivity extends BaseActivity implements ResultListener {

    protected TabHost tabHost;
    protected TabWidget tabWidget;
    protected ViewPager viewPager;
    protected TabPagerAdapter tabAdapter;
    protected LayoutInflater inflater;

    /**
     * Fixed at construction: the public constructor uses FlowListFragment, and subclasses pass
     * their own fragment class to the protected constructor.
     */
    protected final Class fragmentClass;
    /**
     * The category every logEvent call is filed under.
     */
    protected String eventCategory = "channels_list";

    protected String tag;
    protected String title;
    protected TextView titleView;
    protected View downloadButton;
    protected View syncFavorButton;
    protected GalleryApp appManager;
    protected SpipeData accountManager;

    /**
     * When false, initTitleBar hides back, download and sync, and onTabChanged never shows
     * download or sync again.
     */
    protected boolean showActionButtons = true;
    protected boolean isLoggedIn = false;
    protected boolean isNormalTab;
    protected boolean isFavorTab;

    public TabedTagActivity() {
        super();
        fragmentClass = FlowListFragment.class;
    }

    protected TabedTagActivity(Class cls) {
        super();
        fragmentClass = cls;
    }

    /**
     * The indicator is inflated against tabWidget without being attached, so it takes the widget's
     * layout parameters while the tab host adds it itself.
     */
    protected View createTabIndicator(int layoutId, int backgroundId, int titleId) {
        String title = getString(titleId);
        View indicator = inflater.inflate(layoutId, tabWidget, false);

        indicator.setBackgroundResource(backgroundId);
        TextView titleView = (TextView) indicator.findViewById(R.id.title);
        titleView.setText(title);

        return indicator;
    }

    public void logEvent(String name) {
        EventLogger.onEvent(this, eventCategory, name);
    }

    @Override
    public void onResult(boolean success, int event) {
        if (success) {
            isLoggedIn = accountManager.isLoggedIn();
        }
    }

    /**
     * Must run after setContentView, because it looks up the title-bar views. The sync button's
     * listener is attached here, but its visibility is left to onTabChanged.
     */
    protected void initTitleBar() {
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText(title);
        appManager.bindAdText(titleView, tag);

        View backButton = findViewById(R.id.back);
        downloadButton = findViewById(R.id.download);
        syncFavorButton = findViewById(R.id.sync_favor);

        if (showActionButtons) {
            backButton.setVisibility(View.VISIBLE);
            backButton.setOnClickListener(new TabedBackClickListener(this));

            downloadButton.setVisibility(View.VISIBLE);
            downloadButton.setOnClickListener(new TabedDownloadClickListener(this));
            syncFavorButton.setOnClickListener(new TabedSyncClickListener(this));
        } else {
            backButton.setVisibility(View.GONE);
            downloadButton.setVisibility(View.GONE);
            syncFavorButton.setVisibility(View.GONE);
        }

        View shortCutsClick = findViewById(R.id.title_bar);
        shortCutsClick.setOnClickListener(new TabedTitleClickListener(this));

        // Both tab-kind flags stay false until the first onTabChanged call sets one of them.
        isNormalTab = false; isFavorTab = false;
    }

    void notifyPageSelected() {
        // On the favourites tab nothing is forwarded; on the other tabs the page's fragment is
        // told only if it is a GalleryListFragment.
        if ("favor".equals(tabHost.getCurrentTabTag())) {
        } else {
            Fragment fragment = tabAdapter.getFragmentAt(tabHost.getCurrentTab());
            if (fragment != null && fragment instanceof GalleryListFragment) {
                GalleryListFragment galleryFragment = (GalleryListFragment) fragment;
                galleryFragment.onPageSelected();
            }
        }
    }
    
    /**
     * Works only on the favourites tab. When logged in, it starts a sync unless one is already
     * running; when logged out, it opens the login screen instead.
     */
    public void syncFavorites() {
        if ("favor".equals(tabHost.getCurrentTabTag())) {
            isLoggedIn = accountManager.isLoggedIn();
            if (isLoggedIn) {
                Fragment fragment = tabAdapter.getFragmentAt(tabHost.getCurrentTab());
                if (fragment != null && fragment instanceof FavoriteFragment) {
                    FavoriteFragment favoriteFragment = (FavoriteFragment) fragment;
                    if (!favoriteFragment.isSyncing()) {
                        favoriteFragment.startSync();
                    }
                }
            } else {
                Intent intent = new Intent(this, LoginActivity.class);
                // Request code 13 is what onActivityResult matches to start the sync once the
                // login returns.
                startActivityForResult(intent, 13);
            }
        }
    }

    public void downloadCurrentTab() {
        // Downloads are started only from the recent and hot tabs, and only when that tab's
        // fragment is a GalleryListFragment.
        if (!"favor".equals(tabHost.getCurrentTabTag())) {
            Fragment fragment = tabAdapter.getFragmentAt(tabHost.getCurrentTab());
            if (fragment != null && fragment instanceof GalleryListFragment) {
                GalleryListFragment galleryFragment = (GalleryListFragment) fragment;
                galleryFragment.startDownload();
            }
        }
    }

    protected void onTabChanged() {
        String tabTag = tabHost.getCurrentTabTag();
        // On the favourites tab download is hidden and sync may show; on the other tabs the
        // reverse is true, and both may show only when showActionButtons is true.
        if ("favor".equals(tabTag)) {
            isNormalTab = false; isFavorTab = true;
            downloadButton.setVisibility(View.GONE);
            if (showActionButtons) {
                syncFavorButton.setVisibility(View.VISIBLE);
            }
        } else {
            isNormalTab = true; isFavorTab = false;
            syncFavorButton.setVisibility(View.GONE);
            if (showActionButtons) {
                downloadButton.setVisibility(View.VISIBLE);
            }
        }

        // Each of the three tab tags logs its own event name; an unknown tag logs nothing.
        if ("favor".equals(tabTag)) {
            logEvent("fav_tab");
        } else if ("recent".equals(tabTag)) {
            logEvent("new_tab");
        } else if ("hot".equals(tabTag)) {
            logEvent("hot_tab");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A login started by syncFavorites comes back here; once logged in, the sync starts unless
        // one is already running, and a failed login does nothing further.
        if (requestCode == 13) {
            isLoggedIn = accountManager.isLoggedIn();
            if (isLoggedIn) {
                Fragment fragment = tabAdapter.getFragmentAt(tabHost.getCurrentTab());
                if (fragment != null && fragment instanceof FavoriteFragment) {
                    FavoriteFragment favoriteFragment = (FavoriteFragment) fragment;
                    if (!favoriteFragment.isSyncing()) {
                        favoriteFragment.startSync();
                    }
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title window feature has to be requested before setContentView, or the platform
        // rejects the request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.tabed_tag_activity);

        appManager = GalleryApp.getInstance();
        // The keep-running flag is set before the service is started.
        DownloadService.setKeepRunning(true);
        startService(new Intent(this, DownloadService.class));

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null && extras.containsKey("tag")) {
            tag = extras.getString("tag");
        }
        if (extras != null && extras.containsKey("title")) {
            title = extras.getString("title");
        } else {
            title = getString(R.string.app_name);
        }


        // is_favorite defaults to false when there are no extras, and it is passed on to all three
        // tabs.
        boolean favoriteFirst = (extras != null && extras.getBoolean("is_favorite"));
        initTitleBar();

        accountManager = SpipeData.getInstance();
        isLoggedIn = accountManager.isLoggedIn();

        inflater = LayoutInflater.from(this);

        Bundle newBundle = new Bundle();
        newBundle.putString("tag", tag);
        newBundle.putString("title", title);
        newBundle.putInt("list_type", 1);
        newBundle.putBoolean("is_favorite", favoriteFirst);

        Bundle hotBundle = new Bundle();
        hotBundle.putString("tag", tag);
        hotBundle.putString("title", title);
        hotBundle.putInt("list_type", 2);
        hotBundle.putInt("hot_type", 7);
        hotBundle.putBoolean("is_favorite", favoriteFirst);

        // The favourites bundle has no list_type or hot_type, unlike the recent (type 1) and hot
        // (type 2, hot type 7) bundles.
        Bundle favoriteBundle = new Bundle();
        favoriteBundle.putString("title", title);
        favoriteBundle.putString("tag", tag);
        favoriteBundle.putBoolean("is_favorite", favoriteFirst);

        tabHost = (TabHost) findViewById(android.R.id.tabhost);
        tabHost.setup();
        tabWidget = (TabWidget) findViewById(android.R.id.tabs);
        viewPager = (ViewPager) findViewById(R.id.pager);
        // With three tabs, a limit of 2 keeps every tab's page alive whichever tab is showing.
        viewPager.setOffscreenPageLimit(2);

        TabChangeListener listener = new TabChangeListener(this);
        tabAdapter = new TabPagerAdapter(this, getSupportFragmentManager(), tabHost, viewPager,
                listener);

        TabHost.TabSpec tabSpec = tabHost.newTabSpec("recent");
        tabSpec.setIndicator(createTabIndicator(R.layout.tab_indicator_left,
                R.drawable.tab_indicator_left, R.string.tab_title_recent));
        tabAdapter.addTab(tabSpec, fragmentClass, newBundle);

        tabSpec = tabHost.newTabSpec("hot");
        tabSpec.setIndicator(createTabIndicator(R.layout.tab_indicator_middle,
                R.drawable.tab_indicator_middle, R.string.tab_title_hot));
        tabAdapter.addTab(tabSpec, fragmentClass, hotBundle);

        tabSpec = tabHost.newTabSpec("favor");
        tabSpec.setIndicator(createTabIndicator(R.layout.tab_indicator_right,
                R.drawable.tab_indicator_right, R.string.tab_title_favor));

        tabAdapter.addTab(tabSpec, FavoriteFragment.class, favoriteBundle);

        // Opening with is_favorite jumps to the favourites tab and takes precedence over any saved
        // tab.
        if (favoriteFirst) {
            tabHost.setCurrentTabByTag("favor");
        } else if (savedInstanceState != null) {
            tabHost.setCurrentTabByTag(savedInstanceState.getString("tab"));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the tab tag that onCreate restores when no favourites-first request is made.
        outState.putString("tab", tabHost.getCurrentTabTag());
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Records a time for this tag through GalleryApp every time the screen stops.
        appManager.recordTime(this, tag);
    }
}
