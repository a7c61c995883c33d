/*
 * Keeps a local SQLite store of content items and the user's repin, digg and dislike actions on
 * them, and tracks which actions still have to be sent elsewhere. Reads and batch writes (ranged
 * item queries, favorites, flagged actions, pending item_action rows and their confirmation) run
 * at once under this object's monitor. Single-item changes from recordAction and recordActionStat
 * are instead turned into keyed ContentValues and queued in opQueue. The OpThread started by the
 * constructor drains that queue through processOpQueue and applyOperation. Subclasses supply the
 * database, the per-type ItemTable and the row values for new items.
 */
package com.ss.android.newmedia;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ss.android.common.util.Logger;
import com.ss.android.common.util.StringUtils;
import com.ss.android.sdk.ContentItem;
import com.ss.android.sdk.ItemTypeProvider;
import com.ss.android.sdk.app.ActionToken;
import com.ss.android.sdk.app.FavorItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Database work on the calling thread is done in synchronized methods, and the worker applies
 * queued operations while holding the same monitor, so the two never touch the database at once.
 */
public abstract class AbsDbHelper {

    protected final Context context;
    /**
     * Volatile because the worker thread reads it; once true, isDbReady reports false and
     * processOpQueue returns the next time it takes the queue lock.
     */
    protected volatile boolean closed = false;
    /**
     * Opened lazily by isDbReady; each use in this class happens while holding this object's
     * monitor.
     */
    protected SQLiteDatabase db;
    /**
     * FIFO of ContentValues, each carrying an ss_op_key; its own monitor guards it, and the worker
     * waits on it when it is empty.
     */
    protected final LinkedList opQueue = new LinkedList();

