/*
 * Shows the favorites of one list tag in the pull-to-refresh list inherited from FlowListFragment,
 * and swaps in an empty view when there are none. On resume, reloadList compares the app-wide
 * timestamp with lastUpdate and starts a LoadTabsTask only when it has changed; that task queries
 * the database off the main thread and hands the filtered list back to showList. startSync runs a
 * FavoritesThread that reports through handler, and handleMessage then either reloads the list or
 * shows an error hint. The syncing flag stops a second sync from starting until a result message
 * clears it.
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

public class BaseFavoriteFragment extends FlowListFragment
implements MessageCallback {

    protected View emptyView;
    /**
     * Set by startSync and cleared only by the 10001 and 10002 messages in handleMessage.
     */
    boolean syncing;
    /**
     * Starts at -1 and is compared with GalleryApp's timestamp in reloadList to decide whether the
     * database must be queried again.
     */
    long lastUpdate;
    final Handler handler;
    FavoritesThread syncTask;

    public BaseFavoriteFragment() {
        syncing = false;
        lastUpdate = -1;
        // Passed to FavoritesThread to carry sync results back; it is built with this fragment as
        // its MessageCallback.
        handler = new DownloadHandler(this);
        syncTask = null;
    }

    /**
     * Turns the error code from arg1 into a hint. Codes 12, 14 and 15 each pick their own text,
     * and any other code, 0 included, gets the unknown-error text.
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
        showHintSticky(getString(textId), true);
    }

    @Override
    public void handleMessage(Message message) {
        // A sync can finish after the fragment has left the screen; its result is then dropped and
        // no hint is shown.
        if (!isActive())
            return;
        switch (message.what) {
            case 10001:
                syncing = false;
                String hint;
                // Example: arg1 = 3 formats the count 3 into the sync-number text and reloads the
                // list; arg1 = 0 shows the no-new-items text and only calls onListRefreshed.
                if (message.arg1 > 0) {
                    hint = String.format(getString(R.string.fav_hint_sync_number), new Object[] {
                        Integer.valueOf(message.arg1)
                    });
                } else {
                    hint = getString(R.string.fav_hint_sync_none);
                }
                showHintSticky(hint, true);
                // The reload still goes through reloadList, so the database is queried only if the
                // app timestamp has moved since the last load; otherwise reloadList just calls
                // onListRefreshed.
                if (message.arg1 > 0)
                    reloadList();
                else
                    onListRefreshed();
                break;
            case 10002:
                syncing = false;
                showErrorHint(message.arg1);
                break;
        }
    }

    @Override
    public void onNearBottom() {
    }

    /**
     * Visibility values 4, 0 and 8 are View.INVISIBLE, VISIBLE and GONE, so an empty list hides
     * the scroll view and shows emptyView instead. emptyView must already have been found in
     * onCreateView, and a null list throws.
     */
    void showList(List favorites) {
        if (favorites.isEmpty()) {
            pullableScrollView.setVisibility(4);
            emptyView.setVisibility(0);
        } else {
            pullableScrollView.setVisibility(0);
            emptyView.setVisibility(8);
        }
        // The list is cleared and refilled rather than replaced, so any holder of the same items
        // list sees the new contents.
        items.clear();
        items.addAll(favorites);
        onItemsChanged();
        showItems(items);
    }

    /**
     * Ignored while syncing or before hintView exists.
     */
    public void startSync() {
        if (!isActive())
            return;
        if (hintView == null)
            return;
        if (syncing) {
            return;
        } else {
            // Set before the thread starts, so a second call in the meantime returns at the check
            // above.
            syncing = true;
            // The result message later replaces this hint with a count or an error text.
            showHintSticky(getString(R.string.fav_hint_syncing), false);
            (new FavoritesThread(getActivity(), handler, listTag)).start();
            // The event label is fav_sync_ followed by listTag; for example, a tag of gif gives
            // fav_sync_gif.
            EventLogger.onEvent(activity, eventTag, (new StringBuilder()).append("fav_sync_").append(listTag).toString());
            return;
        }
    }

    protected void onListRefreshed() {
    }

    /**
     * lastUpdate is updated before the task starts, so a second call before the task ends does not
     * load again. With an unchanged timestamp nothing is queried and only onListRefreshed runs.
     */
    void reloadList() {
        long timestamp = GalleryApp.getInstance().getTimestamp();
        if (lastUpdate != timestamp) {
            lastUpdate = timestamp;
            (new LoadTabsTask(this)).execute(new Void[0]);
        } else {
            onListRefreshed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A result for request code 11 starts a sync only when SpipeData reports a logged-in user;
        // the result code is not checked.
        if (requestCode == 11) {
            if (SpipeData.getInstance().isLoggedIn())
                startSync();
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        emptyView = view.findViewById(R.id.empty_view);
        // With pull-to-refresh off, the list is refreshed by resume and sync rather than by
        // pulling.
        pullableScrollView.setPullToRefreshEnabled(false);
        if (syncTask != null) {
            syncTask.cancel();
            syncTask = null;
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (syncTask != null) {
            syncTask.cancel();
            syncTask = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume checks the timestamp, so favorites changed elsewhere appear when the user
        // comes back.
        reloadList();
    }
}
