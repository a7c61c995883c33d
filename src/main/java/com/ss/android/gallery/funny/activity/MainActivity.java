/*
 * Builds the main tabbed screen from four TabDescriptors: three list tabs whose Bundle names the
 * "gif" tag with a list type and a hot type, and a settings tab with no arguments. onCreate
 * creates one DownloadController and one AdHost; getAdHost hands that host to the tab fragments,
 * and the lifecycle methods forward resume and pause to both and destroy to the host. onComplete
 * sets the night cover from GalleryApp's night-mode flag, and runs again on each resume. Back
 * presses go only to the controller.
 */
package com.ss.android.gallery.funny.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ss.android.common.activity.TabDescriptor;
import com.ss.android.common.activity.TabbedActivity;
import com.ss.android.gallery.base.CompletionListener;
import com.ss.android.gallery.base.DownloadController;
import com.ss.android.gallery.base.GalleryApp;
import com.ss.android.gallery.base.activity.SettingFragment;
import com.ss.android.gallery.funny.R;
import com.ss.android.newmedia.ad.AdConfig;
import com.ss.android.newmedia.ad.AdHost;
import com.ss.android.newmedia.ad.AdHostProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: tabs for the recent and hot GIF lists, the favourites and the settings. It
 * shares one AdHost with its lists, shows the night-mode cover, and on a double back press leaves
 * the app, stopping its downloads.
 */
public class MainActivity extends TabbedActivity implements AdHostProvider, CompletionListener {
    static final String LIST_TAG = "gif";

    DownloadController controller;
    AdHost adHost;
    View nightModeCover;

    /**
     * Every list tab shares the "gif" tag and differs only in list and hot type; the recent and
     * favourite tabs pass -1 as hot type.
     */
    static Bundle listArgs(int listType, int hotType) {
        Bundle args = new Bundle();
        args.putString("tag", LIST_TAG);
        args.putInt("list_type", listType);
        args.putInt("hot_type", hotType);
        return args;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        nightModeCover = findViewById(R.id.night_mode_cover);
        controller = new DownloadController(this);
        // From here on, every use of adHost checks it for null first, so getAdHost may hand out
        // null too.
        adHost = AdConfig.create(this, (RelativeLayout) findViewById(R.id.ad_entry));

        List tabs = new ArrayList();
        tabs.add(new TabDescriptor("recent", R.string.main_tab_recent, 0, GifListFragment.class, listArgs(1, -1)));
        tabs.add(new TabDescriptor("hot", R.string.main_tab_hot, 0, GifListFragment.class, listArgs(2, 7)));
        tabs.add(new TabDescriptor("favor", R.string.main_tab_favor, 0, FavorTabFragment.class, listArgs(3, -1)));
        tabs.add(new TabDescriptor("more", R.string.main_tab_more, 0, SettingFragment.class, null));
        // The tab list must be complete before this call, which also gets the saved state.
        setupTabs(savedInstanceState, tabs);
    }

    @Override
    protected View createTabIndicator(String tag, int titleResId, int iconResId) {
        // Inflating against tabWidget without attaching gives the indicator the widget's layout
        // params while the tab host adds it itself; iconResId is ignored, as every tab passes 0.
        View indicator = inflater.inflate(R.layout.main_tab_indicator, tabWidget, false);
        ((TextView) indicator.findViewById(R.id.indicator_title)).setText(titleResId);
        return indicator;
    }

    @Override
    public AdHost getAdHost() {
        return adHost;
    }

    /** Called by the settings' night-mode switch. */
    @Override
    public void onComplete() {
        nightModeCover.setVisibility(GalleryApp.getInstance().isNightMode() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads night mode on each return, so a change made while the screen was away shows at
        // once.
        onComplete();
        controller.onResume();
        if (adHost != null) {
            adHost.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        controller.onPause();
        if (adHost != null) {
            adHost.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adHost != null) {
            adHost.destroy();
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the activity does not finish here; the controller alone decides
        // what a back press does.
        controller.onBackPressed();
    }
}
