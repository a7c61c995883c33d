/*
 * Shows a cancelable dialog that tiles share actions in rows of up to three, each an icon drawn
 * above a one-line label. Subclasses give the number of candidate slots and map each slot index to
 * an icon and a text resource. onCreate walks the indices in order, skips any slot lacking either
 * resource, and fills rows left to right. Every label shares one click listener and carries its
 * slot index as its tag.
 */
package com.ss.android.newmedia.app;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.android.gallery.base.R;

public abstract class TiledShareDialog extends Dialog {
    /**
     * Items per row; for example, seven usable items give rows of three, three and one.
     */
    private static final int COLUMN_COUNT = 3;

    private final View.OnClickListener itemClickListener;

    protected final Context context;
    protected final int itemCount;
    protected final ShareItems shareInfo;

    protected TiledShareDialog(Context context, ShareItems shareInfo, int itemCount) {
        super(context, R.style.tiled_share_dialog);
        // One listener instance is shared by every item view, so only the tag set below tells the
        // views apart.
        itemClickListener = new ShareItemClickListener(this);

        this.context = context;
        this.shareInfo = shareInfo;
        this.itemCount = itemCount;
    }

    /**
     * Returns the icon resource for a slot; zero or a negative value hides that slot.
     */
    protected abstract int getIconResId(int index);

    protected abstract int getTextResId(int index);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        setContentView(R.layout.tiled_share_dlg);
        LinearLayout actionLayout = (LinearLayout) findViewById(R.id.action_layout);
        LinearLayout rowLayout = null;
        int column = 0;

        final int itemCount = this.itemCount;
        Resources resources = context.getResources();
        final int itemWidth = resources.getDimensionPixelSize(R.dimen.popover_item_width);
        final int drawablePadding = resources.getDimensionPixelOffset(R.dimen.popover_drawable_padding);
        final int rowMarginTop = resources.getDimensionPixelOffset(R.dimen.popover_row_margin_top);
        for (int i = 0; i < itemCount; ++i) {
            int iconResId = getIconResId(i);
            // The text id is fetched only when the icon id is positive, so a slot without an icon
            // never calls getTextResId.
            int textResId = 0;
            if (iconResId > 0) {
                textResId = getTextResId(i);
            }

            if (iconResId <= 0 || textResId <= 0) {
                continue;
            }

            // Rows are added only when an item needs one, so no empty row appears when nothing is
            // shown or the last row fills exactly.
            if (null == rowLayout) {
                rowLayout = new LinearLayout(context);
                rowLayout.setOrientation(LinearLayout.HORIZONTAL);

                LinearLayout.LayoutParams params =
                        new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                params.topMargin = rowMarginTop;

                actionLayout.addView(rowLayout, params);
            }

            FrameLayout itemLayout = new FrameLayout(context);

            TextView textView = new TextView(context);
            textView.setOnClickListener(itemClickListener);
            // The tag is the slot index, not the visible position, so after a skipped slot the two
            // differ.
            textView.setTag(i);
            textView.setTextAppearance(context, R.style.popover_item_text);
            textView.setSingleLine();
            textView.setCompoundDrawablePadding(drawablePadding);
            textView.setText(textResId);
            textView.setCompoundDrawablesWithIntrinsicBounds(0, iconResId, 0, 0);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);

            FrameLayout.LayoutParams frameLayoutParams =
                    new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            frameLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            itemLayout.addView(textView, frameLayoutParams);

            // Each cell gets the same fixed width, which keeps columns aligned across rows.
            rowLayout.addView(itemLayout,
                    new LinearLayout.LayoutParams(itemWidth, LayoutParams.WRAP_CONTENT));
            column++;
            if (column >= COLUMN_COUNT) {
                column = 0;
                rowLayout = null;
            }
        }
    }
}
