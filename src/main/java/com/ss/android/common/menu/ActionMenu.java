/*
 * Builds a fresh column of rows from the items added so far each time show() runs, puts it in a
 * focusable PopupWindow dropped below the anchor, and sends a row tap to onItemClick. onItemClick
 * closes the popup, then passes the row's position and that item's id to the listener. At most one
 * popup is held at a time, since show() closes any earlier one before making a new one.
 */
package com.ss.android.common.menu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A quick-action popup: a column of items shown below an anchor view. Choosing an item closes the
 * popup and reports it to the listener.
 */
public class ActionMenu {
    private final Context context;
    /**
     * Items are only appended, so a row's index in the column, its position in this list and the
     * position given to the listener are the same number.
     */
    private final List<ActionMenuItem> items = new ArrayList<ActionMenuItem>();
    private ActionMenuListener listener;
    private PopupWindow popup;

    public ActionMenu(Context context) {
        this.context = context;
    }

    public void addItem(ActionMenuItem item) {
        items.add(item);
    }

    public void setListener(ActionMenuListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        // With no items nothing is shown, and a popup already open is left as it is.
        if (items.isEmpty()) {
            return;
        }
        float density = context.getResources().getDisplayMetrics().density;
        // Twelve density-independent pixels in screen pixels; at density 2 this is 24, and the gap
        // beside the icon is half that, 12.
        int padding = (int) (12 * density);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < items.size(); i++) {
            ActionMenuItem item = items.get(i);
            TextView row = new TextView(context);
            row.setText(item.title);
            row.setTextColor(Color.WHITE);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            row.setCompoundDrawablesWithIntrinsicBounds(item.icon, null, null, null);
            row.setCompoundDrawablePadding(padding / 2);
            // The index is fixed when the rows are built, so items added after show() only get
            // rows on the next show().
            final int position = i;
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(position);
                }
            });
            column.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // The earlier popup is closed before the field is overwritten, so it is not left open with
        // no reference to close it.
        dismiss();
        popup = new PopupWindow(column, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background lets a touch outside the popup close it.
        popup.setBackgroundDrawable(new ColorDrawable(0xee333333));
        popup.setOutsideTouchable(true);
        popup.showAsDropDown(anchor);
    }

    private void dismiss() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        popup = null;
    }

    private void onItemClick(int position) {
        // Closing comes before the callback, so a listener that calls show() again gets a new
        // popup that this call does not then close.
        dismiss();
        if (listener != null) {
            listener.onMenuItemClick(this, position, items.get(position).id);
        }
    }
}
