package com.ss.android.gallery.base.db;

import android.database.Cursor;

import com.ss.android.gallery.base.data.GalleryImage;
import com.ss.android.newmedia.ItemTable;
import com.ss.android.sdk.ContentItem;

/**
 * Maps rows of the new_picture table to GalleryImage through the owning PictureDBManager. It
 * reports that the rows are tagged and have no dislike columns.
 */
class NewPictureRowMapper implements ItemTable {

    final PictureDBManager owner;

    NewPictureRowMapper(PictureDBManager dbManager) {
        owner = dbManager;
    }

    /**
     * Reading is delegated to the owner, so this mapper and the manager share one row layout:
     * PICTURE_COLUMNS.
     */
    public GalleryImage toItem(Cursor cursor) {
        return owner.readPictureSimple(cursor);
    }

    @Override
    public String getName() {
        return "new_picture";
    }

    @Override
    public ContentItem fromCursor(Cursor cursor) {
        return toItem(cursor);
    }

    @Override
    public String[] getColumns() {
        return PictureDBManager.PICTURE_COLUMNS;
    }

    @Override
    public boolean usesTag() {
        return true;
    }

    @Override
    public boolean hasDislike() {
        return false;
    }
}
