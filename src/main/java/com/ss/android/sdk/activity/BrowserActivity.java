/*
 * Shows an http or https URL in a BrowserFragment under a title bar and finishes at once for any
 * other data. Intent extras set the title, toolbar, exit animation and swipe behaviour, which
 * getTransitionType, isSwipeEnabled and isFullSwipe pass to the base class.
 */
package com.ss.android.sdk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.ss.android.common.util.StringUtils;
import com.ss.android.gallery.base.R;

public class BrowserActivity extends TitleBarActivity {
    private boolean useAnim = false;
    private boolean useSwipe = false;
    private int swipeMode = 0;
    @Override
    protected void setupContent() {
        Intent intent = getIntent();
        String url = null;
        boolean showToolbar = false;
        if (intent != null) {
            url = intent.getDataString();
            showToolbar = intent.getBooleanExtra("show_toolbar", false);
            useAnim = intent.getBooleanExtra("use_anim", false);
            useSwipe = intent.getBooleanExtra("use_swipe", false);
            swipeMode = intent.getIntExtra("swipe_mode", 0);
        }

        // super.setupContent runs only for a valid URL, so the title bar is never built on the
        // finishing path.
        if (url != null && (url.startsWith("http://")||url.startsWith("https://"))) {
            super.setupContent();
            String title = intent != null ? intent.getStringExtra("title") : null;
            // A missing or empty title extra falls back to the default browser title string.
            if(StringUtils.isEmpty(title)){
                title=getString(R.string.ss_title_browser);
            }
            titleView.setText(title);
            Bundle args = new Bundle();
            args.putString("bundle_url", url);
            args.putBoolean("show_toolbar", showToolbar);
            Fragment fragment = new BrowserFragment();
            ((BrowserFragment) fragment).setInBrowserActivity(true);
            fragment.setArguments(args);
            android.support.v4.app.FragmentTransaction t = getSupportFragmentManager()
                    .beginTransaction();
            t.add(R.id.browser_fragment, fragment);
            t.commit();

        } else {
            finish();
        }
    }
    @Override
    protected int getTransitionType() {
        return 2;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.browser_activity;
    }
    @Override
    protected boolean isSwipeEnabled() {
        // swipe_mode 1 or 2 enables swipe, and use_swipe alone also enables it; only mode 2 makes
        // it full swipe.
        return useSwipe || swipeMode == 1 || swipeMode == 2;
    }
    @Override
    protected boolean isFullSwipe() {
        return swipeMode == 2;
    }
    @Override
    public void onBackPressed() {
        finish();
        // The exit slides right for use_anim, use_swipe or mode 2; mode 1 alone slides left, and
        // otherwise the default transition is used.
        if (useAnim || useSwipe || swipeMode == 2) {
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        } else if (swipeMode == 1) {
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }
}
