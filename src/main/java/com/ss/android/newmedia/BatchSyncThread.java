/*
 * Runs a background loop that calls syncOnce, then waits INTERVAL on its own monitor until the
 * time passes or cancel() wakes it. syncOnce walks every item type of the app's ItemDataHandler,
 * posts up to BATCH pending actions per store as a JSON array through send, and confirms them
 * locally only when send reports success. After the loop, the last store found also posts and
 * confirms its V2 action tokens. The volatile cancelled flag is checked by run, syncOnce and send,
 * so a cancel stops further posts and confirms.
 */
package com.ss.android.newmedia;

import android.content.Context;

import com.ss.android.common.ApiThread;
import com.ss.android.common.util.Logger;
import com.ss.android.common.util.NetworkUtils;
import com.ss.android.common.util.StringUtils;
import com.ss.android.sdk.ItemDataHandler;
import com.ss.android.sdk.ItemTypeProvider;
import com.ss.android.sdk.app.ActionToken;
import com.ss.android.sdk.app.FavorItem;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * While the app runs, sends the user actions kept in the item stores to the server every few
 * minutes and, once the server has taken them, clears them locally: the pending flags of the
 * items, the legacy favourites (when the app syncs them), and the action log.
 */
class BatchSyncThread extends Thread {
    static final String URL = "http://isub.service.example/2/data/batch_item_action/";
    static final int BATCH = 50;
    /**
     * Five minutes in milliseconds (5 * 60 * 1000 = 300000).
     */
    static final long INTERVAL = 5 * 60 * 1000L;

    final Context context;
    /**
     * Volatile because cancel() is called on another thread than the loop that reads the flag.
     */
    private volatile boolean cancelled = false;

    BatchSyncThread(BatchActionService service, Context context) {
        super("BatchSyncThread");
        this.context = context.getApplicationContext();
    }

    public void cancel() {
        // The flag is set before notifying, so a woken run loop sees it and exits instead of
        // syncing again.
        cancelled = true;
        synchronized (this) {
            notifyAll();
        }
    }

    @Override
    public void run() {
        while (!cancelled) {
            try {
                // Any exception in a pass is only logged, so one failed pass never ends the
                // thread; the next pass comes after INTERVAL.
                syncOnce();
            } catch (Exception e) {
                Logger.debug("BatchSyncThread", "sync exception " + e);
            }
            synchronized (this) {
                try {
                    // Checked under the lock, so a cancel that lands between the sync and the wait
                    // skips the wait; a later cancel blocks on the lock until wait releases it, so
                    // its notifyAll is not lost.
                    if (!cancelled) {
                        wait(INTERVAL);
                    }
                } catch (InterruptedException e) {
                    // An interrupt ends the thread as a cancel does.
                    return;
                }
            }
        }
    }

    void syncOnce() throws Exception {
        AppContext app = AppContext.getInstance();
        // With no network, or an AppContext that is not an ItemDataHandler, the pass does nothing
        // and the next try comes after INTERVAL.
        if (!(app instanceof ItemDataHandler) || !NetworkUtils.isNetworkAvailable(context)) {
            return;
        }
        ItemDataHandler handler = (ItemDataHandler) app;
        AbsDbHelper store = null;
        for (ItemTypeProvider type : handler.getTypes()) {
            AbsDbHelper db = handler.getDataManager(type);
            if (db == null) {
                continue;
            }
            // Keeps the last non-null data manager; the V2 tokens are read from it once after the
            // loop.
            store = db;
            List items = db.getItemActions(type, 0L, BATCH);
            // Short-circuit order: send only runs for a non-empty batch, and items stay pending
            // when it fails, so they are retried on a later pass.
            if (items != null && !items.isEmpty() && send(toJson(type, items))) {
                db.confirmPendingActions(type, items);
            }
            if (app.isSyncEnabled()) {
                List legacy = handler.getItems(type, 0L, BATCH);
                if (legacy != null && !legacy.isEmpty() && send(toJson(type, legacy))) {
                    handler.updateItems(type, legacy);
                }
            }
        }
        // store is null when no type had a data manager, so the token step is skipped.
        if (store != null && !cancelled) {
            List tokens = store.getPendingActionsV2(0L, BATCH);
            if (!tokens.isEmpty() && send(tokensToJson(tokens))) {
                store.confirmPendingActionsV2(tokens);
            }
        }
    }

    static JSONArray toJson(ItemTypeProvider type, List items) throws Exception {
        JSONArray array = new JSONArray();
        for (Object object : items) {
            FavorItem item = (FavorItem) object;
            JSONObject json = new JSONObject();
            json.put("item_id", item.itemId);
            json.put("item_type", type.getValue());
            json.put("tag", item.tag);
            // Only flagged actions are written; e.g. diggFlag set with userDigg false yields
            // "bury": 1 plus digg_time.
            if (item.repinFlag) {
                json.put("repin", item.userRepin ? 1 : 0);
                json.put("repin_time", item.userRepinTime);
            }
            if (item.diggFlag) {
                json.put(item.userDigg ? "digg" : "bury", 1);
                json.put("digg_time", item.userDiggTime);
            }
            if (item.dislikeFlag) {
                json.put("dislike", item.userDislike ? 1 : 0);
                json.put("dislike_time", item.userDislikeTime);
            }
            array.put(json);
        }
        return array;
    }

    static JSONArray tokensToJson(List tokens) throws Exception {
        JSONArray array = new JSONArray();
        for (Object object : tokens) {
            ActionToken token = (ActionToken) object;
            JSONObject json = new JSONObject();
            json.put("item_id", token.groupId);
            json.put("action", token.actionType);
            json.put("timestamp", token.timeMillis);
            array.put(json);
        }
        return array;
    }

    /**
     * True when the server answered "success".
     */
    boolean send(JSONArray actions) {
        // After cancel nothing is posted, and the false result means nothing is confirmed.
        if (cancelled) {
            return false;
        }
        try {
            List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
            params.add(new BasicNameValuePair("actions", actions.toString()));
            String response = NetworkUtils.executePost(8192, URL, params);
            // An empty reply or a non-success JSON gives false; a reply that does not parse throws
            // and is caught below as false.
            return !StringUtils.isEmpty(response) && ApiThread.isSuccess(new JSONObject(response));
        } catch (Exception e) {
            Logger.debug("BatchSyncThread", "send actions exception " + e);
            return false;
        }
    }
}
