package com.ss.android.common.menu;

import android.graphics.drawable.Drawable;

/**
 * One row of an {@link ActionMenu}: the id handed to the listener, a title and an optional icon.
 */
public class ActionMenuItem {
    public final int id;
    public final String title;
    public final Drawable icon;

    /**
     * icon may be null, which leaves the row with text only.
     */
    public ActionMenuItem(int id, String title, Drawable icon) {
        this.id = id;
        this.title = title;
        this.icon = icon;
    }
}
