/*
 * Stores gallery pictures in a local SQLite database and reads them back as GalleryImage lists for
 * the recent, hot, feed, favorite and rank-paged views. Picture rows live in new_picture, keyed by
 * tag and item_id. hot_list and feed_list hold only ordering (insertion _id or feed_rank) and are
 * joined back to new_picture on tag and id; tag_list keeps per-tag timestamps and labels, and
 * recent_pos keeps one saved rank per tag. Every read turns cursor rows into objects through
 * readPicture, whose fixed column indexes follow PICTURE_COLUMNS. Most public methods are
 * synchronized on the singleton from getInstance and check isDbReady; saveItem and savePosition
 * instead hand ContentValues to enqueueOperation, and key 102 is applied later in applyOperation.
 */
package com.ss.android.gallery.base.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.ss.android.common.util.HashUtils;
import com.ss.android.common.util.Logger;
import com.ss.android.common.util.StringUtils;
import com.ss.android.gallery.base.ImageCache;
import com.ss.android.gallery.base.MediaTypes;
import com.ss.android.gallery.base.data.GalleryImage;
import com.ss.android.newmedia.AbsDbHelper;
import com.ss.android.newmedia.ItemTable;
import com.ss.android.newmedia.data.TagInfo;
import com.ss.android.sdk.ContentItem;
import com.ss.android.sdk.ItemTypeProvider;
import com.ss.android.sdk.app.FavorItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class PictureDBManager extends AbsDbHelper {
   /**
    * Column order is a contract: readPicture reads by position (0 = item_id … 25 =
    * stats_timestamp), so inserting or reordering an entry here shifts every index there.
    */
   public static final String[] PICTURE_COLUMNS;
   public static final String PICTURE_COLUMNS_JOINED;
   static final String SQL_FEED_LIST;
   static final String SQL_FEED_LIST_BEFORE_RANK;
   static final String SQL_HOT_BY_TYPE;
   static final String SQL_HOT_BY_TYPE_AND_TAG;
   private static PictureDBManager instance;
   private static final Object LOCK = new Object();
   final ItemTable imageHandler;

   static {
      PICTURE_COLUMNS = new String[]{"item_id", "tag", "level", "behot_time", "share_url", "digg_count", "bury_count", "repin_count", "comment_count", "user_digg", "user_bury", "user_repin", "user_repin_time", "large_url", "middle_url", "thumbnail_url", "large_url_list", "middle_url_list", "thumbnail_url_list", "description", "large_width", "large_height", "middle_width", "middle_height", "is_gif", "stats_timestamp"};
      PICTURE_COLUMNS_JOINED = TextUtils.join(",", PICTURE_COLUMNS);
      // For photo hot lists the join requires both hot_type and hot_tag to match the bound
      // arguments, and rows come back in hot_list insertion order (_id ascending).
      SQL_HOT_BY_TYPE_AND_TAG = "SELECT " + PICTURE_COLUMNS_JOINED + " FROM hot_list JOIN new_picture ON hot_list.hot_type = ? AND hot_list.hot_tag = ? AND hot_list.hot_tag = new_picture.tag AND hot_list.hot_id = new_picture.item_id ORDER BY hot_list._id ASC ";
      // Used for video hot types, where only hot_type is bound; any tag is accepted as long as the
      // hot entry's tag equals the picture's tag.
      SQL_HOT_BY_TYPE = "SELECT " + PICTURE_COLUMNS_JOINED + " FROM hot_list JOIN new_picture ON hot_list.hot_type = ? AND hot_list.hot_tag = new_picture.tag AND hot_list.hot_id = new_picture.item_id ORDER BY hot_list._id ASC ";
      // feed_rank is appended after the picture columns, so it lands at index 26, which
      // readPicture reads only when withRank is true.
      SQL_FEED_LIST = "SELECT " + PICTURE_COLUMNS_JOINED + ",feed_rank FROM feed_list JOIN new_picture ON feed_list.feed_tag = new_picture.tag AND feed_list.feed_id = new_picture.item_id ORDER BY feed_list.feed_rank DESC ";
      // This is the paging query for the feed: it returns only entries with rank strictly below
      // the bound. Like SQL_FEED_LIST, these rows are sorted by rank descending.
      SQL_FEED_LIST_BEFORE_RANK = "SELECT " + PICTURE_COLUMNS_JOINED + ",feed_rank FROM feed_list JOIN new_picture ON feed_list.feed_rank < ? AND feed_list.feed_tag = new_picture.tag AND feed_list.feed_id = new_picture.item_id ORDER BY feed_list.feed_rank DESC ";
   }

   /**
    * Private so that instances come only from getInstance; the row mapper is built with this
    * helper and kept for the lifetime of the singleton.
    */
   private PictureDBManager(Context context) {
      super(context);
      this.imageHandler = new NewPictureRowMapper(this);
   }

   /**
    * Lazily creates one shared instance under LOCK, using the application context so the singleton
    * does not keep the caller's Activity or Service alive.
    */
   public static PictureDBManager getInstance(Context context) {
      Object lock = LOCK;
      synchronized(lock) {
         if(instance == null) {
            instance = new PictureDBManager(context.getApplicationContext());
         }
      }

      return instance;
   }

   // Column 26 (feed_rank) is only present in the feed_list join queries.
   private GalleryImage readPicture(Cursor cursor, boolean withRank) {
      // Indexes below are positions in PICTURE_COLUMNS: for example, index 11 is user_repin, which
      // fills image.deleted, and index 12 is user_repin_time, which fills image.timestamp.
      long itemId = cursor.getLong(0);
      GalleryImage image = new GalleryImage(itemId);
      image.tag = cursor.getString(1);
      image.type = cursor.getInt(2);
      image.behotTime = cursor.getLong(3);
      image.shareUrl = cursor.getString(4);
      image.diggCount = cursor.getInt(5);
      image.buryCount = cursor.getInt(6);
      image.repinCount = cursor.getInt(7);
      image.commentCount = cursor.getInt(8);
      boolean boolValue;
      // Flag columns are stored as integers; any positive value counts as true, while 0 and
      // negative values count as false.
      if(cursor.getInt(9) > 0) {
         boolValue = true;
      } else {
         boolValue = false;
      }

      image.userDigged = boolValue;
      if(cursor.getInt(10) > 0) {
         boolValue = true;
      } else {
         boolValue = false;
      }

      image.userBuried = boolValue;
      if(cursor.getInt(11) > 0) {
         boolValue = true;
      } else {
         boolValue = false;
      }

      image.deleted = boolValue;
      image.timestamp = cursor.getLong(12);
      image.largeUrl = cursor.getString(13);
      image.middleUrl = cursor.getString(14);
      image.thumbnailUrl = cursor.getString(15);
      image.largeUrlList = cursor.getString(16);
      image.middleUrlList = cursor.getString(17);
      image.thumbnailUrlList = cursor.getString(18);
      image.description = cursor.getString(19);
      image.largeWidth = cursor.getInt(20);
      image.largeHeight = cursor.getInt(21);
      image.middleWidth = cursor.getInt(22);
      image.middleHeight = cursor.getInt(23);
      if(cursor.getInt(24) > 0) {
         boolValue = true;
      } else {
         boolValue = false;
      }

      image.isGif = boolValue;
      image.statsTimestamp = cursor.getLong(25);
      // Without a feed_rank column, behot_time doubles as the rank, so later paging with
      // queryByRank on listType 1 compares against behot_time.
      if(withRank) {
         image.rank = cursor.getLong(26);
      } else {
         image.rank = image.behotTime;
      }

      return image;
   }

   /**
    * The private query helpers neither check isDbReady nor synchronize; their public callers do
    * both. A limit of 0 or less omits the LIMIT clause and returns the whole feed. Errors are
    * logged and whatever rows were already added stay in the list.
    */
   private void queryFeed(int limit, List list) {
      Cursor cursor = null;
      String baseSql = SQL_FEED_LIST;
      String sql = baseSql;
      if(limit > 0) {
         sql = baseSql + " LIMIT 0," + limit;
      }

      try {
         cursor = this.db.rawQuery(sql, (String[])null);
         if(cursor == null) {
            return;
         }

         while(cursor.moveToNext()) {
            list.add(this.readPicture(cursor, true));
         }
      } catch (Exception e) {
         Logger.d("PictureDBManager", "query feed exception " + e);
      } finally {
         if(cursor != null) {
            try {
               cursor.close();
            } catch (Exception ignored) {
               ;
            }
         }

      }

   }

   /**
    * Video hot types ignore the tag argument and use the type-only query; every other type binds
    * both type and tag, so a null tag there matches nothing.
    */
   private void queryHot(String tag, int limit, int hotType, List list) {
      Cursor cursor = null;
      String baseSql;
      String[] args;
      if(MediaTypes.isVideoType(hotType)) {
         baseSql = SQL_HOT_BY_TYPE;
         args = new String[]{String.valueOf(hotType)};
      } else {
         baseSql = SQL_HOT_BY_TYPE_AND_TAG;
         args = new String[]{String.valueOf(hotType), tag};
      }

      String sql = baseSql;
      if(limit > 0) {
         sql = baseSql + " LIMIT 0," + limit;
      }

      try {
         cursor = this.db.rawQuery(sql, args);
         if(cursor == null) {
            return;
         }

         while(cursor.moveToNext()) {
            list.add(this.readPictureSimple(cursor));
         }
      } catch (Exception e) {
         Logger.d("PictureDBManager", "query hot exception " + e);
      } finally {
         if(cursor != null) {
            try {
               cursor.close();
            } catch (Exception ignored) {
               ;
            }
         }

      }

   }

   /**
    * Upsert on tag_list: tries an UPDATE of the given column first and, when no row changed,
    * inserts a new row holding only tag and that column. Empty tags and a database that is not
    * ready are silently ignored.
    */
   private void updateTagTimestamp(String tag, String column, long time) {
      if(this.isDbReady()) {
         if(!StringUtils.isEmpty(tag)) {
            try {
               String[] whereArgs = new String[]{tag};
               ContentValues values = new ContentValues();
               values.put(column, Long.valueOf(time));
               if(this.db.update("tag_list", values, "tag=?", whereArgs) <= 0) {
                  values = new ContentValues();
                  values.put("tag", tag);
                  values.put(column, Long.valueOf(time));
                  this.db.insert("tag_list", (String)null, values);
               }
            } catch (Exception e) {
               Logger.d("PictureDBManager", "update tag: " + e);
               return;
            }
         }

      }
   }

   /**
    * Returns 0 both when the tag has no saved row and when the query fails, so callers cannot tell
    * "never saved" from an error and treat both as no position.
    */
   private long queryRecentPosition(String tag) {
      Cursor cursor = null;
      try {
         cursor = this.db.query("recent_pos", new String[]{"last_rank"}, "tag=?", new String[]{tag}, (String)null, (String)null, (String)null, "1");
         long rank;
         if(cursor.moveToNext()) {
            rank = cursor.getLong(0);
         } else {
            rank = 0L;
         }

         return rank;
      } catch (Exception e) {
         Logger.d("PictureDBManager", "query feed exception " + e);
         return 0L;
      } finally {
         if(cursor != null) {
            try {
               cursor.close();
            } catch (Exception ignored) {
               ;
            }
         }

      }
   }

   /**
    * Recent pictures for one tag, newest behot_time first; limit 0 or less passes a null limit, so
    * every row of the tag is returned.
    */
   private void queryRecent(String tag, int limit, List list) {
      Cursor cursor = null;

      try {
         String[] whereArgs = new String[]{tag};
         String limitClause;
         if(limit > 0) {
            limitClause = "0," + limit;
         } else {
            limitClause = null;
         }

         cursor = this.db.query("new_picture", PICTURE_COLUMNS, "tag=?", whereArgs, (String)null, (String)null, "behot_time DESC ", limitClause);
         if(cursor == null) {
            return;
         }

         while(cursor.moveToNext()) {
            list.add(this.readPictureSimple(cursor));
         }
      } catch (Exception e) {
         Logger.d("PictureDBManager", "query recent exception " + e);
      } finally {
         if(cursor != null) {
            try {
               cursor.close();
            } catch (Exception ignored) {
               ;
            }
         }

      }

   }

   /**
    * An empty tag counts repinned pictures across all tags. Returns 0 when the database is not
    * ready, and -1 when the count query returns no row or throws.
    */
   public synchronized int queryFavorCount(String tag) {
      int count = 0;
      if(this.isDbReady()) {
         String selection;
         String[] selectionArgs;
         if(!StringUtils.isEmpty(tag)) {
            selection = "tag=? AND user_repin >0";
            selectionArgs = new String[]{tag};
         } else {
            selectionArgs = null;
            selection = "user_repin >0";
         }

         Cursor cursor = null;
         try {
            cursor = this.db.query("new_picture", new String[]{"COUNT(*)"}, selection, selectionArgs, (String)null, (String)null, (String)null, (String)null);
            if(cursor.moveToNext()) {
               count = cursor.getInt(0);
            } else {
               count = -1;
            }
         } catch (Exception e) {
            Logger.d("PictureDBManager", "queryFavorCount exception " + e);
            count = -1;
         } finally {
            if(cursor != null) {
               try {
                  cursor.close();
               } catch (Exception ignored) {
                  ;
               }
            }

         }
      }

      return count;
   }

   /**
    * Only listType 4 (feed) and 1 (recent) are handled, and the tag must be non-empty. With no
    * saved position, the first 50 rows are loaded but 0 is returned. With a saved position, only
    * listType 1 loads rows, through queryItems, and its count is returned; listType 4 then leaves
    * the list unchanged and returns 0.
    */
   public synchronized int queryByPos(String tag, int listType, List list) {
      int count = 0;
      if(list != null && (listType == 4 || listType == 1) && !StringUtils.isEmpty(tag) && this.isDbReady()) {
         long position = this.queryRecentPosition(tag);
         if(position <= 0L) {
            if(listType == 4) {
               this.queryFeed(50, list);
            } else {
               this.queryRecent(tag, 50, list);
            }
         } else {
            if(listType == 1) {
               count = this.queryItems(this.imageHandler, tag, position, 200, 20, list);
            }

            Logger.v("queryByPos", count + " " + position);
         }
      }

      return count;
   }

   /**
    * Returns null for anything that is not a GalleryImage; saveList skips the write in that case.
    */
   @Override
   protected ContentValues buildValues(ContentItem item, boolean forUpdate) {
      GalleryImage image;
      if(item instanceof GalleryImage) {
         image = (GalleryImage)item;
      } else {
         image = null;
      }

      if(image == null) {
         return null;
      } else {
         ContentValues values = new ContentValues();
         // For updates, item_id and the user_* state columns are left out, so refreshing an
         // existing row from a server list keeps the user's local repin, digg and bury values.
         if(!forUpdate) {
            values.put("item_id", Long.valueOf(image.groupId));
            values.put("user_repin", Integer.valueOf(boolToInt(image.deleted)));
            values.put("user_repin_time", Long.valueOf(image.timestamp));
            values.put("user_digg", Integer.valueOf(boolToInt(image.userDigged)));
            values.put("user_bury", Integer.valueOf(boolToInt(image.userBuried)));
         }

         values.put("tag", image.tag);
         values.put("level", Integer.valueOf(image.type));
         values.put("behot_time", Long.valueOf(image.behotTime));
         values.put("share_url", image.shareUrl);
         values.put("digg_count", Integer.valueOf(image.diggCount));
         values.put("bury_count", Integer.valueOf(image.buryCount));
         values.put("repin_count", Integer.valueOf(image.repinCount));
         values.put("comment_count", Integer.valueOf(image.commentCount));
         values.put("large_url", image.largeUrl);
         values.put("middle_url", image.middleUrl);
         values.put("thumbnail_url", image.thumbnailUrl);
         values.put("large_url_list", image.largeUrlList);
         values.put("middle_url_list", image.middleUrlList);
         values.put("thumbnail_url_list", image.thumbnailUrlList);
         values.put("description", image.description);
         values.put("large_width", Integer.valueOf(image.largeWidth));
         values.put("large_height", Integer.valueOf(image.largeHeight));
         values.put("middle_width", Integer.valueOf(image.middleWidth));
         values.put("middle_height", Integer.valueOf(image.middleHeight));
         values.put("is_gif", Integer.valueOf(boolToInt(image.isGif)));
         values.put("stats_timestamp", Long.valueOf(image.statsTimestamp));
         return values;
      }
   }

   /**
    * Variant for queries on new_picture alone, which have no feed_rank column at index 26.
    */
   protected GalleryImage readPictureSimple(Cursor cursor) {
      return this.readPicture(cursor, false);
   }

   /**
    * Only the IMAGE item type has a table mapping here; any other type gets null.
    */
   @Override
   protected ItemTable getTable(ItemTypeProvider type) {
      ItemTable table;
      switch(type) {
      case IMAGE:
         table = this.imageHandler;
         break;
      default:
         table = null;
         break;
      }

      return table;
   }

   /**
    * One TagInfo per distinct tag in new_picture, with timestamp set to the newest behot_time seen
    * under that tag.
    */
   public synchronized List queryTags() {
      List list = new ArrayList();
      if(this.isDbReady()) {
         Cursor cursor = null;
         try {
            cursor = this.db.query("new_picture", new String[]{"tag", "MAX(behot_time)"}, (String)null, (String[])null, "tag", (String)null, (String)null, (String)null);
            while(cursor.moveToNext()) {
               TagInfo info = new TagInfo();
               info.tag = cursor.getString(0);
               info.timestamp = cursor.getLong(1);
               list.add(info);
            }
         } catch (Exception e) {
            Logger.d("PictureDBManager", "get tag timestamp exception " + e);
         } finally {
            if(cursor != null) {
               try {
                  cursor.close();
               } catch (Exception ignored) {
                  ;
               }
            }

         }
      }

      return list;
   }

   /**
    * Reads tag rows from tag_list in whatever order the table returns them; a limit of 0 or less
    * returns all rows.
    */
   public synchronized List queryTagList(int limit) {
      List list = new ArrayList();
      if(this.isDbReady()) {
         String[] columns = new String[]{"tag", "timestamp", "sync_favor_time", "verbose"};
         String limitClause = null;
         if(limit > 0) {
            limitClause = String.valueOf(limit);
         }

         Cursor cursor = null;
         try {
            cursor = this.db.query("tag_list", columns, (String)null, (String[])null, (String)null, (String)null, (String)null, limitClause);
            while(cursor.moveToNext()) {
               TagInfo info = new TagInfo();
               info.tag = cursor.getString(0);
               info.timestamp = cursor.getLong(1);
               info.syncFavorTime = cursor.getLong(2);
               info.verbose = cursor.getString(3);
               list.add(info);
            }
         } catch (Exception e) {
            Logger.d("PictureDBManager", "query tag exception " + e);
         } finally {
            if(cursor != null) {
               try {
                  cursor.close();
               } catch (Exception ignored) {
                  ;
               }
            }

         }
      }

      return list;
   }

   // Reads favorites from the legacy "picture" table and drops the table once nothing is left.
   public synchronized List queryOldFavors(long since, int limit) {
      ArrayList list = new ArrayList();

      if(this.isDbReady()) {
         Cursor cursor = null;
         try {
            // Checks sqlite_master first so that querying a missing table does not throw and get
            // logged on every call once the table has been dropped.
            cursor = this.db.rawQuery("SELECT name FROM sqlite_master WHERE TYPE=\'table\' AND name=\'picture\'", (String[])null);
            boolean hasTable = cursor.moveToNext();
            cursor.close();
            cursor = null;
            if(!hasTable) {
               return list;
            }

            // Pages by the legacy timstamp column: pass the largest timestamp from the previous
            // batch as since to get the following rows in ascending order.
            cursor = this.db.query("picture", new String[]{"item_id", "tag", "timstamp", "favor_timstamp"}, "favor >0 AND timstamp>?", new String[]{String.valueOf(since)}, (String)null, (String)null, "timstamp ASC", String.valueOf(limit));

            while(cursor.moveToNext()) {
               long itemId = cursor.getLong(0);
               String tag = cursor.getString(1);
               long timestamp = cursor.getLong(2);
               // Rows with a non-positive item id or timestamp are skipped. If they are the only
               // rows returned, the list ends up empty and the table is dropped below.
               if(itemId > 0L && timestamp > 0L) {
                  FavorItem item = new FavorItem(itemId, tag, timestamp);
                  item.userRepin = true;
                  item.repinFlag = true;
                  item.userRepinTime = cursor.getLong(3);
                  list.add(item);
               }
            }

            if(list.isEmpty()) {
               this.db.execSQL("DROP TABLE picture");
            }
         } catch (Exception e) {
            Logger.d("PictureDBManager", "get old favor exception: " + e);
         } finally {
            if(cursor != null) {
               try {
                  cursor.close();
               } catch (Exception ignored) {
                  ;
               }
            }

         }
      }

      return list;
   }

   /**
    * listType 2 reads the hot list, listType 4 reads the feed and accepts only the tag "__all__"
    * (any other tag logs an error and returns an empty list), and every other value reads recent
    * pictures for the tag.
    */
   public synchronized List queryList(String tag, int limit, int listType, int hotType) {
      ArrayList list = new ArrayList();
      if(!StringUtils.isEmpty(tag) && this.isDbReady()) {
         if(listType == 2) {
            this.queryHot(tag, limit, hotType, list);
         } else if(listType == 4) {
            if(!"__all__".equals(tag)) {
               Logger.e("PictureDBManager", "tag must be __all__ for list_feed");
            } else {
               this.queryFeed(limit, list);
            }
         } else {
            this.queryRecent(tag, limit, list);
         }
      }

      return list;
   }

   /**
    * Not synchronized itself; it filters the result of queryList after the lock is released. It
    * keeps an image only if the cache accepts the hash of its largeUrl, so images with no large
    * URL depend on how HashUtils treats that value.
    */
   public List queryListFiltered(String tag, int limit, int listType, int hotType, ImageCache cache) {
      List images = this.queryList(tag, limit, listType, hotType);
      ArrayList filtered = new ArrayList();
      Iterator iterator = images.iterator();

      while(iterator.hasNext()) {
         GalleryImage image = (GalleryImage)iterator.next();
         if(cache.accept(HashUtils.hash(image.largeUrl))) {
            filtered.add(image);
         }
      }

      return filtered;
   }

   /**
    * Pages backwards from a rank: listType 1 compares behot_time in new_picture, and listType 4
    * compares feed_rank. For example, rank 1000 with limit 20 yields up to 20 rows ranked below
    * 1000, highest first. Any other listType returns an empty list.
    */
   public synchronized List queryByRank(String tag, int limit, long rank, int listType) {
      List list = new ArrayList();
      if(!StringUtils.isEmpty(tag) && this.isDbReady()) {
         Cursor cursor = null;
         // Unlike the other queries, the limit is always applied here, so a limit of 0 returns no
         // rows.
         String limitClause = String.valueOf(limit);
         boolean withRank;
         try {
            if(listType == 1) {
               cursor = this.db.query("new_picture", PICTURE_COLUMNS, "tag=? AND behot_time < ?", new String[]{tag, String.valueOf(rank)}, (String)null, (String)null, "behot_time DESC", limitClause);
               withRank = false;
            } else {
               if(listType != 4) {
                  return list;
               }

               withRank = true;
               cursor = this.db.rawQuery(SQL_FEED_LIST_BEFORE_RANK + " LIMIT 0," + limit, new String[]{String.valueOf(rank)});
            }

            if(cursor == null) {
               return list;
            }

            while(cursor.moveToNext()) {
               list.add(this.readPicture(cursor, withRank));
            }
         } catch (Exception e) {
            Logger.d("PictureDBManager", "query rank exception " + e);
         } finally {
            if(cursor != null) {
               try {
                  cursor.close();
               } catch (Exception ignored) {
                  ;
               }
            }

         }
      }

      return list;
   }

   /**
    * An empty tag selects the pictures of every tag. Results are sorted by repin time, newest
    * first.
    */
   public synchronized List queryByFavor(String tag, boolean repinned) {
      ArrayList list = new ArrayList();
      if(this.isDbReady()) {
         // The flag is bound through boolToInt, so only rows whose user_repin equals that exact
         // value match.
         String[] selectionArgs = new String[]{String.valueOf(boolToInt(repinned))};
         String selection = "user_repin =?";
         if(!StringUtils.isEmpty(tag)) {
            selection = "tag=? AND user_repin =?";
            selectionArgs = new String[]{tag, String.valueOf(boolToInt(repinned))};
         }

         Cursor cursor = null;

         try {
            cursor = this.db.query("new_picture", PICTURE_COLUMNS, selection, selectionArgs, (String)null, (String)null, "user_repin_time DESC ");
            if(cursor == null) {
               return list;
            }

            while(cursor.moveToNext()) {
               list.add(this.readPictureSimple(cursor));
            }
         } catch (Exception e) {
            Logger.d("PictureDBManager", "queryByFavor exception: " + e);
            return list;
         } finally {
            if(cursor != null) {
               try {
                  cursor.close();
               } catch (Exception ignored) {
                  ;
               }
            }

         }

         return list;
      } else {
         return list;
      }
   }

   /**
    * Key 102 is the position-save operation queued by savePosition. It upserts the last_rank for
    * the tag into recent_pos. Empty tags and missing or non-positive ranks are dropped without a
    * write. All other keys go to the base class.
    */
   @Override
   protected void applyOperation(int opKey, ContentValues values) {
      if(opKey == 102) {
         String tag = values.getAsString("tag");
         Long lastRank = values.getAsLong("last_rank");
         if(!StringUtils.isEmpty(tag) && lastRank != null && lastRank.longValue() > 0L) {
            Logger.v("PictureDBManager", "save position " + tag + " " + lastRank);
            ContentValues positionValues = new ContentValues();
            positionValues.put("last_rank", lastRank);
            String[] whereArgs = new String[]{tag};
            // Update first and insert only when no row changed, so recent_pos keeps at most one
            // row per tag written by this path.
            if(this.db.update("recent_pos", positionValues, "tag=?", whereArgs) <= 0) {
               positionValues.put("tag", tag);
               this.db.insert("recent_pos", (String)null, positionValues);
            }
         }
      } else {
         super.applyOperation(opKey, values);
      }

   }

   /**
    * Queues the counter values under op key 1 instead of writing them directly. The update is
    * applied later through the operation queue, outside this method's call.
    */
   public void saveItem(GalleryImage image) {
      ContentValues values = new ContentValues();
      values.put("tag", image.tag);
      values.put("item_id", Long.valueOf(image.groupId));
      values.put("digg_count", Integer.valueOf(image.diggCount));
      values.put("bury_count", Integer.valueOf(image.buryCount));
      values.put("comment_count", Integer.valueOf(image.commentCount));
      values.put("repin_count", Integer.valueOf(image.repinCount));
      values.put("ss_op_key", Integer.valueOf(1));
      values.put("op_item_type", Integer.valueOf(image.category.getValue()));
      this.enqueueOperation(values);
   }

   /**
    * Video hot types clear every entry of that type whatever the tag; other types need a non-empty
    * tag and clear only that type and tag pair.
    */
   public synchronized void deleteHot(String tag, int hotType) {
      if(this.isDbReady()) {
         if(!StringUtils.isEmpty(tag) || MediaTypes.isVideoType(hotType)) {
            String selection = "hot_type=? AND hot_tag=?";
            String[] selectionArgs = new String[]{String.valueOf(hotType), tag};
            if(MediaTypes.isVideoType(hotType)) {
               selection = "hot_type=?";
               selectionArgs = new String[]{String.valueOf(hotType)};
            }

            try {
               this.db.delete("hot_list", selection, selectionArgs);
            } catch (Exception e) {
               Logger.d("PictureDBManager", "deleteHot exception " + e);
            }
         }

      }
   }

   public synchronized void updateTimestamp(String tag, long time) {
      this.updateTagTimestamp(tag, "timestamp", time);
   }

   /**
    * Merges in one transaction. Tags already stored get their verbose label updated only when the
    * new label is non-empty and different, new tags are inserted, and stored tags missing from the
    * input are kept. Any exception skips setTransactionSuccessful, so endTransaction rolls back
    * the whole merge.
    */
   public synchronized void saveTagList(List tags) {
      if(tags != null && !tags.isEmpty() && this.isDbReady()) {
         try {
            this.db.beginTransaction();
            Cursor cursor = this.db.query("tag_list", new String[]{"tag", "verbose"}, (String)null, (String[])null, (String)null, (String)null, (String)null, (String)null);
            HashMap savedTags = new HashMap();
            while(cursor.moveToNext()) {
               TagInfo info = new TagInfo();
               info.tag = cursor.getString(0);
               info.verbose = cursor.getString(1);
               if(info.tag != null) {
                  savedTags.put(info.tag, info);
               }
            }

            cursor.close();
            // One argument array is reused across the loop and refilled before each update to
            // avoid an allocation per tag.
            String[] whereArgs = new String[]{""};
            Iterator iterator = tags.iterator();

            while(iterator.hasNext()) {
               TagInfo info = (TagInfo)iterator.next();
               if(!StringUtils.isEmpty(info.tag)) {
                  TagInfo saved = (TagInfo)savedTags.get(info.tag);
                  if(saved != null) {
                     if(!StringUtils.isEmpty(info.verbose) && !info.verbose.equals(saved.verbose)) {
                        ContentValues values = new ContentValues();
                        values.put("verbose", info.verbose);
                        whereArgs[0] = info.tag;
                        this.db.update("tag_list", values, "tag=?", whereArgs);
                     }
                  } else {
                     ContentValues values = new ContentValues();
                     values.put("tag", info.tag);
                     values.put("verbose", info.verbose);
                     this.db.insert("tag_list", (String)null, values);
                  }
               }
            }

            this.db.setTransactionSuccessful();
         } catch (Exception e) {
            Logger.d("PictureDBManager", "insert tag list: " + e);
         } finally {
            this.db.endTransaction();
         }
      }
   }

   /**
    * Saves a server list in one transaction: each picture is upserted into new_picture and, for
    * hot (2) or feed (4) lists, its ordering row is replaced. If any step throws, nothing from the
    * batch is committed, and the elapsed time is logged either way.
    */
   public synchronized void saveList(List images, int listType, int hotType) {
      if(images != null && !images.isEmpty()) {
         if(this.isDbReady()) {
            long startTime = System.currentTimeMillis();

            try {
               this.db.beginTransaction();
               String[] userColumns = new String[]{"user_repin", "user_repin_time", "user_digg", "user_bury"};
               String[] itemArgs = new String[]{"", "0"};
               String[] hotArgs = new String[]{String.valueOf(hotType), "", ""};
               String[] feedArgs = new String[]{"", ""};
               Iterator iterator = images.iterator();

               while(iterator.hasNext()) {
                  GalleryImage image = (GalleryImage)iterator.next();
                  itemArgs[0] = image.tag;
                  itemArgs[1] = String.valueOf(image.groupId);
                  Cursor cursor = this.db.query("new_picture", userColumns, "tag=? AND item_id=?", itemArgs, (String)null, (String)null, (String)null, (String)null);
                  boolean exists;
                  if(cursor.moveToNext()) {
                     // Copies the stored user state back onto the incoming object, so callers
                     // holding these images see the local repin, digg and bury state that the
                     // partial update keeps.
                     image.deleted = cursor.getInt(0) > 0;
                     image.timestamp = cursor.getLong(1);
                     image.userDigged = cursor.getInt(2) > 0;
                     image.userBuried = cursor.getInt(3) > 0;
                     exists = true;
                  } else {
                     exists = false;
                  }

                  cursor.close();
                  ContentValues values;
                  if(exists) {
                     values = this.buildValues(image, true);
                     if(values != null) {
                        this.db.update("new_picture", values, "tag=? AND item_id=?", itemArgs);
                     }
                  } else {
                     values = this.buildValues(image, false);
                     if(values != null) {
                        this.db.insert("new_picture", (String)null, values);
                     }
                  }

                  // Delete then insert gives the hot entry a fresh _id, so a re-saved picture
                  // moves to the end of the order SQL_HOT_BY_TYPE and SQL_HOT_BY_TYPE_AND_TAG read
                  // (_id ascending), and no duplicate is left.
                  if(listType == 2) {
                     hotArgs[1] = image.tag;
                     hotArgs[2] = String.valueOf(image.groupId);
                     this.db.delete("hot_list", "hot_type=? AND hot_tag=? AND hot_id=?", hotArgs);
                     values = new ContentValues();
                     values.put("hot_type", Integer.valueOf(hotType));
                     values.put("hot_tag", image.tag);
                     values.put("hot_id", Long.valueOf(image.groupId));
                     this.db.insert("hot_list", (String)null, values);
                  } else if(listType == 4) {
                     feedArgs[0] = image.tag;
                     feedArgs[1] = String.valueOf(image.groupId);
                     this.db.delete("feed_list", "feed_tag=? AND feed_id=?", feedArgs);
                     values = new ContentValues();
                     values.put("feed_rank", Long.valueOf(image.rank));
                     values.put("feed_tag", image.tag);
                     values.put("feed_id", Long.valueOf(image.groupId));
                     this.db.insert("feed_list", (String)null, values);
                  }
               }

               this.db.setTransactionSuccessful();
            } catch (Exception e) {
               Logger.d("PictureDBManager", "insert list: " + e);
            } finally {
               this.db.endTransaction();
            }

            long endTime = System.currentTimeMillis();
            Logger.i("PictureDBManager", "insert list: " + images.size() + " items in " + (endTime - startTime) + " ms");
         }
      }
   }

   /**
    * Delegates to the base class using the image row mapper; the returned count is whatever
    * insertFavorites reports.
    */
   public int insertList(List images) {
      return this.insertFavorites(this.imageHandler, images);
   }

   @Override
   protected SQLiteDatabase openDatabase(Context context) {
      return (new PictureDatabaseHelper(context)).getWritableDatabase();
   }

   public synchronized void updateSyncFavorTime(String tag, long time) {
      this.updateTagTimestamp(tag, "sync_favor_time", time);
   }

   /**
    * A null or empty tag is stored as the empty string, but applyOperation ignores empty tags for
    * key 102, so such a position is never written.
    */
   public void savePosition(String tag, long lastRank) {
      String safeTag;
      if(StringUtils.isEmpty(tag)) {
         safeTag = "";
      } else {
         safeTag = tag;
      }

      ContentValues values = new ContentValues();
      values.put("tag", safeTag);
      values.put("last_rank", Long.valueOf(lastRank));
      values.put("ss_op_key", Integer.valueOf(102));
      this.enqueueOperation(values);
   }

   /**
    * Deletes every legacy picture row up to the newest timestamp in the given batch. For example,
    * favors with timestamps 5, 9 and 7 remove all rows with timstamp of 9 or less. A batch whose
    * timestamps are all 0 or less deletes nothing, and a missing table only produces a logged
    * exception.
    */
   public synchronized void deleteOldFavors(List favors) {
      if(favors != null && !favors.isEmpty()) {
         if(this.isDbReady()) {
            long maxTimestamp = 0L;

            Iterator iterator = favors.iterator();
            while(iterator.hasNext()) {
               FavorItem item = (FavorItem)iterator.next();
               maxTimestamp = maxTimestamp < item.timestamp ? item.timestamp : maxTimestamp;
            }

            if(maxTimestamp > 0L) {
               try {
                  String[] whereArgs = new String[]{String.valueOf(maxTimestamp)};
                  this.db.delete("picture", "timstamp<=?", whereArgs);
               } catch (Exception e) {
                  Logger.d("PictureDBManager", "delete old favor item exception: " + e);
               }

            }
         }
      }
   }
}
