/*
 * Keeps a TabHost and a ViewPager at the same position. The constructor installs this object as
 * the tab listener, the pager's adapter and its page listener, so a tab change moves the pager and
 * a page swipe selects the tab. Tabs are held in a list whose index matches the TabHost tab index,
 * because addTab appends to both together. Tab changes are also passed on to an optional external
 * listener.
 */
package com.ss.android.common.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TabWidget;

import java.util.ArrayList;

public class TabPagerAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener,
        TabHost.OnTabChangeListener {

    private final Context context;
    private final TabHost tabHost;
    private final ViewPager viewPager;
    private final TabHost.OnTabChangeListener externalListener;
    /**
     * TabInfo entries, indexed by tab position.
     */
    private final ArrayList tabs = new ArrayList();

    public TabPagerAdapter(FragmentActivity fragmentActivity, FragmentManager fragmentManager,
            TabHost tabHost, ViewPager viewPager, TabHost.OnTabChangeListener onTabChangeListener) {
        super(fragmentManager);
        context = fragmentActivity;
        this.tabHost = tabHost;
        this.viewPager = viewPager;
        this.tabHost.setOnTabChangedListener(this);
        this.viewPager.setAdapter(this);
        this.viewPager.setOnPageChangeListener(this);
        externalListener = onTabChangeListener;
    }

    /**
     * Returns null for an out-of-range position, or before the pager has created that page.
     */
    public Fragment getFragmentAt(int pos) {
        if (pos < 0 || pos >= tabs.size()) {
            return null;
        }

        return ((TabInfo) tabs.get(pos)).fragment;
    }

    public void addTab(android.widget.TabHost.TabSpec tabSpec, Class fragmentClass, Bundle bundle) {
        addTab(tabSpec, fragmentClass, bundle, true);
    }
    
    public void addTab(android.widget.TabHost.TabSpec tabSpec, Class fragmentClass, Bundle bundle,
            boolean updateNow) {
        tabSpec.setContent(new TabContentFactory(context));
        String tag = tabSpec.getTag();
        TabInfo tabInfo = new TabInfo(tag, fragmentClass, bundle);
        tabs.add(tabInfo);
        tabHost.addTab(tabSpec);
        // Passing false lets callers add several tabs and then call notifyDataSetChanged once.
        if (updateNow) notifyDataSetChanged();
    }

    public int getCount() {
        return tabs.size();
    }

    public Fragment getItem(int i) {
        TabInfo tabInfo = (TabInfo) tabs.get(i);
        // Builds a new fragment from the tab's class name and arguments; FragmentPagerAdapter
        // calls this only when it has no fragment for the position.
        return Fragment.instantiate(context, tabInfo.tabClass.getName(),
                tabInfo.args);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super may return an existing fragment rather than one from getItem, so the returned
        // object is the one stored in the TabInfo.
        Object object = super.instantiateItem(container, position);
        if (object != null && (object instanceof Fragment)
                && position >= 0 && position < tabs.size()) {
            ((TabInfo) tabs.get(position)).fragment = (Fragment) object;
        }
        return object;
    }

    public void onPageScrollStateChanged(int i) {
    }

    public void onPageScrolled(int i, float f, int j) {
    }

    public void onPageSelected(int i) {
        TabWidget tabWidget = tabHost.getTabWidget();
        int oldFocusability = tabWidget.getDescendantFocusability();
        // Descendant focusability is swapped for the duration of setCurrentTab and then restored
        // to its saved value.
        tabWidget.setDescendantFocusability(393216);
        tabHost.setCurrentTab(i);
        tabWidget.setDescendantFocusability(oldFocusability);
    }

    public void onTabChanged(String name) {
        int pos = tabHost.getCurrentTab();
        viewPager.setCurrentItem(pos);
        if (externalListener != null) {
            externalListener.onTabChanged(name);
        }
    }



}
