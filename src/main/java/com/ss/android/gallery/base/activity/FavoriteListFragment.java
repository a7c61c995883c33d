/*
 * Fragment listing the images flagged as favorites for listTag. It reads them from
 * PictureDBManager through LoadFavoriteListTask, and each resume reloads only when GalleryApp's
 * timestamp has changed. syncFavorites starts a FavoritesThread that reports through this
 * fragment's handler. handleMessage treats what 10001 as a finished sync with arg1 as a count, and
 * what 10002 as a failure with arg1 as an error code. Both cases clear the syncing flag.
 */
package com.ss.android.gallery.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.common.analytics.EventLogger;
import com.ss.android.common.util.DownloadHandler;
import com.ss.android.common.util.MessageCallback;
import com.ss.android.gallery.base.GalleryApp;
import com.ss.android.gallery.base.R;
import com.ss.android.gallery.base.task.FavoritesThread;
import com.ss.android.sdk.app.SpipeData;

import java.util.List;

public class FavoriteListFragment extends GifListFragment implements MessageCallback {

	protected View emptyView;

	boolean syncing = false;

	/**
	 * Starts at -1 so the first loadFavorites call always queries the database.
	 */
	long lastVersion = -1;

	final Handler handler = new DownloadHandler(this);

	FavoritesThread syncTask = null;

	@Override
	protected int getLayoutId() {
		return R.layout.gif_favor_fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		emptyView = view.findViewById(R.id.empty_view);
		this.refreshView.setPullToRefreshEnabled(false);
		// A sync task still held from an earlier view is cancelled before this new view is used.
		if (this.syncTask != null) {
			this.syncTask.cancel();
			this.syncTask = null;
		}
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (this.syncTask != null) {
			this.syncTask.cancel();
			this.syncTask = null;
		}
		syncing = false;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 11) {
			if (SpipeData.getInstance().isLoggedIn()) {
				syncFavorites();
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		loadFavorites();
	}

	public void syncFavorites() {
		if (!this.isActive() || this.hintView == null)
			return;
		// The flag blocks a second FavoritesThread while one runs; handleMessage and onDestroyView
		// clear it.
		if (syncing) {
			return;
		} else {
			syncing = true;
		}
		// Passing false means no auto-hide timer, so the hint stays until a result replaces it.
		this.showHintSticky(this.getString(R.string.fav_hint_syncing), false);
		this.syncTask = new FavoritesThread(this.getActivity(), this.handler, this.listTag);
		this.syncTask.start();
		EventLogger.onEvent(activity, this.eventTag, "fav_sync_" + this.listTag);
	}

	@Override
	public void handleMessage(Message msg) {
		if (!this.isActive())
			return;
		switch (msg.what) {
		case 10001:
			syncing = false;
			String hint;
			if (msg.arg1 > 0) {
				hint = String.format(this.getString(R.string.fav_hint_sync_number), msg.arg1);
			} else {
				hint = this.getString(R.string.fav_hint_sync_none);
			}
			this.showHintSticky(hint, true);
			// The database is reread only when the sync reports a positive count; otherwise only
			// the onFavoritesLoaded hook runs.
			if (msg.arg1 > 0) {
				loadFavorites();
			} else {
				onFavoritesLoaded();
			}
			break;
		case 10002:
			syncing = false;
			showFavError(msg.arg1);
			break;
		}
	}

	protected void onFavoritesLoaded() {

	}

	void showFavError(int code) {
		// Any code other than 12, 14 or 15 keeps the unknown-error text.
		int resId = R.string.fav_hint_unknown_error;
		switch (code) {
		case 12:
			resId = R.string.fav_hint_no_connection;
			break;
		case 14:
			resId = R.string.fav_hint_network_timeout;
			break;
		case 15:
			resId = R.string.fav_hint_network_error;
			break;
		default:
			break;
		}
		this.showHintSticky(this.getString(resId), true);
	}

	/**
	 * Compares GalleryApp's timestamp with the last one loaded; for example, two resumes with an
	 * unchanged timestamp query the database once and call only the hook the second time.
	 */
	void loadFavorites() {
		long version = GalleryApp.getInstance().getTimestamp();
		if (lastVersion != version) {
			lastVersion = version;
			new LoadFavoriteListTask(this).execute();
		} else {
			onFavoritesLoaded();
		}
	}

	/**
	 * Swaps the list and the empty view by emptiness, then replaces items wholesale rather than
	 * merging.
	 */
	void showFavorites(List list) {
		if (list.isEmpty()) {
			refreshView.setVisibility(View.INVISIBLE);
			emptyView.setVisibility(View.VISIBLE);
		} else {
			refreshView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
		}
		this.items.clear();
		this.items.addAll(list);
		this.onItemsChanged();
		this.showItems(this.items);
	}
}
