/*
 * Hosts one gallery list fragment. onCreate keeps the download service running and registers with
 * the app-wide GalleryApp as a refresh listener. handleIntent then reads the tag, title, list type
 * and hot type from the intent, sets up the title bar and swaps in the list fragment under
 * FRAGMENT_TAG. onNewIntent reruns that path with the new intent, which replaces the fragment.
 * Refresh calls from GalleryApp are passed to the fragment found by that tag, and back presses
 * relaunch the app when the activity was brought to front.
 */
package com.ss.android.gallery.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ss.android.common.activity.BaseActivity;
import com.ss.android.common.util.AppIntents;
import com.ss.android.common.util.Logger;
import com.ss.android.common.util.StringUtils;
import com.ss.android.gallery.base.DownloadService;
import com.ss.android.gallery.base.GalleryApp;
import com.ss.android.gallery.base.R;

public class FlowListActivity extends BaseActivity implements
        com.ss.android.gallery.base.RefreshListener {

    /**
     * Intent extra key; when true, handleIntent seeds the cache for this tag and a later back
     * press starts the app's launch intent.
     */
    public static String EXTRA_BROUGHT_TO_FRONT = "brought_to_front";
    View titleBar;
    View backButton;
    TextView titleView;

    protected int listType;
    /**
     * Set to -1 by handleIntent when the extra is missing, and passed on to the fragment
     * unchanged.
     */
    protected int hotType;
    protected String tag = "gif";
    protected GalleryApp galleryManager;
    protected String title;
    // 标记是否是从桌面或者其它地方惟一显示的本程序
    boolean broughtToFront = false;
    boolean autoLoad = true;

    /**
     * Shared with onRefresh and TitleBarClickListener, which look up the current list fragment by
     * this tag.
     */
    protected static String FRAGMENT_TAG = "gallery_list_fragment";

    @Override
    public void onRefresh() {
        // handleIntent adds the list fragment under FRAGMENT_TAG.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        if (fragment != null) {
            ((GalleryListFragment)fragment).refreshFromPullDown();
        }
    }

    protected int getLayoutId() {
        return R.layout.flow_activity;
    }

    /**
     * tag and title change only when their keys are present, so on a new intent without them they
     * keep the previous intent's values; listType, hotType and broughtToFront are reset whenever
     * extras exist.
     */
    protected void handleIntent() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("tag")) {
                tag = extras.getString("tag");
            }
            if (extras.containsKey("title")) {
                title = extras.getString("title");
            }

            listType = extras.getInt("list_type", 0);
            hotType = extras.getInt("hot_type", -1);
            broughtToFront = extras.getBoolean(EXTRA_BROUGHT_TO_FRONT, false);
        }
        if (broughtToFront) {
            galleryManager.putCachedItem(tag, 5, hotType, null);
        }

        // Runs before the fragment is created so the title bar reflects the title just read.
        initViews();

        Bundle args = new Bundle();
        args.putInt("list_type", listType);
        args.putString("tag", tag);
        args.putInt("hot_type", hotType);
        GalleryListFragment listFragment = createFragment();
        listFragment.setArguments(args);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, listFragment, FRAGMENT_TAG);
        // commitAllowingStateLoss avoids the exception a plain commit throws when this runs after
        // the state was saved, for example from onNewIntent.
        transaction.commitAllowingStateLoss();

    }

    /**
     * Subclasses override this to supply a different list fragment; handleIntent sets its
     * arguments.
     */
    protected GalleryListFragment createFragment() {
        return new FlowListFragment();
    }

    protected void initViews() {

        titleView = (TextView) findViewById(R.id.title);
        if (!StringUtils.isEmpty(title)) {
            titleView.setText(title);
        } else {
            // Falls back to the app name when no title came in, or the title is empty.
            titleView.setText(R.string.app_name);
        }

        backButton = findViewById(R.id.back);
        // The back button is optional in the layout; the title bar is not null-checked and must
        // exist.
        if (backButton != null) {
            backButton.setOnClickListener(new BackClickListener(this));
        }

        titleBar = findViewById(R.id.title_bar);
        titleBar.setOnClickListener(new TitleBarClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity first. If it was brought to front, the flag
        // is cleared and the launch intent is started, so the user lands in the app rather than
        // leaving it.
        super.onBackPressed();
        if (broughtToFront) {
            broughtToFront = false;
            // 当用户点击手机返回按钮时候回到桌面 这个时候显示本程序
            Intent intent = AppIntents.getLaunchIntent(this, getPackageName());
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        DownloadService.setKeepRunning(true);
        startService(new Intent(this, DownloadService.class));

        galleryManager = GalleryApp.getInstance();
        // Paired with removeRefreshListener in onDestroy so GalleryApp does not keep calling a
        // destroyed activity.
        galleryManager.addRefreshListener(this);
        handleIntent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        galleryManager.removeRefreshListener(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // handleIntent reads getIntent(), so the new intent must be stored first.
        setIntent(intent);
        handleIntent();
        Logger.debug("GifListActivity", "onNewIntent");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Records the time against the tag currently shown.
        GalleryApp.getInstance().recordTime(this, tag);
    }

}
