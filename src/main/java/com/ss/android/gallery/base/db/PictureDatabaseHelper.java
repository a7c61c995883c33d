/*
 * Creates and migrates the SQLite database behind the picture store. SQLiteOpenHelper calls
 * onCreate to build the whole current schema when the database does not exist yet. It calls
 * onUpgrade when the stored version is below 9. There, each step guarded by oldV runs in ascending
 * order, so a version 2 database passes through the v3, v4, v5, v6, v8 and v9 steps. Every failing
 * statement is logged and swallowed rather than thrown, so the stored version still advances.
 */
package com.ss.android.gallery.base.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ss.android.common.util.Logger;

class PictureDatabaseHelper extends SQLiteOpenHelper {

    public PictureDatabaseHelper(Context context) {
        // Schema version 9. Raising it makes SQLiteOpenHelper run onUpgrade with the stored
        // version as oldV.
        super(context, "funnygallery.db", null, 9);
    }

    /**
     * All statements share one try block, so if one throws, the tables and indexes after it are
     * not created and the error is only logged. The new_picture and item_action definitions here
     * must stay identical to those in the v8 and v9 upgrade steps, or fresh and upgraded databases
     * would differ.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            db.execSQL("CREATE TABLE item_action (item_id INTEGER NOT NULL, " +
                    "action INTEGER NOT NULL, timestamp INTEGER NOT NULL,  " +
                    "PRIMARY KEY (item_id, action) );");

            db.execSQL("CREATE INDEX idx_action_time ON item_action (timestamp)");

            db.execSQL("CREATE TABLE new_picture ( _id INTEGER PRIMARY KEY AUTOINCREMENT, item_id INTEGER NOT NULL, tag VARCHAR, level INTEGER NOT NULL DEFAULT 0, behot_time INTEGER, share_url VARCHAR, digg_count INTEGER, bury_count INTEGER, repin_count INTEGER, comment_count INTEGER , user_digg INTEGER, user_bury INTEGER,user_repin INTEGER,user_repin_time INTEGER, large_url VARCHAR, middle_url VARCHAR , thumbnail_url VARCHAR , large_url_list VARCHAR, middle_url_list VARCHAR , thumbnail_url_list VARCHAR , description VARCHAR, large_width INTEGER, large_height INTEGER, middle_width INTEGER, middle_height INTEGER, is_gif INTEGER, stats_timestamp INTEGER NOT NULL DEFAULT 0, flag_repin INTEGER NOT NULL DEFAULT 0, flag_digg INTEGER NOT NULL DEFAULT 0, user_digg_time INTEGER NOT NULL DEFAULT 0 )");

            db.execSQL("CREATE TABLE hot_list (_id INTEGER  PRIMARY KEY AUTOINCREMENT, hot_type INTEGER NOT NULL, hot_tag VARCHAR, hot_id INTEGER NOT NULL )");

            // tag is the primary key, so tag_list holds one row per tag.
            db.execSQL("CREATE TABLE tag_list (tag VARCHAR NOT NULL PRIMARY KEY, timestamp INTEGER NOT NULL DEFAULT 0,sync_favor_time INTEGER NOT NULL DEFAULT 0, verbose VARCHAR )");

            db.execSQL("CREATE TABLE feed_list (_id INTEGER  PRIMARY KEY AUTOINCREMENT, feed_id INTEGER NOT NULL, feed_tag VARCHAR, feed_rank INTEGER NOT NULL DEFAULT 0 )");

            db.execSQL("CREATE TABLE recent_pos (tag VARCHAR NOT NULL PRIMARY KEY, last_rank INTEGER NOT NULL DEFAULT 0 )");

            // The three new_picture indexes all lead with tag and then one ordering column, which
            // suits queries that filter on tag and sort by that column.
            db.execSQL("CREATE INDEX idx_recent ON new_picture (tag, behot_time DESC)");

            db.execSQL("CREATE INDEX idx_favor ON new_picture (tag, user_repin_time DESC);");

            db.execSQL("CREATE INDEX idx_id ON new_picture (tag, item_id DESC)");

            db.execSQL("CREATE INDEX idx_hot ON hot_list (hot_type, hot_tag, _id)");

            db.execSQL("CREATE INDEX idx_feed ON feed_list (feed_rank)");

        } catch (Exception e) {
            Logger.e("PictureDBManager", "create db exception " + e);
        }
    }

    /**
     * The steps are separate if blocks, not else-ifs, so every step above oldV runs. There is no
     * step for 7, so a version 7 database gets only the v8 and v9 steps. newV is not read.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldV, int newV) {
        if (oldV < 3) {
            try {
                db.execSQL("CREATE TABLE hot_list (_id INTEGER  PRIMARY KEY AUTOINCREMENT, hot_type INTEGER NOT NULL, hot_tag VARCHAR, hot_id INTEGER NOT NULL )");
            } catch (Exception e) {
                Logger.d("PictureDBManager", "upgrade to v3 exception " + e);
            }
        }

        if (oldV < 4) {
            try {
                db.execSQL("CREATE TABLE tag_list (tag VARCHAR NOT NULL PRIMARY KEY, timestamp INTEGER NOT NULL DEFAULT 0,sync_favor_time INTEGER NOT NULL DEFAULT 0, verbose VARCHAR )");
            } catch (Exception e) {
                Logger.d("PictureDBManager", "upgrade to v4 exception " + e);
            }
        }

        // When tag_list came from the v4 step above, it already has sync_favor_time, so this ALTER
        // throws a duplicate-column error that is logged and ignored.
        if (oldV < 5) {
            try {
                db.execSQL("ALTER TABLE tag_list ADD sync_favor_time INTEGER NOT NULL DEFAULT 0");
            } catch (Exception e) {
                Logger.d("PictureDBManager", "upgrade to v5 exception " + e);
            }
        }

        // Each ALTER has its own try block, since the column may already exist. The remaining
        // statements share one try block. If one throws, the statements after it in this
        // step do not run.
        if (oldV < 6) {
            try {
                // A hot_list built by the v3 step already has hot_type, so this ALTER then fails
                // the same way; its separate try keeps the later v6 statements running.
                db.execSQL("ALTER TABLE hot_list ADD hot_type INTEGER NOT NULL DEFAULT 1");
            } catch (Exception e) {
                Logger.d("PictureDBManager", "upgrade to v6 exception " + e);
            }

            try {
                db.execSQL("ALTER TABLE tag_list ADD verbose VARCHAR");
            } catch (Exception e) {
                Logger.d("PictureDBManager", "upgrade to v6 exception " + e);
            }

            try {
                db.execSQL("CREATE TABLE feed_list (_id INTEGER  PRIMARY KEY AUTOINCREMENT, feed_id INTEGER NOT NULL, feed_tag VARCHAR, feed_rank INTEGER NOT NULL DEFAULT 0 )");

                // idx_hot needs hot_type to exist, so it comes after the ALTER above.
                db.execSQL("CREATE INDEX idx_hot ON hot_list (hot_type, hot_tag, _id)");

                db.execSQL("CREATE INDEX idx_feed ON feed_list (feed_rank)");

            } catch (Exception e) {
                Logger.d("PictureDBManager", "upgrade to v6 exception " + e);
            }
        }

        // SQLite index names are shared across the whole database. So the old idx_recent,
        // idx_favor and idx_id must be dropped before the same names are created on new_picture
        // further down.
        if (oldV < 8) {
            try {
                db.execSQL("DROP INDEX IF EXISTS idx_recent");

                db.execSQL("DROP INDEX IF EXISTS idx_favor");

                db.execSQL("DROP INDEX IF EXISTS idx_id");

                // Rows of the older picture table whose favor is not 1 are removed, but the table
                // itself stays. onCreate never creates picture, so on a database without it this
                // throws after the drops have already run.
                db.delete("picture", "favor != 1", null);

            } catch (Exception e) {
                Logger.d("PictureDBManager", "upgreade to v8 exception " + e);
            }

            try {
                // With a null where clause, every tag_list row gets sync_favor_time reset to 0.
                ContentValues values = new ContentValues();
                values.put("sync_favor_time", 0);
                db.update("tag_list", values, null, null);
            } catch (Exception e) {
                Logger.d("PictureDBManager", "upgrade to v8 exception " + e);
            }

            try {
                // Both deletes have no where clause and empty the whole table. If the hot_list
                // delete throws, feed_list is left as it was.
                db.delete("hot_list", null, null);
                db.delete("feed_list", null, null);
            } catch (Exception e) {
                Logger.d("PictureDBManager", "upgrade to v8 exception " + e);
            }

            try {
                // Same schema as onCreate's new_picture. The indexes below reuse the names freed
                // by the drops above.
                db.execSQL("CREATE TABLE new_picture ( _id INTEGER PRIMARY KEY AUTOINCREMENT, item_id INTEGER NOT NULL, tag VARCHAR, level INTEGER NOT NULL DEFAULT 0, behot_time INTEGER, share_url VARCHAR, digg_count INTEGER, bury_count INTEGER, repin_count INTEGER, comment_count INTEGER , user_digg INTEGER, user_bury INTEGER,user_repin INTEGER,user_repin_time INTEGER, large_url VARCHAR, middle_url VARCHAR , thumbnail_url VARCHAR , large_url_list VARCHAR, middle_url_list VARCHAR , thumbnail_url_list VARCHAR , description VARCHAR, large_width INTEGER, large_height INTEGER, middle_width INTEGER, middle_height INTEGER, is_gif INTEGER, stats_timestamp INTEGER NOT NULL DEFAULT 0, flag_repin INTEGER NOT NULL DEFAULT 0, flag_digg INTEGER NOT NULL DEFAULT 0, user_digg_time INTEGER NOT NULL DEFAULT 0 )");

                db.execSQL("CREATE TABLE recent_pos (tag VARCHAR NOT NULL PRIMARY KEY, last_rank INTEGER NOT NULL DEFAULT 0 )");

                db.execSQL("CREATE INDEX idx_recent ON new_picture (tag, behot_time DESC)");

                db.execSQL("CREATE INDEX idx_favor ON new_picture (tag, user_repin_time DESC);");

                db.execSQL("CREATE INDEX idx_id ON new_picture (tag, item_id DESC)");

            } catch (Exception e) {
                Logger.d("PictureDBManager", "upgreade to v8 exception " + e);
            }
        }

        if (oldV < 9) {
            try {
                // The composite primary key allows one row per item_id and action pair.
                // idx_action_time indexes the rows by timestamp.
                db.execSQL("CREATE TABLE item_action (item_id INTEGER NOT NULL, " +
                        "action INTEGER NOT NULL, timestamp INTEGER NOT NULL,  " +
                        "PRIMARY KEY (item_id, action) );");

                db.execSQL("CREATE INDEX idx_action_time ON item_action (timestamp)");

            } catch (Exception e) {
                Logger.d("PictureDBManager", "upgrade to v9 exception: " + e);
            }
        }
    }
}
