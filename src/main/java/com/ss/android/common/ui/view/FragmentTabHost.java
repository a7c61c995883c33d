/*
 * Hosts tabs whose content is a fragment in the container passed to setup, while TabHost itself
 * gets empty placeholder views. setup has to run before addTab, which uses the context and manager
 * it stores. onTabChanged builds a transaction through switchTo, which takes the old tab's
 * fragment out through leave (hide or detach) and creates, shows or attaches the new one.
 * onAttachedToWindow matches fragments the FragmentManager restored to their tabs by tag. Switches
 * are acted on only while the view is attached to a window.
 */
package com.ss.android.common.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TabHost;

import java.util.ArrayList;

/**
 * A TabHost whose tabs are fragments in a container. A tab left behind is detached, or only hidden
 * when setHideWhenTabChanged(true) is set, so its view survives the switch; every switch is
 * reported to the TabSwitchListener.
 */
public class FragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {
    /**
     * switchTo searches this list in order; with a tag added twice, the last match wins.
     */
    private final ArrayList<TabInfo> tabs = new ArrayList<TabInfo>();
    private Context context;
    private FragmentManager fragmentManager;
    private int containerId;
    /**
     * The tab whose fragment is currently in the container; null until the first switch.
     */
    private TabInfo lastTab;
    /**
     * True between attach and detach; onTabChanged commits only while it is set.
     */
    private boolean attached;
    private boolean hideWhenTabChanged;
    private TabSwitchListener switchListener;

    static final class TabInfo {
        final String tag;
        final Class<?> fragmentClass;
        final Bundle args;
        /**
         * Null until switchTo creates it or a restored fragment is found by tag.
         */
        Fragment fragment;

        TabInfo(String tag, Class<?> fragmentClass, Bundle args) {
            this.tag = tag;
            this.fragmentClass = fragmentClass;
            this.args = args;
        }
    }

    /** Gives each tab an empty content view; the fragments live in the container. */
    static class EmptyTabFactory implements TabHost.TabContentFactory {
        private final Context context;

        EmptyTabFactory(Context context) {
            this.context = context;
        }

        @Override
        public View createTabContent(String tag) {
            // A zero-sized view, so TabHost's own content frame takes no room.
            View v = new View(context);
            v.setMinimumWidth(0);
            v.setMinimumHeight(0);
            return v;
        }
    }

    public FragmentTabHost(Context context) {
        super(context, null);
    }

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHideWhenTabChanged(boolean hide) {
        hideWhenTabChanged = hide;
    }

    public void setOnTabSwitchListener(TabSwitchListener listener) {
        switchListener = listener;
    }

    public void setup(Context context, FragmentManager manager, int containerId) {
        // TabHost.setup needs a tabcontent frame; a layout without one gets an empty one.
        if (findViewById(android.R.id.tabcontent) == null) {
            FrameLayout tabContent = new FrameLayout(context);
            tabContent.setId(android.R.id.tabcontent);
            // Zero by zero, so the added frame takes no space in the layout.
            addView(tabContent, new LayoutParams(0, 0));
        }
        super.setup();
        this.context = context;
        this.fragmentManager = manager;
        this.containerId = containerId;
        super.setOnTabChangedListener(this);
    }

    public void addTab(TabHost.TabSpec tabSpec, Class fragmentClass, Bundle args) {
        // TabHost only gets a placeholder; the fragment is placed in the container by switchTo.
        tabSpec.setContent(new EmptyTabFactory(context));
        TabInfo info = new TabInfo(tabSpec.getTag(), fragmentClass, args);
        // Before attachment this matching is left to onAttachedToWindow, which does it for every
        // tab.
        if (attached) {
            // A fragment restored for this tag must not show until its tab is chosen.
            info.fragment = fragmentManager.findFragmentByTag(info.tag);
            if (info.fragment != null && !info.fragment.isDetached()) {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                leave(ft, info.fragment);
                ft.commit();
            }
        }
        tabs.add(info);
        // The TabInfo is added to the list first, so switchTo can find it if TabHost reports this
        // tab as the current one.
        addTab(tabSpec);
    }

    public Fragment getCurrentFragment() {
        return lastTab != null ? lastTab.fragment : null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // Without setup or tabs there is nothing to match or show.
        if (fragmentManager == null || tabs.isEmpty()) {
            return;
        }
        String currentTag = getCurrentTabTag();
        FragmentTransaction ft = null;
        // Fragments the manager restored are matched to their tabs; only the current one stays.
        for (TabInfo tab : tabs) {
            tab.fragment = fragmentManager.findFragmentByTag(tab.tag);
            // Detached fragments are already out of view and stay as they are.
            if (tab.fragment == null || tab.fragment.isDetached()) {
                continue;
            }
            if (tab.tag.equals(currentTag)) {
                lastTab = tab;
                // In hide mode the current tab's fragment may have been restored hidden, so it is
                // shown again.
                if (tab.fragment.isHidden()) {
                    // The transaction is begun only once something needs changing, so nothing is
                    // committed for a no-op.
                    ft = ft != null ? ft : fragmentManager.beginTransaction();
                    ft.show(tab.fragment);
                }
            } else {
                ft = ft != null ? ft : fragmentManager.beginTransaction();
                leave(ft, tab.fragment);
            }
        }
        // switchTo creates the current fragment if none was restored, and returns ft unchanged
        // when lastTab is already the current tab.
        ft = switchTo(currentTag, ft);
        if (ft != null) {
            ft.commit();
            // Running the commit at once puts the current fragment in place now rather than on a
            // later pass.
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
    }

    @Override
    public void onTabChanged(String tabId) {
        if (attached) {
            // Ignored while detached; onAttachedToWindow brings the current tab into step on the
            // next attach.
            FragmentTransaction ft = switchTo(tabId, null);
            if (ft != null) {
                ft.commit();
            }
        }
    }

    private void leave(FragmentTransaction ft, Fragment fragment) {
        // Hiding keeps the fragment's view, while detaching drops the view but leaves the fragment
        // in the manager.
        if (hideWhenTabChanged) {
            ft.hide(fragment);
        } else {
            ft.detach(fragment);
        }
    }

    private FragmentTransaction switchTo(String tag, FragmentTransaction ft) {
        TabInfo newTab = null;
        for (TabInfo tab : tabs) {
            if (tab.tag.equals(tag)) {
                newTab = tab;
            }
        }
        if (newTab == null) {
            throw new IllegalStateException("No tab known for tag " + tag);
        }
        // Choosing the same tab changes nothing and returns the caller's transaction, which may be
        // null.
        if (lastTab == newTab) {
            return ft;
        }
        if (ft == null) {
            ft = fragmentManager.beginTransaction();
        }
        Fragment oldFragment = lastTab != null ? lastTab.fragment : null;
        if (oldFragment != null) {
            leave(ft, oldFragment);
        }
        if (newTab.fragment == null) {
            // Created on first use with the tab's arguments and added under the tab's tag, so a
            // later restore finds it by that tag.
            newTab.fragment = Fragment.instantiate(context, newTab.fragmentClass.getName(), newTab.args);
            ft.add(containerId, newTab.fragment, newTab.tag);
        } else if (hideWhenTabChanged) {
            ft.show(newTab.fragment);
        } else {
            ft.attach(newTab.fragment);
        }
        // lastTab is updated before the listener runs, so getCurrentFragment inside the callback
        // returns the new fragment.
        lastTab = newTab;
        if (switchListener != null) {
            // oldFragment is null on the first switch.
            switchListener.onTabSwitched(tag, newTab.fragment, oldFragment);
        }
        return ft;
    }
}
