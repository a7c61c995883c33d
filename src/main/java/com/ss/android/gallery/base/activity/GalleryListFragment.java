/*
 * Abstract base fragment that pages an image list through background queries, merges the results
 * into items and hands them to subclass hooks for display. loadData stamps each GalleryQuery with
 * an incremented requestId. onQueryResult drops any reply with another id, so loadList, which also
 * bumps the id, discards replies meant for the previous list. Per-list state (items, page, lastId,
 * timers, flags) lives in a GalleryConfig cached in GalleryApp under tag, type and hot type. It is
 * written back before a list switch or before opening the detail screen. For types 1 and 4,
 * syncPushStatus throttles UpdateCheckThread starts, and onUpdateResult stores a clamped new-item
 * count.
 */
package com.ss.android.gallery.base.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ss.android.common.activity.BaseFragment;
import com.ss.android.common.analytics.EventLogger;
import com.ss.android.common.util.CancelFlag;
import com.ss.android.common.util.DensityUtils;
import com.ss.android.common.util.Logger;
import com.ss.android.common.util.NetworkUtils;
import com.ss.android.common.util.StringUtils;
import com.ss.android.gallery.base.DownloadService;
import com.ss.android.gallery.base.GalleryApp;
import com.ss.android.gallery.base.ImageCache;
import com.ss.android.gallery.base.MessageListener;
import com.ss.android.gallery.base.R;
import com.ss.android.gallery.base.data.GalleryConfig;
import com.ss.android.gallery.base.data.GalleryImage;
import com.ss.android.gallery.base.data.GalleryQuery;
import com.ss.android.gallery.base.db.PictureDBManager;
import com.ss.android.gallery.base.task.GalleryQueryThread;
import com.ss.android.gallery.base.task.QueryCallback;
import com.ss.android.gallery.base.task.QueryResultHandler;
import com.ss.android.newmedia.data.TipsData;
import com.ss.android.newmedia.data.TagInfo;
import com.ss.android.sdk.ItemTypeProvider;
import com.ss.android.sdk.app.UpdateCallback;
import com.ss.android.sdk.app.UpdateCheckThread;
import com.ss.android.sdk.app.WeakListenerHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The fragment for main list, gif list & favorites list.
 */
