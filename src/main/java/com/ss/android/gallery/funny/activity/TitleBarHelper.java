/*
 * Runs the title bar of a gallery list fragment whose host must also implement TitleBarHost,
 * because the constructor and selectTab both cast to it. The constructor picks the title and menu
 * icons from the list tag, finds the bar's views and attaches the click listeners. A tap on the
 * title opens or closes a popup menu with recent, hot today and hot week choices. Picking one
 * closes the popup, logs an event for hot choices and asks the host to switch lists.
 * updateLoadState stores hasMore and the latest result, which updateNumber later reads to show or
 * hide the count badge.
 */
package com.ss.android.gallery.funny.activity;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ss.android.common.analytics.EventLogger;
import com.ss.android.gallery.base.activity.GalleryListFragment;
import com.ss.android.gallery.base.data.GalleryConfig;
import com.ss.android.gallery.funny.R;

import java.lang.ref.WeakReference;

class TitleBarHelper {
	final GalleryListFragment host;
	
	final ImageView titleImage;
	final View      arrowView;
	final View      menuAnchor;
	
	final View      refreshView;
	final View      progressView;
	final TextView  numberView;
	
	final int       titleIconRes;
	final int       menuIconRes;
	
	final String tabKey;
	
	/**
	 * Holds the open popup weakly. showPopupMenu and selectTab read it to close a popup that is
	 * still showing.
	 */
	WeakReference popupRef;
	/**
	 * Set by updateLoadState. updateNumber does nothing while it is false.
	 */
	boolean hasMore = false;
	/**
	 * The last result given to updateLoadState. updateNumber reads its limit, so it must be
	 * non-null whenever hasMore is true.
	 */
	GalleryConfig currentData = null;
	
	public TitleBarHelper(GalleryListFragment host) {
		this.host = host;
		this.tabKey = this.host.getListTag();
		
		View root = ((TitleBarHost)this.host).getTitleBar();
		
		// A list tag other than heavy, comic, gif or meng leaves both icon resources at 0.
		int titleIcon = 0;
		int menuIcon = 0;
		
		String listTag = this.host.getListTag();
		
		if ("heavy".equals(listTag)) {
			titleIcon = R.drawable.title_recent_heavy;
			menuIcon = R.drawable.menu_recent_heavy;
		} else if ("comic".equals(listTag)) {
			titleIcon = R.drawable.title_recent_comic;
			menuIcon = R.drawable.menu_recent_comic;
		} else if ("gif".equals(listTag)) {
			titleIcon = R.drawable.title_recent_gif;
			menuIcon = R.drawable.menu_recent_gif;
		} else if ("meng".equals(listTag)) {
			titleIcon = R.drawable.title_recent_meng;
			menuIcon = R.drawable.menu_recent_meng;
		}
		
		titleIconRes = titleIcon;
		menuIconRes = menuIcon;
		
		titleImage = (ImageView)root.findViewById(R.id.title);
		titleImage.setImageResource(titleIconRes);
		
		root.findViewById(R.id.title_layout).setOnClickListener(new TitleClickListener(this));
		
		arrowView = root.findViewById(R.id.arrow_pop);
		menuAnchor = root.findViewById(R.id.menu_anchor);
				
		refreshView = root.findViewById(R.id.top_refresh);
		progressView = root.findViewById(R.id.top_progress);
		numberView = (TextView)root.findViewById(R.id.top_number);
		
		refreshView.setOnClickListener(new RefreshClickListener(this));
		root.findViewById(R.id.top_download).setOnClickListener(new DownloadClickListener(this));
	}
	
