/*
 * Activity that builds a tab bar on a FragmentTabHost from a list of TabDescriptor entries, each
 * with an inflated title-and-icon indicator. setupTabs needs the content view already set, since
 * it looks up the tab host, the tab widget and the content container by id. switchTabFragments
 * tells the outgoing and incoming fragments about a change when they implement
 * TabVisibilityListener.
 */
package com.ss.android.common.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.ss.android.gallery.base.R;
import com.ss.android.common.ui.view.FragmentTabHost;
import com.ss.android.common.ui.view.TabSwitchListener;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class TabbedActivity extends BaseActivity {
    protected FragmentTabHost tabHost;
    protected TabWidget tabWidget;
    protected String currentTag = null;
    protected LayoutInflater inflater;
    /**
     * Maps each tab tag to a WeakReference of its indicator view; filled by setupTabs.
     */
    protected Map tabViews = new HashMap();

    protected final TabSwitchListener tabHostListener = new TabSwitchHandler(this);

    protected View createTabIndicator(String tag, int titleResId, int iconResId) {
        String title = getString(titleResId);
        // Inflated with tabWidget as parent for layout params, but not attached to it.
        View indicatorView = inflater.inflate(R.layout.tab_indicator, tabWidget, false);
        ((TextView)indicatorView.findViewById(R.id.indicator_title)).setText(title);
        ((ImageView)indicatorView.findViewById(R.id.indicator_icon)).setImageResource(iconResId);
        return indicatorView;
    }

    protected void setupTabs(Bundle savedInstanceState, List tabDescriptors) {
        inflater = LayoutInflater.from(this);
        tabHost = (FragmentTabHost)findViewById(android.R.id.tabhost);
        tabHost.setHideWhenTabChanged(true);
        tabHost.setOnTabSwitchListener(tabHostListener);
        tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        tabWidget = (TabWidget)findViewById(android.R.id.tabs);

        // Tabs are added in list order, so list position becomes tab index.
        for (Iterator iterator = tabDescriptors.iterator(); iterator.hasNext();) {
            TabDescriptor tabDescriptor = (TabDescriptor) iterator.next();
            TabHost.TabSpec tabSpec = tabHost.newTabSpec(tabDescriptor.tag);
            View indicatorView = createTabIndicator(tabDescriptor.tag, tabDescriptor.titleResId, tabDescriptor.iconResId);
            tabSpec.setIndicator(indicatorView);
            tabHost.addTab(tabSpec, tabDescriptor.fragmentClass, tabDescriptor.args);
            tabViews.put(tabDescriptor.tag, new WeakReference(indicatorView));
        }

        currentTag = null;
    }

    protected void switchTabFragments(String tag, Fragment newFragment, Fragment oldFragment) {
        // The old fragment hears onTabHidden before the new one hears onTabShown; null fragments
        // and those that are not listeners are skipped.
        if (oldFragment != null && (oldFragment instanceof TabVisibilityListener)) {
            ((TabVisibilityListener)oldFragment).onTabHidden();
        }
    
        if (newFragment != null && (newFragment instanceof TabVisibilityListener)) {
            ((TabVisibilityListener)newFragment).onTabShown();
        }
    }

    protected Fragment getCurrentFragment() {
        // Null before setupTabs has run.
        return tabHost != null ? tabHost.getCurrentFragment() : null;
    }

    public String getCurrentTag() {
        // Unlike getCurrentFragment, this does not check tabHost, so call it only after setupTabs.
        return tabHost.getCurrentTabTag();
    }
}
