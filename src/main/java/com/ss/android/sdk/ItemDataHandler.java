package com.ss.android.sdk;

import com.ss.android.newmedia.AbsDbHelper;

import java.util.List;

/**
 * What the app offers the sdk's item machinery: its item kinds, the store of each kind, the
 * legacy items still to sync, and how a fresh copy of an item is merged into a kept one.
 */
public interface ItemDataHandler {

    ItemTypeProvider[] getTypes();

    AbsDbHelper getDataManager(ItemTypeProvider type);

    /**
     * Up to count legacy items newer than time that still have to reach the server, or null.
     */
    List getItems(ItemTypeProvider type, long time, int count);

    /**
     * Told which of the items from getItems the server has taken.
     */
    void updateItems(ItemTypeProvider type, List items);

    /**
     * source is the fresh copy and target the kept item that it is merged into.
     */
    void copyItemGeneric(ContentItem target, ContentItem source);
}
