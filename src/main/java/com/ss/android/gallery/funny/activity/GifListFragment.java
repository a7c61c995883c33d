/*
 * A GIF list tab that builds on the base list fragment, drives its title bar through a
 * TitleBarHelper and shows an ad header at the top of its list. onCreateView stores the title bar
 * view before onActivityCreated runs, and onActivityCreated needs it there because the helper's
 * constructor reads it through getTitleBar. onActivityCreated also creates an AdHolder only when
 * the activity supplies a non-null AdHost, then loads the first list. The base class's prepare,
 * update and reset callbacks are passed to the helper. The ad is refreshed on resume and whenever
 * the fragment becomes visible again.
 */
package com.ss.android.gallery.funny.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ss.android.common.activity.TabVisibilityListener;
import com.ss.android.common.activity.TabbedActivity;
import com.ss.android.gallery.funny.R;
import com.ss.android.newmedia.ad.AdDataSource;
import com.ss.android.newmedia.ad.AdHolder;
import com.ss.android.newmedia.ad.AdHost;
import com.ss.android.newmedia.ad.AdHostProvider;
import com.ss.android.newmedia.ad.AdLayout;

import java.util.ArrayList;
import java.util.List;

public class GifListFragment extends com.ss.android.gallery.base.activity.GifListFragment
	implements TabVisibilityListener, TitleBarHost, AdDataSource {
    TitleBarHelper titleBar;
    
    View titleBarView;
    List adViews = new ArrayList();
    AdLayout adLayout = null;    
    AdHolder adHelper = null;
    
    @Override protected int getLayoutId() {
    	return R.layout.tab_gif_fragment;
    }
    
    @Override protected void onPrepareUi() {
    	refreshTitleBar();
    }
    
    private void refreshTitleBar() {
    	// list type 1 is the recent list, which shows the new item count
    	titleBar.updateLoadState(loading, (listType == 1), listData);
    }
    
    @Override protected void onListUpdated() {
    	titleBar.updateNumber();
    }
    
    @Override protected void onListReset() {
    	titleBar.refreshTitleIcon();
    }

	@Override protected void setupListView(LayoutInflater inflater, ListView listView) {
		adLayout = (AdLayout)inflater.inflate(R.layout.ss_ad_layout, listView, false);
		// Clearing first keeps a single entry in the list that getLayouts returns, even when
		// setupListView runs again.
		adViews.clear();
		adViews.add(adLayout);
		// The ad header is added as not selectable, so it does not take list item clicks.
		listView.addHeaderView(adLayout, null, false);
	}
    
	// list types: 1 = recent, 2 = hot; hot types: 7 = today, 2 = week
	@Override public void selectList(boolean enterTab, int lastTabType) {
		int newType;
		int newHotType;
		
		// Entering a hot tab accepts only hot types 7 or 2. Re-selecting the hot list already on
		// screen returns without reloading: with listType 2 and hotType 7, a lastTabType of 7
		// returns, while 2 calls loadList(2, 2).
		if (enterTab) {
			if (lastTabType != 7 && lastTabType != 2)
				return ;
			
			if (listType == 2 && hotType == lastTabType)
				return ;
			
			newType = 2;
			newHotType = lastTabType;
		} else {
			// Switching to the recent list does nothing if it is already shown. A hot type of -1
			// is passed with it.
			if (listType == 1)
				return ;
			
			newType = 1;
			newHotType = -1;
		}
		
		loadList(newType, newHotType);
	}

	@Override public void onTabHidden() {}
	
	@Override public View getTitleBar() {
		return titleBarView;
	}
	
    void refreshAd() {
    	if (adHelper != null) {
    		adHelper.update(isAdShown(), adLayout);
    	}
    }
    
    @Override public void onTabShown() {
		// The enter event is logged only while the fragment is attached and isResumed2 holds.
		if (getActivity() == null || !this.isResumed2())
			return ;
		
		trackEvent("enter");
    }
    
	@Override public String getAdId() {
		return "gif_list";
	}

	@Override public String getAdUrl() {
		return null;
	}
    
    @Override public void onActivityCreated(Bundle savedInstanceState) {
    	super.onActivityCreated(savedInstanceState);
    	
    	titleBar = new TitleBarHelper(this);
    	eventTag = "funny_" + listTag;
    	
    	// Reset here so a fragment whose activity has no AdHost keeps no holder from before.
    	adHelper = null;
    	FragmentActivity activity = getActivity();
        if (activity instanceof AdHostProvider) {
        	AdHost adHost = ((AdHostProvider)activity).getAdHost();
        	if (adHost != null) {
        		adHelper = new AdHolder(adHost, this);
        	}
        }
        
        // Loads the hot list for hotType 7 or 2, and the recent list for any other hotType.
        selectList(hotType == 7 || hotType == 2, hotType);
    }
	
	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
		View root = super.onCreateView(inflater, container, savedState);
		titleBarView = root.findViewById(R.id.title_bar);
		return root;
	}

	@Override public boolean isRequestAllowed() {
		return true;
	}

	@Override public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		
		if (!hidden) {
			// On becoming visible again, the holder is marked handled before the ad is updated and
			// onEmpty is called.
			if (adHelper != null) {
				adHelper.markHandled();
			}
			refreshAd();
			onEmpty();
		}
	}

	@Override public void onResume() {
		super.onResume();
		refreshAd();
	}

	@Override public boolean isLayoutRequired() {
		return true;
	}

	@Override public boolean isAdShown() {
		// An ad counts as shown only when this fragment is active and not hidden, has an ad
		// holder, and its tag equals the tabbed activity's current tag. A null current tag gives
		// false.
		if (!this.isActive() || this.isHidden())
			return false;
		
		FragmentActivity activity = getActivity();
		if (adHelper == null || !(activity instanceof TabbedActivity))
			return false;
		
		String currentTag = ((TabbedActivity)activity).getCurrentTag();
		return (currentTag != null && currentTag.equals(getTag()));
	}

	@Override public List getLayouts() {
		return adViews;
	}

	@Override public AdLayout getLayout() {
		return adLayout;
	}
}
