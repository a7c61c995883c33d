package com.ss.android.newmedia;

import android.database.Cursor;

import com.ss.android.sdk.ContentItem;

/**
 * Describes one item table of an AbsDbHelper: its name, its columns, how a row becomes an item,
 * and which optional columns it has.
 */
public interface ItemTable {

    String getName();

    String[] getColumns();

    /**
     * Turns the row the cursor is on into one item.
     */
    ContentItem fromCursor(Cursor cursor);

    /** True when the table has the user_dislike, user_dislike_time and flag_dislike columns. */
    boolean hasDislike();

    /** True when rows are keyed by tag and item_id rather than item_id alone. */
    boolean usesTag();
}
