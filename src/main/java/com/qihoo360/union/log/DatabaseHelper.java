package com.qihoo360.union.log;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The union's event-log database "LogDB" with its one table "log"; the counters are INTEGER
 * columns, so LogDb's bound "0" arguments compare as numbers.
 */
class DatabaseHelper extends SQLiteOpenHelper {
    private static DatabaseHelper instance;
    private final Context context;

    private DatabaseHelper(Context context) {
        super(context, "LogDB", null, 1);
        this.context = context;
    }

    /**
     * One helper per application context; the database is opened writable.
     */
    static synchronized SQLiteDatabase getDatabase(Context context) {
        // Keyed by the application context, so callers passing an activity share one helper and no
        // activity is held.
        Context app = context.getApplicationContext();
        // A different application context replaces the helper.
        if (instance == null || instance.context != app) {
            instance = new DatabaseHelper(app);
        }
        return instance.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE log (_id INTEGER PRIMARY KEY AUTOINCREMENT, appId INTEGER, packageId INTEGER,"
                + " packageName TEXT, show INTEGER, click INTEGER, download INTEGER, effectDown INTEGER,"
                + " install INTEGER, uploadStatus INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change erases every logged event, uploaded or not.
        db.execSQL("DROP TABLE IF EXISTS log");
        onCreate(db);
    }
}
