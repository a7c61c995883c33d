/*
 * Shows the favorites of one tag in a grid, loads them from the database when the app-wide
 * timestamp changes, and syncs them with a background FavoritesThread. onActivityCreated builds
 * the adapter, ImageCache, CancelFlag and screen width that FavoriteAdapter reads, and it needs
 * the grid that onCreateView has already found. Sync results come through handler on the main
 * looper into handleSyncMessage, which updates the notify hint and, when there are new items,
 * moves the timestamp forward and reloads. Tapping a cell caches the whole list under the tag and
 * opens ExhibitionActivity2; the index it returns becomes pendingIndex, and the grid scrolls to
 * that cell after the next load.
 */
package com.ss.android.gallery.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.ss.android.common.activity.BaseFragment;
import com.ss.android.common.analytics.EventLogger;
import com.ss.android.common.util.CancelFlag;
import com.ss.android.common.util.DownloadHandler;
import com.ss.android.common.util.Logger;
import com.ss.android.common.util.MessageCallback;
import com.ss.android.gallery.base.GalleryApp;
import com.ss.android.gallery.base.ImageCache;
import com.ss.android.gallery.base.R;
import com.ss.android.gallery.base.data.GalleryConfig;
import com.ss.android.gallery.base.task.FavoritesThread;

import java.util.ArrayList;

public class FavoriteFragment extends BaseFragment implements MessageCallback {
    FavoriteAdapter adapter;
    Activity activity;
    protected String channelsKey;
    /**
     * The list the adapter reads; LoadFavoritesTask clears and refills it instead of replacing it.
     */
    protected ArrayList items;
    GridView gridView;
    ImageCache helper;
    TextView numberView;
    /**
     * Cell to scroll to after a reload; -1 means none, and values outside the adapter's count are
     * ignored.
     */
    protected int pendingIndex;
    /**
     * The default tag is kept unless the fragment arguments carry a "tag" key.
     */
    protected String tag;
    CancelFlag taskManager;
    TextView notifyView;
    int screenWidth;
    boolean syncing;
    /**
     * The app timestamp the items were last loaded for; it starts at -1.
     */
    long lastUpdate;
    /**
     * Kept in one field so showHint can cancel a pending hide before it posts a new one.
     */
    Runnable hideHintRunnable = new HideHintRunnable(this);
    final DownloadHandler handler;

    public FavoriteFragment() {
        super();
        tag = "meng";
        items = new ArrayList();
        pendingIndex = -1;
        lastUpdate = -1;
        channelsKey = "channels_list";
        syncing = false;
        // Bound to the main looper so that sync results from the worker thread are handled on the
        // UI thread.
        handler = new DownloadHandler(Looper.getMainLooper(), this);
    }

    /**
     * Does nothing when there are no items. Otherwise the list and position go to GalleryApp
     * through putCachedItem(tag, 3, 0, ...) and the same tag, index and list type 3 go into the
     * extras. ExhibitionActivity2 is started with request code 10, and onActivityResult handles
     * that result.
     */
    protected void openDetail(int position) {
        if (items != null && !items.isEmpty()) {
            EventLogger.onEvent(activity, "favorite_tab", (new StringBuilder()).append(tag).append("_fav_click_detail").toString());
            Intent intent = new Intent(activity, ExhibitionActivity2.class);
            Bundle extras = new Bundle();
            extras.putString("title", getString(R.string.title_favor));
            extras.putString("tag", tag);
            extras.putInt("index", position);
            extras.putInt("list_type", 3);
            // is_gif is true only when the tag equals gif ignoring case, for example GIF or Gif.
            extras.putBoolean("is_gif", "gif".equalsIgnoreCase(tag));
            GalleryConfig config = new GalleryConfig();
            config.items = items;
            config.page = position;
            GalleryApp.getInstance().putCachedItem(tag, 3, 0, config);
            intent.putExtras(extras);
            startActivityForResult(intent, 10);
        }
    }

    @Override
    public void handleMessage(Message message) {
        handleSyncMessage(message);
    }

    /**
     * A true autoHide hides the hint after 3000 ms; a false autoHide keeps it until it is replaced or
     * hidden.
     */
    void showHint(String text, boolean autoHide) {
        if (!isActive())
            return;
        if (notifyView == null) {
            return;
        }
        // Removing the pending hide first stops an earlier auto-hide from hiding this new text too
        // soon.
        notifyView.removeCallbacks(hideHintRunnable);
        notifyView.setText(text);
        notifyView.setVisibility(View.VISIBLE);
        if (autoHide) {
            notifyView.postDelayed(hideHintRunnable, 3000L);
        }
    }

    protected int getLayoutId() {
        return R.layout.favorite_fragment;
    }

    /**
     * Codes 12, 14 and 15 each pick their own text, and any other code gets the unknown-error
     * text; the hint hides itself after 3000 ms.
     */
    void showErrorHint(int errorCode) {
        int textId;
        switch (errorCode) {
            case 12:
                textId = R.string.fav_hint_no_connection;
                break;
            case 14:
                textId = R.string.fav_hint_network_timeout;
                break;
            case 15:
                textId = R.string.fav_hint_network_error;
                break;
            default:
                textId = R.string.fav_hint_unknown_error;
                break;
        }
        showHint(getString(textId), true);
    }