	void showPopupMenu() {
		PopupWindow pw = null;
		if (popupRef != null) {
			pw = (PopupWindow)popupRef.get();
		}
		
		// A second tap on the title closes the open popup instead of opening another one.
		if (pw != null && pw.isShowing()) {
			pw.dismiss();
			return ;
		}
		
		Context activity = host.getActivity();
		// A host that is detached from its activity gets no popup.
		if (activity == null)
			return ;
		
		LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		pw = new PopupWindow(activity);
		pw.setAnimationStyle(0);
		
		View content = inflater.inflate(R.layout.tag_popup_menu, null);
		pw.setContentView(content);
		// Gives the window a background, which PopupWindow relies on, together with
		// setOutsideTouchable, to close when touched outside.
		pw.setBackgroundDrawable(new BitmapDrawable());
		
		ImageView recentImage = (ImageView)content.findViewById(R.id.tag_recent);
		View hotTodayImage = content.findViewById(R.id.hot_today);
		View hotWeekImage  = content.findViewById(R.id.hot_week);
		
		recentImage.setImageResource(menuIconRes);
		
		recentImage.setOnClickListener(new RecentTagClickListener(this));
		hotTodayImage.setOnClickListener(new HotTodayClickListener(this));
		hotWeekImage.setOnClickListener(new HotWeekClickListener(this));
		
		pw.setFocusable(true);
		pw.setTouchable(true);
		pw.setOutsideTouchable(true);
		pw.setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		
		popupRef = new WeakReference(pw);
		// The arrow stays selected while the popup is open. PopupDismissListener clears it when
		// the popup closes.
		arrowView.setSelected(true);
		
		pw.setOnDismissListener(new PopupDismissListener(this));
		
		// showAsDropDown places the popup below the anchor, so an offset of minus the anchor
		// height lines it up with the anchor's top. For a 48 px anchor the y offset is -48.
		int height = menuAnchor.getHeight();
		pw.showAsDropDown(menuAnchor, 0, -height);		
	}
	
	// hot types: 7 = today, 2 = week
	void selectTab(boolean hot, int type) {
		// Any open popup is closed first, whether the choice came from the menu or elsewhere.
		if (popupRef != null) {
			PopupWindow pw = (PopupWindow)popupRef.get();
			if (pw != null && pw.isShowing()) {
				pw.dismiss();
			}
		}
		
		String eventTag = host.getEventTag();
		// The event name stays hot_tab_today unless the choice is hot with type 2. For example,
		// hot type 7 logs today and hot type 2 logs week. Choosing the recent list logs no event.
		String eventName = "hot_tab_today";
		if (hot && type == 2)
			eventName = "hot_tab_week";
		
		if (hot) {
			FragmentActivity activity = host.getActivity();
			if (activity != null) EventLogger.onEvent(activity, eventTag, eventName);
		}
		
		((TitleBarHost)host).selectList(hot, type);		
	}
	
	void updateLoadState(boolean loading, boolean hasMore, GalleryConfig result) {
		this.hasMore = hasMore;		
		this.currentData = result;
		
		// The badge is hidden first so that an old count never stays on screen.
		numberView.setVisibility(View.INVISIBLE);
		
		// While loading, the progress view takes the refresh button's place and the badge stays
		// hidden.
		if (loading) {
			refreshView.setVisibility(View.INVISIBLE);
			progressView.setVisibility(View.VISIBLE);
			return ;
		}
		
		// result is only read when loading is over and hasMore is true. A limit of 5 shows "5",
		// while a limit of 0 leaves the badge hidden.
		if (hasMore && result.limit > 0) {
			numberView.setText(String.valueOf(result.limit));
			numberView.setVisibility(View.VISIBLE);
		}
		
		refreshView.setVisibility(View.VISIBLE);
		progressView.setVisibility(View.INVISIBLE);
	}
	
	// list type 2 is the hot list
	void refreshTitleIcon() {
		int listType = this.host.getListType();
		int hotType = this.host.getHotType();
		
		int titleRes = titleIconRes;
		
		// For the hot list only hot types 7 and 2 have title images. Any other hot type returns
		// and keeps the current image. Other list types show the tag's own title icon.
		if (listType == 2) {
			if (hotType == 7) {
				titleRes = R.drawable.title_hot_today;
			} else if (hotType == 2) {
				titleRes = R.drawable.title_hot_week;
			} else {
				return ;
			}
		}
		
		titleImage.setImageResource(titleRes);
	}
	
	void updateNumber() {
		if (!hasMore) return ;
		
		int limit = currentData.limit;
		
		// The refresh view is hidden only during loading, so this check keeps the badge off while
		// progress is shown.
		if (refreshView.getVisibility() != View.VISIBLE)
			return ;
		
		// A limit of zero or less hides the badge.
		if (limit > 0) {
			numberView.setText(String.valueOf(limit));
			numberView.setVisibility(View.VISIBLE);
		} else {
			numberView.setVisibility(View.INVISIBLE);
		}
	}
}