public abstract class GalleryListFragment extends BaseFragment implements QueryCallback, MessageListener,
		UpdateCallback {

	protected Activity activity;

	protected GalleryApp listCache;

	protected ImageCache store;

	protected PictureDBManager dataManager;

	protected QueryResultHandler loader;

	protected WeakListenerHandler taskHelper;

	protected List items;

	protected String title;

	protected int listType;

	protected int hotType;

	protected String listTag;

	/**
	 * Incremented before every query and list switch; onQueryResult ignores results carrying any
	 * other id.
	 */
	protected int requestId = 0;

	protected CancelFlag tracker;

	protected ProgressBar progressBar;

	protected TextView hintView;

	// loadData state
	protected boolean loading = false;

	/**
	 * Index in items where the next batch download starts; reset on list switch and when a refresh
	 * adds items.
	 */
	protected int downloadedCount;

	protected boolean autoLoad = true;

	/**
	 * Per-list cached state; loadList swaps it for the cached entry of the new list, or for a
	 * fresh one.
	 */
	protected GalleryConfig listData;

	/**
	 * When true, the next query result is handled as a refresh at the top instead of appending
	 * older items.
	 */
	protected boolean refreshing = false;

	protected String eventTag = "channels_list";

	protected String eventPrefix = "";

	/**
	 * Tips taken from the last non-cached refresh; the hint view's click listener opens them, and
	 * loadData and each query result clear them first.
	 */
	TipsData pendingOpen = null;

	public GalleryListFragment() {
		// listTag stays at this default unless the fragment arguments carry a tag.
		listTag = "heavy";
		requestId = 0;
		listData = new GalleryConfig();
		downloadedCount = 0;
	}

	public String getEventTag() {
		return eventTag;
	}

	protected String getTitle() {
		return title;
	}

	/**
	 * Types not matched here, such as the default 0, keep the previous prefix, which is initially
	 * empty.
	 */
	void updateEventPrefix() {
		if (listType == 3) {
			eventPrefix = "fav_";
		} else {
			if (listType == 1) {
				eventPrefix = "new_";
			} else if (listType == 2) {
				eventPrefix = "hot_";
			} else if (listType == 4) {
				eventPrefix = "feed_";
			} else if (listType == 5) {
				if (hotType == -1) {
					eventPrefix = "new_cache_";
				} else {
					eventPrefix = "hot_cache_";
				}
			}
		}
	}

	public void onPageSelected() {

	}

	public String getListTag() {
		return listTag;
	}

	public int getListType() {
		return listType;
	}

	public int getHotType() {
		return hotType;
	}

	public void refreshList() {
		if (loading) {
			return;
		}
		trackEvent("refresh_button");
		refreshing = true;
		loadData();
	}

	/**
	 * Queues up to number items starting at downloadedCount. For example, with 45 items,
	 * downloadedCount 40 and number 20, end is clamped to 45, 5 items are queued and the counter
	 * becomes 45, so the next call shows the done toast.
	 */
	public void downloadNext(int number) {
		if (number <= 0) {
			return;
		}
		if (this.items == null || this.items.isEmpty()) {
			FragmentActivity activity = this.getActivity();
			if (activity != null) {
				DensityUtils.showToast(activity, R.string.toast_download_empty_list);
			}
		} else {
			int itemCount = this.items.size();
			int start = this.downloadedCount;
			Logger.i("GalleryListFragment", "try download " + start + " " + number + " " + itemCount);
			if (start >= itemCount) {
				FragmentActivity activity = this.getActivity();
				if (activity != null) {
					DensityUtils.showToast(activity, R.string.toast_download_current_list_done);
				}
			} else {
				int end = start + number;
				if (end > this.items.size()) {
					end = this.items.size();
				}
				this.downloadedCount += end - start;
				// Copies the range so the queue does not hold a view backed by items, which later
				// refreshes clear and refill.
				List list = new ArrayList(this.items.subList(start, end));
				DownloadService.setDownloadQueue(list, 0, list.size());
				trackEvent(eventPrefix + "download");
			}
		}
	}

	/**
	 * Checks run in order: storage mounted, network, no running download, then a positive
	 * configured number. Only Wi-Fi downloads start at once; on other networks, confirmation leads
	 * to downloadNext.
	 */
	public void startDownload() {
		if (activity != null) {
			if (!"mounted".equals(Environment.getExternalStorageState())) {
				DensityUtils.showToast(activity, R.string.hint_sdcard_not_avail);
			} else if (!NetworkUtils.isNetworkAvailable(activity)) {
				DensityUtils.showToast(activity, R.string.hint_network_not_avail);
			} else if (DownloadService.isRunning()) {
				DensityUtils.showToast(activity, R.string.downloading);
			} else {
				int number = listCache.getDownloadNumber();
				if (number <= 0) {
					DensityUtils.showToast(activity, R.string.hint_set_download_number);
				} else if (NetworkUtils.isWifi(activity)) {
					this.downloadNext(number);
				} else {
					AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
					dialog.setTitle(R.string.tip);
					dialog.setMessage(R.string.hint_confirm_download);
					dialog.setPositiveButton(R.string.confirm, new DownloadConfirmListener(this, number));
					dialog.setNegativeButton(R.string.cancel, null);
					dialog.show();
				}
			}
		}
	}

	public void openDetail(GalleryImage item) {
		if (this.items == null || this.items.isEmpty()) {
			return;
		}
		int pos = this.items.indexOf(item);
		// An item not found in the list opens the detail screen at the first entry.
		if (pos == -1)
			pos = 0;
		Logger.v("GalleryListFragment", "" + this.items.size());
		Intent intent = new Intent(activity, ExhibitionActivity2.class);
		Bundle extra = new Bundle();
		String title = getTitle();
		extra.putString("title", StringUtils.isEmpty(title) ? getString(R.string.app_name) : title);
		extra.putString("tag", listTag);
		extra.putBoolean("is_gif", isGifList());
		extra.putInt("list_type", listType);
		extra.putInt("hot_type", hotType);
		// The detail screen receives the list through the shared cache under the same tag, type
		// and hot type key, with page as the start index; request code 10 is handled in
		// onActivityResult.
		listData.items = items;
		listData.page = pos;
		listCache.putCachedItem(listTag, listType, hotType, listData);
		intent.putExtras(extra);
		startActivityForResult(intent, 10);
		if (listType == 4) {
			trackEvent("click_detail");
		} else {
			trackEvent(this.listTag + "_" + this.eventPrefix + "click_detail");
		}
	}

	protected void saveScrollPosition() {
		// Only types 4 and 1 persist a position, stored as the current item's rank.
		if ((listType == 4 || listType == 1)
				&& dataManager != null) {
			GalleryImage currItem = getCurrentItem();
			if (currItem != null) {
				dataManager.savePosition(listTag, currItem.rank);
			}
		}
	}

	protected void refreshFromPullDown() {
		// roll back for non-responding
		if (loading) {
			this.showStickyHintResId(R.string.downloading_in_progress);
			this.refreshAdapter();
		} else {
			refreshing = true;
			loadData();
			trackEvent(eventPrefix + "refresh_pulldown");
		}
	}

	protected void showHintSticky(String text, boolean clickToClose) {
		showHint(text, 0, clickToClose);
	}

	protected void showStickyHint(String text) {
		showHintSticky(text, true);
	}

	protected void showStickyHintResId(int resId) {
		showHintResId(resId, true);
	}

	protected void showHintResId(int resId, boolean clickToDismiss) {
		showHint(null, resId, clickToDismiss);
	}

	protected void hideHint() {
		if (this.isActive() && this.hintView != null) {
			this.hintView.setVisibility(View.GONE);
		}
	}

	protected Runnable hideHintRunnable = new HideHintTask(this);

	/**
	 * Returns without action when inactive, when there is no hint view, or when there is neither
	 * text nor a positive resource id.
	 */
	private void showHint(String text, int resId, boolean clickToDismiss) {
		if (!isActive() || this.hintView == null || (text == null && resId <= 0))
			return;
		// Cancels an older hide timer so it cannot hide this new hint early.
		this.hintView.removeCallbacks(hideHintRunnable);
		if (text != null)
			this.hintView.setText(text);
		else
			this.hintView.setText(resId);
		this.hintView.setVisibility(View.VISIBLE);
		// Only dismissable hints get the 3-second auto-hide; the others stay until hideHint or
		// another hint.
		if (clickToDismiss) {
			this.hintView.postDelayed(hideHintRunnable, 3000);
		}
	}

	protected void scrollToPosition(int pos) {

	}

	protected void onListReset() {

	}

	protected abstract void showItems(List items);

	protected void onItemsChanged() {

	}

	protected abstract void refreshAdapter();

	protected void onRefreshStateChanged(boolean loading) {
	}

	protected boolean isGifList() {
		return false;
	}

	protected void onPrepareUi() {

	}

	protected void onListUpdated() {

	}

	protected void onEmpty() {
	}

	protected void onResultUnchanged() {
	}

	protected void updateState() {
		if (isActive()) {
			syncPushStatus();
			onPrepareUi();
			onListUpdated();
		}
	}

	/**
	 * Runs only when idle and only for types 1 and 4. A changed top rank becomes lastId and resets
	 * the timers. A check starts when the network is up, more than 3 minutes have passed since
	 * minTime and more than 30 seconds since maxTime. For example, if minTime is set at 0, calls
	 * at 2 minutes skip, a call at 3 minutes 1 second starts a check and sets maxTime, and the
	 * next check waits 30 more seconds.
	 */
	protected void syncPushStatus() {
		if (!loading) {
			if (listType == 1
					|| listType == 4) {
				boolean lastSame = false;
				if (items == null || items.isEmpty()) {
					listData.lastId = 0;
				} else {
					GalleryImage top = (GalleryImage) items.get(0);
					if (top.rank != listData.lastId) {
						listData.lastId = top.rank;
					} else {
						lastSame = true;
					}
				}
				if (lastSame == false) {
					listData.minTime = 0;
					listData.maxTime = 0;
					listData.limit = 0;
				}
				long ts = System.currentTimeMillis();
				if (listData.lastId > 0) {
					// With enabled true, minTime is left at 0 here, so the 3-minute condition
					// already holds and the first qualifying call checks at once.
					if (listData.minTime <= 0 && listData.enabled == false) {
						listData.minTime = ts;
					}
					FragmentActivity activity = getActivity();
					if (activity != null
							&& NetworkUtils.isNetworkAvailable(activity)
							&& ts - listData.minTime > DateUtils.MINUTE_IN_MILLIS * 3
							&& ts - listData.maxTime > DateUtils.MINUTE_IN_MILLIS / 2) {
						listData.maxTime = ts;
						TagInfo tag = new TagInfo();
						tag.tag = this.listTag;
						tag.timestamp = listData.lastId;
						List tags = new ArrayList();
						tags.add(tag);
						new UpdateCheckThread(activity, taskHelper, ItemTypeProvider.IMAGE, tags).start();
					}
				}
			}
		}
	}

	protected void loadList(int listType, int hotType) {
		// The current list must be cached under the old type and hot type before those fields are
		// overwritten; reversing this order would store it under the new key.
		saveScrollPosition();
		this.downloadedCount = 0;
		listData.items = items;
		this.listCache.putCachedItem(listTag, this.listType, this.hotType, listData);
		this.listType = listType;
		this.hotType = hotType;
		onListReset();
		updateEventPrefix();
		// Invalidates any query still running for the previous list.
		requestId++;
		loading = false;
		updateState();
		refreshing = false;
		progressBar.setVisibility(View.GONE);

		listData = this.listCache.getCachedItem(listTag, this.listType, this.hotType);
		if (listData == null)
			listData = new GalleryConfig();
		items = listData.items;
		if (items == null)
			items = new ArrayList();
		onItemsChanged();
		refreshAdapter();
		hideHint();
		if (items.isEmpty()) {
			loadData();
		} else {
			showItems(items);
			int pos = listData.page;
			// A saved page is restored only when it is inside the list and above 0.
			if (pos > 0 && pos < items.size()) {
				scrollToPosition(pos);
			}
		}
	}

	protected void loadData() {
		pendingOpen = null;
		// An empty list always loads as a refresh at the top.
		if (this.items.isEmpty()) {
			refreshing = true;
		}
		boolean local = false;
		if (!NetworkUtils.isNetworkAvailable(activity)) {
			// offline mode
			if (refreshing) {
				if (!items.isEmpty() || (items.isEmpty() && !listData.showDesc)) {
					refreshAdapter();
					refreshing = false;
					return;
				}
			} else if ((listType != 1 && listType != 4) || !listData.showTitle || !listData.showDesc) {
				return;
			}
			local = true;
		}
		loading = true;
		updateState();
		long minId = 0, maxId = 0;
		// Type 2 asks for 300 items per query; every other type asks for 20.
		int pageSize = listType == 2 ? 300 : 20;
		boolean enablePreload = (listType == 1 || listType == 4);
		if (refreshing) {
			// A refresh of type 1 or 4 passes the top item's rank as minId unless enabled is set;
			// paging passes the last item's rank as maxId.
			if (enablePreload && items.size() > 0 && listData.enabled == false) {
				minId = ((GalleryImage) items.get(0)).rank;
			}
		} else {
			progressBar.setVisibility(View.VISIBLE);
			if (enablePreload) {
				int size = items.size();
				if (size > 0) {
					maxId = ((GalleryImage) items.get(size - 1)).rank;
				}
			}
		}
		requestId++;
		// An empty type 1 or 4 list asks for local-only results first.
		boolean localOnly = items.isEmpty() && enablePreload;
		GalleryQuery query = new GalleryQuery(requestId, local, listTag, minId, maxId, pageSize, listType, hotType, localOnly);
		new GalleryQueryThread(activity, loader, query).start();
	}

	@Override
	public void onMessage(String postId) {
		// Saved-picture notices are forwarded only while the fragment is active, resumed and
		// visible.
		if (!isActive() || !this.isResumed2() || this.isHidden())
			return;
		Logger.d("GalleryListFragment", "onPictureDownloaded: " + postId);
		onPictureSaved(postId);
	}

	protected void onPictureSaved(String postId) {
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 10) {
			if (this.isActive()) {
				boolean changed = false;
				GalleryConfig config = this.listCache.getCachedItem(this.listTag, listType, hotType);
				List cachedItems = config != null ? config.items : null;
				// The detail screen may have loaded more of this list into the cache; for example,
				// 20 shown and 40 cached replaces items with all 40.
				if (cachedItems != null && cachedItems.size() > items.size()) {
					items.clear();
					items.addAll(cachedItems);
					onItemsChanged();
					this.showItems(cachedItems);
					changed = true;
				}
				if (resultCode == Activity.RESULT_OK && data != null) {
					// This early return also skips onResultUnchanged.
					if (!isActive() || loading || items == null || items.isEmpty()) {
						return;
					}
					int i = data.getIntExtra("index", -1);
					if (i >= 0) {
						this.scrollToPosition(i);
					}
				}
				if (changed == false) {
					onResultUnchanged();
				}
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		this.activity = getActivity();
		this.dataManager = PictureDBManager.getInstance(activity);
		this.loader = new QueryResultHandler(this);
		this.taskHelper = new WeakListenerHandler(this);
		this.store = new ImageCache(this.activity);
		this.tracker = new CancelFlag();

		Bundle bundle = getArguments();
		if (bundle != null) {
			// Missing arguments default to list type 0 and hot type -1; without a title, the app
			// name is used.
			if (bundle.containsKey("tag")) {
				listTag = bundle.getString("tag");
			}
			if (bundle.containsKey("title")) {
				title = bundle.getString("title");
			} else {
				title = getString(R.string.app_name);
			}
			listType = bundle.getInt("list_type", 0);
			hotType = bundle.getInt("hot_type", -1);
			if (bundle.getBoolean("is_favorite")) {
				this.eventTag = "favorite_tab";
			}
		}
		updateEventPrefix();
		requestId++;
		listData = new GalleryConfig();
		// Types other than 1 and 4 start with showTitle off.
		if (listType != 1
				&& listType != 4) {
			listData.showTitle = false;
		}
		items = new ArrayList();
		initViews();
		// The click listener is attached only when initViews has assigned hintView.
		if (this.hintView != null) {
			this.hintView.setOnClickListener(new OpenSourceClickListener(this));
		}
	}

	protected abstract void initViews();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.listCache = GalleryApp.getInstance();
		items = new ArrayList();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Pairs with addStringListener in onResume; onStop also removes it.
		listCache.removeStringListener(this);
	}

	@Override
	public void onPause() {
		saveScrollPosition();
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		listCache.addStringListener(this);
		// List type 3 skips all of this loading logic.
		if (listType != 3) {
			if (!loading && items.isEmpty()) {
				// Items cached in listData are shown directly, and this return skips onEmpty.
				if (this.listData.items != null && !this.listData.items.isEmpty()) {
					this.items = this.listData.items;
					showItems(this.items);
					return;
				} else {
					loadData();
				}
			} else if (!loading) {
				syncPushStatus();
			}
			onEmpty();
		}
	}

	protected abstract GalleryImage getCurrentItem();

	@Override
	public void onStop() {
		super.onStop();
		listCache.removeStringListener(this);
	}

	@Override
	public void onUpdateResult(boolean result, int number, Map lastIds) {
		if (!isActive() || listData == null || StringUtils.isEmpty(listTag)) {
			return;
		}
		// A count is accepted only when the reply's tag matches and its timestamp equals the
		// current lastId, so replies about an older top item are ignored.
		if ((listType == 1 || listType == 4) && result
				&& lastIds != null) {
			TagInfo tagInfo = (TagInfo) lastIds.get(listTag);
			if (tagInfo != null && listTag.equals(tagInfo.tag) && listData.lastId == tagInfo.timestamp) {
				number = tagInfo.updateCount;
				// Clamped to the range 0 to 99; for example, 150 becomes 99 in limit.
				if (number < 0)
					number = 0;
				if (number > 99)
					number = 99;
				listData.minTime = System.currentTimeMillis();
				listData.limit = number;
				onListUpdated();
			}
		}
	}

	@Override
	public void onQueryResult(boolean success, GalleryQuery query) {
		if (query == null || !isActive() || query.galleryId != requestId) {
			return;
		}
		pendingOpen = null;
		// loadFinished
		this.loading = false;
		this.progressBar.setVisibility(View.GONE);
		if (!success) {
			this.showStickyHintResId(R.string.loading_failed);
			if (refreshing) {
				refreshAdapter();
				refreshing = false;
			}
			updateState();
			return;
		}
		List list;
		int pos = -1;
		boolean isHotList = listType == 2;
		boolean toggle = false;
		boolean top = false;
		onRefreshStateChanged(false);
		// On a first load of type 1, cachedCount becomes the restore position.
		if (items.isEmpty() && listType == 1) {
			pos = query.cachedCount;
		}
		list = this.listCache.filterItems(query.items);
		int count = list.size();
		// A refresh of the hot list that returns items replaces the whole list.
		if (count > 0 && refreshing && isHotList) {
			items.clear();
		}
		// A network refresh of type 1 with more pending and no restore position drops the old
		// items, so the new batch replaces them instead of being prepended.
		if (refreshing && listType == 1 && list.size() > 0 && pos < 0 && !query.fromCache
				&& query.hasMore) {
			items.clear();
		}
		list = this.listCache.mergeItems(items, list);
		// count is capped at the merged size so it never exceeds what will be shown.
		if (count > list.size()) {
			count = list.size();
		}
		if (refreshing) {
			boolean hint = false;
			boolean append = false;
			if (!query.fromCache) {
				pendingOpen = query.tips;
				if (pendingOpen != null) {
					this.showStickyHint(pendingOpen.text);
					hint = true;
				}
			}
			if (isHotList) {
				if (query.fromCache || count <= 0) {
					// ignore
				} else {
					if (!hint) {
						this.showStickyHintResId(R.string.hot_list_updated);
					}
				}
				top = true;
			} else {
				if (count > 0) {
					// A first load with a restore position marks listData enabled and showDesc.
					// For type 1, the check at the end then starts a second refresh unless list
					// position saving is on.
					if (pos >= 0 && this.items.isEmpty()) {
						append = true;
						toggle = true;
						listData.enabled = toggle;
						listData.showDesc = toggle;
					} else if (pos < 0 && !query.fromCache) {
						append = query.hasMore;
						if (append) {
							listData.showTitle = true;
							listData.enabled = false;
							listData.showDesc = true;
						}
					} else {
						Logger.w("GalleryListFragment", "unhandled pull-refresh case: " + pos + " " + query.fromCache);
					}
					if (listType == 4 || listType == 1) {
						listData.lastId = ((GalleryImage) list.get(0)).rank;
						listData.limit = 0;
						listData.minTime = 0;
						listData.maxTime = 0;
					}
					top = true;
				} else {
					if (!hint) {
						this.showStickyHintResId(R.string.have_a_rest);
					}
				}
				// Prepends the new items: old items go after the new ones and are removed from
				// items, and items.addAll later restores the order. For example, 5 new and 20 old
				// give 25 with the new ones on top.
				if (!append && !list.isEmpty()) {
					list.addAll(this.items);
					items.clear();
				}
			}
			if (!list.isEmpty()) {
				onItemsChanged();
				downloadedCount = 0;
			}
			this.refreshAdapter();
			refreshing = false;
		} else {
			// Paging results set showDesc by emptiness; only network results update showTitle, and
			// only non-empty cached results set enabled.
			if (listType == 1 || listType == 4) {
				boolean hasItems = !list.isEmpty();
				listData.showDesc = hasItems;
				if (!query.fromCache) {
					listData.showTitle = hasItems;
				}
				if (hasItems && query.fromCache) {
					listData.enabled = true;
				}
			}

		}
		if (list == null || list.size() <= 0) {
			onEmpty();
		} else {
			items.addAll(list);
			this.showItems(list);
			// A restore position wins over scrolling to the top after a refresh.
			if (pos > 0) {
				Logger.d("GalleryListFragment", "restore position " + pos);
				this.scrollToPosition(pos);
			} else if (top) {
				this.scrollToPosition(0);
			}
		}
		updateState();
		// Runs the follow-up refresh set up by a first load with a restore position.
		if (toggle && listType == 1 && !listCache.isSaveListPosition()) {
			refreshing = true;
			loadData();
		}
	}

	protected void trackEvent(String label) {
		// eventTag is the event category and label the action name.
		EventLogger.onEvent(activity, eventTag, label);
	}
}