    /**
     * Fills results around the item at itemTime and returns that item's index in results. It takes
     * up to countBeforeItem rows with behot_time >= itemTime and up to countAfterItem rows with
     * behot_time < itemTime, optionally limited to one tag and an extra SQL condition. The index
     * counts any entries already in results.
     */
    private synchronized int queryActionsRange(ItemTable type, String categoryName, long itemTime, int countBeforeItem, int countAfterItem, List results, String extraQuerySelection) {
        int posIndex = 0;
        if (isDbReady()) {
            Cursor cursor = null;
            try {
                boolean hasCategory = !StringUtils.isEmpty(categoryName);
                String limitString = String.valueOf(countBeforeItem);
                String[] selArgs;
                String querySelection;
                if (hasCategory) {
                    querySelection = "tag=? AND behot_time >= ?";
                    selArgs = new String[]{categoryName, String.valueOf(itemTime)};
                } else {
                    querySelection = "behot_time >=?";
                    selArgs = new String[]{String.valueOf(itemTime)};
                }

                if (!StringUtils.isEmpty(extraQuerySelection)) {
                    querySelection += " AND " + extraQuerySelection;
                }

                String tableName = type.getName();
                if (tableName == null) {
                    // A table without a name yields 0 and leaves results untouched.
                    return 0;
                }

                String[] projection = type.getColumns();

                // Rows at or after itemTime are ordered ascending, so the limit keeps the ones
                // closest to the anchor.
                cursor = db.query(tableName, projection, querySelection, selArgs, null, null, "behot_time ASC ", limitString);
                if (cursor != null) {
                    List items = new ArrayList();
                    while (cursor.moveToNext()) {
                        ContentItem item = type.fromCursor(cursor);
                        items.add(item);
                    }

                    // older items are added newest first
                    if (!items.isEmpty()) {
                        // Reversing puts the newest of these first and leaves the anchor row last.
                        // Example: times 100, 105, 110 with itemTime 100 are added as 110, 105,
                        // 100.
                        for (int i = items.size() - 1; i >= 0; i--) {
                            results.add(items.get(i));
                        }
                    }

                    // The index points at the last row just added, the anchor: in the example
                    // above, with results empty on entry, it is 2.
                    posIndex = results.size();
                    if (posIndex > 0) {
                        posIndex--;
                    }

                    cursor.close();
                    cursor = null;

                    // The second pass takes the rows strictly older than itemTime, newest first,
                    // and appends them, so the whole list descends by behot_time.
                    limitString = String.valueOf(countAfterItem);
                    String ltCond = "behot_time < ?";
                    if (hasCategory) {
                        ltCond = "tag=? AND " + ltCond;
                    }

                    if (!StringUtils.isEmpty(extraQuerySelection)) {
                        ltCond += " AND " + extraQuerySelection;
                    }

                    // selArgs is reused as is because the tag and time placeholders appear in the
                    // same order in both selections.
                    cursor = db.query(tableName, projection, ltCond, selArgs, null, null, "behot_time DESC", limitString);
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            ContentItem item = type.fromCursor(cursor);
                            results.add(item);
                        }
                        return posIndex;
                    }
                }
                // Reached when the first query returns no cursor, so no older rows are read.
                return posIndex;
            } catch (Exception e) {
                // On any failure the index reached so far is returned, and results may already
                // hold part of the rows.
                Logger.d("AbsDBHelper", "query pos exception " + e);
                return posIndex;
            } finally {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception e) {
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Boolean columns are stored as 0 and 1.
     */
    public static int boolToInt(boolean z) {
        return z ? 1 : 0;
    }

    protected AbsDbHelper(Context context) {
        this.context = context;
        // The queue worker starts at once, so operations queued from here on are applied in the
        // background.
        new OpThread(this, "DBHelper-AsyncOp").start();
    }

    /**
     * Used by insertFavorites for rows that do not yet exist; a null result skips the insert.
     */
    protected abstract ContentValues buildValues(ContentItem contentItem, boolean updateTimeStamp);

    public synchronized int queryItems(ItemTable table, String categoryName, long itemTime, int backwardCount, int forwardCount, List resultList) {
        return queryActionsRange(table, categoryName, itemTime, backwardCount, forwardCount, resultList, null);
    }

    /**
     * Writes a batch of favorites in one transaction and returns how many count as unread. Each
     * item is looked up by item_id, and also by tag when the table uses tags. Existing rows may be
     * updated, and missing rows are inserted.
     */
    public synchronized int insertFavorites(ItemTable type, List items) {
        int unreadCount = 0;
        if (!(items == null || items.isEmpty())) {
            if (isDbReady()) {
                try {
                    db.beginTransaction();

                    boolean supportDislike = type.hasDislike();
                    String[] projection;
                    if (supportDislike) {
                        projection = new String[]{"user_repin", "user_repin_time", "user_dislike"};
                    } else {
                        projection = new String[]{"user_repin", "user_repin_time"};
                    }

                    boolean usesTag = type.usesTag();
                    String tableName = type.getName();
                    String querySelection;
                    String[] selArgs;
                    int tagIndex;
                    if (usesTag) {
                        querySelection = "tag =? AND item_id =?";
                        // Placeholder values that are overwritten for each item before its query.
                        selArgs = new String[]{"", "0"};
                        // In spite of its name, this is the position of the item_id argument: 1
                        // after the tag, or 0 alone.
                        tagIndex = 1;
                    } else {
                        querySelection = "item_id =?";
                        selArgs = new String[]{"0"};
                        tagIndex = 0;
                    }

                    for (ContentItem item : (List<ContentItem>) items) {
                        // Each incoming item gets deleted = true, and that value is what the
                        // update writes into user_repin.
                        item.deleted = true;
                        if (usesTag) {
                            selArgs[0] = item.tag;
                        }
                        selArgs[tagIndex] = String.valueOf(item.groupId);
                        // A limit of "1" is enough: only whether a row exists and its repin
                        // columns matter.
                        Cursor cursor = db.query(tableName, projection, querySelection, selArgs, null, null, null, "1");

                        boolean itemExist = false;
                        boolean needUpdate = true;
                        boolean unreadItem = true;
                        if (cursor.moveToNext()) {
                            itemExist = true;
                            boolean repinPended = cursor.getInt(0) > 0;
                            long repinTime = cursor.getLong(1);
                            if (type.hasDislike()) {
                                // For tables with dislike support, the stored user_dislike flag is
                                // copied into item.pinned.
                                item.pinned = cursor.getInt(2) > 0;
                            }

                            // Example: stored user_repin 0 and user_repin_time 500 with
                            // item.timestamp 400 leaves the row untouched and not unread. Stored
                            // user_repin 1 and time 500 keeps 500 as the item's time, updates the
                            // row and does not count it as unread.
                            if (!repinPended && repinTime > item.timestamp) {
                                needUpdate = false;
                                unreadItem = false;
                            } else if (repinPended && repinTime > item.timestamp) {
                                // keep the newer stored repin time
                                item.timestamp = repinTime;
                            }

                            if (repinPended) {
                                unreadItem = false;
                            }
                        }

                        cursor.close();

                        // Missing rows are counted, and so are existing unpinned rows whose stored
                        // time is not newer than the item's.
                        if (unreadItem) {
                            unreadCount++;
                        }

                        if (itemExist) {
                            if (needUpdate) {
                                ContentValues updateValues = new ContentValues();
                                updateValues.put("user_repin", Boolean.valueOf(item.deleted));
                                updateValues.put("user_repin_time", Long.valueOf(item.timestamp));
                                // The same selection and arguments that found the row select it
                                // for the update.
                                db.update(tableName, updateValues, querySelection, selArgs);
                            }
                        } else {
                            ContentValues values = buildValues(item, false);
                            if (values != null) {
                                db.insert(tableName, null, values);
                            }
                        }
                    }
                    // Any exception skips this call, so endTransaction rolls the whole batch back.
                    // The unread count returned still includes the items handled before the
                    // failure.
                    db.setTransactionSuccessful();
                } catch (Exception e) {
                    Logger.d("AbsDBHelper", "insert favorlist: " + e);
                } finally {
                    db.endTransaction();
                }
            }
        }
        return unreadCount;
    }

    /**
     * A null result means the type has no table here, and each caller then does nothing.
     */
    protected abstract ItemTable getTable(ItemTypeProvider contentItemType);

    /**
     * Returns items newer than timestamp that still carry a pending repin, digg or dislike flag,
     * oldest first and at most itemCount of them.
     */
    public synchronized List getItemActions(ItemTypeProvider itemType, long timestamp, int itemCount) {
        List<FavorItem> list = new ArrayList();
        if (isDbReady()) {
            ItemTable type = getTable(itemType);
            if (type == null) {
                // An unknown type gives null, while a table without a name gives an empty list;
                // callers see two different results.
                return null;
            }

            String tableName = type.getName();
            if (tableName == null) {
                return list;
            }

            Cursor cursor = null;

            try {
                boolean supportDislike = type.hasDislike();

                // build query selection
                StringBuilder builder = new StringBuilder();
                // With dislike support the selection reads "behot_time >? AND (flag_repin >0 OR
                // flag_digg > 0 OR flag_dislike > 0 )".
                builder.append("behot_time").append(" >? AND (").append("flag_repin");
                builder.append(" >0 OR ").append("flag_digg").append(" > 0");
                if (supportDislike) {
                    builder.append(" OR ").append("flag_dislike").append(" > 0 ");
                }
                builder.append(")");

                String selection = builder.toString();
                String[] selArgs = new String[]{String.valueOf(timestamp)};
                String queryLimit = String.valueOf(itemCount);
                // Cursor indexes below follow this order: 0 item_id through 9 user_bury, then 10
                // to 12 for the dislike columns when they are added.
                String[] columns = new String[]{"item_id", "tag", "behot_time", "user_repin_time", "user_digg_time",
                        "flag_repin", "flag_digg", "user_repin","user_digg","user_bury"};

                String[] projection;
                if (supportDislike) {
                    List columnList = new ArrayList(Arrays.asList(columns));
                    if (supportDislike) {
                        columnList.add("flag_dislike");
                        columnList.add("user_dislike");
                        columnList.add("user_dislike_time");
                    }
                    projection = new String[columnList.size()];
                    columnList.toArray(projection);

                } else {
                    projection = columns;
                }

                cursor = db.query(tableName, projection, selection, selArgs, null, null, "behot_time ASC", queryLimit);

                while (cursor.moveToNext()) {
                    long itemId = cursor.getLong(0);
                    String itemTag = cursor.getString(1);
                    long itemBehotTime = cursor.getLong(2);
                    long userRepinTime = cursor.getLong(3);
                    long userDiggTime = cursor.getLong(4);

                    boolean pendingRepin = cursor.getInt(5) > 0;
                    boolean pendingDigg = cursor.getInt(6) > 0;

                    boolean userDeleted = cursor.getInt(7) > 0;
                    boolean userDiggAction = cursor.getInt(8) > 0;
                    boolean userBuryAction = cursor.getInt(9) > 0;


                    long userDislikeTime = 0;
                    boolean userDisliked = false;
                    boolean pendingDislike = false;
                    if (supportDislike) {
                        pendingDislike = cursor.getInt(10) > 0;
                        userDisliked = cursor.getInt(11) > 0;
                        userDislikeTime = cursor.getLong(12);
                    }

                    // Rows without a positive id or behot_time are skipped even when flagged.
                    if (itemId > 0 && itemBehotTime > 0) {
                        FavorItem item = new FavorItem(itemId, itemTag, itemBehotTime);
                        boolean hasAction = false;
                        if (pendingRepin) {
                            hasAction = true;
                            item.repinFlag = true;
                            item.userRepin = userDeleted;
                            item.userRepinTime = userRepinTime;
                        }

                        if (pendingDigg) {
                            hasAction = true;
                            item.diggFlag = true;
                            item.userDigg = true;
                            // A digg is reported as positive unless the row is buried and not
                            // digged. Both set or both clear still gives userDigg true.
                            if (userBuryAction && !userDiggAction) {
                                item.userDigg = false;
                            }
                            item.userDiggTime = userDiggTime;
                        }

                        if (pendingDislike) {
                            hasAction = true;
                            item.dislikeFlag = true;
                            item.userDislike = userDisliked;
                            item.userDislikeTime = userDislikeTime;
                        }

                        // Only flags that are set fill their part of the item, and an item with no
                        // set flag is left out.
                        if (hasAction) {
                            list.add(item);
                        }
                    }
                }
            } catch (Exception e) {
                Logger.d("AbsDBHelper", "get item action exception: " + e);
            } finally {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception e) {
                    }
                }
            }
        }
        return list;
    }

    /**
     * Queues two background operations for one user action: an item-row update (key 1) and an
     * item_action upsert (key 2). Types 1–2 write digg state, types 4–5 write repin state and
     * types 9–10 write dislike state. Any other type, or a dislike on a table without dislike
     * support, queues nothing.
     */
    public void recordAction(int actionType, long userActionTime, ContentItem item) {
        if (item != null) {
            ItemTable type = getTable(item.category);
            if (type != null) {
                ContentValues values = new ContentValues();
                values.put("ss_op_key", Integer.valueOf(1));
                values.put("op_item_type", Integer.valueOf(item.category.getValue()));
                values.put("item_id", Long.valueOf(item.groupId));
                values.put("tag", item.tag);

                // The item columns hold seconds, while the action record keeps milliseconds.
                // Example: 12345678 ms becomes 12345.
                long userActionTimeInSecond = userActionTime / 1000;  // to second
                switch (actionType) {
                    case 1:
                    case 2:
                        values.put("user_digg_time", Long.valueOf(userActionTimeInSecond));
                        values.put("user_digg", Integer.valueOf(boolToInt(item.userDigged)));
                        values.put("user_bury", Integer.valueOf(boolToInt(item.userBuried)));
                        values.put("digg_count", Integer.valueOf(item.diggCount));
                        values.put("bury_count", Integer.valueOf(item.buryCount));
                        break;
                    case 4:
                    case 5:
                        // The item passed in is changed as well: its timestamp becomes the action
                        // time in seconds.
                        item.timestamp = userActionTimeInSecond;
                        values.put("user_repin", Integer.valueOf(boolToInt(item.deleted)));
                        values.put("user_repin_time", Long.valueOf(item.timestamp));
                        values.put("repin_count", Integer.valueOf(item.repinCount));
                        break;
                    case 9:
                    case 10:
                        if (type.hasDislike()) {
                            values.put("user_dislike", Integer.valueOf(boolToInt(item.pinned)));
                            values.put("user_dislike_time", Long.valueOf(userActionTimeInSecond));
                            break;
                        } else {
                            return;
                        }
                    default:
                        return;
                }

                // The item update is queued before the action record, and the queue is applied in
                // order.
                enqueueOperation(values);

                // item action
                ContentValues actionValues = new ContentValues();
                actionValues.put("ss_op_key", Integer.valueOf(2));
                actionValues.put("op_item_type", Integer.valueOf(item.category.getValue()));
                actionValues.put("item_id", Long.valueOf(item.groupId));
                actionValues.put("action", Integer.valueOf(actionType));
                actionValues.put("timestamp", Long.valueOf(userActionTime));
                enqueueOperation(actionValues);
            }
        }
    }

    /**
     * Queues an optional counts refresh (key 1) and, when statActionTime is positive, a key 3
     * operation. applyOperation treats key 3 as a delete of the item_action row with the same
     * item, action and timestamp.
     */
    public void recordActionStat(int actionType, long statActionTime, ContentItem item, boolean needUpdateItem) {
        if (item != null) {
            ItemTable type = getTable(item.category);
            if (type != null) {
                boolean needUpdate = false;
                // Counts are refreshed only when asked for and only for the same action types that
                // recordAction handles.
                if (needUpdateItem) {
                    switch (actionType) {
                        case 1:
                        case 2:
                        case 4:
                        case 5:
                        case 9:
                        case 10:
                            needUpdate = true;
                            break;
                        default:
                            needUpdate = false;
                            break;
                    }
                }

                ContentValues values;

                if (needUpdate) {
                    values = new ContentValues();
                    values.put("ss_op_key", Integer.valueOf(1));
                    values.put("op_item_type", Integer.valueOf(item.category.getValue()));
                    values.put("item_id", Long.valueOf(item.groupId));
                    values.put("tag", item.tag);

                    values.put("digg_count", Integer.valueOf(item.diggCount));
                    values.put("bury_count", Integer.valueOf(item.buryCount));
                    values.put("comment_count", Integer.valueOf(item.commentCount));
                    values.put("repin_count", Integer.valueOf(item.repinCount));
                    enqueueOperation(values);
                }

                if (statActionTime > 0) {
                    values = new ContentValues();
                    values.put("ss_op_key", Integer.valueOf(3));
                    values.put("op_item_type", Integer.valueOf(item.category.getValue()));
                    values.put("item_id", Long.valueOf(item.groupId));
                    values.put("action", Integer.valueOf(actionType));
                    values.put("timestamp", Long.valueOf(statActionTime));
                    enqueueOperation(values);
                }
            }
        }
    }

    /**
     * Applies one queued operation; it runs on the worker thread under this object's monitor. Key
     * 1 updates an item row, key 2 upserts an item_action row, and key 3 deletes one. Entries with
     * missing or non-positive keys are dropped without error.
     */
    protected void applyOperation(int opType, ContentValues values) {
        if (values != null && values.size() != 0) {
            String tag;
            String[] selArgs;
            Long digObjectId;
            ItemTypeProvider contentItemType;
            ItemTable type;
            String tableName;
            switch (opType) {
                case 1:
                    // update item
                    digObjectId = values.getAsLong("item_id");
                    if (digObjectId == null || digObjectId.longValue() <= 0) {
                        return;
                    }

                    Integer sType = values.getAsInteger("op_item_type");
                    if (sType == null) {
                        return;
                    }
                    contentItemType = ItemTypeProvider.fromType(sType.intValue());
                    if (contentItemType == null) {
                        return;
                    }

                    type = getTable(contentItemType);
                    if (type == null) {
                        return;
                    }

                    String where;
                    // Tables keyed by tag need a non-empty tag; without one the update is dropped.
                    if (type.usesTag()) {
                        tag = values.getAsString("tag");
                        if (StringUtils.isEmpty(tag)) {
                            return;
                        }
                        where = "tag =? AND item_id =?";
                        selArgs = new String[]{tag, String.valueOf(digObjectId)};

                    } else {
                        where = "item_id =?";
                        selArgs = new String[]{String.valueOf(digObjectId)};
                    }

                    // The identifying entries are removed so that only the columns to change
                    // remain in values.
                    values.remove("op_item_type");
                    values.remove("item_id");
                    values.remove("tag");

                    // When nothing but identifiers was queued, no update is run.
                    if (values.size() > 0) {
                        tableName = getTableName(contentItemType);
                        if (!StringUtils.isEmpty(tableName)) {
                            db.update(tableName, values, where, selArgs);
                        } else {
                            return;
                        }
                    }

                    return;

                case 2:
                case 3:
                    // update / delete item action
                    digObjectId = values.getAsLong("item_id");
                    if (digObjectId == null || digObjectId.longValue() <= 0) {
                        return;
                    }

                    Integer actionType = values.getAsInteger("action");
                    if (actionType == null || actionType.intValue() <= 0) {
                        return;
                    }

                    Long actionTime = values.getAsLong("timestamp");
                    if (actionTime == null || actionTime.longValue() <= 0) {
                        return;
                    }

                    // Key 3 removes exactly the row that matches item, action and timestamp.
                    if (opType == 3) {
                        selArgs = new String[]{String.valueOf(digObjectId), String.valueOf(actionType), String.valueOf(actionTime)};
                        db.delete("item_action", "item_id=? AND action=? AND timestamp=?", selArgs);
                    } else {
                        selArgs = new String[]{String.valueOf(digObjectId), String.valueOf(actionType)};
                        // The same ContentValues object is reused, now holding only the new
                        // timestamp.
                        values.clear();
                        values.put("timestamp", actionTime);
                        // Update first and insert only when no row matched, which keeps at most
                        // one row per item and action through this path.
                        if (db.update("item_action", values, "item_id=? AND action=?", selArgs) <= 0) {
                            values.put("item_id", digObjectId);
                            values.put("action", actionType);
                            db.insert("item_action", null, values);
                        }
                    }

                    return;

                default:
                    return;
            }
        }
    }

    /**
     * Adds an operation for the worker. When the queue already holds more than 1024 entries the
     * oldest is dropped, so it never grows past 1025.
     */
    protected void enqueueOperation(ContentValues values) {
        synchronized (opQueue) {
            if (opQueue.size() > 1024) {
                opQueue.removeFirst();
            }

            opQueue.addLast(values);
            // Wakes the worker if it is waiting for work.
            opQueue.notify();
        }
    }

    /**
     * Clears the pending flags that were set on each item, in one transaction; an exception rolls
     * all of them back.
     */
    public synchronized void confirmPendingActions(ItemTypeProvider itemType, List items) {
        if (items != null && !items.isEmpty() && isDbReady()) {
            ItemTable type = getTable(itemType);
            if (type != null) {
                String tableName = type.getName();
                if (tableName != null) {
                    boolean supportDislike = type.hasDislike();
                    try {
                        db.beginTransaction();

                        // Rows are matched by item_id alone, even for tables that also use tags.
                        String selection = "item_id=?";
                        String[] selArgs = new String[]{""};
                        ContentValues values = new ContentValues();
                        for (FavorItem localFavorItem : (List<FavorItem>) items) {
                            boolean update = false;
                            // One ContentValues is reused, so it is cleared for each item to keep
                            // one item's flags from leaking into the next.
                            values.clear();

                            if (localFavorItem.repinFlag) {
                                values.put("flag_repin", Integer.valueOf(0));
                                update = true;
                            }

                            if (localFavorItem.diggFlag) {
                                values.put("flag_digg", Integer.valueOf(0));
                                update = true;
                            }

                            if (supportDislike && localFavorItem.dislikeFlag) {
                                values.put("flag_dislike", Integer.valueOf(0));
                                update = true;
                            }

                            if (update) {
                                selArgs[0] = String.valueOf(localFavorItem.itemId);
                                db.update(tableName, values, selection, selArgs);
                            }
                        }

                        db.setTransactionSuccessful();
                    } catch (Exception e) {
                        Logger.d("AbsDBHelper", "confirm pending item action exception: " + e);
                    } finally {
                        db.endTransaction();
                    }
                }
            }
        }
    }

    protected abstract SQLiteDatabase openDatabase(Context context);

    /**
     * Looks up the table name, returning null for a null type or a type without a table.
     */
    protected String getTableName(ItemTypeProvider itemType) {
        String tableName = null;
        if (itemType != null) {
            ItemTable type = getTable(itemType);
            if (type != null) {
                tableName = type.getName();
            }
        }
        return tableName;
    }

    /**
     * Returns up to count item_action rows newer than actionTime, oldest first, as tokens. Passing
     * the same tokens to confirmPendingActionsV2 deletes exactly those rows.
     */
    public synchronized List getPendingActionsV2(long actionTime, int count) {
        List<ActionToken> listActions = new ArrayList();
        if (isDbReady()) {
            Cursor cursor = null;

            try {
                String[] selArgs = new String[]{String.valueOf(actionTime)};
                String[] projection = new String[]{"item_id", "action", "timestamp"};
                String limitString = String.valueOf(count);
                cursor = db.query("item_action", projection, "timestamp> ?", selArgs, null, null, "timestamp ASC", limitString);

                while (cursor.moveToNext()) {
                    long itemId = cursor.getLong(0);
                    int itemActionType = cursor.getInt(1);
                    long itemActionTime = cursor.getLong(2);
                    listActions.add(new ActionToken(itemId, itemActionType, itemActionTime));
                }
            } catch (Exception e) {
                Logger.d("AbsDBHelper", "get item action v2 exception: " + e);
            } finally {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception e) {
                    }
                }

            }
        }
        return listActions;
    }

    /**
     * Reports false once closed. Otherwise it opens the database on first use and reports whether
     * it is open.
     */
    protected boolean isDbReady() {
        if (closed) {
            return false;
        }

        if (db == null) {
            // If opening fails, db stays null and the next call tries again.
            db = openDatabase(context);
        }

        boolean dbReady = db != null && db.isOpen();
        if (!dbReady) {
            Logger.d("AbsDBHelper", "db not establish and open");
        }

        return dbReady;
    }

    /**
     * Worker loop: it takes one operation at a time and applies it under this object's monitor, so
     * operations serialize with the synchronized methods. It returns only when it finds closed set
     * while holding the queue lock.
     */
    protected void processOpQueue() {
        while (true) {
            try {
                ContentValues opValues = null;
                synchronized (opQueue) {
                    if (closed) {
                        return;
                    }
                    if (opQueue.isEmpty()) {
                        // wait releases the queue lock. After a notify the loop runs again and
                        // takes the new entry on the next pass.
                        opQueue.wait();
                    } else {
                        opValues = (ContentValues) opQueue.removeFirst();
                    }
                }

                // Queued entries carry the key plus at least the type and item id, so two or fewer
                // entries cannot be an operation. The key is removed so that it is not written as
                // a column.
                if (opValues != null && opValues.size() > 2 && opValues.containsKey("ss_op_key")) {
                    int opKey = opValues.getAsInteger("ss_op_key").intValue();
                    opValues.remove("ss_op_key");
                    synchronized (this) {
                        if (isDbReady()) {
                            applyOperation(opKey, opValues);
                        }
                    }
                }
            } catch (Exception e) {
                // Failures, including an interrupted wait, are logged, and the loop goes on with
                // the next entry.
                Logger.d("AbsDBHelper", "op action exception: " + e);
            }
        }
    }

    /**
     * Deletes the item_action rows named by the tokens in one transaction. A token whose item,
     * action and timestamp no longer match any row deletes nothing.
     */
    public synchronized void confirmPendingActionsV2(List tokens) {
        if (tokens != null && !tokens.isEmpty() && isDbReady()) {

            try {
                db.beginTransaction();

                String[] selArgs = new String[3];
                ContentValues values = new ContentValues();
                for (ActionToken item : (List<ActionToken>) tokens) {
                    values.clear();

                    selArgs[0] = String.valueOf(item.groupId);
                    selArgs[1] = String.valueOf(item.actionType);
                    selArgs[2] = String.valueOf(item.timeMillis);
                    db.delete("item_action", "item_id=? AND action=? AND timestamp=?", selArgs);
                }

                db.setTransactionSuccessful();
            } catch (Exception e) {
                Logger.d("AbsDBHelper", "confirm pending item action v2 exception: " + e);
            } finally {
                try {
                    db.endTransaction();
                } catch (Exception e2) {
                }
            }
        }
    }
}
