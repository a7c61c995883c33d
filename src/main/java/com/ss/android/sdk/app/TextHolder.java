/*
 * Holder for a title text view and a content view, with a checked flag starting false.
 */
package com.ss.android.sdk.app;

import android.view.View;
import android.widget.TextView;

public class TextHolder
{
    public boolean checked;
    public TextView titleView;
    public View contentView;

    protected TextHolder()
    {
        checked = false;
    }
}
