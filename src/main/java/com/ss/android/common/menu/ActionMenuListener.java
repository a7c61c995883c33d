package com.ss.android.common.menu;

/**
 * Told which row of an {@link ActionMenu} was chosen: its position and its item id.
 */
public interface ActionMenuListener {
    /**
     * position is the row's index in the order the items were added.
     */
    void onMenuItemClick(ActionMenu menu, int position, int id);
}
