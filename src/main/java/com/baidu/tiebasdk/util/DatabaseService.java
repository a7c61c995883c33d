/*
 * Keeps the SDK's account table in SQLite. open() builds a helper for the manager's current
 * application and returns a writable database, and both public methods go through it: one reads
 * the row whose is_active is 1 into an AccountData, the other zeroes the four counter columns. The
 * helper and its context are shared static state guarded by open's lock, so the manager's
 * application must be set before any query.
 */
package com.baidu.tiebasdk.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.baidu.tiebasdk.TiebaSdkManager;
import com.baidu.tiebasdk.data.AccountData;

/**
 * The SDK database baidu_tieba.db: the stored accounts, one of them marked active, with each
 * account's message counts. Needs TiebaSdkManager's application.
 */
public class DatabaseService {
    private static SQLiteOpenHelper helper;
    private static Context helperContext;

    private static synchronized SQLiteDatabase open() {
        Context context = TiebaSdkManager.getInstance().getApplication();
        // A new helper is built on first use, or when the manager reports a different application
        // object, so an old context is not reused.
        if (helper == null || helperContext != context) {
            helperContext = context;
            helper = new SQLiteOpenHelper(context, "baidu_tieba.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    db.execSQL("CREATE TABLE account_data (id TEXT PRIMARY KEY, account TEXT, bduss TEXT, tbs TEXT,"
                            + " is_active INTEGER DEFAULT 0, relay INTEGER DEFAULT 0, at_me INTEGER DEFAULT 0,"
                            + " fans INTEGER DEFAULT 0, pletter INTEGER DEFAULT 0)");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    // Any version change drops the table and recreates it empty, so the stored
                    // accounts are lost.
                    db.execSQL("DROP TABLE IF EXISTS account_data");
                    onCreate(db);
                }
            };
        }
        return helper.getWritableDatabase();
    }

    /**
     * The account marked active, or null when none is.
     */
    public static AccountData getActiveAccount() {
        Cursor c = open().query("account_data", new String[]{"id", "account", "bduss", "tbs"}, "is_active=?",
                new String[]{"1"}, null, null, null);
        try {
            // If several rows are marked active, only the first row the query returns is used; no
            // matching row gives null.
            return c.moveToFirst() ? new AccountData(c.getString(0), c.getString(1), c.getString(2), c.getString(3)) : null;
        } finally {
            c.close();
        }
    }

    /**
     * Sets every account's message counts to 0.
     */
    public static void resetMessageCount() {
        ContentValues values = new ContentValues();
        values.put("relay", 0);
        values.put("at_me", 0);
        values.put("fans", 0);
        values.put("pletter", 0);
        // A null where clause updates all rows; with no accounts nothing changes.
        open().update("account_data", values, null, null);
    }
}