    /**
     * What 10001 is a finished sync with arg1 new items; what 10002 (or 11 for an empty tag) is a
     * failed sync with arg1 as the error code.
     */
    void handleSyncMessage(Message message) {
        if (!isActive()) return;
        switch (message.what) {
            case 10001:
                syncing = false;
                String hint;
                if (message.arg1 > 0) {
                    hint = String.format(getString(R.string.fav_hint_sync_number), new Object[]{
                            Integer.valueOf(message.arg1)
                    });
                } else {
                    hint = getString(R.string.fav_hint_sync_none);
                }
                showHint(hint, true);
                // New items set the app-wide timestamp to the current second, so reloadFavorites
                // sees a changed value and queries again. For example, arg1 = 2 shows the count 2
                // and reloads.
                if (message.arg1 > 0) {
                    GalleryApp.getInstance().setTimestamp(System.currentTimeMillis() / 1000L);
                    reloadFavorites();
                } else if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;

            case 11:
            case 10002:
                // Both failure codes clear syncing so that the next startSync can run.
                syncing = false;
                showErrorHint(message.arg1);
                break;
        }
    }

    protected void onRefresh() {
        reloadFavorites();
    }

    /**
     * Starts LoadFavoritesTask only when GalleryApp's timestamp differs from lastUpdate, and sets
     * lastUpdate first so a repeat call before the task ends does not load twice. With the same
     * timestamp the items stay as they are, the grid scrolls to pendingIndex if it is below the
     * adapter's count, and the adapter is resumed after the pause in onStop. It uses adapter and
     * gridView, so it needs onActivityCreated to have run.
     */
    protected void reloadFavorites() {
        long timestamp = GalleryApp.getInstance().getTimestamp();
        if (lastUpdate != timestamp) {
            lastUpdate = timestamp;
            (new LoadFavoritesTask(this)).execute(new Void[0]);
        } else {
            if (pendingIndex >= 0 && pendingIndex < adapter.getCount())
                gridView.setSelection(pendingIndex);
            adapter.resume();
        }
    }

    /**
     * Ignored while a sync is already running; syncing is cleared only by the sync result
     * messages.
     */
    public void startSync() {
        if (!isActive())
            return;
        if (notifyView == null)
            return;
        if (syncing) {
            return;
        } else {
            syncing = true;
            showHint(getString(R.string.fav_hint_syncing), false);
            (new FavoritesThread(getActivity(), handler, tag)).start();
            // Logged under channelsKey with the label fav_sync, whatever the tag is.
            EventLogger.onEvent(activity, channelsKey, "fav_sync");
            return;
        }
    }

    public boolean isSyncing() {
        return syncing;
    }

    /**
     * Run by hideHintRunnable 3000 ms after an auto-hiding hint; it does nothing once the fragment
     * is no longer active.
     */
    void hideHint() {
        if (!isActive()) return;
        if (notifyView != null) {
            notifyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
        // Screen width in pixels, which FavoriteAdapter uses to scale bitmaps read from disk.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // One CancelFlag is shared by every download of this fragment, and onDestroy cancels it.
        taskManager = new CancelFlag();
        helper = new ImageCache(activity);
        adapter = new FavoriteAdapter(this, activity);
        gridView.setAdapter(adapter);
        Bundle args = getArguments();
        // A "tag" argument replaces the default before the first reloadFavorites in onResume.
        if (args != null && args.containsKey("tag")) {
            tag = args.getString("tag");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request code 10 belongs to the detail screen opened by openDetail. pendingIndex is reset
        // first; with RESULT_OK (-1) and a returned index of 0 or more it takes that index, so
        // index 7 scrolls the grid to cell 7 after the refresh. A negative returned index returns
        // early without a refresh.
        if (requestCode == 10) {
            pendingIndex = -1;
            if (resultCode == -1 && intent != null) {
                int index = intent.getIntExtra("index", -1);
                if (index < 0)
                    return;
                pendingIndex = index;
            }
            Logger.debug("FavoriteFragment", (new StringBuilder()).append("pendingIndex: ").append(pendingIndex).toString());
            onRefresh();
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        gridView = (GridView) view.findViewById(R.id.grid);
        View emptyView = view.findViewById(R.id.empty_view);
        // The grid shows emptyView by itself whenever the adapter has no items.
        gridView.setEmptyView(emptyView);
        gridView.setOnItemClickListener(new ItemClickListener(this));
        numberView = (TextView) view.findViewById(R.id.number);
        // 8 is View.GONE.
        numberView.setVisibility(8);
        notifyView = (TextView) view.findViewById(R.id.notify);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null checks cover a fragment destroyed before onActivityCreated built these objects.
        if (taskManager != null)
            taskManager.cancel();
        if (adapter != null)
            adapter.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        reloadFavorites();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with adapter.resume in reloadFavorites and LoadFavoritesTask.
        adapter.pause();
    }
}
